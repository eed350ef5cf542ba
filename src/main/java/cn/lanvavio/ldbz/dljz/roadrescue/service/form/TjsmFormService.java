/*
 * Shows the list of tjsm entries taken from a case's forms array and opens TjsmActivity to view an
 * entry or add one. setValue must run first: it prepares and binds the views, loads the tjsm data
 * and the zcpg id, and installs the adapter and the row click handler. addTjsm and removeTjsm take
 * one entry as JSON text and change that adapter in place, so they also depend on setValue having
 * run.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Tjsm;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.TjsmActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TjsmFormService extends FormService {
    @BindView(R.id.addLayout)
    LinearLayout addLayout;

    @BindView(R.id.lvList)
    ListView lvList;

    /**
     * This is the id of the zcpg entry found in setValue. It stays null if the forms array has no
     * such entry, and is then passed as a null extra by onClickAdd.
     */
    private String zcId;

    private ListAdapter<Tjsm> listAdapter;

    public TjsmFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "tjsm";
        formLabel = "案件进展情况说明";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_tjsm_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        // The annotated fields are looked up under formView, so addLayout and lvList are usable
        // only after this line.
        ButterKnife.bind(this, formView);
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "tjsm");

        JSONArray list = getFormDataArray();
        // The data array that init selected is turned into its JSON text and parsed back into
        // typed Tjsm objects for the adapter.
        List<Tjsm> tjsmList = JSONArray.parseArray(list.toString(), Tjsm.class);

        JSONObject zcpg = getJSONObject(jsonArray, "zcpg");
        if (zcpg != null) {
            zcId = zcpg.getString("id");
        }
        listAdapter = new TjsmAdapter(getContext(), tjsmList);
        lvList.setAdapter(listAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The host context is cast to BaseActivity, so any other kind of host makes this
                // cast throw a ClassCastException on click.
                BaseActivity activity = (BaseActivity)getContext();
                Tjsm tjsm = listAdapter.getItem(position);
                Intent intent = new Intent(activity, TjsmActivity.class);
                intent.putExtra("data", JSONObject.toJSONString(tjsm));
                intent.putExtra("editable", editable);
                activity.startActivityForResult(intent,0);
            }
        });

        // addLayout follows editable only when editable is set. With null, the layout keeps the
        // visibility it has in the layout file.
        if (editable != null) {
            setVisibility(addLayout, editable);
        }

    }

    @OnClick(R.id.addLayout)
    public void onClickAdd() {
        Context context = getContext();
        BaseActivity baseActivity = (BaseActivity) context;
        Intent intent = new Intent(context, TjsmActivity.class);
        intent.putExtra("zcId", zcId);
        baseActivity.startActivityForResult(intent,0);
    }

    public void addTjsm(String data) {
        // Null or empty text is ignored. Otherwise the text is parsed into a new Tjsm and appended
        // to the adapter.
        if (StringUtils.isNotEmpty(data)) {
            listAdapter.add(JSONObject.parseObject(data, Tjsm.class));
        }
    }

    public void removeTjsm(String data) {
        if (StringUtils.isNotEmpty(data)) {
            // As in addTjsm, empty input is ignored. The text is parsed into a new Tjsm object
            // before being handed to the adapter's remove.
            listAdapter.remove(JSONObject.parseObject(data, Tjsm.class));
        }
    }

    @Override
    public boolean checkData() {
        return true;
    }
}
