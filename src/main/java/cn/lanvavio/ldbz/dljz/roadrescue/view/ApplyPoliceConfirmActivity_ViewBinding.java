/*
 * Connects the activity's view fields to the views in its layout and later clears them. The
 * constructor looks up each resource id under a root view and stores the cast result in the
 * matching field of the activity. unbind reverses this by nulling the same fields. The activity's
 * content view must be set before a binding is built, because every lookup is required.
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

public class ApplyPoliceConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ApplyPoliceConfirmActivity target;

  @UiThread
  public ApplyPoliceConfirmActivity_ViewBinding(ApplyPoliceConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPoliceConfirmActivity_ViewBinding(ApplyPoliceConfirmActivity target, View source) {
    this.target = target;

    target.etNotifyNo = Utils.findRequiredViewAsType(source, R.id.etNotifyNo, "field 'etNotifyNo'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etAccidentTime = Utils.findRequiredViewAsType(source, R.id.etAccidentTime, "field 'etAccidentTime'", EditText.class);
    target.etPoliceName = Utils.findRequiredViewAsType(source, R.id.etPoliceName, "field 'etPoliceName'", EditText.class);
    target.etPoliceTelNo = Utils.findRequiredViewAsType(source, R.id.etPoliceTelNo, "field 'etPoliceTelNo'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", Button.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tvApproveName, "field 'tvApproveName'", TextView.class);
    target.tvApproveStatus = Utils.findRequiredViewAsType(source, R.id.tvApproveStatus, "field 'tvApproveStatus'", TextView.class);
    target.tvApproveTime = Utils.findRequiredViewAsType(source, R.id.tvApproveTime, "field 'tvApproveTime'", TextView.class);
    target.tvApproveComment = Utils.findRequiredViewAsType(source, R.id.tvApproveComment, "field 'tvApproveComment'", TextView.class);
    target.llApproveInfo = Utils.findRequiredViewAsType(source, R.id.llApproveInfo, "field 'llApproveInfo'", LinearLayout.class);
    target.tvRenDingShuPicNum = Utils.findRequiredViewAsType(source, R.id.tvRenDingShuPicNum, "field 'tvRenDingShuPicNum'", TextView.class);
    target.ivRenDingShuPic = Utils.findRequiredViewAsType(source, R.id.ivRenDingShuPic, "field 'ivRenDingShuPic'", ImageView.class);
    target.flexRenDingShuPic = Utils.findRequiredViewAsType(source, R.id.flexRenDingShuPic, "field 'flexRenDingShuPic'", FlexboxLayout.class);
    target.tvSimpleNotePic = Utils.findRequiredViewAsType(source, R.id.tvSimpleNotePic, "field 'tvSimpleNotePic'", TextView.class);
    target.ivSimpleNotePic = Utils.findRequiredViewAsType(source, R.id.ivSimpleNotePic, "field 'ivSimpleNotePic'", ImageView.class);
    target.flexSimpleNotePic = Utils.findRequiredViewAsType(source, R.id.flexSimpleNotePic, "field 'flexSimpleNotePic'", FlexboxLayout.class);
    target.tvInjuredNoFacePicNum = Utils.findRequiredViewAsType(source, R.id.tvInjuredNoFacePicNum, "field 'tvInjuredNoFacePicNum'", TextView.class);
    target.ivInjuredNoFacePic = Utils.findRequiredViewAsType(source, R.id.ivInjuredNoFacePic, "field 'ivInjuredNoFacePic'", ImageView.class);
    target.flexInjuredNoFacePic = Utils.findRequiredViewAsType(source, R.id.flexInjuredNoFacePic, "field 'flexInjuredNoFacePic'", FlexboxLayout.class);
    target.tvJqxNotifyPicNum = Utils.findRequiredViewAsType(source, R.id.tvJqxNotifyPicNum, "field 'tvJqxNotifyPicNum'", TextView.class);
    target.ivJqxNotifyPic = Utils.findRequiredViewAsType(source, R.id.ivJqxNotifyPic, "field 'ivJqxNotifyPic'", ImageView.class);
    target.flexJqxNotifyPic = Utils.findRequiredViewAsType(source, R.id.flexJqxNotifyPic, "field 'flexJqxNotifyPic'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPoliceConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared as soon as the check passes, and the local copy is used for the
    // rest, so the binding counts as cleared before any field is touched.
    this.target = null;

    // From here on the activity's view fields are null, so any later code that uses them throws
    // NullPointerException.
    target.etNotifyNo = null;
    target.etIdCard = null;
    target.etName = null;
    target.etAddress = null;
    target.etAccidentTime = null;
    target.etPoliceName = null;
    target.etPoliceTelNo = null;
    target.etCompany = null;
    target.btCommit = null;
    target.tvApproveName = null;
    target.tvApproveStatus = null;
    target.tvApproveTime = null;
    target.tvApproveComment = null;
    target.llApproveInfo = null;
    target.tvRenDingShuPicNum = null;
    target.ivRenDingShuPic = null;
    target.flexRenDingShuPic = null;
    target.tvSimpleNotePic = null;
    target.ivSimpleNotePic = null;
    target.flexSimpleNotePic = null;
    target.tvInjuredNoFacePicNum = null;
    target.ivInjuredNoFacePic = null;
    target.flexInjuredNoFacePic = null;
    target.tvJqxNotifyPicNum = null;
    target.ivJqxNotifyPic = null;
    target.flexJqxNotifyPic = null;
  }
}
