/*
 * Assigns each bound view field of UserPoliceFormService from the source hierarchy and clears them
 * again on unbind. findRequiredViewAsType throws when an id is absent or its view has another
 * type, so the source must contain all fifteen ids. unbind nulls those same fields and drops the
 * target, and a second call throws IllegalStateException.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.google.android.flexbox.FlexboxLayout;

public class UserPoliceFormService_ViewBinding implements Unbinder {
  /**
   * Holds the form until unbind, and a null value marks the binding as cleared.
   */
  private UserPoliceFormService target;

  @UiThread
  public UserPoliceFormService_ViewBinding(UserPoliceFormService target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when a lookup fails.
    target.policename = Utils.findRequiredViewAsType(source, R.id.etPoliceName, "field 'policename'", EditText.class);
    target.policetelno = Utils.findRequiredViewAsType(source, R.id.etPoliceTelNo, "field 'policetelno'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'company'", EditText.class);
    // The four image groups follow, each bound as a count label, a thumbnail ImageView and a
    // FlexboxLayout.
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
    UserPoliceFormService target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the guard above.
    this.target = null;

    // Releases every view reference so the form no longer holds the view hierarchy.
    target.policename = null;
    target.policetelno = null;
    target.company = null;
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
