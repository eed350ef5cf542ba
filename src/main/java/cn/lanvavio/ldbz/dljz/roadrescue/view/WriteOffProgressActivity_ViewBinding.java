/*
 * Binds a WriteOffProgressActivity's lvList and etSearch fields to their views, and unbind clears
 * them. The one-argument constructor searches the window's decor view, so the layout must already
 * be set.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class WriteOffProgressActivity_ViewBinding implements Unbinder {
  private WriteOffProgressActivity target;

  @UiThread
  public WriteOffProgressActivity_ViewBinding(WriteOffProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffProgressActivity_ViewBinding(WriteOffProgressActivity target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffProgressActivity target = this.target;
    // Repeating unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.etSearch = null;
  }
}
