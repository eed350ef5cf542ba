/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up five views by id into
 * the fragment's fields and attaches click listeners to nine views that call the fragment's
 * handlers, with ivMore and tvMore both going to toNews. Each clickable view is kept in its own
 * field so unbind can later detach its listener. unbind clears the fragment's fields and every
 * listener, and may run only once: a second call finds target null and throws.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which also marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the share button's listener; the other view fields below serve
   * the same purpose for their own handlers.
   */
  private View view2131231385;

  private View view2131231325;

  private View view2131231127;

  private View view2131231596;

  private View view2131230757;

  private View view2131231247;

  private View view2131231234;

  private View view2131231280;

  private View view2131231275;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.newsListView = Utils.findRequiredViewAsType(source, R.id.newsList, "field 'newsListView'", ListView.class);
    target.tvDifficultyAmount = Utils.findRequiredViewAsType(source, R.id.tvDifficultyAmount, "field 'tvDifficultyAmount'", TextView.class);
    target.tvPaymentTotal = Utils.findRequiredViewAsType(source, R.id.tvPaymentTotal, "field 'tvPaymentTotal'", TextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tvPersonCount, "field 'tvPersonCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'share'");
    view2131231385 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.queryInfoLayout, "method 'toQueryInfo'");
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQueryInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'toNews'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNews();
      }
    });
    // Second view bound to the same handler as ivMore, so either one opens the news list.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'toNews'");
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyFlowLayout, "method 'toApplyFlow'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toApplyFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.officeLayout, "method 'toOffice'");
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOffice();
      }
    });
    view = Utils.findRequiredView(source, R.id.myApplyLayout, "method 'toMyApply'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.processLayout, "method 'toProcess'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProcess();
      }
    });
    view = Utils.findRequiredView(source, R.id.policyLayout, "method 'toPolicy'");
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second call, when the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.newsListView = null;
    target.tvDifficultyAmount = null;
    target.tvPaymentTotal = null;
    target.tvPersonCount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
  }
}
