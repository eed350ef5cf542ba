/*
 * Takes the applicant type and fee type from intent extras and redirects when the applicant type
 * is missing. query, which a button calls, validates the inputs and sends one request. On a 200
 * answer it opens ApplyNewActivity with everything entered, posts ApplyConfirmSuccess on EventBus
 * and finishes.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;
import cn.lanvavio.ldbz.dljz.roadrescue.event.ApplyConfirmSuccess;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyQueryRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.IdCardUtil;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 申请前查询：按身份证号、事故时间、受害人姓名查找已有的事故申请，再进入案件申请
 */
public class ApplyQueryActivity extends BaseActivity {

    private EditText etIdCard;
    private TextView tvBeginTime;
    private EditText etName;

    private AccidentApplyService accidentApplyService;
    /**
     * 0 means the extra was missing, which triggers the redirect in onCreate.
     */
    private int personType;
    private int feeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personType = getIntent().getIntExtra("personType", 0);
        feeType = getIntent().getIntExtra("feeType", 0);
        //从首页进入时先选择申请人身份和申请类型（ToApplyActivity → ApplyTypeActivity 带着两者回到本页）
        if (personType == 0) {
            startActivity(new Intent(this, ToApplyActivity.class));
            finish();
            return;
        }
        // The layout is inflated only after the redirect check, so a redirected launch never
        // builds its views.
        setContentView(R.layout.activity_apply_query);
        etIdCard = (EditText) findViewById(R.id.etIdCard);
        tvBeginTime = (TextView) findViewById(R.id.tvBeginTime);
        etName = (EditText) findViewById(R.id.etName);
        accidentApplyService = new AccidentApplyService();
        // The date picker is constructed with tvBeginTime and not kept; query reads the time back
        // as that view's text.
        new CustomDatePicker(this, tvBeginTime);
    }

    public void query(View view) {
        final String idCard = etIdCard.getText().toString().trim();
        final String beginTime = tvBeginTime.getText().toString().trim();
        final String name = etName.getText().toString().trim();
        // Checks run in order and stop at the first problem, each with its own toast: ID present,
        // ID valid, time chosen, name present.
        if (StringUtils.isEmpty(idCard)) {
            toast("请填写受害人身份证号");
            return;
        }
        IdCardUtil idCardUtil = new IdCardUtil(idCard);
        if (idCardUtil.isCorrect() != 0) {
            toast(idCardUtil.getErrMsg());
            return;
        }
        if (StringUtils.isEmpty(beginTime)) {
            toast("请选择事故时间");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            toast("请填写受害人姓名");
            return;
        }
        // The name is checked but not sent; it is only handed on to ApplyNewActivity.
        AccidentApplyQueryRequest request = new AccidentApplyQueryRequest();
        request.setApplytype(feeType);
        request.setIdcard(idCard);
        request.setBegintime(beginTime);
        request.setCreatememberid(App.getLoginUser().getId());
        request.setPersontype(personType);
        showLoading();
        // The Handler is created on the UI thread when the button is pressed, so handleMessage
        // runs there and may touch views.
        accidentApplyService.queryAccidentApply(request, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                // On any code other than 200 the screen stays open, and nothing further is shown
                // from here.
                if (HttpClient.getCode(msg) != 200) {
                    return;
                }
                //已有同一事故的申请（如电话报案或其他申请人已申请）时带上报案标识
                JSONObject earlier = HttpClient.getDataJson(msg);
                Intent intent = new Intent(ApplyQueryActivity.this, ApplyNewActivity.class);
                intent.putExtra("personType", personType);
                intent.putExtra("feeType", feeType);
                intent.putExtra("idCard", idCard);
                intent.putExtra("beginTime", beginTime);
                intent.putExtra("name", name);
                // 1 when the response data is non-null, 0 otherwise.
                intent.putExtra("callFlag", earlier == null ? 0 : 1);
                startActivity(intent);
                // The event is posted after the next screen starts and before this one finishes.
                EventBus.getDefault().post(new ApplyConfirmSuccess());
                finish();
            }
        });
    }
}
