/*
 * Adds, updates and reads injured-person applications, serialising request beans to JSON bodies
 * with fastjson.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.model.InjuredApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.InjuredApplyUpdateRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 受伤人员申请相关服务
 */
public class InjuredApplyService {

    /**
     * Add and update both POST to the same path; only the serialised request type differs between
     * them.
     */
    public void addInjuredApply(InjuredApplyAddRequest request, Handler handler){
        HttpClient.post("/succour/v1/injured/apply",(JSONObject) JSON.toJSON(request),handler);
    }

    public void updateInjuredApply(InjuredApplyUpdateRequest request, Handler handler){
        HttpClient.post("/succour/v1/injured/apply",(JSONObject)JSON.toJSON(request),handler);
    }

    /**
     * applyId is appended to the path as is; null becomes the text null.
     */
    public void getDetailByApplyId(String applyId, Handler handler){
        HttpClient.get("/succour/v1/injured/apply/getDetailByApplyId/" + applyId,handler);
    }

}
