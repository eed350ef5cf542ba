/*
 * Connects VictimActivity's fields to the views in its layout and later disconnects them. The
 * one-argument constructor searches the activity's decor view, while the two-argument one accepts
 * any root view and assigns each field by id. unbind sets every field back to null.
 * ButterKnife.bind in VictimActivity.onCreate creates an instance, which is why that call must
 * come after setContentView.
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

public class VictimActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private VictimActivity target;

  @UiThread
  public VictimActivity_ViewBinding(VictimActivity target) {
    // The decor view is the window's top-level view, so every view added by setContentView can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VictimActivity_ViewBinding(VictimActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.anonymousFlag = Utils.findRequiredViewAsType(source, R.id.spAnonymousFlag, "field 'anonymousFlag'", Spinner.class);
    target.victimName = Utils.findRequiredViewAsType(source, R.id.etVictimName, "field 'victimName'", EditText.class);
    target.victimPhone = Utils.findRequiredViewAsType(source, R.id.etVictimPhone, "field 'victimPhone'", EditText.class);
    target.victimMobile = Utils.findRequiredViewAsType(source, R.id.etVictimMobile, "field 'victimMobile'", EditText.class);
    target.victimCardType = Utils.findRequiredViewAsType(source, R.id.spVictimCardType, "field 'victimCardType'", Spinner.class);
    target.victimCardId = Utils.findRequiredViewAsType(source, R.id.etVictimCardId, "field 'victimCardId'", EditText.class);
    target.insuranceNoticeFlag = Utils.findRequiredViewAsType(source, R.id.spInsuranceNoticeFlag, "field 'insuranceNoticeFlag'", Spinner.class);
    target.victimAddress = Utils.findRequiredViewAsType(source, R.id.etVictimAddress, "field 'victimAddress'", EditText.class);
    target.victimContactsName = Utils.findRequiredViewAsType(source, R.id.etVictimContactsName, "field 'victimContactsName'", EditText.class);
    target.victimContactsPhone = Utils.findRequiredViewAsType(source, R.id.etVictimContactsPhone, "field 'victimContactsPhone'", EditText.class);
    target.victimContactsMobile = Utils.findRequiredViewAsType(source, R.id.etVictimContactsMobile, "field 'victimContactsMobile'", EditText.class);
    target.injuredNumber = Utils.findRequiredViewAsType(source, R.id.etInjuredNumber, "field 'injuredNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VictimActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.anonymousFlag = null;
    target.victimName = null;
    target.victimPhone = null;
    target.victimMobile = null;
    target.victimCardType = null;
    target.victimCardId = null;
    target.insuranceNoticeFlag = null;
    target.victimAddress = null;
    target.victimContactsName = null;
    target.victimContactsPhone = null;
    target.victimContactsMobile = null;
    target.injuredNumber = null;
  }
}
