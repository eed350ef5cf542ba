/*
 * Assigns the view fields of an ApplyHospitalConfirmActivity from the views with matching ids,
 * including the hospital form, the approval panel and the photo area, and releases them on unbind.
 * Called with the activity alone, it uses the window's decor view as the root to search. The
 * two-argument form records the target and fills each field through a required, type-checked
 * lookup. unbind clears the stored target before nulling the fields, so calling it twice throws
 * IllegalStateException.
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

public class ApplyHospitalConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
   * already released.
   */
  private ApplyHospitalConfirmActivity target;

  @UiThread
  public ApplyHospitalConfirmActivity_ViewBinding(ApplyHospitalConfirmActivity target) {
    // The search starts at the decor view, the root of the whole window, so the activity's layout
    // must be set before binding or the required lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyHospitalConfirmActivity_ViewBinding(ApplyHospitalConfirmActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw, naming the field given in
    // the quoted string, so the layout must contain every one of these twenty ids.
    target.etNotifyNo = Utils.findRequiredViewAsType(source, R.id.etNotifyNo, "field 'etNotifyNo'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAccidentTime = Utils.findRequiredViewAsType(source, R.id.etAccidentTime, "field 'etAccidentTime'", EditText.class);
    target.etHopitalName = Utils.findRequiredViewAsType(source, R.id.etHopitalName, "field 'etHopitalName'", EditText.class);
    target.etJbrName = Utils.findRequiredViewAsType(source, R.id.etJbrName, "field 'etJbrName'", EditText.class);
    target.etJbrTelNo = Utils.findRequiredViewAsType(source, R.id.etJbrTelNo, "field 'etJbrTelNo'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.etDepartment, "field 'etDepartment'", EditText.class);
    target.etBedNo = Utils.findRequiredViewAsType(source, R.id.etBedNo, "field 'etBedNo'", EditText.class);
    target.etDiagnosisResult = Utils.findRequiredViewAsType(source, R.id.etDiagnosisResult, "field 'etDiagnosisResult'", EditText.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.etComments, "field 'etComments'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", Button.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tvApproveName, "field 'tvApproveName'", TextView.class);
    target.tvApproveStatus = Utils.findRequiredViewAsType(source, R.id.tvApproveStatus, "field 'tvApproveStatus'", TextView.class);
    target.tvApproveTime = Utils.findRequiredViewAsType(source, R.id.tvApproveTime, "field 'tvApproveTime'", TextView.class);
    target.tvApproveComment = Utils.findRequiredViewAsType(source, R.id.tvApproveComment, "field 'tvApproveComment'", TextView.class);
    target.llApproveInfo = Utils.findRequiredViewAsType(source, R.id.llApproveInfo, "field 'llApproveInfo'", LinearLayout.class);
    target.tvIbrPicNum = Utils.findRequiredViewAsType(source, R.id.tvIbrPicNum, "field 'tvIbrPicNum'", TextView.class);
    target.ivIbrPic = Utils.findRequiredViewAsType(source, R.id.ivIbrPic, "field 'ivIbrPic'", ImageView.class);
    target.flexIbrPic = Utils.findRequiredViewAsType(source, R.id.flexIbrPic, "field 'flexIbrPic'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyHospitalConfirmActivity target = this.target;
    // Stops a repeated unbind, because the target reference no longer exists after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind meets the guard above.
    this.target = null;

    // Setting each field to null drops the activity's hold on the views after unbinding.
    target.etNotifyNo = null;
    target.etIdCard = null;
    target.etName = null;
    target.etAccidentTime = null;
    target.etHopitalName = null;
    target.etJbrName = null;
    target.etJbrTelNo = null;
    target.etDepartment = null;
    target.etBedNo = null;
    target.etDiagnosisResult = null;
    target.etComments = null;
    target.btCommit = null;
    target.tvApproveName = null;
    target.tvApproveStatus = null;
    target.tvApproveTime = null;
    target.tvApproveComment = null;
    target.llApproveInfo = null;
    target.tvIbrPicNum = null;
    target.ivIbrPic = null;
    target.flexIbrPic = null;
  }
}
