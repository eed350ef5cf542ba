/*
 * Sends a trouble-apply attachment record to the backend or looks one up. Add and update post to
 * the same path, and each request object is converted to a JSONObject with fastjson's JSON.toJSON,
 * so the body alone tells the two operations apart. The lookup is a GET with applyId in the path,
 * and each method passes the caller's Handler to HttpClient.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyPicsAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyPicsUpdateRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TroubleApplyPicsService {

    /**
     * 请求网络 新增肇事方申请附件信息
     * @param requestbody
     * @param handler
     */
    public void addTroubleApplyPics(TroubleApplyPicsAddRequest requestbody, Handler handler){

        String url = "/succour/v1/trouble/apply/pics";
        JSONObject params = (JSONObject) JSON.toJSON(requestbody);
        HttpClient.post(url, params ,handler);
    }


    /**
     * 请求网络 更新肇事方申请附件信息
     * @param requestbody
     * @param handler
     */
    public void updateTroubleApplyPics(TroubleApplyPicsUpdateRequest requestbody, Handler handler){
        String url = "/succour/v1/trouble/apply/pics";
        // Same path and conversion as addTroubleApplyPics. Only the request type being serialized
        // differs.
        JSONObject params = (JSONObject) JSON.toJSON(requestbody);
        HttpClient.post(url, params ,handler);
    }

    /**
     * 根据applyId查询实体
     * @param applyId
     * @param handler
     */
    public void getDetailByApplyId(String applyId, Handler handler){
        // applyId is appended raw as the final path segment, and no login id is sent.
        String url = "/succour/v1/trouble/apply/pics/getDetailByApplyId/"+applyId;

        HttpClient.get(url, handler);
    }
}
