/*
 * Assigns the sixteen form views of ConsultationRegistrationActivity (text views, edit texts and
 * spinners) by looking up each id under a root view and checking its type. unbind sets all of them
 * back to null. No listeners are attached, so unbinding only has to release the target and its
 * fields.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ConsultationRegistrationActivity_ViewBinding implements Unbinder {
  private ConsultationRegistrationActivity target;

  @UiThread
  public ConsultationRegistrationActivity_ViewBinding(ConsultationRegistrationActivity target) {
    // Delegates with the decor view as root, so all sixteen ids must be present in the window once
    // the layout is set. A missing id or a view of another type stops binding with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationRegistrationActivity_ViewBinding(ConsultationRegistrationActivity target,
      View source) {
    this.target = target;

    // The string argument names the field only for the error message raised when a lookup fails;
    // it does not affect which view is found.
    target.callTime = Utils.findRequiredViewAsType(source, R.id.etCallTime, "field 'callTime'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.etCallPhone, "field 'callPhone'", EditText.class);
    target.callType = Utils.findRequiredViewAsType(source, R.id.spCallType, "field 'callType'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.etName, "field 'name'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.spSex, "field 'sex'", Spinner.class);
    target.reviewTime = Utils.findRequiredViewAsType(source, R.id.etReviewTime, "field 'reviewTime'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'phone'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'mobile'", EditText.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.spOwner, "field 'owner'", Spinner.class);
    target.addressOwner = Utils.findRequiredViewAsType(source, R.id.spAddressOwner, "field 'addressOwner'", Spinner.class);
    target.noticeId = Utils.findRequiredViewAsType(source, R.id.etNoticeId, "field 'noticeId'", EditText.class);
    target.applyPeopleFlag = Utils.findRequiredViewAsType(source, R.id.spApplyPeopleFlag, "field 'applyPeopleFlag'", Spinner.class);
    target.applyPeopleType = Utils.findRequiredViewAsType(source, R.id.spApplyPeopleType, "field 'applyPeopleType'", Spinner.class);
    target.applyType = Utils.findRequiredViewAsType(source, R.id.spApplyType, "field 'applyType'", Spinner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationRegistrationActivity target = this.target;
    // Reads target into a local and clears the field before nulling the views, so a repeated call
    // throws instead of touching a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must be
    // added to the other.
    target.callTime = null;
    target.callPhone = null;
    target.callType = null;
    target.name = null;
    target.sex = null;
    target.reviewTime = null;
    target.phone = null;
    target.mobile = null;
    target.owner = null;
    target.addressOwner = null;
    target.noticeId = null;
    target.applyPeopleFlag = null;
    target.applyPeopleType = null;
    target.applyType = null;
    target.title = null;
    target.content = null;
  }
}
