/*
 * Drives phone-number registration: the user requests a verification code, then submits phone,
 * code and password through LoginService. On success the returned user is saved with App.saveUser
 * and MainActivity replaces this screen. Both server calls reply through Handler callbacks that
 * parse the message object as JSON and treat code 200 as success; otherwise they toast the
 * server's message when it is not empty. A CountDown on the get-code text view limits code
 * requests: a request is sent only while it reports enabled, and it starts only after the server
 * accepts.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.CountDown;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.service.LoginService;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVCode)
    EditText etVCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvGetVCode)
    TextView tvGetVCode;
    private LoginService loginService;
    private CountDown countDown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar and goes fullscreen before the layout is set.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        loginService = new LoginService();
        // A stored token means a session already exists, so registration is skipped; finish does
        // not return, so the CountDown below is still created.
        User user = App.getLoginUser();
        if (StringUtils.isNotEmpty(user.getToken())) {
            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
            finish();
        }

        // getRegisterMobileCode calls countDown.enable(), so this must be set before the user can
        // tap the get-code view.
        countDown = new CountDown(tvGetVCode);

    }

    /**
     * Finishes after starting the login screen, so the two screens replace each other instead of
     * stacking.
     */
    public void toLogin(View v) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
    /**
     * Checks phone, code and password in that order and stops with a toast at the first empty one;
     * for example, an empty phone never reaches the other two checks.
     */
    public void register(View v) {
        String mobile = etPhone.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return ;
        }

        String registerMobileCode = etVCode.getText().toString();
        if (StringUtils.isEmpty(registerMobileCode)) {
            toast("请输入验证码");
            return ;
        }

        String px = etPassword.getText().toString();
        if (StringUtils.isEmpty(px)) {
            toast("请输入密码");
            return ;
        }


        // Only mobile and password go into the User; the verification code is passed as a separate
        // argument.
        User user = new User();
        user.setMobile(mobile);
        user.setPassword(px);
        loginService.register(user, registerMobileCode, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (null != msg) {
                    // A Handler made with no arguments runs on the creating thread's looper, here
                    // the UI thread, so the toasts and startActivity in this callback are allowed.
                    JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // The response's data field is read as a User and persisted before
                        // MainActivity starts.
                        User user = JSONObject.parseObject(jsonObject.getString("data"), User.class);
                        App.saveUser(user);
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        finish();
                    } else {
                        String message = jsonObject.getString("message");
                        if (StringUtils.isNotEmpty(message)) {
                            toast(message);
                        }
                    }

                }

            }
        });
    }
    public void back(View v) {
        finish();
    }

    /**
     * Sends nothing unless a phone number is entered and the countdown is enabled.
     */
    public void getRegisterMobileCode(View v) {
        String mobile = etPhone.getText().toString();

        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return ;
        }

        if (! countDown.enable()) {
            return ;
        }

         loginService.getRegisterMobileCode(mobile, new Handler() {
             @Override
             public void handleMessage(Message msg) {
                 super.handleMessage(msg);
                 if (null != msg) {
                     JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                     int code = jsonObject.getIntValue("code");
                     if (code == 200) {
                         // The countdown starts only on code 200, so a rejected request does not
                         // start it.
                         countDown.start();
                     } else {
                         String message = jsonObject.getString("message");
                         if (StringUtils.isNotEmpty(message)) {
                             toast(message);
                         }
                     }

                 }
                 Log.d(App.class.getSimpleName(), msg.obj.toString());

             }
         });
    }
}
