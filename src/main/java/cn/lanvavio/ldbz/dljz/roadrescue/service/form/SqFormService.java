/*
 * Sets up the application-summary (sq) form by loading only its own "sq" section from the "forms"
 * array into a fixed layout.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class SqFormService extends FormService {
    public SqFormService(Context context, LinearLayout view) {
        super(context, view);
        this.formName = "sq";
        this.formLabel = "申请事项简述";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_sq_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        // Item views are prepared before init reads the section.
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, this.formName);
        initSpinner();
    }

    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {

    }
}
