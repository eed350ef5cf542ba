/*
 * Assigns the thirteen views of UserShrxxJqsFormService from a source view and clears them on
 * unbind. Three are EditText inputs, and the other ten come in five pairs of TextView and
 * FlexboxLayout. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a view of
 * another class stops the binding with an error naming the field given in the quoted string.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the bound form until unbind. A null target marks this binder as spent.
 */
public class UserShrxxJqsFormService_ViewBinding implements Unbinder {
  private UserShrxxJqsFormService target;

  @UiThread
  public UserShrxxJqsFormService_ViewBinding(UserShrxxJqsFormService target, View source) {
    this.target = target;

    target.relativename = Utils.findRequiredViewAsType(source, R.id.etRelativeName, "field 'relativename'", EditText.class);
    target.relativeidcard = Utils.findRequiredViewAsType(source, R.id.etRelativeIdCard, "field 'relativeidcard'", EditText.class);
    // The field telno is read from the id etRelativeTelNo, so the field name and the id differ
    // here.
    target.telno = Utils.findRequiredViewAsType(source, R.id.etRelativeTelNo, "field 'telno'", EditText.class);
    target.tvInjuredIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tvInjuredIdCardNumber, "field 'tvInjuredIdCardNumber'", TextView.class);
    target.flexInjuredIdCard = Utils.findRequiredViewAsType(source, R.id.flexInjuredIdCard, "field 'flexInjuredIdCard'", FlexboxLayout.class);
    target.tvChenLuoShuNum = Utils.findRequiredViewAsType(source, R.id.tvChenLuoShuNum, "field 'tvChenLuoShuNum'", TextView.class);
    target.flexChenLuoShu = Utils.findRequiredViewAsType(source, R.id.flexChenLuoShu, "field 'flexChenLuoShu'", FlexboxLayout.class);
    target.tvRelativeIdCardNum = Utils.findRequiredViewAsType(source, R.id.tvRelativeIdCardNum, "field 'tvRelativeIdCardNum'", TextView.class);
    target.flexRelativeIdCard = Utils.findRequiredViewAsType(source, R.id.flexRelativeIdCard, "field 'flexRelativeIdCard'", FlexboxLayout.class);
    target.tvFamilyPicNum = Utils.findRequiredViewAsType(source, R.id.tvFamilyPicNum, "field 'tvFamilyPicNum'", TextView.class);
    target.flexFamilyPic = Utils.findRequiredViewAsType(source, R.id.flexFamilyPic, "field 'flexFamilyPic'", FlexboxLayout.class);
    target.tvWeiTuoShuPicNum = Utils.findRequiredViewAsType(source, R.id.tvWeiTuoShuPicNum, "field 'tvWeiTuoShuPicNum'", TextView.class);
    target.flexWeiTuoShuPic = Utils.findRequiredViewAsType(source, R.id.flexWeiTuoShuPic, "field 'flexWeiTuoShuPic'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShrxxJqsFormService target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the form's references to its views, so the form must not
    // use these fields after unbind until it is bound again.
    target.relativename = null;
    target.relativeidcard = null;
    target.telno = null;
    target.tvInjuredIdCardNumber = null;
    target.flexInjuredIdCard = null;
    target.tvChenLuoShuNum = null;
    target.flexChenLuoShu = null;
    target.tvRelativeIdCardNum = null;
    target.flexRelativeIdCard = null;
    target.tvFamilyPicNum = null;
    target.flexFamilyPic = null;
    target.tvWeiTuoShuPicNum = null;
    target.flexWeiTuoShuPic = null;
  }
}
