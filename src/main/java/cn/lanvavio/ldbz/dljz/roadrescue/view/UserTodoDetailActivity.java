/*
 * Shows the detail of a user's to-do application across six form sections and offers an approve
 * action. onCreate creates six form services that all draw into one LinearLayout and shows the
 * accident section. It then requests the detail by the "id" extra and gives each response section
 * to its service with a section code from "0" to "5". A section missing from the response gets
 * null. The "status" extra decides the button state: 1 wires the approve request, 2 and 3 disable
 * the button with a label, and any other value leaves it untouched.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyDetailResponse;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.user.UserPoliceFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.user.UserSgxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.user.UserShrxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.user.UserShrxxJqsFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.user.UserYljgFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.user.UserZsxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class UserTodoDetailActivity extends BaseActivity {

    /**
     * All six services draw into formItemLayout. Only this one has showFormView called on it in
     * onCreate.
     */
    UserSgxxFormService userSgxxFormService;

    UserShrxxFormService userShrxxFormService;

    UserShrxxJqsFormService userShrxxJqsFormService;

    UserZsxxFormService userZsxxFormService;

    UserYljgFormService userYljgFormService;

    UserPoliceFormService userPoliceFormService;

    AccidentApplyDetailResponse detailResponse;

    private AccidentApplyService accidentApplyService;

    LinearLayout formItemLayout;

    /**
     * status defaults to 0 when the extra is missing, and no branch of the switch below handles 0.
     */
    int status;
    String feeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_todo_detail);
        accidentApplyService = new AccidentApplyService();
        formItemLayout = (LinearLayout) findViewById(R.id.formItemLayout);
        // The services are created only after formItemLayout has been found, because each
        // constructor receives it.
        userSgxxFormService = new UserSgxxFormService(this, formItemLayout);
        userShrxxFormService = new UserShrxxFormService(this, formItemLayout);
        userShrxxJqsFormService = new UserShrxxJqsFormService(this, formItemLayout);
        userZsxxFormService = new UserZsxxFormService(this, formItemLayout);
        userYljgFormService = new UserYljgFormService(this, formItemLayout);
        userPoliceFormService = new UserPoliceFormService(this, formItemLayout);
        userSgxxFormService.showFormView();
        // init must run after the services exist, or the map would store nulls. formServiceMap is
        // already built by its field initializer at this point.
        init();

        // Declared final so the approve click handler can capture it.
        final String id = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", 0);
        feeType= getIntent().getStringExtra("feeType");
        // The detail request is asynchronous, so the switch below may wire the button before any
        // section has been bound.
        accidentApplyService.getUserTodoDetail(id, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A failed request or empty data leaves every section unbound, with no message to
                // the user.
                if (HttpClient.SUCCESS == msg.arg1) {
                    String data = HttpClient.getData(msg);
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        // Each section key leads to exactly one bindData call: with the section
                        // object when the key is present, or with null and the same code when it
                        // is absent.
                        if(jsonObject.containsKey("accidentApplyRequest")) {
                            JSONObject object = jsonObject.getJSONObject("accidentApplyRequest");
                            userSgxxFormService.bindData(object, "0");
                        }else {
                            userSgxxFormService.bindData(null, "0");
                        }
                        if(jsonObject.containsKey("injuredApplyUpdateRequest")) {
                            JSONObject injuredApplyUpdateRequest = jsonObject.getJSONObject("injuredApplyUpdateRequest");
                            userShrxxFormService.bindData(injuredApplyUpdateRequest, "1");
                        }else {
                            userShrxxFormService.bindData(null, "1");
                        }
                        if(jsonObject.containsKey("relativeApplyUpdateRequest")) {
                            JSONObject relativeApplyUpdateRequest = jsonObject.getJSONObject("relativeApplyUpdateRequest");
                            userShrxxJqsFormService.bindData(relativeApplyUpdateRequest, "2");
                        }else {
                            userShrxxJqsFormService.bindData(null, "2");
                        }
                        if(jsonObject.containsKey("troubleApplyUpdateRequest")) {
                            // The trouble section is an array, unlike the other sections. Its
                            // pictures are bound only when this key is present.
                            JSONArray troubleApplyUpdateRequest = jsonObject.getJSONArray("troubleApplyUpdateRequest");
                            userZsxxFormService.bindData(troubleApplyUpdateRequest, "3");
                            // 单张图片时服务端返回的是对象而非数组
                            Object obj = jsonObject.get("troubleApplyPicsUpdateRequest");
                            JSONArray troubleApplyPicsUpdateRequest;
                            // The pictures value is wrapped into a one-element array when it is an
                            // object. For example, a single picture object becomes [picture], so
                            // bindImg always receives an array type.
                            if(obj instanceof JSONObject){
                               troubleApplyPicsUpdateRequest = new JSONArray();
                               troubleApplyPicsUpdateRequest.add(obj);
                            }else {
                                troubleApplyPicsUpdateRequest = jsonObject.getJSONArray("troubleApplyPicsUpdateRequest");
                            }

                            userZsxxFormService.bindImg(troubleApplyPicsUpdateRequest);
                        }else {
                            userZsxxFormService.bindData(null,"3");
                        }

                        if(jsonObject.containsKey("hospitalApplyUpdateRequest")) {
                            JSONObject hospitalApplyUpdateRequest = jsonObject.getJSONObject("hospitalApplyUpdateRequest");
                            userYljgFormService.bindData(hospitalApplyUpdateRequest, "4");
                        }else {
                            userYljgFormService.bindData(null, "4");
                        }

                        if(jsonObject.containsKey("policeApplyUpdateRequest")){
                            JSONObject policeApplyUpdateRequest = jsonObject.getJSONObject("policeApplyUpdateRequest");
                            userPoliceFormService.bindData(policeApplyUpdateRequest,"5");
                        }else {
                            userPoliceFormService.bindData(null,"5");
                        }
                    }
                }
            }
        });

        // Labels: 2 shows "approved" and 3 shows "rejected". Both disable the button and grey its
        // text.
        switch (status) {
            case 1:
                findViewById(R.id.btOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // feeType comes straight from the intent and is null when that extra is
                        // missing.
                        accidentApplyService.passTodoDetail(id,feeType, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                // Loading is hidden before the code is checked, so it clears on
                                // failures too. Only code 200 toasts and closes the screen; any
                                // other code leaves the screen open with no message.
                                hideLoading();
                                if (HttpClient.getCode(msg) == 200) {
                                    toast("审批通过");
                                    finish();
                                }
                            }
                        });
                    }
                });
                break;
            case 2:
                findViewById(R.id.btOk).setEnabled(false);
                ((TextView) findViewById(R.id.btOk)).setText("已审核通过");
                ((TextView) findViewById(R.id.btOk)).setTextColor(Color.GRAY);
                break;
            case 3:
                findViewById(R.id.btOk).setEnabled(false);
                ((TextView) findViewById(R.id.btOk)).setText("已拒绝");
                ((TextView) findViewById(R.id.btOk)).setTextColor(Color.GRAY);
                break;
        }
    }

    /**
     * Maps short section keys to the form services. In this code it is written only by init.
     */
    HashMap<String, FormService> formServiceMap = new HashMap<>();


    private void init() {
        formServiceMap.put("sgxx", userSgxxFormService);
        formServiceMap.put("shrxx", userShrxxFormService);
        formServiceMap.put("shrxxJqs", userShrxxJqsFormService);
        formServiceMap.put("zsxx", userZsxxFormService);
        formServiceMap.put("yljg",userYljgFormService);
        formServiceMap.put("police", userPoliceFormService);
    }
}
