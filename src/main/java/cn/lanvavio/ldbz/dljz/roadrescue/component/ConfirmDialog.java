/*
 * Shows a title-less dialog with a message line and OK and cancel buttons. Each button runs its
 * listener, if one is set, and then always closes the dialog. The click handlers read the listener
 * fields only at click time, so listeners can be set or replaced at any point before a click.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

/**
 * 确认对话框：提示信息 + 取消/确定
 */
public class ConfirmDialog extends Dialog {

    private TextView tvMessage;

    private View.OnClickListener okListener;

    private View.OnClickListener cancelListener;

    public ConfirmDialog(Context context) {
        super(context);
        // Android requires requestWindowFeature to be called before setContentView, so these two
        // calls must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        tvMessage = (TextView) findViewById(R.id.confirm_message);
        findViewById(R.id.confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener just closes the dialog.
                if (okListener != null) {
                    okListener.onClick(v);
                }
                // Dismissing after the callback lets the listener run while the dialog is still
                // showing.
                dismiss();
            }
        });
        findViewById(R.id.confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Sets the text and then shows, so one call reuses the dialog with a new message.
     */
    public void show(String message) {
        setMessage(message);
        show();
    }
}
