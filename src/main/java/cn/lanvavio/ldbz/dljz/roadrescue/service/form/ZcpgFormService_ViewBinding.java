/*
 * Connects a ZcpgFormService to its layout. The constructor finds zcLx, the five dependent layouts
 * and cbr under the source view and assigns them to the target. It also sets an item-selected
 * listener on zcLx that calls onSelectedZcLx. unbind nulls every field, clears the listener and
 * throws if called again.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ZcpgFormService_ViewBinding implements Unbinder {
  private ZcpgFormService target;

  private View zcLxView;

  @UiThread
  public ZcpgFormService_ViewBinding(final ZcpgFormService target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zcLx, "field 'zcLx' and method 'onSelectedZcLx'");
    target.zcLx = Utils.castView(view, R.id.zcLx, "field 'zcLx'", Spinner.class);
    // Kept so unbind can clear the selection listener after target.zcLx has been nulled.
    zcLxView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // A Spinner also reports its initial selection once it has items, so onSelectedZcLx runs
        // when options first appear, not only on a user choice.
        target.onSelectedZcLx();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // These five are plain Views with no cast; findRequiredView throws if an id is missing from
    // the layout.
    target.nbZrrXmLayout = Utils.findRequiredView(source, R.id.nbZrrXmLayout, "field 'nbZrrXmLayout'");
    target.cbrLayout = Utils.findRequiredView(source, R.id.cbrLayout, "field 'cbrLayout'");
    target.bkZcYyLayout = Utils.findRequiredView(source, R.id.bkZcYyLayout, "field 'bkZcYyLayout'");
    target.dzcJeLayout = Utils.findRequiredView(source, R.id.dzcJeLayout, "field 'dzcJeLayout'");
    target.yzhJeLayout = Utils.findRequiredView(source, R.id.yzhJeLayout, "field 'yzhJeLayout'");
    target.cbr = Utils.findRequiredViewAsType(source, R.id.cbr, "field 'cbr'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcpgFormService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zcLx = null;
    target.nbZrrXmLayout = null;
    target.cbrLayout = null;
    target.bkZcYyLayout = null;
    target.dzcJeLayout = null;
    target.yzhJeLayout = null;
    target.cbr = null;

    ((AdapterView<?>) zcLxView).setOnItemSelectedListener(null);
    zcLxView = null;
  }
}
