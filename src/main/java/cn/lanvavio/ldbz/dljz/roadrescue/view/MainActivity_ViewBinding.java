/*
 * Attaches MainActivity's three tab text views by id under a root view and sets them to null on
 * unbind. Without an explicit root, the window's decor view is searched.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; calling unbind twice throws IllegalStateException.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming its field, when the view is missing or not a TextView.
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tvTabHome, "field 'tvTabHome'", TextView.class);
    target.tvTabApp = Utils.findRequiredViewAsType(source, R.id.tvTabApp, "field 'tvTabApp'", TextView.class);
    target.tvTabPersonal = Utils.findRequiredViewAsType(source, R.id.tvTabPersonal, "field 'tvTabPersonal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are reset.
    this.target = null;

    target.tvTabHome = null;
    target.tvTabApp = null;
    target.tvTabPersonal = null;
  }
}
