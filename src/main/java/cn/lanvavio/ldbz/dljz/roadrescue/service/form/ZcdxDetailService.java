/*
 * Fills an existing layout with one zcdx record. setValue sets formName, stores the record, loads
 * the zcdx.json configuration and writes the values. It then installs the option lists for dxFl,
 * zjLx and sgZr.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;

import com.alibaba.fastjson.JSONObject;

public class ZcdxDetailService extends FormService {
    public ZcdxDetailService(Context context, LinearLayout view) {
        // The parent constructor gets null, and the passed layout is assigned to mView afterwards.
        // getViewLayoutId returns 0, so no layout id is supplied for this form.
        super(context, null);
        mView = view;
    }

    @Override
    public int getViewLayoutId() {
        return 0;
    }

    @Override
    public void setValue(JSONObject value) {
        // formName is set here rather than in the constructor. It must come before the asset
        // lookup, which builds the name zcdx.json from it.
        formName = "zcdx";
        formData = value;
        formConfig = AssetsUtil.getJson(getContext(), formName + ".json");
        setJsonValue(value);

        putSelectAdapter("dxFl", SelectAdapterFactory.buildDxFl(getContext()));
        putSelectAdapter("zjLx", SelectAdapterFactory.buildZjLx(getContext()));
        putSelectAdapter("sgZr", SelectAdapterFactory.buildSgZr(getContext()));
    }
}
