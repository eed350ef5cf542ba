/*
 * Sends accident-application requests. Add and update turn a request model into a JSONObject with
 * fastjson and POST it. The detail lookup is a GET by application id. In each case the caller's
 * Handler is handed to HttpClient.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.model.PoliceApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.PoliceApplyUpdateRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PoliceApplyService {

    /**
     * 新增交通事故申请
     * @param request
     * @param handler
     */
    public void addPoliceApply(PoliceApplyAddRequest request, Handler handler){
        // For a bean, fastjson's JSON.toJSON returns a JSONObject of its properties, which is what
        // makes this cast hold.
        JSONObject jsonObject = (JSONObject)JSON.toJSON(request);
        HttpClient.post("/succour/v1/police/apply",jsonObject,handler);
    }


    /**
     * 更新交通事故申请
     * @param request
     * @param handler
     */
    public void updatePoliceApply(PoliceApplyUpdateRequest request, Handler handler){
        JSONObject jsonObject = (JSONObject)JSON.toJSON(request);
        // Uses the same path and POST verb as addPoliceApply; only the request type, and so the
        // serialized fields, differ.
        HttpClient.post("/succour/v1/police/apply",jsonObject,handler);
    }

    /**
     * 根据申请ID获取详细内容
     * @param applyCodeId
     * @param handler
     */
    public void getDetailByApplyId(String applyCodeId, Handler handler){
        // The application id is appended directly to the path.
        HttpClient.get("/succour/v1/police/apply/getDetailByApplyId/"+applyCodeId,handler);
    }

}
