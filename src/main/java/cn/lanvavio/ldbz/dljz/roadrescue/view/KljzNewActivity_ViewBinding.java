/*
 * Connects KljzNewActivity's view fields to the views in its layout and later releases them.
 * Construction looks up each id under the source view and assigns it to the matching field,
 * throwing if a view is absent or of another type. unbind clears the target reference and every
 * bound field. A second unbind call throws. listView is not among the bound fields, because the
 * activity assigns it itself.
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

public class KljzNewActivity_ViewBinding implements Unbinder {
  private KljzNewActivity target;

  @UiThread
  public KljzNewActivity_ViewBinding(KljzNewActivity target) {
    // With no explicit root, lookups run under the activity window's decor view, so the content
    // view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KljzNewActivity_ViewBinding(KljzNewActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.applyAmount = Utils.findRequiredViewAsType(source, R.id.sqInfo_sqJe, "field 'applyAmount'", EditText.class);
    target.applyName = Utils.findRequiredViewAsType(source, R.id.sqr_xm, "field 'applyName'", EditText.class);
    target.applyCardType = Utils.findRequiredViewAsType(source, R.id.sqr_zjLx, "field 'applyCardType'", Spinner.class);
    target.applyCardId = Utils.findRequiredViewAsType(source, R.id.sqr_zjh, "field 'applyCardId'", EditText.class);
    target.applyMobile = Utils.findRequiredViewAsType(source, R.id.sqr_sj, "field 'applyMobile'", EditText.class);
    target.vulnerability = Utils.findRequiredViewAsType(source, R.id.shCd, "field 'vulnerability'", Spinner.class);
    target.applyType = Utils.findRequiredViewAsType(source, R.id.sqr_sqrLb, "field 'applyType'", Spinner.class);
    target.applyVictimRelationship = Utils.findRequiredViewAsType(source, R.id.shrGx, "field 'applyVictimRelationship'", EditText.class);
    target.disabilityGrade = Utils.findRequiredViewAsType(source, R.id.scDj, "field 'disabilityGrade'", Spinner.class);
    target.layout_bank = Utils.findRequiredView(source, R.id.layout_bank, "field 'layout_bank'");
    target.payeeAccountName = Utils.findRequiredViewAsType(source, R.id.payeeAccountName, "field 'payeeAccountName'", TextView.class);
    target.payeeAccount = Utils.findRequiredViewAsType(source, R.id.payeeAccount, "field 'payeeAccount'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankProvince = Utils.findRequiredViewAsType(source, R.id.bankProvince, "field 'bankProvince'", TextView.class);
    target.bankCity = Utils.findRequiredViewAsType(source, R.id.bankCity, "field 'bankCity'", TextView.class);
    target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", Spinner.class);
    target.bankCode = Utils.findRequiredViewAsType(source, R.id.bankCode, "field 'bankCode'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KljzNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call reaches the throw above.
    this.target = null;

    target.applyAmount = null;
    target.applyName = null;
    target.applyCardType = null;
    target.applyCardId = null;
    target.applyMobile = null;
    target.vulnerability = null;
    target.applyType = null;
    target.applyVictimRelationship = null;
    target.disabilityGrade = null;
    target.layout_bank = null;
    target.payeeAccountName = null;
    target.payeeAccount = null;
    target.bank = null;
    target.bankProvince = null;
    target.bankCity = null;
    target.xzqh = null;
    target.bankCode = null;
  }
}
