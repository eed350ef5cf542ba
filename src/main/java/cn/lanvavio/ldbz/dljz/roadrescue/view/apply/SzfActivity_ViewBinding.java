/*
 * Connects the views of an SzfActivity layout to the activity's fields and keeps its cost inputs
 * recalculating as the user types. The constructor looks up each required view by id and stores it
 * in the activity. For seven fee inputs it also attaches a TextWatcher whose onTextChanged calls
 * back into the activity: the refrigerating fee, day and hour inputs call setRefrigeratingAmount,
 * while refrigeratingAmount and the moved, parked and cremation fees call setTotalCost. Each of
 * those seven views is held here with its watcher, so that unbind, which may run only once, can
 * null the activity's fields and detach every watcher.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class SzfActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SzfActivity target;

  /**
   * Each listened-to input is kept with its watcher because removeTextChangedListener needs the
   * same watcher instance on the same view; a newly created watcher would not match and the old
   * one would stay attached.
   */
  private View refrigeratingFeeView;
  private TextWatcher refrigeratingFeeWatcher;
  private View refrigeratingDayView;
  private TextWatcher refrigeratingDayWatcher;
  private View refrigeratingHourView;
  private TextWatcher refrigeratingHourWatcher;
  private View refrigeratingAmountView;
  private TextWatcher refrigeratingAmountWatcher;
  private View movedFeeView;
  private TextWatcher movedFeeWatcher;
  private View parkedFeeView;
  private TextWatcher parkedFeeWatcher;
  private View cremationFeeView;
  private TextWatcher cremationFeeWatcher;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window hierarchy.
   * This must run after the content view is set, or the required lookups find nothing and throw.
   */
  @UiThread
  public SzfActivity_ViewBinding(SzfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SzfActivity_ViewBinding(final SzfActivity target, View source) {
    this.target = target;

    // A temporary reused for each id that needs both a field on the activity and a listener here.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.applyAmount = Utils.findRequiredViewAsType(source, R.id.applyAmount, "field 'applyAmount'", EditText.class);
    target.applyType = Utils.findRequiredViewAsType(source, R.id.applyType, "field 'applyType'", Spinner.class);
    target.medicalInstitution = Utils.findRequiredViewAsType(source, R.id.medicalInstitution, "field 'medicalInstitution'", EditText.class);
    // Looked up as a plain View and cast afterwards so the same reference can be stored for
    // listener removal. The message names both the field and the method because a missing view
    // breaks both.
    view = Utils.findRequiredView(source, R.id.refrigeratingFee, "field 'refrigeratingFee' and method 'setRefrigeratingAmount'");
    target.refrigeratingFee = Utils.castView(view, R.id.refrigeratingFee, "field 'refrigeratingFee'", EditText.class);
    refrigeratingFeeView = view;
    // onTextChanged runs on every change to the text, typed or set in code, so the refrigerating
    // amount is recomputed on each keystroke. The other two callbacks do nothing, and the
    // arguments are ignored.
    refrigeratingFeeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setRefrigeratingAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(refrigeratingFeeWatcher);
    // Day and hour are wired the same way, so all three refrigerating inputs feed the single
    // setRefrigeratingAmount call.
    view = Utils.findRequiredView(source, R.id.refrigeratingDay, "field 'refrigeratingDay' and method 'setRefrigeratingAmount'");
    target.refrigeratingDay = Utils.castView(view, R.id.refrigeratingDay, "field 'refrigeratingDay'", EditText.class);
    refrigeratingDayView = view;
    refrigeratingDayWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setRefrigeratingAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(refrigeratingDayWatcher);
    view = Utils.findRequiredView(source, R.id.refrigeratingHour, "field 'refrigeratingHour' and method 'setRefrigeratingAmount'");
    target.refrigeratingHour = Utils.castView(view, R.id.refrigeratingHour, "field 'refrigeratingHour'", EditText.class);
    refrigeratingHourView = view;
    refrigeratingHourWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setRefrigeratingAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(refrigeratingHourWatcher);
    // If setRefrigeratingAmount writes its result into this field, that edit fires this watcher in
    // turn, so a change to fee, day or hour also leads to setTotalCost.
    view = Utils.findRequiredView(source, R.id.refrigeratingAmount, "field 'refrigeratingAmount' and method 'setTotalCost'");
    target.refrigeratingAmount = Utils.castView(view, R.id.refrigeratingAmount, "field 'refrigeratingAmount'", EditText.class);
    refrigeratingAmountView = view;
    refrigeratingAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setTotalCost();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(refrigeratingAmountWatcher);
    // The moved, parked and cremation fees each call setTotalCost as well, giving four inputs that
    // trigger the total recalculation.
    view = Utils.findRequiredView(source, R.id.movedFee, "field 'movedFee' and method 'setTotalCost'");
    target.movedFee = Utils.castView(view, R.id.movedFee, "field 'movedFee'", EditText.class);
    movedFeeView = view;
    movedFeeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setTotalCost();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(movedFeeWatcher);
    view = Utils.findRequiredView(source, R.id.parkedFee, "field 'parkedFee' and method 'setTotalCost'");
    target.parkedFee = Utils.castView(view, R.id.parkedFee, "field 'parkedFee'", EditText.class);
    parkedFeeView = view;
    parkedFeeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setTotalCost();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(parkedFeeWatcher);
    view = Utils.findRequiredView(source, R.id.cremationFee, "field 'cremationFee' and method 'setTotalCost'");
    target.cremationFee = Utils.castView(view, R.id.cremationFee, "field 'cremationFee'", EditText.class);
    cremationFeeView = view;
    cremationFeeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setTotalCost();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cremationFeeWatcher);
    // The total and the bank details are only looked up, with no listener. layout_bank is bound as
    // a plain View because no type is requested.
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.totalCost, "field 'totalCost'", EditText.class);
    target.layout_bank = Utils.findRequiredView(source, R.id.layout_bank, "field 'layout_bank'");
    target.payeeAccountName = Utils.findRequiredViewAsType(source, R.id.payeeAccountName, "field 'payeeAccountName'", TextView.class);
    target.payeeAccount = Utils.findRequiredViewAsType(source, R.id.payeeAccount, "field 'payeeAccount'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankProvince = Utils.findRequiredViewAsType(source, R.id.bankProvince, "field 'bankProvince'", TextView.class);
    target.bankCity = Utils.findRequiredViewAsType(source, R.id.bankCity, "field 'bankCity'", TextView.class);
  }

  /**
   * The target is read and cleared first, and a null target throws. A second call therefore fails
   * with a clear message instead of failing while removing listeners through references that are
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SzfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released; code in the activity that
    // touches them after unbind sees null. The watchers are removed afterwards through the views
    // held in this object, not through these fields, so this order still works.
    target.title = null;
    target.applyAmount = null;
    target.applyType = null;
    target.medicalInstitution = null;
    target.refrigeratingFee = null;
    target.refrigeratingDay = null;
    target.refrigeratingHour = null;
    target.refrigeratingAmount = null;
    target.movedFee = null;
    target.parkedFee = null;
    target.cremationFee = null;
    target.totalCost = null;
    target.layout_bank = null;
    target.payeeAccountName = null;
    target.payeeAccount = null;
    target.bank = null;
    target.bankProvince = null;
    target.bankCity = null;

    ((TextView) refrigeratingFeeView).removeTextChangedListener(refrigeratingFeeWatcher);
    // Each reference is dropped only after its watcher is removed. The watcher captures the
    // activity, so keeping it would keep the activity reachable.
    refrigeratingFeeWatcher = null;
    refrigeratingFeeView = null;
    ((TextView) refrigeratingDayView).removeTextChangedListener(refrigeratingDayWatcher);
    refrigeratingDayWatcher = null;
    refrigeratingDayView = null;
    ((TextView) refrigeratingHourView).removeTextChangedListener(refrigeratingHourWatcher);
    refrigeratingHourWatcher = null;
    refrigeratingHourView = null;
    ((TextView) refrigeratingAmountView).removeTextChangedListener(refrigeratingAmountWatcher);
    refrigeratingAmountWatcher = null;
    refrigeratingAmountView = null;
    ((TextView) movedFeeView).removeTextChangedListener(movedFeeWatcher);
    movedFeeWatcher = null;
    movedFeeView = null;
    ((TextView) parkedFeeView).removeTextChangedListener(parkedFeeWatcher);
    parkedFeeWatcher = null;
    parkedFeeView = null;
    ((TextView) cremationFeeView).removeTextChangedListener(cremationFeeWatcher);
    cremationFeeWatcher = null;
    cremationFeeView = null;
  }
}
