/*
 * Wires ZhmxActivity's annotated fields and click methods to the views in its layout. The
 * constructor finds each view by id under the given root, casting it where the field has a
 * specific type. It stores the three clickable views in their own fields and gives each a
 * debouncing listener that calls the matching activity method. unbind reverses this by nulling the
 * activity's view fields and detaching the listeners, and it may run only once per binding.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ZhmxActivity_ViewBinding implements Unbinder {
  private ZhmxActivity target;

  private View view2131230864;
  private View view2131230847;
  private View view2131231352;

  @UiThread
  public ZhmxActivity_ViewBinding(ZhmxActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhmxActivity_ViewBinding(ZhmxActivity target, View source) {
    this.target = target;

    View view;
    target.zcdxId = Utils.findRequiredViewAsType(source, R.id.zcdxId, "field 'zcdxId'", Spinner.class);
    target.zhTj = Utils.findRequiredViewAsType(source, R.id.zhTj, "field 'zhTj'", Spinner.class);
    target.zhSjLayout = Utils.findRequiredView(source, R.id.zhSjLayout, "field 'zhSjLayout'");
    target.zhSj = Utils.findRequiredViewAsType(source, R.id.zhSj, "field 'zhSj'", TextView.class);
    // findRequiredView throws when the id is missing, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'deleteZhmx'");
    target.deleteBtn = view;
    // Kept so unbind can remove the listener later.
    view2131230864 = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset it posts
    // after each click, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteZhmx();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClickConfirm'");
    target.confirmBtn = view;
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.qrr = Utils.findRequiredViewAsType(source, R.id.qrr, "field 'qrr'", EditText.class);
    target.qrrLayout = Utils.findRequiredView(source, R.id.qrrLayout, "field 'qrrLayout'");
    target.qrSj = Utils.findRequiredViewAsType(source, R.id.qrSj, "field 'qrSj'", TextView.class);
    target.qrSjLayout = Utils.findRequiredView(source, R.id.qrSjLayout, "field 'qrSjLayout'");
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClickSave'");
    target.saveBtn = view;
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhmxActivity target = this.target;
    // A second call fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zcdxId = null;
    target.zhTj = null;
    target.zhSjLayout = null;
    target.zhSj = null;
    target.deleteBtn = null;
    target.confirmBtn = null;
    target.qrr = null;
    target.qrrLayout = null;
    target.qrSj = null;
    target.qrSjLayout = null;
    target.saveBtn = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
  }
}
