package cn.lanvavio.ldbz.dljz.roadrescue;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Test helpers: the backend stand-in, and waiting for HTTP answers on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in once; also re-enables ButterKnife clicks that an earlier test left blocked. */
    public static void startServer() {
        BackendServer.start();
        try {
            // The field is static, so the null target in setBoolean is right. A false value left
            // over from an earlier test would swallow every click.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view that shows this text, as a user taps a labelled button. */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no clickable view shows " + text);
        }
        view.performClick();
        // Runs the work the click posted, such as starting the next screen, before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // Matches the whole label exactly and only clickable TextViews, Buttons included. The
        // first match in depth-first order wins.
        if (view instanceof TextView && view.isClickable() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until every request that the app has sent is answered and its answer handled. */
    public static void settle() {
        // Both must hold together: no request running on any thread, and no pending work on the
        // main looper.
        waitFor("the answers", () -> !requestInFlight() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Whether a thread still runs a request of HttpClient (its own threads, and OkHttp's calls that it enqueued). */
    private static boolean requestInFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // A prefix match also catches nested and anonymous classes such as HttpClient$1.
                if (frame.getClassName().startsWith(HttpClient.class.getName()) || frame.getClassName().startsWith("okhttp3.RealCall")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Idles the main looper until the condition holds (HTTP answers come from background threads);
     * a condition that throws, e.g. on a view not shown yet, does not hold yet.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 10 s. Each round idles the looper, tests the condition, then sleeps 20
        // ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException | AssertionError e) {
                // not there yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. From then on sleep returns at once, so polling
                // continues without a pause until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Throws AssertionError, so a surrounding waitFor treats the timeout like an unmet
        // condition.
        fail("timed out waiting for " + what);
    }
}
