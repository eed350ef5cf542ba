/*
 * Connects the three EditText fields of LsknjzFormService to views in the given root, found by id.
 * Each lookup fails if the view is missing or is of the wrong type. unbind clears the fields and
 * may be called only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class LsknjzFormService_ViewBinding implements Unbinder {
  private LsknjzFormService target;

  @UiThread
  public LsknjzFormService_ViewBinding(LsknjzFormService target, View source) {
    this.target = target;

    target.lsJe = Utils.findRequiredViewAsType(source, R.id.lsJe, "field 'lsJe'", EditText.class);
    target.ljLsJe = Utils.findRequiredViewAsType(source, R.id.ljLsJe, "field 'ljLsJe'", EditText.class);
    target.lsMs = Utils.findRequiredViewAsType(source, R.id.lsMs, "field 'lsMs'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LsknjzFormService target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsJe = null;
    target.ljLsJe = null;
    target.lsMs = null;
  }
}
