/*
 * Signs a user in with a phone number and an SMS verification code. getLoginMobileCode asks the
 * server for a code and starts the countdown on the get-code button only when the reply has code
 * 200. login sends the phone and code; on success it stores the user, registers push alias and
 * tags for the user id, opens MainActivity and closes this screen. Both replies are read from
 * msg.obj as a JSON object with "code" and "message". The two remaining methods switch to password
 * login or registration and also close this screen.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.CountDown;
import cn.lanvavio.ldbz.dljz.roadrescue.jpush.PushService;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.service.LoginService;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 验证码登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Package-private rather than private so the binding class can assign these fields when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVCode)
    EditText etVCode;
    @BindView(R.id.tvGetVCode)
    TextView tvGetVCode;

    /**
     * Both are created in onCreate, so the click handlers below must not run before it.
     */
    private LoginService loginService;
    private CountDown countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginService = new LoginService();
        // CountDown wraps tvGetVCode, so it must be built after ButterKnife.bind; before that the
        // field is still null.
        countDown = new CountDown(tvGetVCode);
    }

    public void getLoginMobileCode(View view) {
        String mobile = etPhone.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            toast(R.string.enter_mobile);
            return;
        }

        // When countDown.enable() returns false, no request is sent and no message is shown.
        if (!countDown.enable()) {
            return;
        }

        // A Handler made without a Looper argument uses the current thread's looper, here the UI
        // thread, so the callback may touch views.
        loginService.getLoginMobileCode(mobile, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // fastjson's getIntValue gives 0 when "code" is absent, which falls into the error
                // branch.
                JSONObject response = JSONObject.parseObject(msg.obj.toString());
                if (response.getIntValue("code") == 200) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button usable.
                    countDown.start();
                } else {
                    String errorMsg = response.getString("message");
                    // An empty or missing "message" ends the failure silently, with no toast.
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        toast(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Fields are checked in order, phone first; the first empty one shows its own prompt and stops
     * the call.
     */
    public void login(View view) {
        String mobile = etPhone.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            toast(R.string.enter_mobile);
            return;
        }

        String mobileCode = etVCode.getText().toString();
        if (StringUtils.isEmpty(mobileCode)) {
            toast(R.string.enter_mobile_code);
            return;
        }

        // hideLoading is the first step of the callback, so the indicator clears on both success
        // and failure.
        showLoading();
        loginService.mobileCodeLogin(mobile, mobileCode, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                JSONObject response = JSONObject.parseObject(msg.obj.toString());
                if (response.getIntValue("code") == 200) {
                    User user = response.getObject("data", User.class);
                    // The user is saved before MainActivity starts because its onCreate reads
                    // App.getLoginUser().
                    App.saveUser(user);
                    new PushService(getApplicationContext()).setAliasAndTags(user.getId());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing keeps the login screen out of the back stack, so Back from the
                    // main screen does not return here.
                    finish();
                } else {
                    String errorMsg = response.getString("message");
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        toast(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * This screen is closed after starting the other one, so only one login screen stays in the
     * stack.
     */
    public void toPasswordLogin(View view) {
        startActivity(new Intent(this, PasswordLoginActivity.class));
        finish();
    }

    public void toRegister(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }
}
