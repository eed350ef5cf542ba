/*
 * Binds the activity's two Spinner fields and its EditText field to views found by id under a
 * source view, and nulls them again on unbind. The one-argument constructor searches the window's
 * decor view, so the whole activity layout is covered.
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

public class AllAddressSelectActivity_ViewBinding implements Unbinder {
  private AllAddressSelectActivity target;

  @UiThread
  public AllAddressSelectActivity_ViewBinding(AllAddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAddressSelectActivity_ViewBinding(AllAddressSelectActivity target, View source) {
    this.target = target;

    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", Spinner.class);
    target.spArea = Utils.findRequiredViewAsType(source, R.id.spArea, "field 'spArea'", Spinner.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAddressSelectActivity target = this.target;
    // Clearing target before the fields means unbind works once; a second call finds null here and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCity = null;
    target.spArea = null;
    target.etAddress = null;
  }
}
