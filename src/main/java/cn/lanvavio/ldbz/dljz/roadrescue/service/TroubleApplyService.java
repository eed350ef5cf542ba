/*
 * Sends trouble-apply records to the backend: single add, batch add, update and lookup by applyId.
 * Each write converts its request bean to a JSONObject with fastjson's JSON.toJSON and posts it as
 * the body. Single add and update share one path, so the body alone distinguishes them, while the
 * batch add uses its own "addList" path. The lookup is a GET with applyId in the path, and the
 * caller's Handler goes to HttpClient.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyListAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyUpdateRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TroubleApplyService {
    /**
     * 请求网络 新增肇事方申请
     * @param requestBody
     * @param handler
     */
    public void addTroubleApply(TroubleApplyAddRequest requestBody, Handler handler){

        String url = "/succour/v1/trouble/apply";
        JSONObject params = (JSONObject) JSON.toJSON(requestBody);
        HttpClient.post(url, params ,handler);
    }

    /**
     * 请求网络 批量新增肇事方申请
     * @param listRequest
     * @param handler
     */
    public void addTroubleListApply(TroubleApplyListAddRequest listRequest, Handler handler){

        String url = "/succour/v1/trouble/apply/addList";
        // The whole list request is serialized as one JSONObject body and posted to the separate
        // addList path.
        JSONObject params = (JSONObject) JSON.toJSON(listRequest);
        HttpClient.post(url, params ,handler);
    }

    /**
     * 请求网络 更新肇事方申请详情信息
     * @param requestbody
     * @param handler
     */
    public void updateTroubleApply(TroubleApplyUpdateRequest requestbody, Handler handler){
        String url = "/succour/v1/trouble/apply";
        // Posts to the same path as addTroubleApply. Only the serialized request type differs.
        JSONObject params = (JSONObject) JSON.toJSON(requestbody);
        HttpClient.post(url, params ,handler);
    }

    /**
     * 根据applyId查询实体
     * @param applyId
     * @param handler
     */
    public void getDetailByApplyId(String applyId, Handler handler){
        // applyId is concatenated directly into the path with no login id or query parameters.
        String url = "/succour/v1/trouble/apply/getDetailByApplyId/" + applyId;

        HttpClient.get(url, handler);
    }

}
