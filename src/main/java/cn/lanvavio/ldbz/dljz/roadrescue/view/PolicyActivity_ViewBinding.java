/*
 * Fills and clears the lvPolicy field of a PolicyActivity: construction looks up the ListView by
 * id and stores it in the activity, and unbind drops both that field and the stored target.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  @UiThread
  public PolicyActivity_ViewBinding(PolicyActivity target) {
    // Without an explicit root the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    target.lvPolicy = Utils.findRequiredViewAsType(source, R.id.lvPolicy, "field 'lvPolicy'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPolicy = null;
  }
}
