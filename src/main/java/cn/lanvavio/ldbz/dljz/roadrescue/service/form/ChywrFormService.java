/*
 * Shows the list of repayment obligors for one 资产 record and opens ChywrActivity to add or edit
 * one. setValue reads the incoming "forms" array: the "zcpg" entry's id becomes zcId, the "chywr"
 * entry supplies the list rows, and the "zcdx" entry serves as a dictionary that fills in each
 * obligor's name and is passed on as JSON text. Both a row tap and the add button start
 * ChywrActivity for a result with request code 0, carrying zcId and zcdxData.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Chywr;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.ChywrActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 偿还义务人
 */
public class ChywrFormService extends FormService {
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.lvList)
    ListView lvList;
    /**
     * Created in setValue; the item click listener reads rows back from it.
     */
    private ChywrAdpter listAdapter;
    /**
     * Stays null when "forms" holds no "zcpg" entry, and is then passed to ChywrActivity as null.
     */
    private String zcId;
    private String zcdxData;

    public ChywrFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "chywr";
        formLabel = "偿还义务人";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_chywr_list_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        // Binding looks up addLayout and lvList inside formView, so it has to follow
        // initFormItemView.
        ButterKnife.bind(this, formView);
        JSONArray jsonArray = value.getJSONArray("forms");
        JSONObject zcpg = getJSONObject(jsonArray, "zcpg");
        if (zcpg != null) {
            zcId = zcpg.getString("id");
        }
        init(jsonArray, "chywr");
        JSONArray list = getFormDataArray();
        // Rows are turned into Chywr objects by writing the array out as JSON text and parsing it
        // back.
        List<Chywr> data = JSONArray.parseArray(list.toString(), Chywr.class);
        //dict
        JSONArray zcdx = getJSONArray(jsonArray,"zcdx");
        // Without a "zcdx" entry the names are not filled in and zcdxData keeps its earlier value.
        if(zcdx!=null) {
            zcdxData = zcdx.toJSONString();
            initDxXm(data, zcdx);
        }
        //偿还义务人列表
        listAdapter = new ChywrAdpter(getContext(), data);
        lvList.setAdapter(listAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Chywr chywr = listAdapter.getItem(position);
                Context context = getContext();
                // The context must be a BaseActivity; any other context throws ClassCastException
                // on tap.
                BaseActivity activity = (BaseActivity) context;
                Intent intent = new Intent(context, ChywrActivity.class);
                // Editing passes the tapped row as JSON plus the editable flag; adding passes
                // neither.
                intent.putExtra("data", JSONObject.toJSONString(chywr));
                intent.putExtra("zcId", zcId);
                intent.putExtra("zcdxData", zcdxData);
                intent.putExtra("editable",editable);
                activity.startActivityForResult(intent, 0);
            }
        });
        // The add button's visibility follows editable only when that flag has been set.
        if(editable!=null){
            setVisibility(addLayout,editable);
        }
    }

    @OnClick(R.id.addLayout)
    public void add() {
        // Starts ChywrActivity with only zcId and zcdxData, so the activity gets no existing row.
        Context context = getContext();
        BaseActivity activity = (BaseActivity) context;
        Intent intent = new Intent(context, ChywrActivity.class);
        intent.putExtra("zcId", zcId);
        intent.putExtra("zcdxData", zcdxData);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public boolean checkData() {
        // Accepts the form without checking any field.
        return true;
    }

    /*按对象id回填对象名称*/
    private void initDxXm(List<Chywr> chywrs, JSONArray dxs) {
        // For every obligor, each dictionary entry whose "id" equals its dxId sets dxXm to that
        // entry's "mch"; with two matches the later one wins. Obligors with an empty dxId or no
        // match keep their dxXm. Example: dxId "7" against entries {id "5", mch "A"} and {id "7",
        // mch "B"} gives dxXm "B".
        if (dxs == null || chywrs == null) return;
        for (Chywr chywr : chywrs) {
            for (int j = 0, size = dxs.size(); j < size; j++) {
                JSONObject dic = dxs.getJSONObject(j);
                String id = chywr.getDxId();
                if (StringUtils.isEmpty(id)) continue;
                if (id.equals(dic.getString("id"))) {
                    chywr.setDxXm(dic.getString("mch"));
                }
            }
        }

    }
}
