/*
 * Connects the view fields of an ApplyConfirmActivity to the views with matching ids in a layout,
 * and clears those fields again on unbind. The one-argument constructor searches the activity's
 * whole window by passing its decor view to the two-argument constructor. That constructor records
 * the target and assigns each field from a required lookup. unbind drops the target reference
 * first and then nulls every field, so a second call fails instead of running twice.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.google.android.flexbox.FlexboxLayout;

public class ApplyConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; null afterwards, which is how unbind
   * detects that the bindings were already cleared.
   */
  private ApplyConfirmActivity target;

  @UiThread
  public ApplyConfirmActivity_ViewBinding(ApplyConfirmActivity target) {
    // The decor view is the root of the activity's window, so ids from the content layout can be
    // found beneath it; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyConfirmActivity_ViewBinding(ApplyConfirmActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if no view has the id or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.etNotifyNo = Utils.findRequiredViewAsType(source, R.id.etNotifyNo, "field 'etNotifyNo'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etAccidentTime = Utils.findRequiredViewAsType(source, R.id.etAccidentTime, "field 'etAccidentTime'", EditText.class);
    target.etTelNo = Utils.findRequiredViewAsType(source, R.id.etTelNo, "field 'etTelNo'", EditText.class);
    target.etHopitalName = Utils.findRequiredViewAsType(source, R.id.etHopitalName, "field 'etHopitalName'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", Button.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tvApproveName, "field 'tvApproveName'", TextView.class);
    target.tvApproveStatus = Utils.findRequiredViewAsType(source, R.id.tvApproveStatus, "field 'tvApproveStatus'", TextView.class);
    target.tvApproveTime = Utils.findRequiredViewAsType(source, R.id.tvApproveTime, "field 'tvApproveTime'", TextView.class);
    target.tvApproveComment = Utils.findRequiredViewAsType(source, R.id.tvApproveComment, "field 'tvApproveComment'", TextView.class);
    target.llApproveInfo = Utils.findRequiredViewAsType(source, R.id.llApproveInfo, "field 'llApproveInfo'", LinearLayout.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tvIdCardNum, "field 'tvIdCardNum'", TextView.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.ivIdCard, "field 'ivIdCard'", ImageView.class);
    target.flexIdCard = Utils.findRequiredViewAsType(source, R.id.flexIdCard, "field 'flexIdCard'", FlexboxLayout.class);
    target.tvChenLuoShuNum = Utils.findRequiredViewAsType(source, R.id.tvChenLuoShuNum, "field 'tvChenLuoShuNum'", TextView.class);
    target.ivChenLuoShu = Utils.findRequiredViewAsType(source, R.id.ivChenLuoShu, "field 'ivChenLuoShu'", ImageView.class);
    target.flexChenLuoShu = Utils.findRequiredViewAsType(source, R.id.flexChenLuoShu, "field 'flexChenLuoShu'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyConfirmActivity target = this.target;
    // Guards against a second unbind call, which would otherwise run after the target reference is
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the guard above even
    // though the fields are cleared afterwards.
    this.target = null;

    // Nulling each field releases the activity's references to the views.
    target.etNotifyNo = null;
    target.etIdCard = null;
    target.etName = null;
    target.etAddress = null;
    target.etAccidentTime = null;
    target.etTelNo = null;
    target.etHopitalName = null;
    target.btCommit = null;
    target.tvApproveName = null;
    target.tvApproveStatus = null;
    target.tvApproveTime = null;
    target.tvApproveComment = null;
    target.llApproveInfo = null;
    target.tvIdCardNum = null;
    target.ivIdCard = null;
    target.flexIdCard = null;
    target.tvChenLuoShuNum = null;
    target.ivChenLuoShu = null;
    target.flexChenLuoShu = null;
  }
}
