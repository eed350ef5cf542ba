/*
 * Binds ZcdxActivity's saveBtn, cast to TextView, and deleteBtn from a root view. Their clicks go
 * through debouncing listeners to onClickSave and onClickDelete. The one-argument constructor
 * binds against the window's decor view, and unbind clears both fields and listeners.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ZcdxActivity_ViewBinding implements Unbinder {
  private ZcdxActivity target;

  /**
   * The save button view, kept so that unbind can remove its listener.
   */
  private View view2131231352;

  /**
   * The delete button view, kept for the same reason.
   */
  private View view2131230864;

  @UiThread
  public ZcdxActivity_ViewBinding(ZcdxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcdxActivity_ViewBinding(final ZcdxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClickSave'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClickDelete'");
    target.deleteBtn = view;
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcdxActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.deleteBtn = null;

    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
