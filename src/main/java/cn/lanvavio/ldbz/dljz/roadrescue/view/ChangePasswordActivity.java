/*
 * Checks the old, new and confirmation password fields, then sends the change through LoginService
 * and reports the reply with a toast. changePassword is the click target and stops at the first
 * failed check, so each tap shows at most one validation message. The reply arrives in an
 * anonymous Handler, which hides the loading indicator first so it is cleared on every outcome.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.service.LoginService;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;

    private LoginService loginService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        etOldPassword = (EditText) findViewById(R.id.etOldPassword);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etConfirmPassword = (EditText) findViewById(R.id.etConfirmPassword);
        loginService = new LoginService();
    }

    public void changePassword(View view) {
        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        if (StringUtils.isEmpty(oldPassword)) {
            toast("请输入原密码");
            return;
        }
        if (StringUtils.isEmpty(newPassword)) {
            toast("请输入新密码");
            return;
        }
        // The confirmation is compared exactly, without trimming, so "abc" and "abc " differ. The
        // new password is already known to be non-empty here, so an empty confirmation always
        // fails.
        if (!newPassword.equals(confirmPassword)) {
            toast("两次输入的新密码不一致");
            return;
        }

        showLoading();
        loginService.changePassword(oldPassword, newPassword, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                // A null reply object counts as a failed request; otherwise msg.obj is parsed as
                // JSON text.
                if (msg.obj == null) {
                    toast("请求失败，请稍候重试");
                    return;
                }
                JSONObject response = JSONObject.parseObject(msg.obj.toString());
                String message = response.getString("message");
                // Only code 200 closes the screen, and a server message replaces the default
                // success text. A failure without a message shows nothing.
                if (response.getIntValue("code") == 200) {
                    toast(StringUtils.isNotEmpty(message) ? message : "密码修改成功");
                    finish();
                } else if (StringUtils.isNotEmpty(message)) {
                    toast(message);
                }
            }
        });
    }
}
