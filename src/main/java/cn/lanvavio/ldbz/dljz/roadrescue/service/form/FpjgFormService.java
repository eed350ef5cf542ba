/*
 * Section for the "fpje" entry, labelled as confirming an invoice amount. setValue keeps the "id"
 * of the "sq" entry's object data, and getDataFromElement adds it as "sqId".
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class FpjgFormService extends FormService {

    private String sqId;

    public FpjgFormService(Context context, LinearLayout mView) {
        super(context, mView);
        this.formName = "fpje";
        this.formLabel = "确认发票金额";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_fpjg_layout;
    }

    @Override
    public void setValue(JSONObject formData) {

        initFormItemView();

        JSONArray jsonArray = formData.getJSONArray("forms");
        init(jsonArray, "fpje");
        // Null when there is no "sq" entry or its data is not an object.
        sqId = getValue("id", getJSONObject(jsonArray, "sq"));
    }

    @Override
    public JSONObject getDataFromElement() {
        // The base result is formData itself when it is an object, so sqId is also written into
        // it.
        JSONObject param = super.getDataFromElement();

        param.put("sqId", sqId);
        return param;
    }
}
