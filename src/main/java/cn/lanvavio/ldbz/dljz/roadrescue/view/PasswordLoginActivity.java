/*
 * Logs a user in with phone number and password, then registers the user name as the JPush alias
 * before opening MainActivity. login sends the credentials through LoginService with handler as
 * the reply target. A code 200 reply stores the User through App.saveUser and posts MSG_SET_ALIAS
 * to mHandler. mHandler calls JPushInterface.setAliasAndTags with mAliasCallback; the result of
 * that call opens MainActivity and finishes this screen, and on timeout code 6002 the same message
 * is posted again a minute later. The remaining buttons open the forgot-password screen, switch to
 * LoginActivity or toggle password visibility.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.service.LoginService;

import com.alibaba.fastjson.JSONObject;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class PasswordLoginActivity extends BaseActivity {
    /**
     * The what value that mHandler answers to; both the first alias request and every retry use
     * it.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.ivEye)
    ImageView ivEye;

    private LoginService loginService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        ButterKnife.bind(this);
        loginService=new LoginService();
    }

    public void login(View view){
        String mobile=etPhone.getText().toString();
        String password=etPassword.getText().toString();
        // The loading indicator shown here is hidden by handler when the reply arrives.
        showLoading();
        loginService.login(mobile,password,handler);
    }
    public void toForgotPassword(View view){
        startActivity(new Intent(this,ForgotPasswordActivity.class));
    }
    public void toggleEye(View view){
        // Switches between input types 129 and 145, showing the open-eye icon with 145 and the
        // closed-eye icon with 129.
        if(etPassword.getInputType()==129){
            etPassword.setInputType(145);
            ivEye.setImageResource(R.mipmap.eye_open);
        }else{
            etPassword.setInputType(129);
            ivEye.setImageResource(R.mipmap.eye_closed);
        }
    }

    public void toLogin(View view){
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            // A reply with arg1 of -1 gets the network-error toast and is not parsed; any other
            // reply is parsed only when it carries an obj.
            if (msg.arg1 == -1) {
                toast("网络异常，请稍后重试");
            } else if (null != msg && null != msg.obj) {
                JSONObject resposeJson = JSONObject.parseObject(msg.obj.toString());
                if (resposeJson.getIntValue("code") == 200) {
                    User user = resposeJson.getObject("data", User.class);
                    App.saveUser(user);
                    // The alias request goes through mHandler with the user name as obj, and
                    // mHandler casts obj to String for JPush.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, user.getUserName()));
                } else {
                    String errorMsg = resposeJson.getString("message");
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        toast(errorMsg);
                    }
                }
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        public void gotResult(int code, String alias, Set<String> tags) {
            if (!isFinishing()) { // the retry after a timeout answers here again
                startActivity(new Intent(PasswordLoginActivity.this,MainActivity.class));
                finish();
            }
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(App.TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(App.TAG, logs);
                    // The retry waits 1000 * 60 = 60000 ms and reuses the alias this callback was
                    // given.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.i(App.TAG, logs);
            }
        }
    };

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
            }
        }
    };
}
