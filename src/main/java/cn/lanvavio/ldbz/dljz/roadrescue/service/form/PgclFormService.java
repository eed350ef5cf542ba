/*
 * Shows the "pgcl" entries of the forms array as a read-only list of Zccl rows through
 * PgclAdapter, hiding the whole section when there are none. submit sends nothing.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zccl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class PgclFormService extends FormService {
    @BindView(R.id.lvList)
    ListView lvList;

    public PgclFormService(Context context, LinearLayout rootLayout) {
        super(context, rootLayout);
        formName = "pgcl";
        formLabel = "处理和审批信息列表";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_pgcl_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        // Binding needs formView, so it follows initFormItemView; it fills lvList.
        ButterKnife.bind(this,formView);
        JSONArray forms = value.getJSONArray("forms");
        JSONArray pgcl = getJSONArray(forms, formName);
        List<Zccl> list = JSONArray.parseArray(pgcl.toJSONString(), Zccl.class);
        PgclAdapter pgclAdapter = new PgclAdapter(getContext(),list);
        lvList.setAdapter(pgclAdapter);
        // With no records the section is hidden instead of showing an empty list.
        if (list == null || list.size() == 0) {
            formView.setVisibility(View.GONE);
        }


    }

    /**
     * Left empty because this form has nothing to send.
     */
    @Override
    public void submit() {

    }

}
