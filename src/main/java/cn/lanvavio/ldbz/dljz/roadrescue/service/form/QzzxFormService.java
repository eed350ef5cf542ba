/*
 * Backs the enforcement form: setValue fills it from the "qzzx" form and keeps the id of the
 * "zcpg" form if one is present. It registers the execution-method dropdown from
 * SelectAdapterFactory. getDataFromElement then adds that id as "zcId" to the payload.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class QzzxFormService extends FormService {

    /**
     * Stays null when the forms array has no "zcpg" entry, so the payload then carries a null
     * zcId.
     */
    private String zcId;

    public QzzxFormService(Context context, LinearLayout mView) {
        super(context, mView);

        formName = "qzzx";

        formLabel = "强制执行";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_qzzx_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "qzzx");
        JSONObject zcpg = getJSONObject(jsonArray, "zcpg");
        if(zcpg != null){
            zcId = zcpg.getString("id");
        }
        initSpinner();
    }

    public JSONObject getValue() {
        return null;
    }


    private void initSpinner() {
        putSelectAdapter("zxFs", SelectAdapterFactory.buildZxFs(getContext()));
    }

    @Override
    public JSONObject getDataFromElement() {
        JSONObject data = super.getDataFromElement();
        // The id is only added when the base class produced a payload.
        if(data != null) {
            data.put("zcId", zcId);
        }
        return data;
    }
}
