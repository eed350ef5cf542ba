/*
 * Shows one zhmx record in a form and lets the user save it, delete it, or save and then confirm
 * it against the server, reporting the outcome to the calling screen through activity result
 * codes. onCreate reads the record, zcId and option list from the intent extras and decides which
 * buttons and read-only fields appear. Each button handler reads the form through
 * ZhmxDetailService and sends it with RoadRescueService, passing a Handler that receives the
 * reply. On success that handler sets a WorkflowActivity result code and finishes. Confirming
 * takes two requests in order: a save, whose returned id is written into the shared zhmx field,
 * then the confirm call.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zhmx;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZhmxDetailService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class ZhmxActivity extends BaseActivity {
    @BindView(R.id.zcdxId)
    Spinner zcdxId;
    @BindView(R.id.zhTj)
    Spinner zhTj;
    @BindView(R.id.zhSjLayout)
    View zhSjLayout;
    @BindView(R.id.zhSj)
    TextView zhSj;
    @BindView(R.id.deleteBtn)
    View deleteBtn;
    @BindView(R.id.confirmBtn)
    View confirmBtn;
    @BindView(R.id.qrr)
    EditText qrr;
    @BindView(R.id.qrrLayout)
    View qrrLayout;

    @BindView(R.id.qrSj)
    TextView qrSj;
    @BindView(R.id.qrSjLayout)
    View qrSjLayout;
    @BindView(R.id.saveBtn)
    View saveBtn;

    private ZhmxDetailService zhmxDetailService;
    private RoadRescueService roadRescueService;

    /**
     * JSON of the record as received in the intent, replaced with the form's JSON on each save or
     * confirm attempt; the save handler returns this string to the caller.
     */
    private String zhmxData;
    /**
     * Record held between the save and confirm requests of the confirm flow, so updateHandler can
     * add the server id and send it on.
     */
    private Zhmx zhmx;
    private String zcId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_zhmx_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        zcId = intent.getStringExtra("zcId");
        String zcdxData = intent.getStringExtra("zcdxData");
        // The spinner only gets an adapter when the option JSON is present.
        if (StringUtils.isNotEmpty(zcdxData)) {
            zcdxId.setAdapter(SelectAdapterFactory.build(ZhmxActivity.this, "id", "mch", zcdxData));
        }

        zhmxData = intent.getStringExtra("data");
        LinearLayout zhmxLayout = (LinearLayout) findViewById(R.id.zhmxLayout);
        zhmxDetailService = new ZhmxDetailService(ZhmxActivity.this, zhmxLayout);
        zhmxDetailService.setValue(JSONObject.parseObject(zhmxData));
        roadRescueService = new RoadRescueService();
        // The visibility steps run in this order and later ones win: delete shows for an editable
        // existing record, the "610" branch then hides it and shows the time picker and confirm
        // button, and a record that already has qrSj hides all three action buttons and shows the
        // confirmer and confirm time read-only.
        if (intent.getBooleanExtra("editable", false) && StringUtils.isNotEmpty(zhmxData)) {
            deleteBtn.setVisibility(View.VISIBLE);
        }
        this.zhTj.setAdapter(SelectAdapterFactory.buildZhtj(this));

        if ("610".equals(intent.getStringExtra("actDefId"))) {
            new CustomDatePicker(this, this.zhSj);
            this.zhSjLayout.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(zhmxData)) {
            Zhmx zhmx = JSONObject.parseObject(zhmxData, Zhmx.class);
            if (StringUtils.isNotEmpty(zhmx.getQrSj())) {
                confirmBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                saveBtn.setVisibility(View.GONE);

                qrSj.setText(DateUtil.format(zhmx.getQrSj()));
                qrr.setText(zhmx.getQrr());
                qrSjLayout.setVisibility(View.VISIBLE);
                qrrLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.saveBtn)
    public void onClickSave() {
        if (zhmxDetailService.checkData()) {
            zhmxData = zhmxDetailService.getDataFromElement().toJSONString();
            Zhmx zhmx = JSONObject.parseObject(zhmxData, Zhmx.class);
            zhmx.setZcId(zcId);
            // Expects the spinner items to be Option objects; the selected one's id becomes zcdxId
            // on the record.
            Option option = (Option) zcdxId.getSelectedItem();
            zhmx.setZcdxId(option.getId());
            showLoading();
            roadRescueService.saveZhmx(zhmx, handler);
        }

    }

    @OnClick(R.id.deleteBtn)
    public void deleteZhmx() {
        // Uses the latest zhmxData, which is the intent record unless a save or confirm was
        // already attempted, so unsaved form edits play no part.
        Zhmx zhmx = JSONObject.parseObject(zhmxData, Zhmx.class);
        roadRescueService.removeZhmx(zhmx, removehandler);
    }

    private Handler removehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (HttpClient.success(msg)) {
                setResult(WorkflowActivity.RESULT_CODE_ZHMX_REMOVE, new Intent());
                finish();
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (HttpClient.success(msg)) {
                Intent intent = new Intent();
                intent.putExtra("data", zhmxData);
                setResult(WorkflowActivity.RESULT_CODE_ZHMX_SAVE, intent);
                finish();
            }
        }
    };

    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (HttpClient.success(msg)) {
                // The id returned by the save is copied onto the held record so the confirm
                // request carries it.
                zhmx.setId(HttpClient.getDataJson(msg).getString("id"));
                roadRescueService.confirmZhmx(zhmx, confirmHandler);
            }
        }
    };

    private Handler confirmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (HttpClient.success(msg)) {
                setResult(WorkflowActivity.RESULT_CODE_ZHMX_CONFIRM, new Intent());
                finish();
            }
        }
    };

    @OnClick(R.id.confirmBtn)
    public void onClickConfirm() {
        String zhSjStr = this.zhSj.getText().toString();
        // The time must be picked before confirming; the check compares the field text with the
        // literal prompt string rather than parsing a date.
        if ("请选择".equals(zhSjStr)) {
            toast("请选择追回时间");
        } else {
            if (zhmxDetailService.checkData()) {
                zhmxData = zhmxDetailService.getDataFromElement().toJSONString();
                zhmx = JSONObject.parseObject(zhmxData, Zhmx.class);
                zhmx.setZcId(zcId);
                Option option = (Option) this.zcdxId.getSelectedItem();
                zhmx.setZcdxId(option.getId());
                showLoading();
                // Saves first with updateHandler; the confirm request is only sent if this save
                // succeeds.
                roadRescueService.saveZhmx(zhmx, updateHandler);
            }

        }

    }
}
