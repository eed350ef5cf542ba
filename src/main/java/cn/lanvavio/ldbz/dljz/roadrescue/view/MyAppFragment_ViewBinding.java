/*
 * Binds MyAppFragment's annotated fields by looking up each view id in the source view and
 * assigning it to the matching field. unbind nulls those fields and drops the target, so calling
 * it a second time throws IllegalStateException.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class MyAppFragment_ViewBinding implements Unbinder {
  private MyAppFragment target;

  @UiThread
  public MyAppFragment_ViewBinding(MyAppFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.gvTo = Utils.findRequiredViewAsType(source, R.id.gvTodo, "field 'gvTo'", GridView.class);
    target.gvApply = Utils.findRequiredViewAsType(source, R.id.gvApply, "field 'gvApply'", GridView.class);
    target.gvQuery = Utils.findRequiredViewAsType(source, R.id.gvQuery, "field 'gvQuery'", GridView.class);
    target.layout_apply = Utils.findRequiredView(source, R.id.layout_apply, "field 'layout_apply'");
    target.layout_Query = Utils.findRequiredView(source, R.id.layout_Query, "field 'layout_Query'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails fast instead of nulling
    // fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvTo = null;
    target.gvApply = null;
    target.gvQuery = null;
    target.layout_apply = null;
    target.layout_Query = null;
    target.swipeRefreshLayout = null;
  }
}
