/*
 * Edits one repayment obligor record for a case. A spinner picks the obligor from options passed
 * in, and ChywrDetailService draws and checks the rest of the form inside chywrLayout. Save and
 * delete each go through RoadRescueService with their own Handler. On code 200 the activity
 * returns the record JSON to the caller with a save or remove result code. chywrData holds that
 * JSON: onCreate fills it from the intent, and a save overwrites it before the request, so the
 * save handler returns the new record.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Chywr;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ChywrDetailService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 偿还义务人
 */
public class ChywrActivity extends BaseActivity {
    @BindView(R.id.dxId)
    Spinner dxId;
    @BindView(R.id.deleteBtn)
    View deleteBtn;

    private ChywrDetailService detailService;
    private RoadRescueService roadRescueService;
    private SelectAdapter dxAdapter;
    private String zcId;
    private String chywrData;

    /**
     * Runs after a save request; any code other than 200 only hides the loading indicator and
     * keeps the screen open for another try.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (HttpClient.getCode(msg) == 200) {
                Intent intent = new Intent();
                intent.putExtra("data", chywrData);
                setResult(WorkflowActivity.RESULT_CODE_CHYWR_SAVE, intent);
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
                intent.putExtra("data", chywrData);
                setResult(WorkflowActivity.RESULT_CODE_CHYWR_REMOVE, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chywr);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        chywrData = intent.getStringExtra("data");
        zcId = intent.getStringExtra("zcId");
        // A missing "editable" extra defaults to true, so a caller must pass false to open the
        // form read-only.
        boolean editable = intent.getBooleanExtra("editable", true);

        dxAdapter = SelectAdapterFactory.build(this, "id", "mch", intent.getStringExtra("zcdxData"));
        dxId.setAdapter(dxAdapter);

        LinearLayout chywrLayout = (LinearLayout) findViewById(R.id.chywrLayout);
        detailService = new ChywrDetailService(this, chywrLayout);
        detailService.setEditable(editable);
        detailService.setValue(JSONObject.parseObject(chywrData));
        detailService.initEditable();
        // The spinner is preselected only when record JSON was passed in; getPosition maps the
        // stored dxId to its row.
        if (StringUtils.isNotEmpty(chywrData)) {
            Chywr chywr = JSONObject.parseObject(chywrData, Chywr.class);
            dxId.setSelection(dxAdapter.getPosition(chywr.getDxId()));
        }

        roadRescueService = new RoadRescueService();
        // Delete is offered only for an existing record on an editable form, so deleteChywr can
        // rely on chywrData holding record JSON.
        setVisibility(deleteBtn, editable && StringUtils.isNotEmpty(chywrData));
        if (!editable) {
            findViewById(R.id.saveBtn).setVisibility(View.GONE);
            dxId.setEnabled(false);
        }
    }

    @OnClick(R.id.saveBtn)
    public void onClickSave() {
        Option option = (Option) dxId.getSelectedItem();
        if (option == null) {
            toast("请选择偿还义务人");
            return;
        }
        if (detailService.checkData()) {
            // Form data is turned into JSON and back into a Chywr. The case id and the chosen
            // option's id and name are then set on top, so they override any same-named values
            // from the form.
            Chywr chywr = JSONObject.parseObject(detailService.getDataFromElement().toJSONString(), Chywr.class);
            chywr.setZcId(zcId);
            chywr.setDxId(option.getId());
            chywr.setDxXm(option.getName());
            chywrData = JSONObject.toJSONString(chywr);
            showLoading();
            roadRescueService.saveChywr(chywr, handler);
        }
    }

    @OnClick(R.id.deleteBtn)
    public void deleteChywr() {
        Chywr chywr = JSONObject.parseObject(chywrData, Chywr.class);
        // A stored record with no case id takes the one from the intent, so the remove request
        // stays tied to this case.
        if (StringUtils.isEmpty(chywr.getZcId())) {
            chywr.setZcId(zcId);
        }
        showLoading();
        roadRescueService.removeChywr(chywr, removeHandler);
    }
}
