/*
 * Binds the views of the troublemaker entry screen to fields of AddTroublemakerActivity and later
 * releases them. A binding is built from the activity, optionally with a root view to search. Each
 * constructor looks up every required view by id and stores it in the matching activity field.
 * unbind then drops the activity reference and nulls each of those fields, and it may run only
 * once per binding, since a second call throws.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class AddTroublemakerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; null afterwards marks this binding as
   * already cleared.
   */
  private AddTroublemakerActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs.
   */
  @UiThread
  public AddTroublemakerActivity_ViewBinding(AddTroublemakerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class, and
   * the quoted field name appears in that error.
   */
  @UiThread
  public AddTroublemakerActivity_ViewBinding(AddTroublemakerActivity target, View source) {
    this.target = target;

    target.etSjName = Utils.findRequiredViewAsType(source, R.id.etSjName, "field 'etSjName'", EditText.class);
    target.etSjCartType = Utils.findRequiredViewAsType(source, R.id.etSjCartType, "field 'etSjCartType'", EditText.class);
    target.etSjCardNo = Utils.findRequiredViewAsType(source, R.id.etSjCardNo, "field 'etSjCardNo'", EditText.class);
    target.etSjFixTel = Utils.findRequiredViewAsType(source, R.id.etSjFixTel, "field 'etSjFixTel'", EditText.class);
    target.etSjTelNo = Utils.findRequiredViewAsType(source, R.id.etSjTelNo, "field 'etSjTelNo'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'etType'", EditText.class);
    target.etSjAddress = Utils.findRequiredViewAsType(source, R.id.etSjAddress, "field 'etSjAddress'", EditText.class);
    target.etCzName = Utils.findRequiredViewAsType(source, R.id.etCzName, "field 'etCzName'", EditText.class);
    target.etCzCardType = Utils.findRequiredViewAsType(source, R.id.etCzCardType, "field 'etCzCardType'", EditText.class);
    target.etCzCardNo = Utils.findRequiredViewAsType(source, R.id.etCzCardNo, "field 'etCzCardNo'", EditText.class);
    target.etCzFixTel = Utils.findRequiredViewAsType(source, R.id.etCzFixTel, "field 'etCzFixTel'", EditText.class);
    target.etCzTelNo = Utils.findRequiredViewAsType(source, R.id.etCzTelNo, "field 'etCzTelNo'", EditText.class);
    target.etCzAddress = Utils.findRequiredViewAsType(source, R.id.etCzAddress, "field 'etCzAddress'", EditText.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.etCarNum, "field 'etCarNum'", EditText.class);
    target.etCarFrameNum = Utils.findRequiredViewAsType(source, R.id.etCarFrameNum, "field 'etCarFrameNum'", EditText.class);
    target.etCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.etCarEngineNumber, "field 'etCarEngineNumber'", EditText.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.etCarType, "field 'etCarType'", EditText.class);
    target.etCarClass = Utils.findRequiredViewAsType(source, R.id.etCarClass, "field 'etCarClass'", EditText.class);
    target.carInitAddr = Utils.findRequiredViewAsType(source, R.id.carInitAddr, "field 'carInitAddr'", EditText.class);
    target.etSafeComp = Utils.findRequiredViewAsType(source, R.id.etSafeComp, "field 'etSafeComp'", EditText.class);
    target.etThirdSafe = Utils.findRequiredViewAsType(source, R.id.etThirdSafe, "field 'etThirdSafe'", EditText.class);
    // The save control is bound as a TextView, unlike the twenty-one fields above, which are all
    // EditText.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTroublemakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call fail the check above.
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.etSjName = null;
    target.etSjCartType = null;
    target.etSjCardNo = null;
    target.etSjFixTel = null;
    target.etSjTelNo = null;
    target.etType = null;
    target.etSjAddress = null;
    target.etCzName = null;
    target.etCzCardType = null;
    target.etCzCardNo = null;
    target.etCzFixTel = null;
    target.etCzTelNo = null;
    target.etCzAddress = null;
    target.etCarNum = null;
    target.etCarFrameNum = null;
    target.etCarEngineNumber = null;
    target.etCarType = null;
    target.etCarClass = null;
    target.carInitAddr = null;
    target.etSafeComp = null;
    target.etThirdSafe = null;
    target.tvSave = null;
  }
}
