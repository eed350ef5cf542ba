/*
 * Walks the sign-in screens under Robolectric: the first-run guide, registration, password and
 * SMS-code login, password reset and the main screen's tabs. Each test fills EditTexts directly
 * and taps buttons by their label through clickText. It then waits for the activity to finish
 * before checking which activity it started and which user App now holds. SMS codes are never read
 * from the screen; typeSmsCode takes them from the backend store's sms map once the send request
 * has arrived.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.clickText;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        BackendServer.reset();
    }

    /**
     * Returns the class name of the next activity started from the given one, or null when none
     * was started. This lets a test assert that nothing navigated.
     */
    private static String nextActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks for the SMS code, which only the phone gets: the reply does not fill it in; the user types it. */
    private static void typeSmsCode(android.app.Activity activity, String mobile) {
        clickText(activity, "获取验证码");
        // The backend records the code under the mobile number when the send request arrives, so
        // waiting on that map confirms the request was made.
        waitFor("SMS sent", () -> BackendServer.store().sms.containsKey(mobile));
        TestSupport.settle(); // the reply is handled
        // After the reply is handled the code field must still be empty, so the value typed next
        // comes only from the store.
        assertEquals("", ((EditText) activity.findViewById(R.id.etVCode)).getText().toString());
        type(activity, R.id.etVCode, BackendServer.store().sms.get(mobile));
    }

    @Test
    public void guideShowsThreePagesThenLoginAndIsSkippedNextTime() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.vpGuide);
        assertEquals(3, pager.getAdapter().getCount());
        View start = guide.findViewById(R.id.startBtn);
        // The start button stays hidden until the last of the three pages is shown.
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        clickText(guide, "立即体验");
        assertEquals(LoginActivity.class.getName(), nextActivity(guide));

        // A second guide launch in the same test is expected to go straight to login and finish.
        // The first run must therefore leave something behind that the guide checks.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextActivity(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void registerWithSmsCodeOpensMain() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etPhone, "13700000009");
        typeSmsCode(register, "13700000009");
        type(register, R.id.etPassword, "abc123");
        clickText(register, "注册");
        waitFor("main screen", register::isFinishing);
        assertEquals(MainActivity.class.getName(), nextActivity(register));
        // Registration both logs the new user in through App and creates the user at the backend.
        assertEquals("13700000009", App.getLoginUser().getMobile());
        assertNotNull(BackendServer.store().find("users", "mobile", "13700000009"));
    }

    @Test
    public void passwordLoginOpensMainAndWrongPasswordShowsServerMessage() {
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "wrong");
        clickText(login, "登录");
        // The test waits for any toast and then checks its text. This shows that the server's
        // reply message is displayed and that no activity was started.
        waitFor("error toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity(login));

        type(login, R.id.etPassword, "123456");
        clickText(login, "登录");
        waitFor("main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertEquals("13800000001", App.getLoginUser().getMobile());
    }

    @Test
    public void smsCodeLoginOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login, "获取验证码");
        // With no phone typed, the code request is answered at once with a toast asking for the
        // number.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPhone, "13900000002");
        typeSmsCode(login, "13900000002");
        clickText(login, "登录");
        waitFor("main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        // The seed user with number 13900000002 is expected to report isWorker() once logged in.
        assertTrue(App.getLoginUser().isWorker());
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.etPhone, "13800000001");
        typeSmsCode(forgot, "13800000001");
        type(forgot, R.id.etPassword, "newpass1");
        clickText(forgot, "重置密码");
        waitFor("reset done", forgot::isFinishing);
        // The toast and the finished activity show success, and the login below proves that the
        // backend kept the new password.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "newpass1");
        clickText(login, "登录");
        waitFor("main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
    }

    @Test
    public void mainShowsWorkbenchTabOnlyForStaff() {
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "123456");
        clickText(login, "登录");
        waitFor("logged in", login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For this login the workbench tab is expected to be hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvTabApp).getVisibility());
        assertNotNull(main.getSupportFragmentManager().getFragments());
    }
}
