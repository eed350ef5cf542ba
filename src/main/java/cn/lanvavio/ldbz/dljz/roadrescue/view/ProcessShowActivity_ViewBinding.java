/*
 * Assigns the five tv_ TextView fields of a ProcessShowActivity from views found by id, and
 * releases them on unbind. When the one-argument form is used, construction must follow the
 * activity's setContentView, because the lookup starts at the window's decor view.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ProcessShowActivity_ViewBinding implements Unbinder {
  private ProcessShowActivity target;

  @UiThread
  public ProcessShowActivity_ViewBinding(ProcessShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessShowActivity_ViewBinding(ProcessShowActivity target, View source) {
    // Keeping the target lets unbind reach the same activity later; it is the only field.
    this.target = target;

    target.tv_pointName = Utils.findRequiredViewAsType(source, R.id.tv_pointName, "field 'tv_pointName'", TextView.class);
    target.tv_shrName = Utils.findRequiredViewAsType(source, R.id.tv_shrName, "field 'tv_shrName'", TextView.class);
    target.tv_handoverTime = Utils.findRequiredViewAsType(source, R.id.tv_handoverTime, "field 'tv_handoverTime'", TextView.class);
    target.tv_lsAmount = Utils.findRequiredViewAsType(source, R.id.tv_lsAmount, "field 'tv_lsAmount'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call throws rather than
    // repeating the work.
    this.target = null;

    target.tv_pointName = null;
    target.tv_shrName = null;
    target.tv_handoverTime = null;
    target.tv_lsAmount = null;
    target.tv_status = null;
  }
}
