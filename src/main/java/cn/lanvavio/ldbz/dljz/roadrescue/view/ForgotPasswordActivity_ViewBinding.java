/*
 * Binds ForgotPasswordActivity's phone, verification code and password inputs, its eye icon and
 * its get-code text, and nulls them all on unbind. Binding searches the decor view unless a root
 * view is given. Each lookup throws if its id is absent or the view has another type, naming the
 * field it was meant for.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.etVCode, "field 'etVCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", ImageView.class);
    target.tvGetVCode = Utils.findRequiredViewAsType(source, R.id.tvGetVCode, "field 'tvGetVCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // unbind works once: it drops the target before clearing the fields, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVCode = null;
    target.etPassword = null;
    target.ivEye = null;
    target.tvGetVCode = null;
  }
}
