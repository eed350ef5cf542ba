/*
 * Locks a TextView for sixty seconds, showing the remaining seconds once per second, then restores
 * its earlier label and enables it again. While a countdown runs, start does nothing.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：倒计时中按钮不可用并显示剩余秒数，结束后恢复
 */
public class CountDown {

    private static final long TOTAL = 60 * 1000L;

    private final TextView textView;

    private CharSequence text;

    private boolean counting;

    private final CountDownTimer timer = new CountDownTimer(TOTAL, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up, so the label never shows 0: 59,400 ms gives (59400+999)/1000 = 60, and 1
            // ms gives 1.
            textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            counting = false;
            textView.setText(text);
            textView.setEnabled(true);
        }
    };

    public CountDown(TextView textView) {
        this.textView = textView;
    }

    /**
     * @return 不在倒计时中，可以获取验证码
     */
    public boolean enable() {
        return !counting;
    }

    public void start() {
        if (counting) {
            return;
        }
        counting = true;
        // Saves the label before onTick overwrites it, so that onFinish can put it back.
        text = textView.getText();
        textView.setEnabled(false);
        timer.start();
    }
}
