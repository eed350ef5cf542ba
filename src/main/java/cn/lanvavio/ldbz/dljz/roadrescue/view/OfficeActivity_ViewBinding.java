/*
 * Connects OfficeActivity's fields and handlers to its views: the constructor looks up lvOffice,
 * etSearch and ivClean under the source view, and unbind undoes every link. The search field's
 * watcher and the clean view are kept in fields because unbind needs them to detach the listeners
 * added here.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class OfficeActivity_ViewBinding implements Unbinder {
  private OfficeActivity target;

  private View etSearchView;
  private TextWatcher etSearchTextWatcher;
  private View ivCleanView;

  @UiThread
  public OfficeActivity_ViewBinding(OfficeActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeActivity_ViewBinding(final OfficeActivity target, View source) {
    this.target = target;

    View view;
    target.lvOffice = Utils.findRequiredViewAsType(source, R.id.lvOffice, "field 'lvOffice'", ListView.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Only afterTextChanged is forwarded to the activity; the other two callbacks do nothing.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.ivClean, "method 'clean'");
    ivCleanView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before clean is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it keeps no references to the views after
    // unbinding.
    target.lvOffice = null;
    target.etSearch = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;

    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
  }
}
