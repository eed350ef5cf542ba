/*
 * Wires ZhmxFormService to its views: it finds addLayout and lvList inside the given root view,
 * stores them in the target's fields, and sends addLayout clicks to onClickAdd. unbind reverses
 * all of this and may run only once.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ZhmxFormService_ViewBinding implements Unbinder {
    private ZhmxFormService target;

    /**
     * Holds the addLayout view so unbind can detach its click listener after the target's field is
     * cleared.
     */
    private View view2131230749;

    @UiThread
    public ZhmxFormService_ViewBinding(final ZhmxFormService target, View source) {
        this.target = target;

        View view;
        // Throws if the root view has no addLayout, so the layout must contain it.
        view = Utils.findRequiredView(source, R.id.addLayout, "field 'addLayout' and method 'onClickAdd'");
        target.addLayout = Utils.castView(view, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
        view2131230749 = view;
        // ButterKnife's debouncing listener drops a click that follows another too quickly, which
        // limits duplicate onClickAdd launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhmxFormService target = this.target;
        // A second unbind fails, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addLayout = null;
        target.lvList = null;

        // Detaching the listener stops the view from keeping the form service reachable.
        view2131230749.setOnClickListener(null);
        view2131230749 = null;
    }
}
