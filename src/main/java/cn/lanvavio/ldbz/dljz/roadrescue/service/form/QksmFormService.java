/*
 * Backs the situation-description form: setValue fills it from the "qksm" form object and then
 * attaches a fixed three-option dropdown to the "zrrId" field.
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

public class QksmFormService extends FormService {

    public QksmFormService(Context context, LinearLayout mView) {
        super(context, mView);

        formName = "qksm";

        formLabel = "情况说明";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_qksm_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "qksm");

        initSpinner();
    }

    /**
     * Always returns null.
     */
    public JSONObject getValue() {
        return null;
    }


    /**
     * Option ids "1", "2" and "3" are the values stored for "zrrId"; the Chinese strings are only
     * labels.
     */
    private void initSpinner() {
        SelectAdapter adapter = new SelectAdapter(getContext());
        List<Option> list = new ArrayList<>();
        list.add(new Option("1", "全部履行或和解"));
        list.add(new Option("2", "部分履行"));
        list.add(new Option("3", "裁定终止"));
        adapter.setList(list);

        putSelectAdapter("zrrId", adapter);
    }
}
