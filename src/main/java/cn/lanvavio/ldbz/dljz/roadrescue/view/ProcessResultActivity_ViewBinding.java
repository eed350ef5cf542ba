/*
 * Connects the five TextView fields of a ProcessResultActivity to views found by id under a root
 * view, and clears them again in unbind. The target reference is the only state. It is set at
 * construction and nulled on unbind, so a second unbind throws.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ProcessResultActivity_ViewBinding implements Unbinder {
  private ProcessResultActivity target;

  @UiThread
  public ProcessResultActivity_ViewBinding(ProcessResultActivity target) {
    // Searches the whole window from its decor view, which requires setContentView to have been
    // called on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessResultActivity_ViewBinding(ProcessResultActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.pointName = Utils.findRequiredViewAsType(source, R.id.pointName, "field 'pointName'", TextView.class);
    target.shrName = Utils.findRequiredViewAsType(source, R.id.shrName, "field 'shrName'", TextView.class);
    target.handoverTime = Utils.findRequiredViewAsType(source, R.id.handoverTime, "field 'handoverTime'", TextView.class);
    target.lsAmount = Utils.findRequiredViewAsType(source, R.id.lsAmount, "field 'lsAmount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointName = null;
    target.shrName = null;
    target.handoverTime = null;
    target.lsAmount = null;
    target.status = null;
  }
}
