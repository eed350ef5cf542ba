/*
 * Exercises the 我的 tab of MainActivity: password change, staff refusal and log-out, push messages,
 * entry links and the version check. personalTab() installs a seed user from the backend as the
 * logged-in user and switches tabs. next() asserts which activity a click started and builds it
 * from that intent, and confirm() accepts the latest confirm dialog. Seed user 1 logs in with
 * mobile 13800000001 and password 123456, while user 2 is refused a password change as an internal
 * user. The backend is reset before each test, so a new password or a bumped version lasts only
 * within one test.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.clickText;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        BackendServer.reset();
    }

    /** Logs the seed user in and opens the Personal tab of the main screen. */
    private static MainActivity personalTab(String userId) {
        // The password is removed from the seed record before that record is saved as the
        // logged-in user.
        JSONObject seed = (JSONObject) BackendServer.store().find("users", "id", userId).clone();
        seed.remove("password");
        App.saveUser(seed.toJavaObject(User.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping 我的 switches the main screen to the personal tab, whose views the tests then find
        // through the activity.
        clickText(main, "我的");
        return main;
    }

    /**
     * Fails unless the next started activity has the expected class. It then builds and sets up
     * that activity from the same intent, so the intent's extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_ok).performClick();
        // Idles the main looper so the work posted by the confirm button has run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        MainActivity main = personalTab("1");
        assertEquals("张明", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        clickText(main, "修改密码");
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        type(change, R.id.etOldPassword, "wrong");
        type(change, R.id.etNewPassword, "newpass1");
        type(change, R.id.etConfirmPassword, "newpass1");
        clickText(change, "确定");
        waitFor("error toast", () -> ShadowToast.getLatestToast() != null);
        // A wrong old password is rejected with this message, and the screen stays open for the
        // retry below.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        type(change, R.id.etOldPassword, "123456");
        clickText(change, "确定");
        // Finishing with the correct old password means the change went through. The login that
        // follows uses only the new password.
        waitFor("password changed", change::isFinishing);

        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "newpass1");
        clickText(login, "登录");
        waitFor("main screen", login::isFinishing);
    }

    @Test
    public void staffIsRefusedAndLogOutReturnsToLogin() {
        MainActivity main = personalTab("2");
        assertEquals("2", ((TextView) main.findViewById(R.id.tvUserId)).getText().toString());
        clickText(main, "修改密码");
        // For user 2 the click only shows this toast, and no activity starts.
        assertEquals("内部用户只能在内部系统修改密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        clickText(main, "退出登录");
        confirm();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // After log-out, App holds a user whose id is null.
        assertNull(App.getLoginUser().getId());
    }

    @Test
    public void pushMessageIsListedReadAndCleared() {
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_TITLE, "审核结果");
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "您的申请已审核通过");
        // The push is broadcast before the main screen exists, so the tab must show a count that
        // was kept from earlier.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = personalTab("1");
        TextView count = (TextView) main.findViewById(R.id.tvNewMsgCount);
        assertEquals("1", count.getText().toString());
        main.findViewById(R.id.messageLayout).performClick();
        // Peeking leaves the intent queued for next() while keeping the same intent to answer
        // through receiveResult.
        Intent open = shadowOf(main).peekNextStartedActivity();
        MessageActivity messages = next(main, MessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.lvMessage);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("审核结果", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("您的申请已审核通过", ((TextView) item.findViewById(R.id.tvContent)).getText().toString());
        messages.finish();
        // Returning from the list with its result code is expected to reset the unread count to 0
        // and hide the badge.
        shadowOf(main).receiveResult(open, shadowOf(messages).getResultCode(), null);
        assertEquals(0, App.getNewMessageCount());
        assertEquals(View.GONE, count.getVisibility());

        clickText(main, "清除缓存");
        confirm();
        // Clearing completes after a delay, and one second of looper time lets the success toast
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getMessages().isEmpty());
        MessageActivity empty = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // With the stored messages cleared, a freshly opened message list shows its empty view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = personalTab("1");
        main.findViewById(R.id.tvMyApply).performClick();
        next(main, MyApplyActivity.class);
        clickText(main, "联系我们");
        next(main, ContactUsActivity.class);
        clickText(main, "关于我们");
        next(main, WebViewActivity.class);
        // The share button sits in PersonalFragment's own view, so the test finds it by walking
        // the fragments.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PersonalFragment) {
                tab.getView().findViewById(R.id.shareBtn).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newerServerVersionLightsTheMark() {
        MainActivity main = personalTab("1");
        main.findViewById(R.id.layout_version).performClick();
        // With the seed versions, the check reports no newer version and the mark stays hidden.
        waitFor("no update", () -> "没有更新的版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.img_new).getVisibility());

        // After code of appVersions entry "2" is set to "2", opening the tab again is expected to
        // show the mark without any tap.
        BackendServer.store().obj("appVersions").getJSONObject("2").put("code", "2");
        MainActivity again = personalTab("1");
        waitFor("new-version mark", () -> again.findViewById(R.id.img_new).getVisibility() == View.VISIBLE);

        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        clickText(closed.get(), "我的"); // asks for the version; the app is closed before the answer
        // The activity is destroyed before the version reply arrives, then settling lets the reply
        // be handled. No assertion follows, so the test passes as long as the late answer raises
        // no exception.
        closed.pause().stop().destroy();
        TestSupport.settle();
    }
}
