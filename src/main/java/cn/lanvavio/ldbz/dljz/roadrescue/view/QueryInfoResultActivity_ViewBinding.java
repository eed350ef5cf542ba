/*
 * Binds the twelve TextView fields of QueryInfoResultActivity to views looked up by id, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, so it only
 * works after the activity has set its content view. Each lookup is required, and a missing id or
 * a wrong view type fails at bind time rather than later. A binding can be unbound only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class QueryInfoResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private QueryInfoResultActivity target;

  @UiThread
  public QueryInfoResultActivity_ViewBinding(QueryInfoResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryInfoResultActivity_ViewBinding(QueryInfoResultActivity target, View source) {
    this.target = target;

    // The field name in each message identifies which binding failed when a view is missing or has
    // another type.
    target.pointName = Utils.findRequiredViewAsType(source, R.id.pointName, "field 'pointName'", TextView.class);
    target.shrName = Utils.findRequiredViewAsType(source, R.id.shrName, "field 'shrName'", TextView.class);
    target.handoverTime = Utils.findRequiredViewAsType(source, R.id.handoverTime, "field 'handoverTime'", TextView.class);
    target.lsAmount = Utils.findRequiredViewAsType(source, R.id.lsAmount, "field 'lsAmount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.accidentTime = Utils.findRequiredViewAsType(source, R.id.accidentTime, "field 'accidentTime'", TextView.class);
    target.dfTime = Utils.findRequiredViewAsType(source, R.id.dfTime, "field 'dfTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    // The ids are clrXm and clrDw while the fields are clrXM and clrDW, so renaming either side
    // means updating this mapping.
    target.clrXM = Utils.findRequiredViewAsType(source, R.id.clrXm, "field 'clrXM'", TextView.class);
    target.clrDW = Utils.findRequiredViewAsType(source, R.id.clrDw, "field 'clrDW'", TextView.class);
    target.jgmc = Utils.findRequiredViewAsType(source, R.id.jgmc, "field 'jgmc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field first, so the activity's fields can still
    // be cleared below while any repeated unbind hits the exception.
    QueryInfoResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointName = null;
    target.shrName = null;
    target.handoverTime = null;
    target.lsAmount = null;
    target.status = null;
    target.location = null;
    target.accidentTime = null;
    target.dfTime = null;
    target.payTime = null;
    target.clrXM = null;
    target.clrDW = null;
    target.jgmc = null;
  }
}
