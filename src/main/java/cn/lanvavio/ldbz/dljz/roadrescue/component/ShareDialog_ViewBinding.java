/*
 * Connects three clickable views in a ShareDialog's layout to the dialog's showWx1, showWx2 and
 * cancel methods, and later disconnects them. The constructor looks up each required view by id,
 * keeps it in a field and gives it a debouncing click listener that calls the matching dialog
 * method. unbind reverses this by dropping the target and clearing each listener and view
 * reference, so it must run after construction and only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View btnWx1View;

  private View btnWx2View;

  private View tvCancleView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the dialog window's decor view as the root for the id lookups, so the dialog's window
    // and content must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if no view with this id exists under source; the quoted text names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.btnWx1, "method 'showWx1'");
    btnWx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWx1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWx2, "method 'showWx2'");
    btnWx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWx2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'cancel'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnWx1View.setOnClickListener(null);
    btnWx1View = null;
    btnWx2View.setOnClickListener(null);
    btnWx2View = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
