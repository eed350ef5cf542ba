/*
 * Shows a progress statement form built from the JSON "data" extra and lets the user save or
 * delete it, returning the outcome to WorkflowActivity. The intent also carries the parent "zcId"
 * and an "editable" flag that decides whether the form can be edited and which buttons appear.
 * Save checks the form, fills in a missing zcId and sends it; delete sends the record loaded at
 * open. On a 200 reply each handler sets its result code with the record's JSON and closes the
 * screen; on any other reply the screen stays open.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Tjsm;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.TjsmDetailService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 案件进展情况说明
 */
public class TjsmActivity extends BaseActivity {

    private View saveBtn;
    private View deleteBtn;
    private TjsmDetailService detailService;
    private RoadRescueService roadRescueService;
    private String zcId;
    /**
     * The record as JSON; null for a new record, and replaced by the form's content just before
     * each save request.
     */
    private String tjsmData;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The indicator is hidden on every reply, but the result is set and the screen closed
            // only on code 200.
            hideLoading();
            if (HttpClient.getCode(msg) == 200) {
                Intent intent = new Intent();
                intent.putExtra("data", tjsmData);
                setResult(WorkflowActivity.RESULT_CODE_TJSM_SAVE, intent);
                finish();
            }
        }
    };

    private Handler removeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (HttpClient.getCode(msg) == 200) {
                Intent intent = new Intent();
                intent.putExtra("data", tjsmData);
                setResult(WorkflowActivity.RESULT_CODE_TJSM_REMOVE, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tjsm);
        saveBtn = findViewById(R.id.saveBtn);
        deleteBtn = findViewById(R.id.deleteBtn);

        Intent intent = getIntent();
        tjsmData = intent.getStringExtra("data");
        zcId = intent.getStringExtra("zcId");
        // Editable defaults to true when the extra is absent.
        boolean editable = intent.getBooleanExtra("editable", true);

        LinearLayout tjsmLayout = (LinearLayout) findViewById(R.id.tjsmLayout);
        detailService = new TjsmDetailService(this, tjsmLayout);
        detailService.setEditable(editable);
        detailService.setValue(JSONObject.parseObject(tjsmData));
        // initEditable runs last, after both the editable flag and the values are in place.
        detailService.initEditable();

        roadRescueService = new RoadRescueService();
        // Delete appears only for an editable, existing record; a new record has no data to
        // delete.
        setVisibility(deleteBtn, editable && StringUtils.isNotEmpty(tjsmData));
        setVisibility(saveBtn, editable);
    }

    public void onClickSave(View view) {
        // When checkData fails, nothing is sent and the loading indicator is not shown.
        if (detailService.checkData()) {
            Tjsm tjsm = JSONObject.parseObject(detailService.getDataFromElement().toJSONString(), Tjsm.class);
            // A zcId already in the form is kept; the intent's zcId is used only when it is empty.
            if (StringUtils.isEmpty(tjsm.getZcId())) {
                tjsm.setZcId(zcId);
            }
            // Updated before the request so the result intent carries the record exactly as it was
            // sent.
            tjsmData = JSONObject.toJSONString(tjsm);
            showLoading();
            roadRescueService.saveTjsm(tjsm, handler);
        }
    }

    public void onClickDelete(View view) {
        Tjsm tjsm = JSONObject.parseObject(tjsmData, Tjsm.class);
        showLoading();
        roadRescueService.removeTjsm(tjsm, removeHandler);
    }
}
