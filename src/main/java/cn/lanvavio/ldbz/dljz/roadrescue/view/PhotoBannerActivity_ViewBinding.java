/*
 * Binds PhotoBannerActivity's Banner view by id under a root view and releases it on unbind.
 * Without a given root, the window's decor view is searched.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.youth.banner.Banner;

public class PhotoBannerActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which turns a second unbind into an exception.
   */
  private PhotoBannerActivity target;

  @UiThread
  public PhotoBannerActivity_ViewBinding(PhotoBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBannerActivity_ViewBinding(PhotoBannerActivity target, View source) {
    this.target = target;

    // The view must be a com.youth.banner.Banner; otherwise the lookup fails naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
