/*
 * Assigns UserSgxxFormService's twelve bound view fields from the source hierarchy and releases
 * them on unbind. Every lookup is required, so a missing id or a view of the wrong type throws
 * during binding. unbind nulls the same fields and throws if called a second time.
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

public class UserSgxxFormService_ViewBinding implements Unbinder {
  /**
   * Holds the form until unbind, and null marks the binding as cleared.
   */
  private UserSgxxFormService target;

  @UiThread
  public UserSgxxFormService_ViewBinding(UserSgxxFormService target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when a lookup fails.
    target.ivShenQinShu = Utils.findRequiredViewAsType(source, R.id.ivShenQinShu, "field 'ivShenQinShu'", ImageView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'idcard'", EditText.class);
    target.begintime = Utils.findRequiredViewAsType(source, R.id.etBeginTime, "field 'begintime'", EditText.class);
    target.injuredname = Utils.findRequiredViewAsType(source, R.id.etName, "field 'injuredname'", EditText.class);
    target.notifyno = Utils.findRequiredViewAsType(source, R.id.etNotifyNo, "field 'notifyno'", EditText.class);
    target.cityname = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'cityname'", TextView.class);
    target.areaname = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'areaname'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'address'", TextView.class);
    target.creatememberMobile = Utils.findRequiredViewAsType(source, R.id.etMemberMobile, "field 'creatememberMobile'", TextView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tvPhotoNum, "field 'tvPhotoNum'", TextView.class);
    target.flexShenQinShu = Utils.findRequiredViewAsType(source, R.id.flexShenQinShu, "field 'flexShenQinShu'", FlexboxLayout.class);
    // The field is declared as a plain View, so only its presence is checked and no type cast is
    // needed.
    target.layoutMemberMobile = Utils.findRequiredView(source, R.id.layoutMemberMobile, "field 'layoutMemberMobile'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSgxxFormService target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the form no longer holds the view hierarchy.
    target.ivShenQinShu = null;
    target.idcard = null;
    target.begintime = null;
    target.injuredname = null;
    target.notifyno = null;
    target.cityname = null;
    target.areaname = null;
    target.address = null;
    target.creatememberMobile = null;
    target.tvPhotoNum = null;
    target.flexShenQinShu = null;
    target.layoutMemberMobile = null;
  }
}
