/*
 * Connects an ApplayWriteOffActivity to its layout by finding the search box and the list by id
 * and storing them in the activity's fields; unbind clears both. The one-argument constructor
 * searches the window's decor view.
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

public class ApplayWriteOffActivity_ViewBinding implements Unbinder {
  private ApplayWriteOffActivity target;

  @UiThread
  public ApplayWriteOffActivity_ViewBinding(ApplayWriteOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplayWriteOffActivity_ViewBinding(ApplayWriteOffActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplayWriteOffActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvList = null;
  }
}
