/*
 * Connects ApplyNewActivity's annotated fields and click handlers to the views of its layout. The
 * constructor finds each view by id in the source view and stores it in the matching activity
 * field. For the five clickable views it also attaches a DebouncingOnClickListener that calls the
 * matching handler. Those five views are kept in this object so unbind can detach their listeners;
 * unbind clears every bound field on the activity and may run once only.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.google.android.flexbox.FlexboxLayout;

public class ApplyNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private ApplyNewActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131231133;

  private View view2131230785;

  private View view2131230922;

  private View view2131230904;

  private View view2131230894;

  @UiThread
  public ApplyNewActivity_ViewBinding(ApplyNewActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyNewActivity_ViewBinding(final ApplyNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing from the
    // layout or the view has another type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Clickable views are first found as plain Views, so the same object can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.ivShenQinShu, "field 'ivShenQinShu' and method 'onIvShenQinShuClicked'");
    target.ivShenQinShu = Utils.castView(view, R.id.ivShenQinShu, "field 'ivShenQinShu'", ImageView.class);
    view2131231133 = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // does not start two photo requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShenQinShuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The next button calls the no-argument overload, which validates and submits the form.
        target.onViewClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNotifyNo = Utils.findRequiredViewAsType(source, R.id.etNotifyNo, "field 'etNotifyNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCity, "field 'etCity' and method 'onViewClicked'");
    target.etCity = Utils.castView(view, R.id.etCity, "field 'etCity'", TextView.class);
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // City, area and address all call the View-taking overload, which opens the address
        // picker.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etArea, "field 'etArea' and method 'onViewClicked'");
    target.etArea = Utils.castView(view, R.id.etArea, "field 'etArea'", TextView.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", TextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tvPhotoNum, "field 'tvPhotoNum'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etBeginTime = Utils.findRequiredViewAsType(source, R.id.etBeginTime, "field 'etBeginTime'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.formItemLayout = Utils.findRequiredViewAsType(source, R.id.formItemLayout, "field 'formItemLayout'", RelativeLayout.class);
    target.flexShenQinShu = Utils.findRequiredViewAsType(source, R.id.flexShenQinShu, "field 'flexShenQinShu'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyNewActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.ivShenQinShu = null;
    target.btNext = null;
    target.etName = null;
    target.etNotifyNo = null;
    target.etCity = null;
    target.etArea = null;
    target.etAddress = null;
    target.tvPhotoNum = null;
    target.etIdCard = null;
    target.etBeginTime = null;
    target.tvName = null;
    target.formItemLayout = null;
    target.flexShenQinShu = null;

    // Listeners are removed through the kept references, because the activity's own fields were
    // cleared above.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
  }
}
