/*
 * ButterKnife binding for ToApplyActivity. The constructor finds each of the five tappable views
 * by id under a root view and attaches a listener that forwards the click to the matching handler
 * on the activity. Every view is kept in a field so that unbind can detach its listener later.
 * After one unbind call, a second call throws.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ToApplyActivity_ViewBinding implements Unbinder {
    private ToApplyActivity target;

    /**
     * In assignment order, these fields hold tvShouHaiRen, tvQinShu, tvZhaoShiRen, tvYiYuan and
     * tvPolice. They exist only so unbind can reach the views again.
     */
    private View view2131231625;
    private View view2131231612;
    private View view2131231654;
    private View view2131231652;
    private View view2131231609;

    @UiThread
    public ToApplyActivity_ViewBinding(ToApplyActivity target) {
        // For an activity, the root is the window's decor view, so ids are searched across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToApplyActivity_ViewBinding(final ToApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The string names the
        // handler method so the error message can point to it.
        view = Utils.findRequiredView(source, R.id.tvShouHaiRen, "method 'onTvShouHaiRenClicked'");
        view2131231625 = view;
        // The listener captures the final constructor parameter, so it keeps the activity
        // reachable until unbind removes the listener from the view. DebouncingOnClickListener
        // ignores a click that arrives while an earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvShouHaiRenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQinShu, "method 'onTvQinShuClicked'");
        view2131231612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvQinShuClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvZhaoShiRen, "method 'onTvZhaoShiRenClicked'");
        view2131231654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvZhaoShiRenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvYiYuan, "method 'onTvYiYuanClicked'");
        view2131231652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvYiYuanClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPolice, "method 'onTvPoliceClicked'");
        view2131231609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPoliceClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first marks the binding as cleared, so a repeated unbind fails here
        // instead of touching null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity.
        view2131231625.setOnClickListener(null);
        view2131231625 = null;
        view2131231612.setOnClickListener(null);
        view2131231612 = null;
        view2131231654.setOnClickListener(null);
        view2131231654 = null;
        view2131231652.setOnClickListener(null);
        view2131231652 = null;
        view2131231609.setOnClickListener(null);
        view2131231609 = null;
    }
}
