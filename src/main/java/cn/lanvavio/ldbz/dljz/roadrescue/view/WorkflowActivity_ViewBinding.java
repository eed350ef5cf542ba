/*
 * Binds WorkflowActivity's view fields by id and wires two callbacks: a click on the menu image
 * calls onMenu, and any selection on the yjJg spinner calls onSelected. The views that carry
 * listeners are kept in btnMenuView and yjJgView so that unbind can remove those listeners as well
 * as null the fields. Removing the listeners stops the views from holding on to the activity.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class WorkflowActivity_ViewBinding implements Unbinder {
  private WorkflowActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View btnMenuView;

  private View yjJgView;

  @UiThread
  public WorkflowActivity_ViewBinding(WorkflowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkflowActivity_ViewBinding(final WorkflowActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView followed by castView splits the lookup so the raw view can also receive a
    // listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'btnMenu' and method 'onMenu'");
    target.btnMenu = Utils.castView(view, R.id.ivMenu, "field 'btnMenu'", ImageView.class);
    btnMenuView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps call onMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.yjJg, "field 'yjJg' and method 'onSelected'");
    target.yjJg = Utils.castView(view, R.id.yjJg, "field 'yjJg'", Spinner.class);
    yjJgView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // onSelected takes no arguments, so the activity must read the spinner's current selection
        // itself. It is called for every position, including the initial selection a Spinner
        // reports after layout.
        target.onSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.dfthyy = Utils.findRequiredViewAsType(source, R.id.dfthyy, "field 'dfthyy'", Spinner.class);
    target.dfthyyLayout = Utils.findRequiredViewAsType(source, R.id.dfthyyLayout, "field 'dfthyyLayout'", RelativeLayout.class);
    target.clyj = Utils.findRequiredViewAsType(source, R.id.clyj, "field 'clyj'", EditText.class);
    target.formItemLayout = Utils.findRequiredViewAsType(source, R.id.formItemLayout, "field 'formItemLayout'", LinearLayout.class);
    // layout_yj is bound as a plain View with no type check.
    target.layout_yj = Utils.findRequiredView(source, R.id.layout_yj, "field 'layout_yj'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkflowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnMenu = null;
    target.yjJg = null;
    target.dfthyy = null;
    target.dfthyyLayout = null;
    target.clyj = null;
    target.formItemLayout = null;
    target.layout_yj = null;

    // The listeners are removed through the saved views, because the activity's fields were
    // already nulled above.
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    ((AdapterView<?>) yjJgView).setOnItemSelectedListener(null);
    yjJgView = null;
  }
}
