/*
 * Connects SfssFormService to its layout. The constructor finds the spinner and the two layouts by
 * id and forwards every spinner selection to onSelectSfss. unbind clears the fields and removes
 * that listener, and it may be called only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class SfssFormService_ViewBinding implements Unbinder {
  private SfssFormService target;

  /**
   * Kept so unbind can detach the listener after the target's field has been nulled.
   */
  private View sfssView;

  @UiThread
  public SfssFormService_ViewBinding(final SfssFormService target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, and it fails naming both if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.sfss, "field 'sfss' and method 'onSelectSfss'");
    target.sfss = Utils.castView(view, R.id.sfss, "field 'sfss'", Spinner.class);
    sfssView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards every selection, the spinner's first reported one included, so row visibility
        // follows the chosen option.
        target.onSelectSfss();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.jfSjLayout = Utils.findRequiredViewAsType(source, R.id.jfSjLayout, "field 'jfSjLayout'", LinearLayout.class);
    target.jfJeLayout = Utils.findRequiredViewAsType(source, R.id.jfJeLayout, "field 'jfJeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SfssFormService target = this.target;
    // Throws on a second call, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfss = null;
    target.jfSjLayout = null;
    target.jfJeLayout = null;

    ((AdapterView<?>) sfssView).setOnItemSelectedListener(null);
    sfssView = null;
  }
}
