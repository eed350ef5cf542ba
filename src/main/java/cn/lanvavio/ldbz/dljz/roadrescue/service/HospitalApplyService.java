/*
 * Adds, updates and reads hospital applications through HttpClient, passing the caller's Handler
 * along.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.model.HospitalApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.HospitalApplyUpdateRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class HospitalApplyService {

    /**
     * Add and update POST to the same path and differ only in the bean serialised into the body,
     * so whatever sets them apart travels in that body.
     */
    public void addInjuredApply(HospitalApplyAddRequest request, Handler handler){
        HttpClient.post("/succour/v1/hospital/apply",(JSONObject) JSON.toJSON(request),handler);
    }

    public void updateInjuredApply(HospitalApplyUpdateRequest request, Handler handler){
        HttpClient.post("/succour/v1/hospital/apply",(JSONObject)JSON.toJSON(request),handler);
    }

    public void getDetailByApplyId(String applyId, Handler handler){
        HttpClient.get("/succour/v1/hospital/apply/getDetailByApplyId/" + applyId,handler);
    }

}
