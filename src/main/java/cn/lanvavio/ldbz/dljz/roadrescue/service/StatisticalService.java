/*
 * Fetches overall record totals with one parameterless GET, passing the caller's Handler to
 * HttpClient.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

public class StatisticalService {
    public void totalInfo(Handler handler){

        String url = "/succour/v1/succourRecord";
        HttpClient.get(url,handler);
    }
}
