/*
 * Binds seventeen fields of ResuceFeeActivity to views found by id in a source view, and nulls
 * them again in unbind. The one-argument constructor searches the window's decor view, so it only
 * works after setContentView. Every lookup is required and reports the field name when the id is
 * absent or the view has another type. unbind works only once: it clears the target reference
 * first, and a second call throws.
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

public class ResuceFeeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings have been cleared.
   */
  private ResuceFeeActivity target;

  @UiThread
  public ResuceFeeActivity_ViewBinding(ResuceFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResuceFeeActivity_ViewBinding(ResuceFeeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.applyAmount = Utils.findRequiredViewAsType(source, R.id.etApplyAmount, "field 'applyAmount'", EditText.class);
    target.applyType = Utils.findRequiredViewAsType(source, R.id.spApplyType, "field 'applyType'", Spinner.class);
    // The id spMedicalInstitution is bound as an EditText, so the view with that id in the layout
    // must be an EditText or binding fails.
    target.medicalInstitution = Utils.findRequiredViewAsType(source, R.id.spMedicalInstitution, "field 'medicalInstitution'", EditText.class);
    target.departments = Utils.findRequiredViewAsType(source, R.id.etDepartments, "field 'departments'", EditText.class);
    target.diagnosis = Utils.findRequiredViewAsType(source, R.id.etDiagnosis, "field 'diagnosis'", EditText.class);
    target.feeWithout72 = Utils.findRequiredViewAsType(source, R.id.etFeeWithout72, "field 'feeWithout72'", EditText.class);
    target.feeWithin72 = Utils.findRequiredViewAsType(source, R.id.etFeeWithin72, "field 'feeWithin72'", EditText.class);
    target.salvageFeeSum = Utils.findRequiredViewAsType(source, R.id.etSalvageFeeSum, "field 'salvageFeeSum'", EditText.class);
    target.responsibleFlag = Utils.findRequiredViewAsType(source, R.id.spResponsibleFlag, "field 'responsibleFlag'", Spinner.class);
    target.rescueTime = Utils.findRequiredViewAsType(source, R.id.etRescueTime, "field 'rescueTime'", TextView.class);
    // Bound as a plain View with no type check; the activity only changes its visibility.
    target.layout_bank = Utils.findRequiredView(source, R.id.layout_bank, "field 'layout_bank'");
    target.payeeAccountName = Utils.findRequiredViewAsType(source, R.id.payeeAccountName, "field 'payeeAccountName'", TextView.class);
    target.payeeAccount = Utils.findRequiredViewAsType(source, R.id.payeeAccount, "field 'payeeAccount'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankProvince = Utils.findRequiredViewAsType(source, R.id.bankProvince, "field 'bankProvince'", TextView.class);
    target.bankCity = Utils.findRequiredViewAsType(source, R.id.bankCity, "field 'bankCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared below after the reference itself is nulled.
    ResuceFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity keeps no view references; a
    // binding added there needs a matching line here.
    target.title = null;
    target.applyAmount = null;
    target.applyType = null;
    target.medicalInstitution = null;
    target.departments = null;
    target.diagnosis = null;
    target.feeWithout72 = null;
    target.feeWithin72 = null;
    target.salvageFeeSum = null;
    target.responsibleFlag = null;
    target.rescueTime = null;
    target.layout_bank = null;
    target.payeeAccountName = null;
    target.payeeAccount = null;
    target.bank = null;
    target.bankProvince = null;
    target.bankCity = null;
  }
}
