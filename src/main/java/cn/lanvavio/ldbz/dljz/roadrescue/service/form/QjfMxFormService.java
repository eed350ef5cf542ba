/*
 * Backs the rescue-fee detail form: it fills itself from the "qjfMx" form and remembers the id of
 * the "sq" application form. It then adds that id as "sqId" to every payload built by
 * getDataFromElement.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class QjfMxFormService extends FormService {


    private String sqId;

    public QjfMxFormService(Context context, LinearLayout mView) {
        super(context, mView);

        formName = "qjfMx";

        formLabel = "抢救费明细";
    }



    @Override
    public int getViewLayoutId() {
        return R.layout.form_qjfmx_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "qjfMx");

        // Taken from the "sq" form object, not this form, so the detail rows link to their
        // application.
        sqId = getValue("id", getJSONObject(jsonArray, "sq"));
    }

    @Override
    public JSONObject getDataFromElement() {
        JSONObject data = super.getDataFromElement();
        // Adds the application id to the base payload.
        data.put("sqId", sqId);
        return data;
    }


}
