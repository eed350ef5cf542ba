/*
 * Connects an AdvancePaymentInfoActivity to its layout. The constructor finds the title text, the
 * form container and the menu view by id, stores them in the activity's fields and routes menu
 * clicks to onMenu; unbind reverses all of this. Lookups go through Utils, which fails the binding
 * when a required view is missing or of the wrong type.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class AdvancePaymentInfoActivity_ViewBinding implements Unbinder {
  private AdvancePaymentInfoActivity target;

  /**
   * Keeps the menu view so that unbind can remove its click listener.
   */
  private View view2131231126;

  @UiThread
  public AdvancePaymentInfoActivity_ViewBinding(AdvancePaymentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancePaymentInfoActivity_ViewBinding(final AdvancePaymentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.formItemLayout = Utils.findRequiredViewAsType(source, R.id.formItemLayout, "field 'formItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onMenu'");
    target.ivMenu = view;
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancePaymentInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.formItemLayout = null;
    target.ivMenu = null;

    view2131231126.setOnClickListener(null);
    view2131231126 = null;
  }
}
