/*
 * Fills the activity_tjsm_layout form from a single JSON object. setValue stores the object as
 * formData, loads the field configuration from an asset and then copies the values into the views.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;

import com.alibaba.fastjson.JSONObject;

public class TjsmDetailService extends FormService {
    public TjsmDetailService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "tjsm";
        this.mView = mView;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.activity_tjsm_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        formData = value;
        // The asset name is formName plus ".json", so with formName "tjsm" this reads tjsm.json.
        // It is loaded before setJsonValue runs.
        formConfig = AssetsUtil.getJson(getContext(), formName + ".json");
        setJsonValue(value);
    }
}
