/*
 * Connects QjfFormService's annotated fields to views in a given layout. The constructor finds
 * each required view by id, checks its type and assigns it. unbind nulls the fields and throws if
 * called a second time.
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

public class QjfFormService_ViewBinding implements Unbinder {
  private QjfFormService target;

  @UiThread
  public QjfFormService_ViewBinding(QjfFormService target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or has another
    // view type.
    target.fyHj71 = Utils.findRequiredViewAsType(source, R.id.fyHj71, "field 'fyHj71'", EditText.class);
    target.fyHj73 = Utils.findRequiredViewAsType(source, R.id.fyHj73, "field 'fyHj73'", EditText.class);
    target.fyHj = Utils.findRequiredViewAsType(source, R.id.fyHj, "field 'fyHj'", EditText.class);
    target.yljg = Utils.findRequiredViewAsType(source, R.id.yljg, "field 'yljg'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjfFormService target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fyHj71 = null;
    target.fyHj73 = null;
    target.fyHj = null;
    target.yljg = null;
  }
}
