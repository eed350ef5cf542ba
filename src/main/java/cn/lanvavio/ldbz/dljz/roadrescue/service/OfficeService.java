/*
 * Requests the address list with no parameters and passes the caller's Handler to HttpClient.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

public class OfficeService {
    public void queryOffice(Handler handler){
        HttpClient.get("/succour/v1/address",handler);
    }
}
