/*
 * Drives the app under Robolectric the way a user would: guide pager, login choice, password
 * login, then the main screen. At each step it prints the visible text of the screen. Because
 * Robolectric does not launch started activities, open builds each next screen from the intent the
 * previous one recorded. Login credentials come from system properties with built-in defaults.
 */
package cn.lanvavio.ldbz.dljz.roadrescue;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.clickText;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.view.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from its launcher against the backend stand-in, as a user goes:
 * guide, login with -Dmobile / -Dpassword, main screen; prints what each screen shows.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dmobile=... -Dpassword=...
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestSupport.startServer();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        show(guide);
        ((ViewPager) guide.findViewById(R.id.vpGuide)).setCurrentItem(2);
        clickText(guide, "立即体验");

        // getNextStartedActivity only returns the recorded intent; open builds and resumes that
        // screen itself.
        Activity login = open(shadowOf(guide).getNextStartedActivity());
        clickText(login, "密码登录");
        Activity passwordLogin = open(shadowOf(login).getNextStartedActivity());
        ((EditText) passwordLogin.findViewById(R.id.etPhone)).setText(System.getProperty("mobile", "13800000001"));
        ((EditText) passwordLogin.findViewById(R.id.etPassword)).setText(System.getProperty("password", "123456"));
        clickText(passwordLogin, "登录");
        // Either outcome ends the wait: a finishing login screen means success, and a toast means
        // the server answered with an error.
        waitFor("login answer", () -> passwordLogin.isFinishing() || ShadowToast.getLatestToast() != null);
        if (!passwordLogin.isFinishing()) {
            System.out.println("登录失败: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity main = open(shadowOf(passwordLogin).getNextStartedActivity());
        // A deadline two seconds ahead keeps waitFor idling the main looper that long, so
        // home-page answers arrive before the screen is printed.
        long shown = System.currentTimeMillis() + 2000;
        waitFor("home page data", () -> System.currentTimeMillis() > shown);
        show(main);
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        show(activity);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            // A started intent whose component class cannot be loaded fails the run as
            // IllegalStateException.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty texts print indented, depth first in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
