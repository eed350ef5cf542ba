/*
 * Fetches the banner list with one GET, passing the caller's Handler to HttpClient.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

public class BannerService {
    public void queryBannerList(Handler handler){
        HttpClient.get("/succour/v1/banner",handler);
    }
}
