/*
 * Lists the zcdx entries of a case and opens ZcdxActivity to view an entry or add one. setValue
 * prepares and binds the views, keeps the zcpg id as zcId, builds the list from the zcdx data and
 * wires row clicks. Adding requires a nonzero zcId, which comes either from zcpg or from setZcId.
 * addZcdx and removeZcdx update the adapter from one entry given as JSON text.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zcdx;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.ZcdxActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZcdxFormService extends FormService {
    @BindView(R.id.addLayout)
    LinearLayout addLayout;

    @BindView(R.id.lvList)
    ListView lvList;
    /**
     * The field is an Integer, so null can mean that no id is known yet. onClickAdd treats null
     * and 0 alike.
     */
    private Integer zcId;

    private ListAdapter<Zcdx> listAdapter;

    public ZcdxFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "zcdx";
        formLabel = "追偿对象";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_zcdx_list_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        ButterKnife.bind(this, formView);
        JSONArray jsonArray = value.getJSONArray("forms");
        // When the forms array has no zcpg entry, zcId keeps its prior value, which may have been
        // set through setZcId.
        JSONObject zcpg = getJSONObject(jsonArray, "zcpg");
        if (zcpg != null) {
            zcId = zcpg.getInteger("id");
        }
        init(jsonArray, "zcdx");
        JSONArray list = getFormDataArray();
        // The form's data array is converted to its JSON text and parsed into typed Zcdx objects
        // for the adapter.
        List<Zcdx> zcdxList = JSONArray.parseArray(list.toString(), Zcdx.class);
        listAdapter = new ZcdxAdpter(getContext(), zcdxList);
        lvList.setAdapter(listAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                BaseActivity activity = (BaseActivity) getContext();
                Zcdx zcdx = listAdapter.getItem(position);
                Intent intent = new Intent(activity, ZcdxActivity.class);
                intent.putExtra("data", JSONObject.toJSONString(zcdx));
                // Row clicks pass the editable field under the key isEdit. onClickAdd passes
                // isEditable() under the same key.
                intent.putExtra("isEdit", editable);
                activity.startActivityForResult(intent, 0);
            }
        });

        // With editable null, addLayout keeps the visibility it has in the layout file.
        if (editable != null) {
            setVisibility(addLayout, editable);
        }

    }

    @Override
    public void submit() {
    }

    @OnClick(R.id.addLayout)
    public void onClickAdd() {
        // Example: for a case with no zcpg entry, zcId is null; a zcpg id of 0 is handled the same
        // way. In both cases a save_first toast appears and no activity starts.
        if (zcId == null || zcId == 0) {
            toast(R.string.save_first);
            return;
        }
        Context context = getContext();
        BaseActivity baseActivity = (BaseActivity) context;
        Intent intent = new Intent(context, ZcdxActivity.class);
        intent.putExtra("zcId", zcId);
        intent.putExtra("isEdit", isEditable());
        baseActivity.startActivityForResult(intent, 0);
    }

    public void addZcdx(String data) {
        if (StringUtils.isNotEmpty(data)) {
            // The same text is first passed to removeZcdx, so any held entry that the adapter's
            // remove matches is dropped before the new copy is appended.
            removeZcdx(data);
            listAdapter.add(JSONObject.parseObject(data, Zcdx.class));
        }
    }

    public void removeZcdx(String data) {
        if (StringUtils.isNotEmpty(data)) {
            listAdapter.remove(JSONObject.parseObject(data, Zcdx.class));
        }
    }

    /**
     * Setting a nonzero id here lets onClickAdd start ZcdxActivity without calling setValue again.
     */
    public void setZcId(Integer zcId) {
        this.zcId = zcId;
    }

    public Integer getZcId() {
        return zcId;
    }
}
