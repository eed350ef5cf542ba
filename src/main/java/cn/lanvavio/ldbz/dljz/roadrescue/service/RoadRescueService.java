/*
 * Sends the app's rescue-fund and recovery requests to the backend through HttpClient, so each
 * method builds a request and hands the caller's Handler on without returning anything. Queries
 * are GETs whose params carry the "loginUserId" key, paging values and filter keys. Workflow edits
 * are POSTed to the shared "/succour/v1/auth/wf/approve" path as an envelope: "url" names the
 * backend action and "formData" holds the fields, with the user id under "loginUser.id". A few
 * lookups add an id to the path instead. The class keeps no state apart from its shared instance,
 * and most methods read the user id from App.getLoginUser() when they are called.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AdvancePayment;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ConsultationRegistration;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ToDo;
import cn.lanvavio.ldbz.dljz.roadrescue.model.WriteOff;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Chywr;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Tjsm;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.ZCWorkVO;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zcdx;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zhmx;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zsxx;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.JsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RoadRescueService {
    /**
     * Created eagerly when the class loads, and getInstance returns this same object every time.
     * The class has no other fields, so callers that share it share no per-request state.
     */
    private static RoadRescueService instance = new RoadRescueService();

    public  static RoadRescueService getInstance(){
        return instance;
    }

    /**
     * 添加会诊登记
     * @param cr
     * @param handler
     */
    public void addConsultationRegistration(ConsultationRegistration cr, Handler handler){
        // The ConsultationRegistration is posted directly as the body after JsonUtil converts it.
        // It is not wrapped in the approve envelope that the workflow actions below use.
        String url = "/succour/v1/auth/ld";
        JSONObject params = JsonUtil.toJsonObject(cr);
        HttpClient.post(url, params ,handler);
    }

    /**
     * 科室下拉框
     * @param type
     * @param handler
     */
    public void getMedicalInstitution(String type, Handler handler){
        // type is appended raw as the last path segment. getJg builds the same path from its
        // hospitalId.
        String url = "/succour/v1/df/jg/"+type;
        HttpClient.get(url,handler);
    }
    /**
     * 获取待办的页面数据
     * @param toDo
     * @param handler
     */
    public void getToDoDetail(ToDo toDo, Handler handler){
        String url = "/succour/v1/auth/wf/toApprove";
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("procInsId", toDo.getProcInsId());
        params.put("type", toDo.getProcDefId());
        params.put("actId", toDo.getActDefId());

        HttpClient.get(url, params, handler);
    }

    /**
     *
     * 查询地市区域列表
     * @param handler
     */
    public void queryCityList(Handler handler){
        String url = "/succour/v1/region/cityList";
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());

        HttpClient.get(url, params, handler);
    }

    /**
     *
     * 查询区域列表
     *  @param handler
     */
    public void queryAreaList(String cityCode, Handler handler){
        // If cityCode is null or empty, no request is sent, so the handler gets nothing from this
        // call.
        if(StringUtils.isNotEmpty(cityCode)){
            String url = "/succour/v1/region/areaList";
            JSONObject params = new JSONObject();
            params.put("loginUserId", App.getLoginUser().getId());
            params.put("cityCode", cityCode);

            HttpClient.get(url, params, handler);
        }
    }

    /**
     *  查询评估工作列表
     *  @param handler
     */
    public void queryEvaluate(String userName, int page, Handler handler){
        String url = "/succour/v1/auth/zc/query/listZcList";

        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("page", page);
        // page is passed through unchanged, and the page size is always the fixed
        // HttpClient.PAGE_SIZE.
        params.put("size", HttpClient.PAGE_SIZE);
        params.put("userName", userName);
        // The filter keys below are sent as empty strings, so besides the login id and paging,
        // userName is the only filter that carries a value.
        params.put("applyId", "");
        params.put("applyType", "");

        HttpClient.get(url, params, handler);
    }

    /**
     *  查询核销工作列表
     * @param page
     * @param handler
     */
    public void queryWriteOff(String userName, int page, Handler handler){
        String url = "/succour/v1/auth/hx/work/ypgList";
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("page", page);
        params.put("size", HttpClient.PAGE_SIZE);
        params.put("userName", userName);
        params.put("applyId", "");
        params.put("caseId", "");
        params.put("area", "");
        params.put("zcDx", "");
        params.put("amountStart", "");
        params.put("amountEnd", "");
        params.put("startTime", "");
        params.put("endTime", "");
        // Every filter except userName is sent empty, which leaves paging and userName as the only
        // things that narrow the result.
        params.put("caseType", "");

        HttpClient.get(url, params, handler);
    }



    /**
     * 评估查询详情
     * @param procInsId
     * @param handler
     */
    public void queryEvaluateDetail(String procInsId, String type, Handler handler){
        String url = "/succour/v1/auth/zc/query/toZcInfo";
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("procInsId", procInsId);
        params.put("type", type);

        HttpClient.get(url, params, handler);
    }

    /**
     * 核销查询详情
     * @param zcId
     * @param handler
     */
    public void queryWriteOffDetail(String zcId, Handler handler){
        String url = "/succour/v1/auth/hx/work/hxInfo";
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("zcId", zcId);

        HttpClient.get(url, params, handler);
    }

    /**
     * 提交评估
     * @param handler
     */
    public void submitEvaluate(JSONObject param, Handler handler){
        // Submit and save both use the approve path and the same formData conversion. Only the
        // action name in "url" differs, and here it is the one that submits the evaluation into
        // the workflow.
        String url = "/succour/v1/auth/wf/approve";
        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_saveWfZcpg");
        requestParams.put("formData", HttpClient.convert2FormData(param));

        HttpClient.post(url, requestParams, handler);
    }

    /**
     * 保存评估
     * @param handler
     */
    public void saveEvaluate(JSONObject param, Handler handler){
        String url = "/succour/v1/auth/wf/approve";
        JSONObject requestParams = new JSONObject();
        // Same request as submitEvaluate except for this action name, which saves the evaluation
        // without submitting it.
        requestParams.put("url", "APPZc_saveZcpg");
        requestParams.put("formData", HttpClient.convert2FormData(param));

        HttpClient.post(url, requestParams, handler);
    }

    /**
     * 保存核销
     * @param handler
     * @param param
     */
    public void saveWriteOffProgress(JSONObject param, Handler handler) {
        String url = "/succour/v1/auth/wf/approve";
        JSONObject requestParams = new JSONObject();
        // The write-off save and submit pair follows the same pattern: one envelope, and the
        // action name decides whether the record is saved or submitted.
        requestParams.put("url", "APPZc_saveHx");
        requestParams.put("formData", HttpClient.convert2FormData(param));

        HttpClient.post(url, requestParams, handler);
    }


    /**
     * 核销提交
     * @param handler
     * @param param
     */
    public void submitWriteOffProgress(JSONObject param, Handler handler) {

        String url = "/succour/v1/auth/wf/approve";
        JSONObject requestParams = new JSONObject();
        // This action name differs from the one in saveWriteOffProgress, and that is the only
        // difference between the two requests.
        requestParams.put("url", "APPZc_saveWfZcInfoHx");
        requestParams.put("formData", HttpClient.convert2FormData(param));

        HttpClient.post(url, requestParams, handler);
    }

    /**
     * 所有核销工作查询
     * @param handler
     */
    public void writeOffProgress(int page, String userName, Handler handler) {
        // The arguments here are (page, userName), the reverse of queryWriteOff's (userName,
        // page). Both are a String and an int, so a swapped call does not compile, but the order
        // must still be kept in mind.
        String url = "/succour/v1/auth/hx/work/allWorkList";
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("caseId", "");
        params.put("applyId", "");
        params.put("userName", userName);
        params.put("area", "");
        params.put("amountStart", "");
        params.put("amountEnd", "");
        params.put("caseType", "");
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("page", page);
        params.put("size", HttpClient.PAGE_SIZE);

        HttpClient.get(url, params, handler);
    }

    /**
     * 所有评估工作查询
     * @param page
     * @param handler
     */
    public void evaluateProgress(int page, String userName, Handler handler) {
        // Same shape as writeOffProgress, with extra empty filter keys for this endpoint. Only
        // userName and paging carry values.
        String url = "/succour/v1/auth/zc/work/allWorkList";

        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("caseId", "");
        params.put("applyId", "");
        params.put("userName", userName);
        params.put("area", "");
        params.put("zcDx", "");
        params.put("driverName", "");
        params.put("amountStart", "");
        params.put("amountEnd", "");
        params.put("carOwnerName", "");
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("caseType", "");
        params.put("carId", "");
        params.put("page", page);
        params.put("size", HttpClient.PAGE_SIZE);

        HttpClient.get(url, params, handler );
    }

    /**
     * 所有代付工作查询
     * @param page
     * @param handler
     * @param userName
     */
    public void dfProgress(int page, String userName, Handler handler) {
        // The paged query for this list uses its own set of empty filter keys, including
        // "applyReportId" and "payeeName".
        String url = "/succour/v1/auth/df/work/allWorkList";
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("applyReportId", "");
        params.put("area", "");
        params.put("userName", userName);
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("applyType", "");
        params.put("payeeName", "");
        params.put("page", page);
        params.put("size", HttpClient.PAGE_SIZE);

        HttpClient.get(url, params, handler);

    }

    /**
     * 获取预支款的流程信息
     * @param progress
     * @param handler
     */
    public void advancePaymentInfo(AdvancePayment progress, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("procInsId", progress.getProcInsId());
        params.put("type", progress.getProcDefId());
        // actId is derived by string concatenation, so a procDefId of "12" becomes "012", and a
        // null procDefId becomes "0null".
        params.put("actId", "0" + progress.getProcDefId());

        String url = "/succour/v1/auth/wf/getInfo";
        HttpClient.get(url, params, handler);

    }

    /**
     * 获取核销的流程信息
     * @param progress
     * @param handler
     */
    public void writeOffInfo(WriteOff progress, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("procInsId", progress.getProcInsId());
        params.put("type", progress.getProcDefId());
        // Same request as advancePaymentInfo, built from a WriteOff instead. actId is again "0"
        // followed by procDefId.
        params.put("actId", "0" + progress.getProcDefId());

        String url = "/succour/v1/auth/wf/getInfo";
        HttpClient.get(url, params, handler);

    }

    /**
     * 获取评估的流程信息
     * @param progress
     * @param handler
     */
    public void evaluateInfo(ZCWorkVO progress, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("procInsId", progress.getProcInsId());
        params.put("type", progress.getProcDefId());
        // Same getInfo request, built from a ZCWorkVO.
        params.put("actId", "0" + progress.getProcDefId());

        String url = "/succour/v1/auth/wf/getInfo";
        HttpClient.get(url, params, handler);

    }

    /**
     * 获取任务详情
     * @param todo
     * @param handler
     */
    public void getUserTodoList(ZCWorkVO todo, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("procInsId", todo.getProcInsId());
        params.put("type", todo.getProcDefId());
        // This request is identical to evaluateInfo's: same path, keys and derived actId for the
        // same argument type.
        params.put("actId", "0" + todo.getProcDefId());

        String url = "/succour/v1/auth/wf/getInfo";
        HttpClient.get(url, params, handler);
    }

    /**
     * 获取最后一次处理信息
     * @param progress
     * @param handler
     */
    public void getLastCl(ToDo progress, Handler handler) {
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("procInsId", progress.getProcInsId());
        params.put("type", progress.getProcDefId());
        // Identifies the step by actUserInsId rather than by an actId, and queries the getLastCl
        // path instead of getInfo.
        params.put("actUserInsId", progress.getActUserInsId());

        String url = "/succour/v1/auth/wf/getLastCl";
        HttpClient.get(url, params, handler);
    }

    /**
     * 保存chywr
     * @param chywr
     * @param hanlder
     */
    public void saveChywr(Chywr chywr, Handler hanlder) {
        JSONObject params = new JSONObject();
        // Approve actions take nested objects under a prefix key, here "chywr", serialized with
        // fastjson's JSONObject.toJSON. The user id goes under the dotted key "loginUser.id", not
        // the "loginUserId" that the GET queries use.
        params.put("chywr", JSONObject.toJSON(chywr) );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_saveOrUpdateChywr");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 保存追偿对象
     * @param zcdx
     * @param hanlder
     */
    public void saveZcdx(Zcdx zcdx, Handler hanlder) {
        JSONObject params = new JSONObject();
        // Unlike saveChywr, this one converts the object with JsonUtil.toJsonObject.
        params.put("zcdx", JsonUtil.toJsonObject(zcdx) );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_saveOrUpdateZcdx");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 删除追偿对象
     * @param zcdx
     * @param hanlder
     */
    public void removeZcdx(Zcdx zcdx, Handler hanlder) {
        JSONObject params = new JSONObject();
        // Removal sends only the record's id and zcId as dotted keys, not the whole object.
        params.put("zcdx.id", zcdx.getId() );
        params.put("zcdx.zcId", zcdx.getZcId() );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_removeZcdx");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 删除chywr
     * @param chywr
     * @param hanlder
     */
    public void removeChywr(Chywr chywr, Handler hanlder) {
        JSONObject params = new JSONObject();
        params.put("chywr.id", chywr.getId() );
        params.put("chywr.zcId", chywr.getZcId() );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_removeChywr");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 查询政策法规
     * @param hanlder
     */
    public void queryPolicy(Handler hanlder) {
        String url = "/succour/v1/regulation";
        // A parameterless GET; no user id is sent.
        HttpClient.get( url, hanlder);
    }

    /**
     * 获取会诊机构
     * @param hospitalId
     * @param hanlder
     */
    public void getJg(String hospitalId, Handler hanlder) {
        // Uses the same path as getMedicalInstitution, with hospitalId in place of type.
        String url = "/succour/v1/df/jg/" + hospitalId;
        HttpClient.get( url, hanlder);
    }

    /**
     * 获取ls数据
     * @param sqId
     * @param lsje
     * @param hadnler
     */
    public void getLsszf(String sqId, String lsje, Handler hadnler) {
        String url = "/succour/v1/auth/wf/approve";
        JSONObject params = new JSONObject(  );
        // lsje goes out under "ls.bhlJe", and sqId under "ls.sqId", inside the "APPSqSzf_ls"
        // action.
        params.put("ls.sqId", sqId );
        params.put("ls.bhlJe", lsje );
        params.put("loginUser.id", App.getLoginUser().getId() );

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPSqSzf_ls");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        HttpClient.post(url, requestParams, hadnler);
    }

    /**
     * 获取累计ls金额
     * @param sqId
     * @param hanlder
     */
    public void getLjLsJe(String sqId, Handler hanlder) {
        String url = "/succour/v1/auth/wf/approve";
        JSONObject params = new JSONObject(  );
        // The key here is lowercase "sqid", not the "ls.sqId" form used in getLsszf.
        params.put("sqid", sqId );
        params.put("loginUser.id", App.getLoginUser().getId() );

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPSqSzf_takeLjLsJe");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 获取首页工作
     * @param handler
     */
    public  void getMenuList(Handler handler){
        String url = "/succour/v1/wrap/menuList";
        JSONObject params = new JSONObject();
        // The menu list is fetched with only the login id as a parameter.
        params.put("loginUserId", App.getLoginUser().getId());

        HttpClient.get(url, params, handler);
    }


    /**
     * 申请进度查询
     * @param cardId
     * @param name
     * @param type
     * @param handler
     */
    public void queryProcess( String cardId, String name, String type, Handler handler ){
        String url = "/succour/v1/wrap/getProgressInfo";

        JSONObject params = new JSONObject();
        // No login id is sent. The lookup is keyed only by cardId, shrName and sqType.
        params.put("cardId", cardId);
        params.put("shrName", name);
        params.put("sqType", type);

        HttpClient.get( url, params, handler);
    }


    /**
     * 申请进度查询
     * @param cardId
     * @param name
     * @param type
     * @param handler
     */
    public void queryProcess( String cardId, String name, int type , Handler handler){
        String url = "/succour/v1/wrap/getProgressInfo";

        // This int overload builds the query string itself instead of passing a params object. For
        // example, cardId "A1", name "B" and type 3 give
        // "/succour/v1/wrap/getProgressInfo?cardId=A1&shrName=B&sqType=3".
        url += ("?cardId=" + cardId + "&");
        url += ("shrName=" + name + "&");
        url += "sqType=" + type ;

        HttpClient.get(url, handler);
    }

     /**
     * 申请信息查询
     * @param cardId
     * @param name
     * @param handler
     */
    public void queryInfo(String cardId, String name, String type, Handler handler) {
        String url = "/succour/v1/wrap/getAccidentInfo";

        // Uses the same parameters as the String overload of queryProcess, but calls the
        // getAccidentInfo path.
        JSONObject params = new JSONObject();
        params.put("cardId", cardId);
        params.put("shrName", name);
        params.put("sqType", type);

        HttpClient.get( url, params, handler);
    }

    /**
     * 保存追回明细
     * @param zhmx
     * @param hanlder
     */
    public void saveZhmx(Zhmx zhmx, Handler hanlder) {
        JSONObject params = new JSONObject();
        // Nested under "zhmx" via JSONObject.toJSON, like saveChywr and saveTjsm.
        params.put("zhmx", JSONObject.toJSON(zhmx) );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_saveOrUpdateZhmx");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 删除追回明细
     * @param zhmx
     * @param hanlder
     */
    public void removeZhmx(Zhmx zhmx, Handler hanlder) {
        JSONObject params = new JSONObject();
        params.put("zhmx.id", zhmx.getId() );
        params.put("zhmx.zcId", zhmx.getZcId() );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_removeZhmx");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 确认追回明细
     * @param zhmx
     * @param hanlder
     */
    public void confirmZhmx(Zhmx zhmx, Handler hanlder) {
        JSONObject params = new JSONObject();
        params.put("zhmx.id", zhmx.getId() );
        // Confirmation sends only zhmx.id, while removeZhmx also sends zhmx.zcId.
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_updateZhmxCwConfirm");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 保存tjsm
     * @param tjsm
     * @param hanlder
     */
    public void saveTjsm(Tjsm tjsm, Handler hanlder) {
        JSONObject params = new JSONObject();
        // Follows the same nested-object save pattern, under the "tjsm" prefix.
        params.put("tjsm", JSONObject.toJSON(tjsm) );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_saveOrUpdateTjsm");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * 校验票据
     * @param id
     * @param sqtype
     * @param handler
     */
    public void checkInvoice(String id, String sqtype, Handler handler) {
        String url = "/succour/v1/auth/wf/approve";
        JSONObject params = new JSONObject();
        String idKey = "szf.id";
        String checkInvoiceUrl = "APPSqSzf_checkInvoice";

        // Only sqtype "2" switches both the id key and the action to the qjf pair. Any other
        // value, including null, keeps the szf pair, because "2".equals(null) is false.
        if("2".equals(sqtype)){
            idKey = "qjf.id";
            checkInvoiceUrl = "APPSqqjf_checkInvoice";
        }

        params.put("loginUser.id", App.getLoginUser().getId() );
        params.put( idKey, id );

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", checkInvoiceUrl);
        requestParams.put("formData", HttpClient.convert2FormData(params));

        HttpClient.post(url, requestParams, handler);
    }

    /**
     *  保存zsxx列表
     * @param dataList
     * @param orderId
     * @param sqtype
     * @param hanlder
     */
    public void saveZsxx(List<Zsxx> dataList, String orderId, String sqtype, Handler hanlder) {

        JSONObject params = new JSONObject(  );
        params.put("loginUser.id", App.getLoginUser().getId() );
        params.put("sgId", orderId );

        // fastjson turns a List into a JSONArray, and the cast depends on that.
        JSONArray paramsArray = (JSONArray)JSONArray.toJSON( dataList ) ;

        JSONArray zsxxDataArray = new JSONArray();

        // 展开为 "zsxx.字段" / "zsxx.字段.子字段" 形式的键
        for (int i = 0; i < paramsArray.size(); i++) {
            JSONObject newitem = new JSONObject();
            JSONObject item = paramsArray.getJSONObject(i);

            Iterator<String> jsonkeys = item.keySet().iterator();

            while (jsonkeys.hasNext()) {
                String key = jsonkeys.next();
                Object value = item.get(key);

                // Only one level of nesting is flattened. For example, an item {a:"1", b:{c:"2"}}
                // becomes {"zsxx.a":"1","zsxx.b.c":"2"}. Deeper objects and arrays inside b, and
                // arrays directly under the item, stay as values under their flattened key.
                if (value instanceof JSONObject) {
                    Iterator<String> jsonsubkeys = ((JSONObject) value).keySet().iterator();

                    while (jsonsubkeys.hasNext()) {
                        String subkey = jsonsubkeys.next();
                        Object subvalue = ((JSONObject) value).get(subkey);

                        newitem.put( "zsxx." + key + "." + subkey, subvalue );
                    }
                } else {
                    newitem.put( "zsxx."+ key, value );
                }

            }

            // Put after the copying loop, so orderId replaces any sgId the item already carried.
            newitem.put("zsxx.sgId", orderId );
            zsxxDataArray.add( newitem );
        }

        String url =  "/succour/v1/auth/wf/approve";

        // "APPSqqjf_zsChange" is kept for sqtype "2" and for any value other than "3" or "4",
        // including null.
        String zsChangeUrl = "APPSqqjf_zsChange";

        if( "2".equals(sqtype)){
            zsChangeUrl = "APPSqqjf_zsChange";
        }else if( "3".equals(sqtype)){
            zsChangeUrl = "APPSqSzf_zsChange";
        }else if( "4".equals(sqtype)){
            zsChangeUrl = "APPSqKnjz_zsChange";
        }

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", zsChangeUrl);
        // formData is built by hand as a key=value string with the flattened array embedded as
        // JSON text, instead of going through convert2FormData. An empty dataList gives
        // "zsxxData=[]".
        requestParams.put("formData", "zsxxData=" + zsxxDataArray.toJSONString() +
            "&sgId=" + orderId + "&loginUser.id=" + App.getLoginUser().getId()
        );

        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     *  删除tjsm
     * @param tjsm
     * @param hanlder
     */
    public void removeTjsm(Tjsm tjsm, Handler hanlder) {
        JSONObject params = new JSONObject();
        params.put("tjsm.id", tjsm.getId() );
        params.put("tjsm.zcId", tjsm.getZcId() );
        params.put("loginUser.id", App.getLoginUser().getId());

        JSONObject requestParams = new JSONObject();
        requestParams.put("url", "APPZc_removeTjsm");
        requestParams.put("formData", HttpClient.convert2FormData(params));

        String url = "/succour/v1/auth/wf/approve";
        HttpClient.post(url, requestParams, hanlder);
    }

    /**
     * A null id is sent as an empty string, so the "ls.id" key is always present next to "ls.sqId"
     * in the "APPSqKnjz_ls" action.
     */
    public void getSqKnjzLs(String id, String orderId, Handler hanlder) {
        String url =  "/succour/v1/auth/wf/approve";

        String resultId = id;

        if( id == null ){
            resultId = "";
        }

        JSONObject formData = new JSONObject();
        formData.put("ls.id", resultId );
        formData.put("ls.sqId", orderId );
        formData.put( "loginUser.id", App.getLoginUser().getId() );

        JSONObject requestParams = new JSONObject();
        requestParams.put("url","APPSqKnjz_ls");
        requestParams.put("formData", HttpClient.convert2FormData(formData));

        HttpClient.post(url, requestParams, hanlder);
    }

    public void getXzqh(Handler handler) {
        // A plain GET that sends only the login id.
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());

        String url = "/succour/v1/region/getXzqh";
        HttpClient.get(url, params, handler);
    }

    public void getBankCode(Handler handler) {
        // Like getXzqh, this sends only the login id, to the getBankCode path.
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());

        String url = "/succour/v1/region/getBankCode";
        HttpClient.get(url, params, handler);
    }
}
