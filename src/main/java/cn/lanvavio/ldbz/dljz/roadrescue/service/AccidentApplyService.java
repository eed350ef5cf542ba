/*
 * Wraps the accident-application and approval endpoints. Each method builds a path, and for some a
 * JSON body, then passes it with the caller's Handler to HttpClient's get, post or put. Every
 * method returns void, so the response can reach the caller only through that Handler.
 * getAccidentApplyList and rejectTodoDetail read the user id from App.getLoginUser() at call time.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;
import android.text.TextUtils;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyQueryRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 事故申请相关服务
 */
public class AccidentApplyService {
    /**
     * 事故申请查询
     * @param request
     * @param handler
     */
    public void queryAccidentApply(AccidentApplyQueryRequest request, Handler handler){
        // fastjson's toJSON turns the request bean's properties into a JSONObject that becomes the
        // POST body.
        HttpClient.post("/succour/v1/accident/apply/query", (JSONObject)JSON.toJSON(request),handler);
    }

    /**
     * 事故申请详情
     * @param id
     * @param handler
     */
    public void getAccidentApplyDetail(String id,Handler handler){
        // The id is concatenated into the path as is; a null id becomes the text null.
        HttpClient.get("/succour/v1/accident/apply/" + id,handler);
    }

    /**
     * 添加事故申请
     * @param accidentApply 事故申请添加请求参数
     * @param handler
     */
    public void addAccidentApply(AccidentApplyRequest accidentApply,Handler handler){
        HttpClient.post("/succour/v1/accident/apply", (JSONObject)JSON.toJSON(accidentApply),handler);
    }

    /**
     * 分页查询
     * @param page
     * @param count
     * @param injuredName
     * @param handler
     */
    public void getAccidentApplyList(int page, int count, String injuredName, Handler handler){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("/succour/v1/apply/manage/query");
        stringBuffer.append("?approveuserid=").append(App.getLoginUser().getId());
        stringBuffer.append("&page=").append(page);
        stringBuffer.append("&size=").append(count);
        // Both branches send injuredName, so the key is always present. With page 1, count 10 and
        // no name, the query ends page=1&size=10&injuredName=&idcard=&begintime=. Values are
        // appended without URL encoding.
        if(!TextUtils.isEmpty(injuredName)){
            stringBuffer.append("&injuredName=").append(injuredName);
        }else {
            stringBuffer.append("&injuredName=").append("");
        }

        stringBuffer.append("&idcard=").append("");
        stringBuffer.append("&begintime=").append("");
        HttpClient.get(stringBuffer.toString(), handler);
    }

    /**
     * 审核进度查询接口
     * @param cardId
     * @param shrName
     * @param sqType
     * @param handler
     */
    public void getProgressInfo(String cardId,String shrName,String sqType, Handler handler){
        // Null arguments turn into the text null in the query string.
        HttpClient.get("/succour/v1/wrap/getProgressInfo?cardId=" + cardId +"&shrName="+shrName+"&sqType="+sqType, handler);
    }

    /**
     * 获取审核详情
     * @param id
     * @param handler
     */
    public void getUserTodoDetail(String id,Handler handler){
        HttpClient.get("/succour/v1/apply/manage/" + id,handler);
    }

    /**
     * 审批拒绝
     * @param applyId
     * @param roleId
     * @param approveResult
     * @param handler
     */
    public void rejectTodoDetail(String applyId,String roleId,String approveResult,Handler handler){
        JSONObject json = new JSONObject();
        json.put("applyId",applyId);
        json.put("roleId",roleId);
        json.put("approveResult",approveResult);
        // The approver is always the logged-in user, read when this method runs.
        json.put("approveUserId", App.getLoginUser().getId());
        HttpClient.put("/succour/v1/apply/manage/refuse", json,handler);
    }

    /**
     * 通过审核详情
     * @param applyId
     * @param feeType
     * @param handler
     */
    public void passTodoDetail(String applyId,String feeType,Handler handler){
        // Unlike rejectTodoDetail, no approver id is added here; applyId travels both in the path
        // and in the PUT body.
        JSONObject json = new JSONObject();
        json.put("applyId",applyId);
        json.put("feeType",feeType);
        HttpClient.put("/succour/v1/apply/manage/approve/" + applyId, json,handler);
    }
}
