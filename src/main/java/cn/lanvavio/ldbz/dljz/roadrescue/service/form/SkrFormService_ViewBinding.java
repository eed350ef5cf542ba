/*
 * Binds the five EditText fields of SkrFormService to views found by id in a source view, and
 * clears them again on unbind. Each lookup is required, so a layout missing one of these ids fails
 * during construction rather than leaving a null field.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class SkrFormService_ViewBinding implements Unbinder {
  private SkrFormService target;

  @UiThread
  public SkrFormService_ViewBinding(SkrFormService target, View source) {
    this.target = target;

    target.mch = Utils.findRequiredViewAsType(source, R.id.mch, "field 'mch'", EditText.class);
    target.zh = Utils.findRequiredViewAsType(source, R.id.zh, "field 'zh'", EditText.class);
    target.khh = Utils.findRequiredViewAsType(source, R.id.khh, "field 'khh'", EditText.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkrFormService target = this.target;
    // A second unbind is rejected; target is cleared first so that this check catches the repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mch = null;
    target.zh = null;
    target.khh = null;
    target.province = null;
    target.city = null;
  }
}
