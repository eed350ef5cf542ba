/*
 * Attaches the four df views of a ZcDfBaseFormService. The constructor finds each view by id under
 * a root, checks its type and stores it in the target. unbind clears the four fields once and
 * throws on any later call.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ZcDfBaseFormService_ViewBinding implements Unbinder {
  private ZcDfBaseFormService target;

  @UiThread
  public ZcDfBaseFormService_ViewBinding(ZcDfBaseFormService target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with an exception naming the field.
    // The layout must therefore provide all four ids.
    target.dfSqh = Utils.findRequiredViewAsType(source, R.id.dfSqh, "field 'dfSqh'", EditText.class);
    target.dfLx = Utils.findRequiredViewAsType(source, R.id.dfLx, "field 'dfLx'", EditText.class);
    target.dfJe = Utils.findRequiredViewAsType(source, R.id.dfJe, "field 'dfJe'", EditText.class);
    target.dfSj = Utils.findRequiredViewAsType(source, R.id.dfSj, "field 'dfSj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcDfBaseFormService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind sees null above and throws.
    this.target = null;

    target.dfSqh = null;
    target.dfLx = null;
    target.dfJe = null;
    target.dfSj = null;
  }
}
