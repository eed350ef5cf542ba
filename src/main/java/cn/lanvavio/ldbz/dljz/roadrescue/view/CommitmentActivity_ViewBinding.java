/*
 * Binds five CommitmentActivity fields to views found by id under a root view and clears them
 * again in unbind: two TextViews, a CheckBox, an ImageView and a ScrollView. No click handlers are
 * attached here.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class CommitmentActivity_ViewBinding implements Unbinder {
  private CommitmentActivity target;

  @UiThread
  public CommitmentActivity_ViewBinding(CommitmentActivity target) {
    // The one-argument form searches the window's decor view, so it has to run after the
    // activity's layout is set, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitmentActivity_ViewBinding(CommitmentActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.checkbox_readed = Utils.findRequiredViewAsType(source, R.id.checkbox_readed, "field 'checkbox_readed'", CheckBox.class);
    target.img_signature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'img_signature'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitmentActivity target = this.target;
    // Guards against a second unbind, since target is cleared first and the fields can be nulled
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.btnOk = null;
    target.checkbox_readed = null;
    target.img_signature = null;
    target.scrollView = null;
  }
}
