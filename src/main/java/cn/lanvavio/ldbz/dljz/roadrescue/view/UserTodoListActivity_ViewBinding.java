/*
 * Binds three views of a UserTodoListActivity layout into its title, etSearch and lvList fields,
 * and later clears them. The one-argument constructor looks them up in the window's decor view.
 * unbind must be called at most once per binding.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class UserTodoListActivity_ViewBinding implements Unbinder {
  private UserTodoListActivity target;

  @UiThread
  public UserTodoListActivity_ViewBinding(UserTodoListActivity target) {
    // The lookup searches the whole window, so setContentView must already have run; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTodoListActivity_ViewBinding(UserTodoListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTodoListActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etSearch = null;
    target.lvList = null;
  }
}
