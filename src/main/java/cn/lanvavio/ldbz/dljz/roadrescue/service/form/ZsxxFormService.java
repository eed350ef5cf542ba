/*
 * Shows the list of "zsxx" records and opens ZsxxActivity to view, edit or add them. setValue
 * reads the records, plus the "sq" entry's id and its sqInfo.sgId, then wires row taps and the add
 * layout. Both pass the whole list as JSON, with no result awaited. The list is replaced whenever
 * a ZsxxEvent is posted on the default EventBus, which the constructor registers for.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zsxx;
import cn.lanvavio.ldbz.dljz.roadrescue.view.ZsxxActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 肇事信息表单
 *
 */
public class ZsxxFormService extends FormService {

    private LinearLayout addZsxxLayout;
    private ListView listView;
    /**
     * Replaces zsxxList with the event's list and installs a fresh adapter. It relies on setValue
     * having already assigned listView.
     */
    @Subscribe
    public void onZsxxEvent(ZsxxEvent zsxxEvent) {


            // Reassigning zsxxList also changes what later row and add clicks serialize and what
            // getZsxxList returns.
            zsxxList = zsxxEvent.getZsxxList();

        PerpetratorAdapter adapter = new PerpetratorAdapter(getContext(),zsxxList);
        listView.setAdapter(adapter);

    }
    List<Zsxx> zsxxList ;
    String sqID;
    String sgxxID;
    String sqType;
    public ZsxxFormService(Context context, LinearLayout view ,String sqType) {
        super(context, view);
        formName = "zsxx";
        formLabel = "肇事人信息";
        this.sqType =sqType;
        // Registration makes onZsxxEvent receive events from the default bus from construction on.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_zsxx_list;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "zsxx");

        if(value != null){
            // Expects an "sq" entry with a nested "sqInfo" object: sqID comes from the entry and
            // sgxxID from sqInfo's "sgId".
            JSONObject sq = this.getJSONObject(jsonArray, "sq");
            sqID = sq.getString("id");
            sgxxID = sq.getJSONObject("sqInfo").getString("sgId");

        }

        JSONArray list = getFormDataArray();
        // Round-trips the form data through JSON text to get typed Zsxx records.
        zsxxList = JSONArray.parseArray(list.toJSONString(), Zsxx.class);

        listView=(ListView)formView.findViewById(R.id.lvList);
        addZsxxLayout  = (LinearLayout) formView.findViewById(R.id.addZsxxLayout);
        final PerpetratorAdapter adapter = new PerpetratorAdapter(getContext(),zsxxList );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Zsxx zsxx = (Zsxx) adapterView.getItemAtPosition(i);

                Context context = getContext();
                Intent intent = new Intent(context, ZsxxActivity.class);
                // The full list plus the tapped index goes to the detail screen, not just the one
                // record.
                intent.putExtra("data",JSONObject.toJSONString(zsxxList));
                intent.putExtra("index",i);
                intent.putExtra("sgId", sgxxID);
                intent.putExtra("isEdit",editable);
                intent.putExtra("sqType", sqType);
                // Started without a result, so changes come back here only through onZsxxEvent.
                context.startActivity(intent);

            }
        });
        initSpinner();
        // Read-only mode hides the add layout; with no records it also hides the whole form view.
        if (editable) {
            addZsxxLayout.setVisibility(View.VISIBLE);
        } else {
            addZsxxLayout.setVisibility(View.GONE);
            if(zsxxList.size()==0){
                formView.setVisibility(View.GONE);
            }
        }
        addZsxxLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //跳转到事故当事人增加页面
                Intent intent = new Intent(getContext(), ZsxxActivity.class);
                intent.putExtra("sgId",sgxxID);
                // Always opened as editable and without an index; the layout is only visible when
                // the form is editable.
                intent.putExtra("isEdit",true);
                intent.putExtra("data",JSONObject.toJSONString(zsxxList));
                intent.putExtra("sqType", sqType);
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Returns the current list, which may have been replaced by a ZsxxEvent since setValue.
     */
    public List<Zsxx> getZsxxList(){
    return  zsxxList;
    }



    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {

    }

    /**
     * Event payload carrying the replacement record list for onZsxxEvent.
     */
    public static class ZsxxEvent {
        public List<Zsxx> getZsxxList() {
            return zsxxList;
        }

        public void setZsxxList(List<Zsxx> zsxxList) {
            this.zsxxList = zsxxList;
        }

        public List<Zsxx> zsxxList ;
        public ZsxxEvent (List<Zsxx> zsxxList){
            this.zsxxList = zsxxList;
        }

    }








}
