/*
 * Sets up the 当事人或保险偿还计划 form: setValue builds the item view, loads the "chjh" entry from the
 * incoming "forms" array, then runs the (currently empty) spinner setup.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 当事人或保险偿还计划
 */
public class ChjhFormService extends FormService {

    public ChjhFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "chjh";
        formLabel = "当事人或保险偿还计划";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_chjh_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        // The item view is built before init so the loaded values have views to fill; value must
        // hold a "forms" array.
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "chjh");
        //初始化spinner
        initSpinner();
    }

    public JSONObject getValue() {
        // Returns no data of its own.
        return null;
    }

    private void initSpinner() {
    }
}
