/*
 * Points ApplyActivity's fields at views found under a source view and sends item selection on its
 * two spinners to onSelectedCallFlag and onSelectedFlowNumber. Each spinner is first fetched as a
 * plain View, kept for later, then cast to Spinner for the field. unbind works once: it nulls
 * every field and removes both selection listeners, and a second call throws because target is
 * already null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * Kept separately so unbind can still reach these views and remove their listeners after the
   * activity's fields are nulled.
   */
  private View boundCallFlagView;
  private View boundApplyAgainFlagView;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.callFlag, "field 'callFlag' and method 'onSelectedCallFlag'");
    target.callFlag = Utils.castView(view, R.id.callFlag, "field 'callFlag'", Spinner.class);
    boundCallFlagView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectedCallFlag();
      }

      // Losing the selection does not call back, so the dependent layout keeps its last
      // visibility.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.reportId = Utils.findRequiredViewAsType(source, R.id.reportId, "field 'reportId'", EditText.class);
    target.reportIdLayout = Utils.findRequiredView(source, R.id.reportIdLayout, "field 'reportIdLayout'");
    view = Utils.findRequiredView(source, R.id.applyAgainFlag, "field 'applyAgainFlag' and method 'onSelectedFlowNumber'");
    target.applyAgainFlag = Utils.castView(view, R.id.applyAgainFlag, "field 'applyAgainFlag'", Spinner.class);
    boundApplyAgainFlagView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectedFlowNumber();
      }

      // As with callFlag, an empty selection leaves the flow number layout as it was.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.flowNumber = Utils.findRequiredViewAsType(source, R.id.flowNumber, "field 'flowNumber'", EditText.class);
    target.flowNumberLayout = Utils.findRequiredView(source, R.id.flowNumberLayout, "field 'flowNumberLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.callFlag = null;
    target.reportId = null;
    target.reportIdLayout = null;
    target.applyAgainFlag = null;
    target.flowNumber = null;
    target.flowNumberLayout = null;

    ((AdapterView<?>) boundCallFlagView).setOnItemSelectedListener(null);
    boundCallFlagView = null;
    ((AdapterView<?>) boundApplyAgainFlagView).setOnItemSelectedListener(null);
    boundApplyAgainFlagView = null;
  }
}
