/*
 * Takes the sketch and supplement text, writes them into the application request that ApplyService
 * stored earlier, and then submits or saves it. The endpoint depends on the type held in
 * ApplyActivity.applyType. Submit and save both reply through the shared handler. On code 200 it
 * asks whether to upload electronic documents. Either answer posts LinkCloseEvent, shows a success
 * toast and finishes this screen; the OK answer first opens UpdatePhotoActivity with the process
 * and application ids from the reply. onCreate must run before submit or save, because they use
 * the service and request it sets up.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view.apply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ConfirmDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ApplyType;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.KNJZADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ResuceFee;
import cn.lanvavio.ldbz.dljz.roadrescue.model.SZFADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.view.ApplyActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.UpdatePhotoActivity;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SqActivity extends BaseActivity {
    private ApplyService applyService;
    private DFAddRequest resuceFee;
    private ConfirmDialog confirmDialog;
    /**
     * Gets the server reply for both submit and save. It hides the loading indicator first, so the
     * indicator is cleared whatever the result. A null message or a message with a null obj does
     * nothing more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (msg != null && msg.obj != null) {
                JSONObject response = JSONObject.parseObject(msg.obj.toString());
                // Only code 200 counts as success. Any other code shows the server's "message",
                // and only when that message is non-empty.
                if (response.getIntValue("code") == 200) {
                    confirmDialog.show("是否上传电子单证");
                    confirmDialog.setOkListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // The "data" payload is parsed only when OK is tapped, from the
                            // response captured when the reply arrived.
                            String data = response.getString("data");
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            String procInsid = jsonObject.getString("procInsId");
                            String sqId = jsonObject.getString("sqId");
                            // Starts at "2", so an application type outside the three checked
                            // below still passes the rescue-fee process id "2".
                            String procDefId = "2";
                            if (ApplyActivity.applyType == ApplyType.RESUCE_FEE) {
                                procDefId = "2";
                            } else if (ApplyActivity.applyType == ApplyType.FUNERAL_EXPENSES) {
                                procDefId = "3";
                            } else if (ApplyActivity.applyType == ApplyType.BAILOUT) {
                                procDefId = "4";
                            }
                            Intent intent = new Intent(SqActivity.this, UpdatePhotoActivity.class);
                            intent.putExtra("procDefId", procDefId);
                            intent.putExtra("procInsId", procInsid);
                            intent.putExtra("id", sqId);
                            startActivity(intent);
                            confirmDialog.dismiss();
                            finish();
                            toast("申请成功");
                            // Lets every subscribed LinkCloseActivity in the flow finish together
                            // with this screen.
                            EventBus.getDefault().post(new LinkCloseActivity.LinkCloseEvent());
                        }

                    });
                    confirmDialog.setCancelListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            EventBus.getDefault().post(new LinkCloseActivity.LinkCloseEvent());
                            toast("申请成功");
                            finish();
                        }
                    });
                } else {
                    String errorMsg = response.getString("message");
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        toast(response.getString("message"));
                    }
                }
            }
        }
    };
    @BindView(R.id.title)
    TextView title;
    @Data
    @BindView(R.id.etSketch)
    EditText sketch;
    @Data
    @BindView(R.id.etSupplement)
    EditText supplement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq);
        ButterKnife.bind(this);
        setApplyTitle(title);
        applyService = new ApplyService();
        resuceFee = applyService.getApplyData();
        // Without stored application data there is nothing to fill in, so the screen closes at
        // once.
        if (resuceFee == null) {
            finish();
        }
        confirmDialog = new ConfirmDialog(this);
    }

    /**
     * Copies both text fields into the stored request, then calls the apply method for the current
     * type. Each cast expects the stored request to be the subclass that matches that type. If the
     * type matches none of the three, no request is sent.
     */
    public void submit(View view) {
        resuceFee.setSketch(sketch.getText().toString());
        resuceFee.setSupplement(supplement.getText().toString());
        JSONObject.toJSONString(resuceFee);
        showLoading();
        if (ApplyActivity.applyType == ApplyType.RESUCE_FEE) {
            applyService.applyResuceFee((ResuceFee) resuceFee, handler);
        } else if (ApplyActivity.applyType == ApplyType.FUNERAL_EXPENSES) {
            applyService.applySzf((SZFADDRequest) resuceFee, handler);
        } else if (ApplyActivity.applyType == ApplyType.BAILOUT) {
            applyService.applyKnjz((KNJZADDRequest) resuceFee, handler);
        }

    }

    /**
     * Follows the same steps as submit but calls the save methods. The reply reaches the same
     * handler, so a successful save also shows the upload dialog and finishes the screen.
     */
    public void save(View view) {
        resuceFee.setSketch(sketch.getText().toString());
        resuceFee.setSupplement(supplement.getText().toString());
        JSONObject.toJSONString(resuceFee);
        showLoading();
        if (ApplyActivity.applyType == ApplyType.RESUCE_FEE) {
            applyService.saveQjf((ResuceFee) resuceFee, handler);
        } else if (ApplyActivity.applyType == ApplyType.FUNERAL_EXPENSES) {
            applyService.saveSzf((SZFADDRequest) resuceFee, handler);
        } else if (ApplyActivity.applyType == ApplyType.BAILOUT) {
            applyService.saveKnjz((KNJZADDRequest) resuceFee, handler);
        }
    }
}
