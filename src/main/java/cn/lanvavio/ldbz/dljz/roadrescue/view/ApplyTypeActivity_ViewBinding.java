/*
 * Connects three clickable views of ApplyTypeActivity to its click handlers with Butter Knife.
 * Each view is found by id under a root view, keeps a reference in a field, and gets a debouncing
 * listener that calls the matching activity method. unbind() removes those listeners and drops the
 * references, and may run only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ApplyTypeActivity_ViewBinding implements Unbinder {
  private ApplyTypeActivity target;

  /**
   * These references exist only so that unbind() can detach the listeners set in the constructor.
   */
  private View llQiangQiuFeiView;
  private View llSanZangFeiView;
  private View llKunNanBuZhuView;

  @UiThread
  public ApplyTypeActivity_ViewBinding(ApplyTypeActivity target) {
    // The decor view root means setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTypeActivity_ViewBinding(final ApplyTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source, naming the handler method in the message.
    view = Utils.findRequiredView(source, R.id.llQiangQiuFei, "method 'onLlQiangQiuFeiClicked'");
    llQiangQiuFeiView = view;
    // The debouncing listener suppresses a second click delivered in quick succession. A double
    // tap therefore starts ApplyQueryActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlQiangQiuFeiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSanZangFei, "method 'onLlSanZangFeiClicked'");
    llSanZangFeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSanZangFeiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llKunNanBuZhu, "method 'onLlKunNanBuZhuClicked'");
    llKunNanBuZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlKunNanBuZhuClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTypeActivity target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is cleared before the field is nulled, so the view can no longer call into the
    // unbound activity.
    llQiangQiuFeiView.setOnClickListener(null);
    llQiangQiuFeiView = null;
    llSanZangFeiView.setOnClickListener(null);
    llSanZangFeiView = null;
    llKunNanBuZhuView.setOnClickListener(null);
    llKunNanBuZhuView = null;
  }
}
