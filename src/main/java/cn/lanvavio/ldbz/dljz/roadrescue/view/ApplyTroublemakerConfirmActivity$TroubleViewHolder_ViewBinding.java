/*
 * Binds the four driver and vehicle text views of one trouble-list row to a TroubleViewHolder and
 * releases them again, keeping the holder in a field between the two calls so that unbind can only
 * take effect once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ApplyTroublemakerConfirmActivity$TroubleViewHolder_ViewBinding implements Unbinder {
  private ApplyTroublemakerConfirmActivity.TroubleViewHolder target;

  @UiThread
  public ApplyTroublemakerConfirmActivity$TroubleViewHolder_ViewBinding(
      ApplyTroublemakerConfirmActivity.TroubleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a TextView; the
    // quoted field name is used only in that error message.
    target.tvSjName = Utils.findRequiredViewAsType(source, R.id.tvSjName, "field 'tvSjName'", TextView.class);
    target.tvSjTelNo = Utils.findRequiredViewAsType(source, R.id.tvSjTelNo, "field 'tvSjTelNo'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.tvSjCardNo = Utils.findRequiredViewAsType(source, R.id.tvSjCardNo, "field 'tvSjCardNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTroublemakerConfirmActivity.TroubleViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSjName = null;
    target.tvSjTelNo = null;
    target.tvCarNum = null;
    target.tvSjCardNo = null;
  }
}
