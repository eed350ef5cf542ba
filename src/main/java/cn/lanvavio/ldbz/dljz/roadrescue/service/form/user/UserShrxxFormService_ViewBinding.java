/*
 * Resolves ten views of the UserShrxxFormService layout into fields of that form and sets them
 * back to null on unbind. The constructor looks up each id under the given source view with
 * Utils.findRequiredViewAsType, which fails at bind time if a view is missing or is of another
 * type. The quoted string names the field in that failure. unbind may run only once per instance,
 * because it clears the stored target before releasing the fields.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.google.android.flexbox.FlexboxLayout;

public class UserShrxxFormService_ViewBinding implements Unbinder {
  private UserShrxxFormService target;

  /**
   * Field names do not always match ids: reject is filled from btnReject. Each of the other nine
   * fields takes the id of the same name.
   */
  @UiThread
  public UserShrxxFormService_ViewBinding(UserShrxxFormService target, View source) {
    this.target = target;

    target.txt_update_time = Utils.findRequiredViewAsType(source, R.id.txt_update_time, "field 'txt_update_time'", TextView.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'reject'", Button.class);
    target.edit_reject_txt = Utils.findRequiredViewAsType(source, R.id.edit_reject_txt, "field 'edit_reject_txt'", EditText.class);
    target.telno = Utils.findRequiredViewAsType(source, R.id.telno, "field 'telno'", TextView.class);
    target.hospitalname = Utils.findRequiredViewAsType(source, R.id.hospitalname, "field 'hospitalname'", TextView.class);
    target.ivChenLuoShu = Utils.findRequiredViewAsType(source, R.id.ivChenLuoShu, "field 'ivChenLuoShu'", ImageView.class);
    target.chenLuoShuCount = Utils.findRequiredViewAsType(source, R.id.chenLuoShuCount, "field 'chenLuoShuCount'", TextView.class);
    target.flexChenLuoShu = Utils.findRequiredViewAsType(source, R.id.flexChenLuoShu, "field 'flexChenLuoShu'", FlexboxLayout.class);
    target.tvInjuredIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tvInjuredIdCardNumber, "field 'tvInjuredIdCardNumber'", TextView.class);
    target.flexInjuredIdCard = Utils.findRequiredViewAsType(source, R.id.flexInjuredIdCard, "field 'flexInjuredIdCard'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShrxxFormService target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the check above stops every later call even if
    // one of the assignments below were to fail.
    this.target = null;

    target.txt_update_time = null;
    target.reject = null;
    target.edit_reject_txt = null;
    target.telno = null;
    target.hospitalname = null;
    target.ivChenLuoShu = null;
    target.chenLuoShuCount = null;
    target.flexChenLuoShu = null;
    target.tvInjuredIdCardNumber = null;
    target.flexInjuredIdCard = null;
  }
}
