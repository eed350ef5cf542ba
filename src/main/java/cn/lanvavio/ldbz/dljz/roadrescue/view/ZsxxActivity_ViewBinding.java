/*
 * Connects ZsxxActivity's save button to onClickSave; no fields are bound. The constructor finds
 * the button, which must exist in the layout, and keeps it so unbind can detach the debouncing
 * listener. unbind clears target, so a second call is refused.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ZsxxActivity_ViewBinding implements Unbinder {
  private ZsxxActivity target;

  private View view2131231352;

  @UiThread
  public ZsxxActivity_ViewBinding(ZsxxActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZsxxActivity_ViewBinding(ZsxxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClickSave'");
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZsxxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231352.setOnClickListener(null);
    view2131231352 = null;
  }
}
