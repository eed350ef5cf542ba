/*
 * Binds PersonalFragment's seven view fields and nine click handlers to views found under a given
 * root. Each clickable view is kept, so unbind can detach its listener later. tvMyApply is both a
 * field and a click target, so it is looked up once, cast, stored and given a listener. All
 * listeners are Butter Knife DebouncingOnClickListener instances, which suppress rapid repeat
 * clicks. unbind nulls the fields, removes the listeners, and throws if called a second time.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * These views are kept only because unbind must clear the listener on the same instances that
   * received one.
   */
  private View tvMyApplyView;
  private View shareBtnView;
  private View exitLayoutView;
  private View tvChangePasswordView;
  private View messageLayoutView;
  private View cleanLayoutView;
  private View aboutLayoutView;
  private View contactUsLayoutView;
  private View layoutVersionView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // The description names both the field and the method, and it appears in the error thrown if
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.tvMyApply, "field 'tvMyApply' and method 'toMyApply'");
    // castView throws if the found view is not a TextView.
    target.tvMyApply = Utils.castView(view, R.id.tvMyApply, "field 'tvMyApply'", TextView.class);
    tvMyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyApply();
      }
    });
    target.tvNewMsgCount = Utils.findRequiredViewAsType(source, R.id.tvNewMsgCount, "field 'tvNewMsgCount'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.tvMchName = Utils.findRequiredViewAsType(source, R.id.tvMchName, "field 'tvMchName'", TextView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.img_new = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'img_new'", ImageView.class);
    // The view local is reused; shareBtn has no field, so only the method is named in the
    // description.
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'share'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // exit, toChangePassword, toMessage and clean receive the clicked view, while the other
    // handlers take no argument, matching the fragment's method signatures.
    view = Utils.findRequiredView(source, R.id.exitLayout, "method 'exit'");
    exitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangePassword, "method 'toChangePassword'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLayout, "method 'toMessage'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanLayout, "method 'clean'");
    cleanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'toAbout'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactUsLayout, "method 'toContactUs'");
    contactUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContactUs();
      }
    });
    // The version row triggers checkVersion, the shown version check.
    view = Utils.findRequiredView(source, R.id.layout_version, "method 'checkVersion'");
    layoutVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target and then nulls it, so a repeated unbind throws.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvMyApply = null;
    target.tvNewMsgCount = null;
    target.tvUserId = null;
    target.tvMchName = null;
    target.txt_version = null;
    target.img_new = null;

    // Removing each listener drops the views' references to listeners that hold the fragment.
    tvMyApplyView.setOnClickListener(null);
    tvMyApplyView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    exitLayoutView.setOnClickListener(null);
    exitLayoutView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    cleanLayoutView.setOnClickListener(null);
    cleanLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    contactUsLayoutView.setOnClickListener(null);
    contactUsLayoutView = null;
    layoutVersionView.setOnClickListener(null);
    layoutVersionView = null;
  }
}
