/*
 * Section for the "jbr" entry: builds the view, loads the entry's data, then binds the spinner
 * info_zjLx.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JbrFormService extends FormService {

    public JbrFormService(Context context, LinearLayout mView) {
        super(context, mView);
        this.formName = "jbr";
        this.formLabel = "申请经办人信息";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_jbr_layout;
    }

    @Override
    public void setValue(JSONObject formData) {

        initFormItemView();

        JSONArray jsonArray = formData.getJSONArray("forms");
        init(jsonArray, "jbr");
        // Must follow init so the spinner can preselect the stored value. The id info_zjLx maps to
        // the nested value info.zjLx.
        initSpinner();
    }

    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {
        putSelectAdapter("info_zjLx", SelectAdapterFactory.buildZjLx(getContext()));
    }


}
