/*
 * Edits one Zcdx record in a form and saves or removes it through RoadRescueService, then hands
 * the outcome back to the caller as an activity result. The data extra fills the form and also
 * decides the delete button's visibility, and the zcId from the intent is set on every request. On
 * a 200 response each handler finishes with its own result code. Any other code only hides the
 * loader and keeps the screen open.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zcdx;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcdxDetailService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class ZcdxActivity extends BaseActivity {

    @BindView(R.id.saveBtn)
    TextView saveBtn;
    @BindView(R.id.deleteBtn)
    View deleteBtn;
    /**
     * Taken from the zcId extra, 0 when absent, and set on each Zcdx that is saved or removed.
     */
    private int zcId;
    private ZcdxDetailService detailService;
    private RoadRescueService roadRescueService;
    boolean isEdit = true;
    /**
     * Form JSON captured at the moment of save or delete; the remove handler returns it as the
     * result data.
     */
    private String zcdxData;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (HttpClient.getCode(msg) != 200) {
                return;
            }
            Intent intent = new Intent();
            // The save result carries the server's response body, unlike removal, which returns
            // the local form JSON.
            intent.putExtra("data", HttpClient.getData(msg));
            setResult(WorkflowActivity.RESULT_CODE_ZCDX_SAVE, intent);
            finish();
        }
    };

    private Handler removeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (HttpClient.getCode(msg) != 200) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("data", zcdxData);
            setResult(WorkflowActivity.RESULT_CODE_ZCDX_REMOVE, intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_zcdx_layout);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        zcId = intent.getIntExtra("zcId", 0);
        isEdit = intent.getBooleanExtra("isEdit", true);
        // deleteBtn's visibility is set from whether a non-empty data extra was passed.
        setVisibility(deleteBtn, StringUtils.isNotEmpty(data));

        LinearLayout zcdxLayout = (LinearLayout) findViewById(R.id.zcdxLayout);
        detailService = new ZcdxDetailService(this, zcdxLayout);
        detailService.setValue(JSONObject.parseObject(data));

        roadRescueService = new RoadRescueService();
        // Read-only mode hides both buttons and passes false to setEditable.
        if (!isEdit) {
            saveBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);

            detailService.setEditable(isEdit);
        }
    }

    @OnClick(R.id.saveBtn)
    public void onClickSave() {
        // Saving stops here when validation fails; deletion below does not validate.
        if (detailService.checkData()) {
            this.zcdxData = detailService.getDataFromElement().toJSONString();
            Zcdx zcdx = JSONObject.parseObject(zcdxData, Zcdx.class);
            zcdx.setZcId(zcId);
            showLoading();
            roadRescueService.saveZcdx(zcdx, handler);
        }
    }

    @OnClick(R.id.deleteBtn)
    public void onClickDelete() {
        this.zcdxData = detailService.getDataFromElement().toJSONString();
        Zcdx zcdx = JSONObject.parseObject(zcdxData, Zcdx.class);
        zcdx.setZcId(zcId);
        showLoading();
        roadRescueService.removeZcdx(zcdx, removeHandler);
    }
}
