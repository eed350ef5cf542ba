// Stand-in for com.youth.banner.listener.OnBannerListener of Banner 1.4 (youth5201314):
// told the position of the banner page the user clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
