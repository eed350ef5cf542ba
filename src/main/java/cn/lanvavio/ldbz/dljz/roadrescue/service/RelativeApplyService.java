/*
 * Mirrors the accident-application service for relative applications. Add and update convert
 * request models with fastjson and POST them to one shared path. The detail lookup GETs by id in
 * the path.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.model.RelativeApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.RelativeApplyUpdateRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RelativeApplyService {

    public void addRelativeApply(RelativeApplyAddRequest request, Handler handler){
        // The request bean's properties become the JSONObject body.
        JSONObject jsonObject = (JSONObject)JSON.toJSON(request);
        HttpClient.post("/succour/v1/relative/apply",jsonObject,handler);
    }

    public void updateRelativeApply(RelativeApplyUpdateRequest request, Handler handler){
        JSONObject jsonObject = (JSONObject)JSON.toJSON(request);
        // Posts to the same path as addRelativeApply; only the fields of the update request type
        // set it apart.
        HttpClient.post("/succour/v1/relative/apply",jsonObject,handler);
    }


    public void getDetailByApplyId(String applyCodeId, Handler handler){
        HttpClient.get("/succour/v1/relative/apply/getDetailByApplyId/"+applyCodeId,handler);
    }
}
