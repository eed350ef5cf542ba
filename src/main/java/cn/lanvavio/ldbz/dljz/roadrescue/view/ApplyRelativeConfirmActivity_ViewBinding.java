/*
 * Binds the @BindView fields of ApplyRelativeConfirmActivity to views in its layout. The
 * constructor looks up each id in the source view and assigns the typed view to the matching
 * activity field, and unbind later clears every one of those fields. ButterKnife.bind(this) in the
 * activity's onCreate is what creates this binding, and it runs after setContentView so that the
 * ids can be found in the inflated layout. Adding or removing a @BindView field in the activity
 * needs a matching lookup in the constructor and a matching null assignment in unbind.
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

/**
 * Keeps a reference to the activity so that unbind can reach the same fields that the constructor
 * filled.
 */
public class ApplyRelativeConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after the first unbind, which is how a repeated unbind is
   * detected.
   */
  private ApplyRelativeConfirmActivity target;

  /**
   * Activity form of the binding. It searches the window's decor view, so the content view must
   * already be set when it runs.
   */
  @UiThread
  public ApplyRelativeConfirmActivity_ViewBinding(ApplyRelativeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredViewAsType, which throws an IllegalStateException naming the
   * given field description when the id is absent from source or the view is not of the requested
   * class.
   */
  @UiThread
  public ApplyRelativeConfirmActivity_ViewBinding(ApplyRelativeConfirmActivity target,
      View source) {
    this.target = target;

    // Each lookup is independent of the others, so the order of these assignments has no effect on
    // the result.
    target.etNotifyNo = Utils.findRequiredViewAsType(source, R.id.etNotifyNo, "field 'etNotifyNo'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etAccidentTime = Utils.findRequiredViewAsType(source, R.id.etAccidentTime, "field 'etAccidentTime'", EditText.class);
    target.etRelativeName = Utils.findRequiredViewAsType(source, R.id.etRelativeName, "field 'etRelativeName'", EditText.class);
    target.etRelativeIdCard = Utils.findRequiredViewAsType(source, R.id.etRelativeIdCard, "field 'etRelativeIdCard'", EditText.class);
    target.etRelativeTelNo = Utils.findRequiredViewAsType(source, R.id.etRelativeTelNo, "field 'etRelativeTelNo'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", Button.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tvApproveName, "field 'tvApproveName'", TextView.class);
    target.tvApproveStatus = Utils.findRequiredViewAsType(source, R.id.tvApproveStatus, "field 'tvApproveStatus'", TextView.class);
    target.tvApproveTime = Utils.findRequiredViewAsType(source, R.id.tvApproveTime, "field 'tvApproveTime'", TextView.class);
    target.tvApproveComment = Utils.findRequiredViewAsType(source, R.id.tvApproveComment, "field 'tvApproveComment'", TextView.class);
    target.llApproveInfo = Utils.findRequiredViewAsType(source, R.id.llApproveInfo, "field 'llApproveInfo'", LinearLayout.class);
    target.tvInjuredIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tvInjuredIdCardNumber, "field 'tvInjuredIdCardNumber'", TextView.class);
    target.ivInjuredIdCard = Utils.findRequiredViewAsType(source, R.id.ivInjuredIdCard, "field 'ivInjuredIdCard'", ImageView.class);
    target.flexInjuredIdCard = Utils.findRequiredViewAsType(source, R.id.flexInjuredIdCard, "field 'flexInjuredIdCard'", FlexboxLayout.class);
    target.tvChenLuoShuNum = Utils.findRequiredViewAsType(source, R.id.tvChenLuoShuNum, "field 'tvChenLuoShuNum'", TextView.class);
    target.ivChenLuoShu = Utils.findRequiredViewAsType(source, R.id.ivChenLuoShu, "field 'ivChenLuoShu'", ImageView.class);
    target.flexChenLuoShu = Utils.findRequiredViewAsType(source, R.id.flexChenLuoShu, "field 'flexChenLuoShu'", FlexboxLayout.class);
    target.tvRelativeIdCardNum = Utils.findRequiredViewAsType(source, R.id.tvRelativeIdCardNum, "field 'tvRelativeIdCardNum'", TextView.class);
    target.ivRelativeIdCard = Utils.findRequiredViewAsType(source, R.id.ivRelativeIdCard, "field 'ivRelativeIdCard'", ImageView.class);
    target.flexRelativeIdCard = Utils.findRequiredViewAsType(source, R.id.flexRelativeIdCard, "field 'flexRelativeIdCard'", FlexboxLayout.class);
    target.tvFamilyPicNum = Utils.findRequiredViewAsType(source, R.id.tvFamilyPicNum, "field 'tvFamilyPicNum'", TextView.class);
    target.ivFamilyPic = Utils.findRequiredViewAsType(source, R.id.ivFamilyPic, "field 'ivFamilyPic'", ImageView.class);
    target.flexFamilyPic = Utils.findRequiredViewAsType(source, R.id.flexFamilyPic, "field 'flexFamilyPic'", FlexboxLayout.class);
    target.tvWeiTuoShuPicNum = Utils.findRequiredViewAsType(source, R.id.tvWeiTuoShuPicNum, "field 'tvWeiTuoShuPicNum'", TextView.class);
    target.ivWeiTuoShuPic = Utils.findRequiredViewAsType(source, R.id.ivWeiTuoShuPic, "field 'ivWeiTuoShuPic'", ImageView.class);
    target.flexWeiTuoShuPic = Utils.findRequiredViewAsType(source, R.id.flexWeiTuoShuPic, "field 'flexWeiTuoShuPic'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRelativeConfirmActivity target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, because this.target was already set to null
    // above.
    target.etNotifyNo = null;
    target.etIdCard = null;
    target.etName = null;
    target.etAddress = null;
    target.etAccidentTime = null;
    target.etRelativeName = null;
    target.etRelativeIdCard = null;
    target.etRelativeTelNo = null;
    target.btCommit = null;
    target.tvApproveName = null;
    target.tvApproveStatus = null;
    target.tvApproveTime = null;
    target.tvApproveComment = null;
    target.llApproveInfo = null;
    target.tvInjuredIdCardNumber = null;
    target.ivInjuredIdCard = null;
    target.flexInjuredIdCard = null;
    target.tvChenLuoShuNum = null;
    target.ivChenLuoShu = null;
    target.flexChenLuoShu = null;
    target.tvRelativeIdCardNum = null;
    target.ivRelativeIdCard = null;
    target.flexRelativeIdCard = null;
    target.tvFamilyPicNum = null;
    target.ivFamilyPic = null;
    target.flexFamilyPic = null;
    target.tvWeiTuoShuPicNum = null;
    target.ivWeiTuoShuPic = null;
    target.flexWeiTuoShuPic = null;
  }
}
