/*
 * Assigns WorkerActivity's seven view fields from its layout by id and clears them again in
 * unbind. ButterKnife.bind in WorkerActivity.onCreate creates an instance. The one-argument
 * constructor uses the activity's decor view as the search root.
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

public class WorkerActivity_ViewBinding implements Unbinder {
  private WorkerActivity target;

  @UiThread
  public WorkerActivity_ViewBinding(WorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerActivity_ViewBinding(WorkerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted
    // field name appears in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.applyAgentName = Utils.findRequiredViewAsType(source, R.id.etApplyAgentName, "field 'applyAgentName'", EditText.class);
    target.applyAgentPhone = Utils.findRequiredViewAsType(source, R.id.etApplyAgentPhone, "field 'applyAgentPhone'", EditText.class);
    target.applyAgentMobile = Utils.findRequiredViewAsType(source, R.id.etApplyAgentMobile, "field 'applyAgentMobile'", EditText.class);
    target.applyAgentCardType = Utils.findRequiredViewAsType(source, R.id.spApplyAgentCardType, "field 'applyAgentCardType'", Spinner.class);
    target.applyAgentCardId = Utils.findRequiredViewAsType(source, R.id.etApplyAgentCardId, "field 'applyAgentCardId'", EditText.class);
    target.victimRelationship = Utils.findRequiredViewAsType(source, R.id.etVictimRelationship, "field 'victimRelationship'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerActivity target = this.target;
    // Throws on a second unbind, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.applyAgentName = null;
    target.applyAgentPhone = null;
    target.applyAgentMobile = null;
    target.applyAgentCardType = null;
    target.applyAgentCardId = null;
    target.victimRelationship = null;
  }
}
