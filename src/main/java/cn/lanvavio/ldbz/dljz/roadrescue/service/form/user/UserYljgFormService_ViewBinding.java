/*
 * Connects nine views of UserYljgFormService to their layout ids and releases them on unbind. The
 * constructor looks each one up under the source view with Utils.findRequiredViewAsType, which
 * throws if the id is absent or the view is not of the requested class. The quoted text names the
 * field in that error. unbind sets the stored target to null before clearing the fields, so it may
 * run only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Single-use binder: target is set in the constructor and emptied by unbind.
 */
public class UserYljgFormService_ViewBinding implements Unbinder {
  private UserYljgFormService target;

  @UiThread
  public UserYljgFormService_ViewBinding(UserYljgFormService target, View source) {
    this.target = target;

    target.hospitalname = Utils.findRequiredViewAsType(source, R.id.etHopitalName, "field 'hospitalname'", EditText.class);
    target.jbrname = Utils.findRequiredViewAsType(source, R.id.etJbrName, "field 'jbrname'", EditText.class);
    target.jbrtelno = Utils.findRequiredViewAsType(source, R.id.etJbrTelNo, "field 'jbrtelno'", EditText.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.etDepartment, "field 'department'", EditText.class);
    target.bedno = Utils.findRequiredViewAsType(source, R.id.etBedNo, "field 'bedno'", EditText.class);
    target.diagnosisresult = Utils.findRequiredViewAsType(source, R.id.etDiagnosisResult, "field 'diagnosisresult'", EditText.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.etComments, "field 'comments'", EditText.class);
    target.tvIbrPicNum = Utils.findRequiredViewAsType(source, R.id.tvIbrPicNum, "field 'tvIbrPicNum'", TextView.class);
    target.flexIbrPic = Utils.findRequiredViewAsType(source, R.id.flexIbrPic, "field 'flexIbrPic'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserYljgFormService target = this.target;
    // Thrown on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalname = null;
    target.jbrname = null;
    target.jbrtelno = null;
    target.department = null;
    target.bedno = null;
    target.diagnosisresult = null;
    target.comments = null;
    target.tvIbrPicNum = null;
    target.flexIbrPic = null;
  }
}
