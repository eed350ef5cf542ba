/*
 * Finds the type spinner, the name field and the identity-number field of a QueryInfoActivity by
 * id and stores them in its fields; unbind sets them back to null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class QueryInfoActivity_ViewBinding implements Unbinder {
  private QueryInfoActivity target;

  @UiThread
  public QueryInfoActivity_ViewBinding(QueryInfoActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryInfoActivity_ViewBinding(QueryInfoActivity target, View source) {
    this.target = target;

    target.spType = Utils.findRequiredViewAsType(source, R.id.spType, "field 'spType'", Spinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdentityNumber = Utils.findRequiredViewAsType(source, R.id.etIdentityNumber, "field 'etIdentityNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind throws.
    this.target = null;

    target.spType = null;
    target.etName = null;
    target.etIdentityNumber = null;
  }
}
