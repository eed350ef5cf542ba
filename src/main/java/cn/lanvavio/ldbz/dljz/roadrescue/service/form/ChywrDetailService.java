/*
 * Shows the detail form for one 偿还义务人: setValue sets the form name, keeps the raw data, loads its
 * field configuration from the assets file "chywr.json" and then writes the data into the fields.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;

import com.alibaba.fastjson.JSONObject;

/**
 * 偿还义务人详情
 */
public class ChywrDetailService extends FormService {

    public ChywrDetailService(Context context, LinearLayout mView) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_chywr_layout;
    }

    @Override
    public void setValue(JSONObject data) {
        // formName is set here, not in the constructor, so it is only "chywr" once setValue has
        // run.
        formName = "chywr";
        formData = data;
        // The asset file name is built from formName, giving "chywr.json".
        formConfig = AssetsUtil.getJson(getContext(), formName+".json");
        setJsonValue(data);
        initSpinner();
    }
    private void initSpinner() {

    }
}
