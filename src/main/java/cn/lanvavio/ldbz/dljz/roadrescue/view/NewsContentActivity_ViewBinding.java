/*
 * Binds NewsContentActivity's content and title text views by id under a root view, and sets both
 * to null on unbind. Without a given root, the window's decor view is searched.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class NewsContentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind checks it to refuse a second call.
   */
  private NewsContentActivity target;

  @UiThread
  public NewsContentActivity_ViewBinding(NewsContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsContentActivity_ViewBinding(NewsContentActivity target, View source) {
    this.target = target;

    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tvNewsContent, "field 'tvNewsContent'", TextView.class);
    // The field name is used as is; a missing or non-TextView view fails with it in the message.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first lets unbind detect a repeated call.
    this.target = null;

    target.tvNewsContent = null;
    target.txt_title = null;
  }
}
