/*
 * Binds GuideActivity's pager to the vpGuide view and its start button to startBtn, then nulls
 * both on unbind. startBtn is taken as a plain View with no type check, while viewPager must be a
 * ViewPager or binding fails.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpGuide, "field 'viewPager'", ViewPager.class);
    target.startBtn = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Once the bindings are cleared, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.startBtn = null;
  }
}
