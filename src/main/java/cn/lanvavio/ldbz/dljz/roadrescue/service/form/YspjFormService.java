/*
 * Edits the yspj form of a case. setValue prepares the views, loads the yspj data from the forms
 * array, remembers the zcpg id and installs the ysJg choices. getDataFromElement then adds that id
 * as zcId to the collected data.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class YspjFormService extends FormService {
    /**
     * This is null when the forms array has no zcpg entry. In that case zcId is put into the
     * result with a null value.
     */
    private String zcId;

    public YspjFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "yspj";
        formLabel = "一审判决信息";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_yspj_layout;
    }

    @Override
    public void setValue(JSONObject value) {

        initFormItemView();

        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "yspj");
        JSONObject zcpg = getJSONObject(jsonArray, "zcpg");
        if (zcpg != null) {
            zcId = zcpg.getString("id");
        }
        initSpinner();
    }

    private void initSpinner() {

        putSelectAdapter("ysJg", SelectAdapterFactory.buildYsJg(getContext()));
    }

    @Override
    public JSONObject getDataFromElement() {
        JSONObject json = super.getDataFromElement();
        // A null result from the parent is passed through unchanged, without adding the id.
        if (json != null) {
            json.put("zcId", zcId);
        }
        return json;
    }

}
