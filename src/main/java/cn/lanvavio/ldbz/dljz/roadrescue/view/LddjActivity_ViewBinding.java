/*
 * Binds LddjActivity's lddjLayout field to the R.id.lddjLayout view and clears it on unbind. The
 * view is looked up under the window's decor view unless a source view is given, and unbind throws
 * if the bindings were already cleared.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class LddjActivity_ViewBinding implements Unbinder {
  private LddjActivity target;

  @UiThread
  public LddjActivity_ViewBinding(LddjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LddjActivity_ViewBinding(LddjActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout; the quoted name appears in that
    // error.
    target.lddjLayout = Utils.findRequiredViewAsType(source, R.id.lddjLayout, "field 'lddjLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LddjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lddjLayout = null;
  }
}
