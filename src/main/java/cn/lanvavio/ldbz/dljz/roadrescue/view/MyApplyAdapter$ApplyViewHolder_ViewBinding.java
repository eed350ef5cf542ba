/*
 * Binds the four text views of MyApplyAdapter's row holder by id from the row view. unbind nulls
 * them and clears the target, so calling it again throws IllegalStateException.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class MyApplyAdapter$ApplyViewHolder_ViewBinding implements Unbinder {
  private MyApplyAdapter.ApplyViewHolder target;

  @UiThread
  public MyApplyAdapter$ApplyViewHolder_ViewBinding(MyApplyAdapter.ApplyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or is not a TextView.
    target.tvInjuredName = Utils.findRequiredViewAsType(source, R.id.tvInjuredName, "field 'tvInjuredName'", TextView.class);
    target.tvNotifyNo = Utils.findRequiredViewAsType(source, R.id.tvNotifyNo, "field 'tvNotifyNo'", TextView.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.tvAccidentTime = Utils.findRequiredViewAsType(source, R.id.tvAccidentTime, "field 'tvAccidentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyAdapter.ApplyViewHolder target = this.target;
    // The target is cleared first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInjuredName = null;
    target.tvNotifyNo = null;
    target.tvFeeName = null;
    target.tvAccidentTime = null;
  }
}
