/*
 * Binds SqActivity's title, sketch and supplement fields to views; unbind clears them. Note that
 * sketch and supplement bind to the ids etSketch and etSupplement, not to ids of their own names.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class SqActivity_ViewBinding implements Unbinder {
  private SqActivity target;

  @UiThread
  public SqActivity_ViewBinding(SqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqActivity_ViewBinding(SqActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sketch = Utils.findRequiredViewAsType(source, R.id.etSketch, "field 'sketch'", EditText.class);
    target.supplement = Utils.findRequiredViewAsType(source, R.id.etSupplement, "field 'supplement'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sketch = null;
    target.supplement = null;
  }
}
