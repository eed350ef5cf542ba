/*
 * Gathers the current form and its companion forms into one request and submits it to the workflow
 * approve endpoint. sendRequest reads each non-null companion form's data under that form's
 * formName, merges the 申请 data into the current form's data and reshapes some keys, adds the
 * workflow and login user fields, encodes everything with HttpClient.convert2FormData and posts it
 * together with getUrl's value. The reply is only checked for a non-200 code, which is shown as a
 * toast.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

public abstract class DfBaseFormService extends FormService {

    /**
     * These stay null when the view-only constructor is used; sendRequest then skips each of them.
     */
    SgxxFormService sgxxFormService;
    ShrxxFormService shrxxFormService;
    JbrFormService jbrFormService;
    SkrFormService skrFormService;
    SqFormService sqFormService;

    public DfBaseFormService(Context context, LinearLayout view) {
        super(context, view);

    }

    public DfBaseFormService(Context context,
                             SgxxFormService sgxxFormService, ShrxxFormService shrxxFormService,
                             JbrFormService jbrFormService, SkrFormService skrFormService, SqFormService sqFormService,
                             LinearLayout view) {
        super(context, view);
        this.sgxxFormService = sgxxFormService;
        this.shrxxFormService = shrxxFormService;
        this.jbrFormService = jbrFormService;
        this.skrFormService = skrFormService;
        this.sqFormService = sqFormService;
    }

    @Override
    public void sendRequest() {
        String url = getUrl();
        // With no URL nothing is collected or sent.
        if (TextUtils.isEmpty(url)) return;
        //保存表单
        JSONObject formData = new JSONObject();
        //当前表单数据
        JSONObject rescueData = getDataFromElement();
        String clJjdSj = null;
        //事故信息
        if (sgxxFormService != null) {
            JSONObject sgxx = sgxxFormService.getDataFromElement();
            // tzsSj is cut to its first 10 characters; a 19-character value keeps characters 0 to
            // 9, a shorter one is left as is.
            if (sgxx.containsKey("tzsSj")
                    && !TextUtils.isEmpty(sgxx.getString("tzsSj"))) {
                String temp = sgxx.getString("tzsSj");
                if (temp.length() > 10) {
                    temp = temp.substring(0, 10);
                }
                sgxx.put("tzsSj", temp);
            }
            formData.put(sgxxFormService.formName, sgxx);
            // The accident info's clJjdSj is remembered so it can be copied into the current
            // form's data below.
            if (sgxx.containsKey("clJjdSj")) clJjdSj = sgxx.getString("clJjdSj");
        }
        if (skrFormService != null) {
            formData.put(skrFormService.formName, skrFormService.getDataFromElement());
        }
        //经办人
        if (jbrFormService != null) {
            formData.put(jbrFormService.formName, jbrFormService.getDataFromElement());
        }
        if (shrxxFormService != null) {
            formData.put(shrxxFormService.formName, shrxxFormService.getDataFromElement());
        }
        if (sqFormService != null) {
            JSONObject sqInfo = sqFormService.getDataFromElement();
            //数据处理
            rescueData.putAll(sqInfo);
            String sxMs = rescueData.getString("sqInfo_sxMs");
            String qtMs = rescueData.getString("sqInfo_qtMs");
            rescueData.getJSONObject("sqInfo").put("sxMs", sxMs);
            rescueData.getJSONObject("sqInfo").put("qtMs", qtMs);
            // The flat sqInfo_ keys are removed once their values sit inside the nested "sqInfo"
            // object, so they are sent only once.
            rescueData.remove("sqInfo_sxMs");
            rescueData.remove("sqInfo_qtMs");
            // The key "yljg" is renamed to "ylJg", keeping its value.
            if (rescueData.containsKey("yljg")) {
                String ylJg = rescueData.getString("yljg");
                rescueData.put("ylJg", ylJg);
                rescueData.remove("yljg");
            }
            // Only when there is a 申请 form does the accident info's clJjdSj replace the current
            // form's value.
            if(clJjdSj!=null){
                rescueData.put("clJjdSj",clJjdSj);
            }
        }
        if(rescueData.containsKey("clJjdSj")){
            clJjdSj = rescueData.getString("clJjdSj");
            // A value containing "T" is reformatted through DateUtil.format; other values are sent
            // unchanged.
            if(clJjdSj!=null&&clJjdSj.contains("T")){
                clJjdSj= DateUtil.format(clJjdSj);
                rescueData.put("clJjdSj",clJjdSj);
            }
        }
        //将当前form数据放入总的form数据中
        rescueData.put("workFlowProcess.actUserInsId", 0);
        rescueData.put("workFlowProcess.tranId", getTranId());
        formData.put(formName, rescueData);
        // Needs a logged-in user; App.getLoginUser() must not return null here.
        formData.put("loginUser.id", App.getLoginUser().getId());
        JSONObject param = new JSONObject();
        param.put("url", url);
        String formDataStr = HttpClient.convert2FormData(formData);
        param.put("formData", formDataStr);
        HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only a reply with a non-200 "code" gives feedback, by toasting its "message";
                // success and an empty message are silent apart from the log line.
                if (msg != null && msg.obj != null) {
                    JSONObject json = JSONObject.parseObject(msg.obj.toString());
                    if (json.getIntValue("code") != 200) {
                        toast(json.getString("message"));
                    }
                }
                Log.i(App.TAG, "msg");
            }
        });


    }
}
