/*
 * Connects a ZclsFormService to its layout. The constructor finds tzJe, lsJe, rtJe and ljRtJe
 * under the source view and assigns them to the target. It also attaches a TextWatcher to tzJe
 * that calls reset on every text change. unbind nulls the fields, removes that watcher and throws
 * if called a second time.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ZclsFormService_ViewBinding implements Unbinder {
  private ZclsFormService target;

  private View tzJeView;
  private TextWatcher tzJeTextWatcher;

  @UiThread
  public ZclsFormService_ViewBinding(final ZclsFormService target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tzJe, "field 'tzJe' and method 'reset'");
    target.tzJe = Utils.castView(view, R.id.tzJe, "field 'tzJe'", EditText.class);
    // View and watcher are both kept because removeTextChangedListener needs this exact watcher
    // instance to detach it in unbind.
    tzJeView = view;
    tzJeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every change, including text set from code, so reset recomputes both totals
        // each time tzJe changes.
        target.reset();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tzJeTextWatcher);
    target.lsJe = Utils.findRequiredViewAsType(source, R.id.lsJe, "field 'lsJe'", EditText.class);
    target.rtJe = Utils.findRequiredViewAsType(source, R.id.rtJe, "field 'rtJe'", EditText.class);
    target.ljRtJe = Utils.findRequiredViewAsType(source, R.id.ljRtJe, "field 'ljRtJe'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZclsFormService target = this.target;
    // Guards against a double unbind, which would otherwise remove the watcher from a view that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tzJe = null;
    target.lsJe = null;
    target.rtJe = null;
    target.ljRtJe = null;

    ((TextView)tzJeView).removeTextChangedListener(tzJeTextWatcher);
    tzJeTextWatcher = null;
    tzJeView = null;
  }
}
