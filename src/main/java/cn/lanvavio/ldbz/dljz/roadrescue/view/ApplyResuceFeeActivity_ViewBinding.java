/*
 * Connects ApplyResuceFeeActivity's annotated view fields to the views in its layout, and routes
 * clicks on the location view to selectAddress. The one-argument constructor searches the activity
 * window's decor view. Each lookup goes through ButterKnife's Utils, which throws if a required
 * view is missing or has the wrong type. unbind undoes all of this by nulling every bound field
 * and removing the click listener; a second call throws because target has already been cleared.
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

public class ApplyResuceFeeActivity_ViewBinding implements Unbinder {
    private ApplyResuceFeeActivity target;

    /**
     * view2131230955 holds the location view only so that unbind can later detach its click
     * listener.
     */
    private View view2131230955;

    @UiThread
    public ApplyResuceFeeActivity_ViewBinding(ApplyResuceFeeActivity target) {
        // Uses the whole window as the search root, so it only finds the form's views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyResuceFeeActivity_ViewBinding(final ApplyResuceFeeActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.handoverTime = Utils.findRequiredViewAsType(source, R.id.etHandoverTime, "field 'handoverTime'", TextView.class);
        target.accidentTime = Utils.findRequiredViewAsType(source, R.id.etAccidentTime, "field 'accidentTime'", TextView.class);
        target.noticeTime = Utils.findRequiredViewAsType(source, R.id.etNoticeTime, "field 'noticeTime'", TextView.class);
        // The location view is looked up once and then cast, because it serves both as the
        // location field and as the click source for selectAddress.
        View view = Utils.findRequiredView(source, R.id.etLocation, "field 'location' and method 'selectAddress'");
        target.location = Utils.castView(view, R.id.etLocation, "field 'location'", TextView.class);
        view2131230955 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not open two address pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        target.accidentCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'accidentCity'", EditText.class);
        target.accidentArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'accidentArea'", EditText.class);
        target.accidentAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'accidentAddress'", EditText.class);
        target.roadType = Utils.findRequiredViewAsType(source, R.id.spRoadType, "field 'roadType'", Spinner.class);
        target.reasonType = Utils.findRequiredViewAsType(source, R.id.spReasonType, "field 'reasonType'", Spinner.class);
        target.agentName = Utils.findRequiredViewAsType(source, R.id.etAgentName, "field 'agentName'", EditText.class);
        target.agentPhone = Utils.findRequiredViewAsType(source, R.id.etAgentPhone, "field 'agentPhone'", EditText.class);
        target.agentMobile = Utils.findRequiredViewAsType(source, R.id.etAgentMobile, "field 'agentMobile'", EditText.class);
        target.agentWorkspace = Utils.findRequiredViewAsType(source, R.id.etAgentWorkspace, "field 'agentWorkspace'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyResuceFeeActivity target = this.target;
        // A repeated unbind fails at once instead of writing to fields it has already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.handoverTime = null;
        target.accidentTime = null;
        target.noticeTime = null;
        target.location = null;
        target.accidentCity = null;
        target.accidentArea = null;
        target.accidentAddress = null;
        target.roadType = null;
        target.reasonType = null;
        target.agentName = null;
        target.agentPhone = null;
        target.agentMobile = null;
        target.agentWorkspace = null;

        // Removing the listener lets go of the anonymous listener, which holds the final target
        // reference.
        view2131230955.setOnClickListener(null);
        view2131230955 = null;
    }
}
