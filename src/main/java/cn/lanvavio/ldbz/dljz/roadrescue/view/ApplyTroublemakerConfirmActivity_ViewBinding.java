/*
 * Connects ApplyTroublemakerConfirmActivity's view fields to its inflated layout using Butter
 * Knife. The constructor looks up every required view by resource id under a root view and stores
 * it, cast to its declared type, in the matching activity field. unbind() later sets each of those
 * fields back to null. Create the binding once, after the layout exists, and call unbind() at most
 * once, because a second call throws.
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

public class ApplyTroublemakerConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind(), so a null value marks the binding as
   * already cleared.
   */
  private ApplyTroublemakerConfirmActivity target;

  @UiThread
  public ApplyTroublemakerConfirmActivity_ViewBinding(ApplyTroublemakerConfirmActivity target) {
    // Uses the window's decor view as the search root so that ids anywhere in the activity's
    // layout are found. The activity must have called setContentView before this, or every lookup
    // below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTroublemakerConfirmActivity_ViewBinding(ApplyTroublemakerConfirmActivity target,
      View source) {
    // Kept only so that unbind() can reach the same activity later. Views are looked up under
    // source, never directly through the activity.
    this.target = target;

    // If an id is absent under source, or the view has a different class, the lookup throws an
    // exception whose message includes the quoted field description. Binding then stops partway
    // through, with earlier fields already assigned.
    target.etNotifyNo = Utils.findRequiredViewAsType(source, R.id.etNotifyNo, "field 'etNotifyNo'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etAccidentTime = Utils.findRequiredViewAsType(source, R.id.etAccidentTime, "field 'etAccidentTime'", EditText.class);
    target.tvAddTroublemaker = Utils.findRequiredViewAsType(source, R.id.tvAddTroublemaker, "field 'tvAddTroublemaker'", TextView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", Button.class);
    // Binds llTroubleList, a LinearLayout, by reference only. Its children are not inspected or
    // created here.
    target.llTroubleList = Utils.findRequiredViewAsType(source, R.id.llTroubleList, "field 'llTroubleList'", LinearLayout.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tvApproveName, "field 'tvApproveName'", TextView.class);
    target.tvApproveStatus = Utils.findRequiredViewAsType(source, R.id.tvApproveStatus, "field 'tvApproveStatus'", TextView.class);
    target.tvApproveTime = Utils.findRequiredViewAsType(source, R.id.tvApproveTime, "field 'tvApproveTime'", TextView.class);
    target.tvApproveComment = Utils.findRequiredViewAsType(source, R.id.tvApproveComment, "field 'tvApproveComment'", TextView.class);
    target.llApproveInfo = Utils.findRequiredViewAsType(source, R.id.llApproveInfo, "field 'llApproveInfo'", LinearLayout.class);
    // From here on, the views come in six groups of three: a count TextView, an ImageView and a
    // FlexboxLayout. Adding another group means adding a matching set of three lookups here and
    // three null assignments in unbind().
    target.tvSjIdCardPicNum = Utils.findRequiredViewAsType(source, R.id.tvSjIdCardPicNum, "field 'tvSjIdCardPicNum'", TextView.class);
    target.ivSjIdCardPic = Utils.findRequiredViewAsType(source, R.id.ivSjIdCardPic, "field 'ivSjIdCardPic'", ImageView.class);
    target.flexSjIdCardPic = Utils.findRequiredViewAsType(source, R.id.flexSjIdCardPic, "field 'flexSjIdCardPic'", FlexboxLayout.class);
    target.tvCzIdCardPicNum = Utils.findRequiredViewAsType(source, R.id.tvCzIdCardPicNum, "field 'tvCzIdCardPicNum'", TextView.class);
    target.ivCzIdCardPic = Utils.findRequiredViewAsType(source, R.id.ivCzIdCardPic, "field 'ivCzIdCardPic'", ImageView.class);
    target.flexCzIdCardPic = Utils.findRequiredViewAsType(source, R.id.flexCzIdCardPic, "field 'flexCzIdCardPic'", FlexboxLayout.class);
    target.tvCzDriveLicPicNum = Utils.findRequiredViewAsType(source, R.id.tvCzDriveLicPicNum, "field 'tvCzDriveLicPicNum'", TextView.class);
    target.ivCzDriveLicPic = Utils.findRequiredViewAsType(source, R.id.ivCzDriveLicPic, "field 'ivCzDriveLicPic'", ImageView.class);
    target.flexCzDriveLicPic = Utils.findRequiredViewAsType(source, R.id.flexCzDriveLicPic, "field 'flexCzDriveLicPic'", FlexboxLayout.class);
    target.tvCarSafePicNum = Utils.findRequiredViewAsType(source, R.id.tvCarSafePicNum, "field 'tvCarSafePicNum'", TextView.class);
    target.ivCarSafePic = Utils.findRequiredViewAsType(source, R.id.ivCarSafePic, "field 'ivCarSafePic'", ImageView.class);
    target.flexCarSafePic = Utils.findRequiredViewAsType(source, R.id.flexCarSafePic, "field 'flexCarSafePic'", FlexboxLayout.class);
    target.tvCarAgreePicNum = Utils.findRequiredViewAsType(source, R.id.tvCarAgreePicNum, "field 'tvCarAgreePicNum'", TextView.class);
    target.ivCarAgreePic = Utils.findRequiredViewAsType(source, R.id.ivCarAgreePic, "field 'ivCarAgreePic'", ImageView.class);
    target.flexCarAgreePic = Utils.findRequiredViewAsType(source, R.id.flexCarAgreePic, "field 'flexCarAgreePic'", FlexboxLayout.class);
    target.tvChenLuoShuPicNum = Utils.findRequiredViewAsType(source, R.id.tvChenLuoShuPicNum, "field 'tvChenLuoShuPicNum'", TextView.class);
    target.ivChenLuoShuPic = Utils.findRequiredViewAsType(source, R.id.ivChenLuoShuPic, "field 'ivChenLuoShuPic'", ImageView.class);
    target.flexChenLuoShuPic = Utils.findRequiredViewAsType(source, R.id.flexChenLuoShuPic, "field 'flexChenLuoShuPic'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity to a local and clears the field before the nulling below. Any later
    // unbind() call then sees null and throws instead of running twice.
    ApplyTroublemakerConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity keeps no view references
    // after unbinding. No listeners are detached, because this binding installs none.
    target.etNotifyNo = null;
    target.etIdCard = null;
    target.etName = null;
    target.etAddress = null;
    target.etAccidentTime = null;
    target.tvAddTroublemaker = null;
    target.btCommit = null;
    target.llTroubleList = null;
    target.tvApproveName = null;
    target.tvApproveStatus = null;
    target.tvApproveTime = null;
    target.tvApproveComment = null;
    target.llApproveInfo = null;
    target.tvSjIdCardPicNum = null;
    target.ivSjIdCardPic = null;
    target.flexSjIdCardPic = null;
    target.tvCzIdCardPicNum = null;
    target.ivCzIdCardPic = null;
    target.flexCzIdCardPic = null;
    target.tvCzDriveLicPicNum = null;
    target.ivCzDriveLicPic = null;
    target.flexCzDriveLicPic = null;
    target.tvCarSafePicNum = null;
    target.ivCarSafePic = null;
    target.flexCarSafePic = null;
    target.tvCarAgreePicNum = null;
    target.ivCarAgreePic = null;
    target.flexCarAgreePic = null;
    target.tvChenLuoShuPicNum = null;
    target.ivChenLuoShuPic = null;
    target.flexChenLuoShuPic = null;
  }
}
