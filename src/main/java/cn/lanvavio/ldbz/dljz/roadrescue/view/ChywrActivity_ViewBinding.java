/*
 * Connects a ChywrActivity to its layout. The two-argument constructor looks up the dxId spinner
 * and the delete button under the source view and keeps the delete and save views in its own
 * fields. It gives each of those two views a debounced click listener that calls deleteChywr or
 * onClickSave on the activity. unbind reverses all of this and may run only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ChywrActivity_ViewBinding implements Unbinder {
  private ChywrActivity target;

  private View view2131230864;

  private View view2131231352;

  @UiThread
  public ChywrActivity_ViewBinding(ChywrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChywrActivity_ViewBinding(final ChywrActivity target, View source) {
    this.target = target;

    View view;
    target.dxId = Utils.findRequiredViewAsType(source, R.id.dxId, "field 'dxId'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'deleteChywr'");
    target.deleteBtn = view;
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteChywr();
      }
    });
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
    ChywrActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    // The listeners are removed after the fields are cleared, so the views no longer hold
    // references back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dxId = null;
    target.deleteBtn = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
  }
}
