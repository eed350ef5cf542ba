/*
 * Finds each form and list widget of a PerpetratorActivity by resource id under a root view,
 * stores it in the matching activity field, and clears every one of those fields again on unbind.
 * The one-argument constructor searches the window's decor view; the two-argument one searches any
 * root it is given. Utils.findRequiredViewAsType throws if an id is missing or its view has
 * another type, and the error names the field, so a layout mismatch fails at bind time rather than
 * on first use. unbind may run only once; a second call throws.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class PerpetratorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here is the marker that the bindings were already
   * cleared.
   */
  private PerpetratorActivity target;

  @UiThread
  public PerpetratorActivity_ViewBinding(PerpetratorActivity target) {
    // The decor view is the root of the whole window, so every id placed by setContentView can be
    // found; this must therefore run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerpetratorActivity_ViewBinding(PerpetratorActivity target, View source) {
    // Kept so unbind can later reach the same activity and null its fields.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    // Field names drop the et and sp prefixes of the ids (driverName comes from etDriverName,
    // driverCardType from spDriverCardType), so renaming either side means changing this line too.
    target.driverName = Utils.findRequiredViewAsType(source, R.id.etDriverName, "field 'driverName'", EditText.class);
    // Spinner fields hold choice lists, while EditText fields hold free text; the expected class
    // given here must match the widget in the layout, or the lookup throws.
    target.driverCardType = Utils.findRequiredViewAsType(source, R.id.spDriverCardType, "field 'driverCardType'", Spinner.class);
    target.driverCardId = Utils.findRequiredViewAsType(source, R.id.etDriverCardId, "field 'driverCardId'", EditText.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.etDriverPhone, "field 'driverPhone'", EditText.class);
    target.driverMobile = Utils.findRequiredViewAsType(source, R.id.etDriverMobile, "field 'driverMobile'", EditText.class);
    target.liabilityType = Utils.findRequiredViewAsType(source, R.id.spLiabilityType, "field 'liabilityType'", Spinner.class);
    target.driverAddress = Utils.findRequiredViewAsType(source, R.id.etDriverAddress, "field 'driverAddress'", EditText.class);
    target.carOwnerName = Utils.findRequiredViewAsType(source, R.id.etCarOwnerName, "field 'carOwnerName'", EditText.class);
    target.carOwnerCardType = Utils.findRequiredViewAsType(source, R.id.spCarOwnerCardType, "field 'carOwnerCardType'", Spinner.class);
    target.carOwnerCardId = Utils.findRequiredViewAsType(source, R.id.etCarOwnerCardId, "field 'carOwnerCardId'", EditText.class);
    target.carOwnerPhone = Utils.findRequiredViewAsType(source, R.id.etCarOwnerPhone, "field 'carOwnerPhone'", EditText.class);
    target.carOwnerMobile = Utils.findRequiredViewAsType(source, R.id.etCarOwnerMobile, "field 'carOwnerMobile'", EditText.class);
    target.carOwnerAddress = Utils.findRequiredViewAsType(source, R.id.etCarOwnerAddress, "field 'carOwnerAddress'", EditText.class);
    target.carPlateNumber = Utils.findRequiredViewAsType(source, R.id.etCarPlateNumber, "field 'carPlateNumber'", EditText.class);
    target.carId = Utils.findRequiredViewAsType(source, R.id.etCarId, "field 'carId'", EditText.class);
    target.carEngineNumber = Utils.findRequiredViewAsType(source, R.id.etCarEngineNumber, "field 'carEngineNumber'", EditText.class);
    target.carNature = Utils.findRequiredViewAsType(source, R.id.spCarNature, "field 'carNature'", Spinner.class);
    target.carAddressType = Utils.findRequiredViewAsType(source, R.id.spCarAddressType, "field 'carAddressType'", Spinner.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.spCarType, "field 'carType'", Spinner.class);
    target.insuranceCompany = Utils.findRequiredViewAsType(source, R.id.etInsuranceCompany, "field 'insuranceCompany'", EditText.class);
    target.thirdLiability = Utils.findRequiredViewAsType(source, R.id.spThirdLiability, "field 'thirdLiability'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and then nulls the field, so a second unbind sees null and
    // throws instead of clearing twice.
    PerpetratorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference leaves the activity holding no views from this layout once unbind has
    // run.
    target.title = null;
    target.listLayout = null;
    target.addLayout = null;
    target.lvList = null;
    target.driverName = null;
    target.driverCardType = null;
    target.driverCardId = null;
    target.driverPhone = null;
    target.driverMobile = null;
    target.liabilityType = null;
    target.driverAddress = null;
    target.carOwnerName = null;
    target.carOwnerCardType = null;
    target.carOwnerCardId = null;
    target.carOwnerPhone = null;
    target.carOwnerMobile = null;
    target.carOwnerAddress = null;
    target.carPlateNumber = null;
    target.carId = null;
    target.carEngineNumber = null;
    target.carNature = null;
    target.carAddressType = null;
    target.carType = null;
    target.insuranceCompany = null;
    target.thirdLiability = null;
  }
}
