/*
 * Handles the 二审判决 form: setValue loads the "espj" entry from the incoming "forms" array,
 * remembers the "zcpg" entry's id and registers the option lists for the ssDw and esJg selects.
 * getDataFromElement adds that id as "zcId" to whatever the form collects, so the value sent
 * follows the last setValue.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 二审判决
 * <p>
 * "ssDw"：1上诉人，2被上诉人，3第三人
 * "esJg"：二审结果,1维持原判,2改判,3发回重审,4调解
 */
public class EspjFormService extends FormService {
    /**
     * Null until setValue finds a "zcpg" entry.
     */
    private String zcId;

    public EspjFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "espj";
        formLabel = "二审判决信息";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_espj_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "espj");
        JSONObject zcpg = getJSONObject(jsonArray, "zcpg");
        // Without a "zcpg" entry zcId keeps its earlier value.
        if (zcpg != null) zcId = zcpg.getString("id");
        //初始化spinner
        initSpinner();
    }

    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {
        // Option codes match the class comment: ssDw uses 1 to 3 and esJg uses 1 to 4, and the
        // code is the value that gets stored.
        List<Option> ssDwList = new ArrayList<>();
        ssDwList.add(new Option("1", "上诉人"));
        ssDwList.add(new Option("2", "被上诉人"));
        ssDwList.add(new Option("3", "第三人"));

        List<Option> esJgList = new ArrayList<>();
        esJgList.add((new Option("1", "维持原判")));
        esJgList.add((new Option("2", "改判")));
        esJgList.add((new Option("3", "发回重审")));
        esJgList.add((new Option("4", "调解")));

        // The keys are the field names the adapters belong to, so they must match the "ssDw" and
        // "esJg" fields of the form.
        putSelectAdapter("ssDw", new SelectAdapter(getContext(), ssDwList));
        putSelectAdapter("esJg", new SelectAdapter(getContext(), esJgList));

    }

    @Override
    public JSONObject getDataFromElement() {
        JSONObject data = super.getDataFromElement();
        // zcId is added even when it is null; a null result from the parent is returned without
        // change.
        if (data != null) data.put("zcId", zcId);
        return data;
    }
}
