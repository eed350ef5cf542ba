/*
 * Binds four EditText fields and attaches a TextWatcher that calls getLsszf whenever the bhlJe
 * text changes. The bhlJe view and its watcher are kept so that unbind can detach that same
 * watcher instance. After unbind, the form no longer reacts to edits in bhlJe.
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

public class LsszfFormService_ViewBinding implements Unbinder {
  private LsszfFormService target;

  private View bhlJeView;

  private TextWatcher bhlJeTextWatcher;

  @UiThread
  public LsszfFormService_ViewBinding(final LsszfFormService target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bhlJe, "field 'bhlJe' and method 'getLsszf'");
    target.bhlJe = Utils.castView(view, R.id.bhlJe, "field 'bhlJe'", EditText.class);
    bhlJeView = view;
    bhlJeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.getLsszf();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(bhlJeTextWatcher);
    target.lsJe = Utils.findRequiredViewAsType(source, R.id.lsJe, "field 'lsJe'", EditText.class);
    target.ljLsJe = Utils.findRequiredViewAsType(source, R.id.ljLsJe, "field 'ljLsJe'", EditText.class);
    target.lsMs = Utils.findRequiredViewAsType(source, R.id.lsMs, "field 'lsMs'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LsszfFormService target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhlJe = null;
    target.lsJe = null;
    target.ljLsJe = null;
    target.lsMs = null;

    ((TextView) bhlJeView).removeTextChangedListener(bhlJeTextWatcher);
    bhlJeTextWatcher = null;
    bhlJeView = null;
  }
}
