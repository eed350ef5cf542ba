/*
 * Connects the form widgets of an SzfFormService to views found under a given root. The
 * constructor looks up eleven views by resource id and stores each one into a field of the target.
 * unbind clears those fields again so the target no longer holds them. unbind may run only once
 * per binding, and a second call throws.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class SzfFormService_ViewBinding implements Unbinder {
  private SzfFormService target;

  @UiThread
  public SzfFormService_ViewBinding(SzfFormService target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
    // absent from source or the view is not of the given class. The layout must therefore contain
    // every one of these ids with a matching widget type, or construction fails at the first
    // mismatch.
    target.sqInfo_sqJe = Utils.findRequiredViewAsType(source, R.id.sqInfo_sqJe, "field 'sqInfo_sqJe'", EditText.class);
    target.sqInfo_dh = Utils.findRequiredViewAsType(source, R.id.sqInfo_dh, "field 'sqInfo_dh'", Spinner.class);
    target.bzJg = Utils.findRequiredViewAsType(source, R.id.bzJg, "field 'bzJg'", Spinner.class);
    target.lcBz = Utils.findRequiredViewAsType(source, R.id.lcBz, "field 'lcBz'", EditText.class);
    target.lcTs = Utils.findRequiredViewAsType(source, R.id.lcTs, "field 'lcTs'", EditText.class);
    target.lcXs = Utils.findRequiredViewAsType(source, R.id.lcXs, "field 'lcXs'", EditText.class);
    target.lcJe = Utils.findRequiredViewAsType(source, R.id.lcJe, "field 'lcJe'", EditText.class);
    target.ysJe = Utils.findRequiredViewAsType(source, R.id.ysJe, "field 'ysJe'", EditText.class);
    target.tfJe = Utils.findRequiredViewAsType(source, R.id.tfJe, "field 'tfJe'", EditText.class);
    target.hhJe = Utils.findRequiredViewAsType(source, R.id.hhJe, "field 'hhJe'", EditText.class);
    target.fyHj = Utils.findRequiredViewAsType(source, R.id.fyHj, "field 'fyHj'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SzfFormService target = this.target;
    // Clearing target first makes a repeated unbind detectable. The second call sees null here and
    // throws instead of touching the form's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqInfo_sqJe = null;
    target.sqInfo_dh = null;
    target.bzJg = null;
    target.lcBz = null;
    target.lcTs = null;
    target.lcXs = null;
    target.lcJe = null;
    target.ysJe = null;
    target.tfJe = null;
    target.hhJe = null;
    target.fyHj = null;
  }
}
