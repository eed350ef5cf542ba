/*
 * Shows the records of the form named "zhmx" as a list inside a larger form. setValue binds the
 * views, loads the records from the "forms" array and reads the id of the "zcpg" entry and the
 * "zcdx" array. It fills each record's zcdx name from that array and installs the list adapter. A
 * row tap or the add layout starts ZhmxActivity for a result, with request code 0, carrying zcId,
 * zcdxData and actDefId. checkData always accepts.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zhmx;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.ZhmxActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZhmxFormService extends FormService {

    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.lvList)
    ListView lvList;
    /**
     * Set only by the row-click handler, around the launch of the detail screen.
     */
    private boolean openDeatil;
    private ListAdapter<Zhmx> listAdapter;
    /**
     * Supplied through setActDefId, and compared with "610" when setValue decides whether the add
     * layout is shown.
     */
    private String actDefId;
    /**
     * Id of the "zcpg" entry, or null when the forms array has none.
     */
    private String zcId;
    /**
     * The "zcdx" array serialized to a JSON string and passed as an extra to ZhmxActivity, or null
     * when the array is absent.
     */
    private String zcdxData;

    /**
     * Call before setValue, since setValue reads actDefId to decide the add layout's visibility.
     */
    public void setActDefId(String actDefId) {
        this.actDefId = actDefId;
    }

    public ZhmxFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "zhmx";
        formLabel = "追回明细";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_zhmx_list_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        // Must run before ButterKnife.bind, which looks up addLayout and lvList inside formView
        // and fails if they are missing.
        initFormItemView();
        ButterKnife.bind(this, formView);
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "zhmx");
        init(jsonArray, "zhmxList");
        JSONObject zcpg = this.getJSONObject(jsonArray, "zcpg");
        if (zcpg != null) zcId = zcpg.getString("id");

        JSONArray list = getFormDataArray();
        // Round-trips the form data through its JSON text to get typed Zhmx records.
        List<Zhmx> zhmxList = JSONArray.parseArray(list.toString(), Zhmx.class);

        JSONArray zcdx = this.getJSONArray(jsonArray, "zcdx");
        // Without a "zcdx" array, the records keep whatever zcdx name they already had.
        if (zcdx != null) {
            zcdxData = zcdx.toJSONString();
            initZcdxXm(zhmxList, zcdx);
        }
        listAdapter = new ZhmxAdpter(getContext(), zhmxList);
        lvList.setAdapter(listAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!openDeatil) {
                    openDeatil = true;
                    Zhmx zhmx = listAdapter.getItem(position);
                    Context context = getContext();
                    BaseActivity activity = (BaseActivity) context;
                    Intent intent = new Intent(context, ZhmxActivity.class);
                    // The tapped record travels as a JSON string under "data", so the detail
                    // screen edits a copy, not the adapter's object.
                    intent.putExtra("data", JSONObject.toJSONString(zhmx));
                    intent.putExtra("zcId", zcId);
                    intent.putExtra("zcdxData", zcdxData);
                    intent.putExtra("editable", editable);
                    intent.putExtra("actDefId", actDefId);
                    activity.startActivityForResult(intent, 0);
                    openDeatil = false;
                }
            }
        });
        // The add layout follows editable only when actDefId is not "610" and editable is set;
        // otherwise it keeps its layout default.
        if (!"610".equals(actDefId) && editable != null) setVisibility(addLayout, editable);
    }

    /**
     * For each record with a non-empty zcdxId, scans every zcdx entry and copies the "mch" of the
     * entry whose "id" equals it. For example, zcdxId "a" with entries [{id:"a", mch:"X"}] sets
     * the name to "X". If several entries match, the last one wins.
     */
    private void initZcdxXm(List<Zhmx> zhmxList, JSONArray zcdxList) {
        if (zcdxList != null && zhmxList != null) {
            for (Zhmx zhmx : zhmxList) {
                int size = zcdxList.size();
                for (int i = 0; i < size; i++) {
                    JSONObject zcdx = zcdxList.getJSONObject(i);
                    String dxId = zhmx.getZcdxId();
                    if (!StringUtils.isEmpty(dxId)) {
                        if (dxId.equals(zcdx.getString("id"))) {
                            zhmx.setZcdxXm(zcdx.getString("mch"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens ZhmxActivity like a row tap, but without "data" or "editable", so no existing record
     * is passed.
     */
    @OnClick(R.id.addLayout)
    public void onClickAdd() {
        Context context = getContext();
        BaseActivity activity = (BaseActivity) context;
        Intent intent = new Intent(context, ZhmxActivity.class);
        intent.putExtra("zcId", zcId);
        intent.putExtra("zcdxData", zcdxData);
        intent.putExtra("actDefId", actDefId);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * No validation: this form never blocks saving.
     */
    @Override
    public boolean checkData() {
        return true;
    }
}
