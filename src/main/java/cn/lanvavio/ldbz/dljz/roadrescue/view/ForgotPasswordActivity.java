/*
 * Resets a password using a code sent to a phone number. getForgotPasswordMobileCode requests the
 * code and starts a countdown on tvGetVCode, refusing new requests while countDown reports it is
 * not enabled. resetPassword checks that the phone, code and new password are non-empty, sends
 * them, and closes the screen when the reply's code is 200. toggleEye switches the password field
 * between hidden and visible text.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.CountDown;
import cn.lanvavio.ldbz.dljz.roadrescue.service.LoginService;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVCode)
    EditText etVCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.tvGetVCode)
    TextView tvGetVCode;

    private LoginService loginService;
    private CountDown countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        loginService = new LoginService();
        countDown = new CountDown(tvGetVCode);
    }

    /**
     * Compares the input type with exactly the hidden-password combination. Any other value,
     * including the visible one, takes the else branch and hides the text, so with some other type
     * set in the layout the first tap hides rather than shows.
     */
    public void toggleEye(View view) {
        if (etPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivEye.setImageResource(R.mipmap.eye_open);
        } else {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivEye.setImageResource(R.mipmap.eye_closed);
        }
    }

    /**
     * Fields are checked in order (phone, code, password), stopping at the first empty one with
     * its own toast. Text is not trimmed, so a single space passes.
     */
    public void resetPassword(View view) {
        String mobile = getMobile();
        if (StringUtils.isEmpty(mobile)) {
            toast(R.string.enter_mobile);
            return;
        }

        String mobileCode = etVCode.getText().toString();
        if (StringUtils.isEmpty(mobileCode)) {
            toast(R.string.enter_mobile_code);
            return;
        }

        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(password)) {
            toast(R.string.enter_reset_password);
            return;
        }

        loginService.resetPasswordByMobileCode(mobile, mobileCode, password, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The reply is parsed from msg.obj's string form. A non-200 code keeps the screen
                // open and shows the server's message only when it is non-empty.
                JSONObject resposeJson = JSONObject.parseObject(msg.obj.toString());
                if (resposeJson.getIntValue("code") == 200) {
                    toast(R.string.change_password_success);
                    ForgotPasswordActivity.this.finish();
                } else {
                    String errorMsg = resposeJson.getString("message");
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        toast(errorMsg);
                    }
                }
            }
        });
    }

    public void getForgotPasswordMobileCode(View view) {
        String mobile = getMobile();
        if (StringUtils.isEmpty(mobile)) {
            toast(R.string.enter_mobile);
            return;
        }

        // The countdown starts before the request goes out, and nothing here stops it when the
        // reply fails.
        if (!countDown.enable()) { //在倒计时中
            return;
        }
        countDown.start();
        loginService.getForgotPasswordMobileCode(mobile, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    JSONObject response = JSONObject.parseObject(msg.obj.toString());
                    // Only failures are reported; a 200 reply shows nothing.
                    if (response.getIntValue("code") != 200) {
                        String errorMsg = response.getString("message");
                        if (StringUtils.isNotEmpty(errorMsg)) {
                            toast(errorMsg);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the phone field's text as typed, without trimming.
     */
    private String getMobile() {
        return etPhone.getText().toString();
    }
}
