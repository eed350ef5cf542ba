/*
 * Edits one zsxx entry from a list passed in as JSON, then saves the whole list back to the
 * server. The intent's index picks the entry to edit, and a negative index means a new entry.
 * onClickSave builds a candidate list in tempList and sends it with sgId and sqType. Only when the
 * reply holds data does the handler adopt that list as list, post it on EventBus as a ZsxxEvent,
 * and return the single saved entry's JSON to the caller.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zsxx;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZsxxDetailService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZsxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZsxxActivity extends BaseActivity {
    private String sgId;
    private String sqType;

    private List<Zsxx> list;
    private List<Zsxx> tempList;
    private RoadRescueService roadRescueService;
    private ZsxxDetailService detailService;
    private boolean isEnable;
    /**
     * Position of the edited entry in list, or -1 when the intent has no index and a new entry is
     * being added.
     */
    private int index;

    private String dataStr;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_zsxx_detail);
        ButterKnife.bind(this);
        roadRescueService = new RoadRescueService();

        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        sgId = intent.getStringExtra("sgId");
        sqType = intent.getStringExtra("sqType");
        isEnable = intent.getBooleanExtra("isEdit", false);

        LinearLayout layout = (LinearLayout) findViewById(R.id.zsxxLayout);
        detailService = new ZsxxDetailService(this, layout);
        index = intent.getIntExtra("index", -1);
        list = JSONArray.parseArray(data, Zsxx.class);
        detailService.setEditable(isEnable);
        // The indexed entry is converted to a JSONObject to fill the form, while null clears the
        // form for a new entry.
        if (index >= 0) {
            JSONObject object = (JSONObject) JSONObject.toJSON(list.get(index));
            detailService.setValue(object);
        } else {
            detailService.setValue(null);
        }
        detailService.setEditable(isEnable);
        detailService.initEditable();
        if (isEnable) {
            findViewById(R.id.saveBtn).setVisibility(View.VISIBLE);
        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            Object data = HttpClient.getData(msg);
            // Success here means non-null response data, not the HttpClient.success check used in
            // ZhmxActivity.
            if (data != null) {
                list = tempList;
                EventBus.getDefault().post(new ZsxxFormService.ZsxxEvent(list));
                toast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("data", dataStr);
                setResult(WorkflowActivity.RESULT_CODE_ZSXX_SAVE, intent);
                finish();
            }
        }
    };

    @OnClick(R.id.saveBtn)
    public void onClickSave() {
        if (detailService.checkData()) {
            dataStr = detailService.getDataFromElement().toJSONString();
            Zsxx data = JSONObject.parseObject(dataStr, Zsxx.class);
            data.setSgId(sgId);
            // Using a fresh list leaves list unchanged if the save fails. For list [A, B], index 1
            // gives [A, new] and index -1 gives [new, A, B].
            tempList = new ArrayList<>();
            if (index >= 0) {
                tempList.addAll(list);
                tempList.set(index, data);
            } else {
                tempList.add(data);
                tempList.addAll(list);
            }
            showLoading();
            roadRescueService.saveZsxx(tempList, sgId, sqType, handler);
        }
    }
}
