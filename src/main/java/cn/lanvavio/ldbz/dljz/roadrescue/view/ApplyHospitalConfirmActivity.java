/*
 * Shows an accident application and lets the user enter, or re-submit, the hospital's handling
 * details for it. onCreate reads the application id and an entry-path flag from the intent,
 * creates the services, and calls initView. initView starts two requests: one fills the accident
 * header fields, and one loads any existing hospital record. An existing record fills the form and
 * stays editable only when its status is 3; with no record, loadInjuredInfo prefills just the
 * hospital name. Photo taking uses request code 50 from the tap, through onActivityResult, to
 * AddPicEvent. The commit button checks seven fields and sends a HospitalApplyAddRequest; on
 * success it finishes the screen and posts ApplyOkEvent.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.event.AddPicEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.event.ApplyOkEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyDetailResponse;
import cn.lanvavio.ldbz.dljz.roadrescue.model.HospitalApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.HospitalApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.InjuredApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.PicUtil;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyHospitalConfirmActivity extends BaseActivity {

    /**
     * The one request code links the camera launch, the activity result and the AddPicEvent back
     * to flexIbrPic; showDetailPic also receives it for stored photos.
     */
    static final int REQUEST_CODE_IbrPic = 50;

    @BindView(R.id.etNotifyNo)
    EditText etNotifyNo;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAccidentTime)
    EditText etAccidentTime;
    @BindView(R.id.etHopitalName)
    EditText etHopitalName;
    @BindView(R.id.etJbrName)
    EditText etJbrName;
    @BindView(R.id.etJbrTelNo)
    EditText etJbrTelNo;
    @BindView(R.id.etDepartment)
    EditText etDepartment;
    @BindView(R.id.etBedNo)
    EditText etBedNo;
    @BindView(R.id.etDiagnosisResult)
    EditText etDiagnosisResult;
    @BindView(R.id.etComments)
    EditText etComments;
    @BindView(R.id.btCommit)
    Button btCommit;

    OptionsPickerView<Option> optionsPickerView;
    List<Option> optionList = new ArrayList<Option>();
    List<String> optionNameList = new ArrayList<String>();

    AccidentApplyService applyService;
    HospitalApplyService hospitalApplyService;
    EnumService enumService;
    InjuredApplyService injuredApplyService;

    /**
     * Key for all three detail lookups and for the submitted request; it is null when the intent
     * has no "applyId" extra.
     */
    String applyId;
    @BindView(R.id.tvApproveName)
    TextView tvApproveName;
    @BindView(R.id.tvApproveStatus)
    TextView tvApproveStatus;
    @BindView(R.id.tvApproveTime)
    TextView tvApproveTime;
    @BindView(R.id.tvApproveComment)
    TextView tvApproveComment;
    @BindView(R.id.llApproveInfo)
    LinearLayout llApproveInfo;
    @BindView(R.id.tvIbrPicNum)
    TextView tvIbrPicNum;
    @BindView(R.id.ivIbrPic)
    ImageView ivIbrPic;
    @BindView(R.id.flexIbrPic)
    FlexboxLayout flexIbrPic;
    /**
     * True only when the intent says so (default false); it makes the approval panel visible and
     * relabels the commit button.
     */
    boolean fromPersionCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_hospital_confirm);
        // Binding must follow setContentView so the bound views exist, and the services must be
        // created before initView, which uses them straight away.
        ButterKnife.bind(this);
        applyService = new AccidentApplyService();
        enumService = new EnumService();
        hospitalApplyService = new HospitalApplyService();
        injuredApplyService = new InjuredApplyService();
        applyId = getIntent().getStringExtra("applyId");
        fromPersionCenter = getIntent().getBooleanExtra("fromPersionCenter", false);

        initView();
        setListener();
    }

    private void setListener() {
        ivIbrPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator goes up before the camera flow starts; the photo itself
                // arrives later through onActivityResult.
                showLoading();
                PicUtil.takePhoto(ApplyHospitalConfirmActivity.this, REQUEST_CODE_IbrPic);
            }
        });
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run top to bottom and return at the first empty field, so one tap
                // shows at most one message; all seven fields, remarks included, must be non-empty
                // before anything is sent.
                if (TextUtils.isEmpty(etHopitalName.getText())) {
                    toast("请选择医疗机构名称");
                    return;
                }
                if (TextUtils.isEmpty(etJbrName.getText())) {
                    toast("请输入医疗机构经办人");
                    return;
                }
                if (TextUtils.isEmpty(etJbrTelNo.getText())) {
                    toast("请输入医疗机构经办人联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etDepartment.getText())) {
                    toast("请输入科室");
                    return;
                }
                if (TextUtils.isEmpty(etBedNo.getText())) {
                    toast("请输入床位");
                    return;
                }
                if (TextUtils.isEmpty(etDiagnosisResult.getText())) {
                    toast("请输入诊断");
                    return;
                }
                if (TextUtils.isEmpty(etComments.getText())) {
                    toast("请输入备注");
                    return;
                }
                // Loading is shown only once every check has passed, and the response handler
                // hides it on both outcomes.
                showLoading();
                HospitalApplyAddRequest addRequest = new HospitalApplyAddRequest();
                addRequest.setCreatememberid(App.getLoginUser().getId());
                addRequest.setApplyid(applyId);
                addRequest.setBedno(etBedNo.getText().toString());
                addRequest.setComments(etComments.getText().toString());
                addRequest.setDepartment(etDepartment.getText().toString());
                addRequest.setDiagnosisresult(etDiagnosisResult.getText().toString());
                addRequest.setHospitalname(etHopitalName.getText().toString());
                addRequest.setJbrname(etJbrName.getText().toString());
                addRequest.setJbrtelno(etJbrTelNo.getText().toString());
                // Sends whatever photos flexIbrPic currently holds, including any loaded from an
                // existing record by showDetailPic.
                addRequest.setJbrpics(getPhotoByFlex(flexIbrPic));
                // Handler() binds to the looper of the calling thread (here the main thread), so
                // handleMessage can touch views; success means arg1 equals HttpClient.SUCCESS.
                hospitalApplyService.addInjuredApply(addRequest, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideLoading();
                        if (HttpClient.SUCCESS == msg.arg1) {
                            // The screen is finished before ApplyOkEvent is posted, and the event
                            // lets other subscribers react to the new submission.
                            finish();
                            EventBus.getDefault().post(new ApplyOkEvent());
                            toast("申请成功");
                        } else {
                            toast("保存失败");
                        }
                    }
                });
            }
        });

    }

    /**
     * The anonymous Handlers keep a reference to the activity until their responses arrive.
     */
    @SuppressLint("HandlerLeak")
    private void initView() {
        // The approval panel and the "再次提交" label are used only when the screen is opened from the
        // personal-centre path.
        if (fromPersionCenter) {
            llApproveInfo.setVisibility(View.VISIBLE);
            btCommit.setText("再次提交");
        }
        // Runs alongside the hospital-record request below; the two handlers write to different
        // fields, so it does not matter which response arrives first.
        applyService.getAccidentApplyDetail(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (HttpClient.SUCCESS == msg.arg1) {
                    String data = HttpClient.getData(msg);
                    // Empty data, like a failed request, leaves the header fields as laid out.
                    if (!TextUtils.isEmpty(data)) {
                        AccidentApplyDetailResponse detailResponse = JSONObject
                                .parseObject(data, AccidentApplyDetailResponse.class);
                        etNotifyNo.setText(detailResponse.getNotifyno());
                        etIdCard.setText(detailResponse.getIdcard());
                        etName.setText(detailResponse.getInjuredname());
                        etAccidentTime.setText(detailResponse.getBegintimeShow());
                    }
                }
            }
        });

        // A non-null data object means a hospital record already exists; a null one means none
        // does, and the name is then prefilled from the injured application instead.
        hospitalApplyService.getDetailByApplyId(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (HttpClient.SUCCESS == msg.arg1) {
                    JSONObject jsonData = HttpClient.getDataJson(msg);
                    if (jsonData != null) {
                        etBedNo.setText(jsonData.getString("bedno"));
                        etComments.setText(jsonData.getString("comments"));
                        etDepartment.setText(jsonData.getString("department"));
                        etDiagnosisResult.setText(jsonData.getString("diagnosisresult"));
                        etHopitalName.setText(jsonData.getString("hospitalname"));
                        etJbrName.setText(jsonData.getString("jbrname"));
                        etJbrTelNo.setText(jsonData.getString("jbrtelno"));

                        // Only status 3 unlocks the form; for example, status 1 or 2 disables
                        // every field, the commit button and photo taking.
                        boolean enable = jsonData.getInteger("status") == 3; // 拒绝: 3
                        // This runs from a Handler message after onCreate has returned, so it
                        // comes after setListener; its setClickable(false) therefore overrides the
                        // clickable state that setOnClickListener turned on.
                        setEnable(enable);
                        // Loads the stored jbrpics into the picture area for REQUEST_CODE_IbrPic
                        // and passes along whether they may be edited.
                        showDetailPic(jsonData.getString("jbrpics"), REQUEST_CODE_IbrPic, enable);
                        tvApproveName.setText(jsonData.getString("approveusername"));
                        tvApproveStatus.setText(getApproveStatus(jsonData.getInteger("status")));
                        tvApproveTime.setText(jsonData.getString("approvetime"));
                        // The "处理过程:" line is written only when approveresult has visible text;
                        // otherwise the view keeps its layout text.
                        if (StringUtils.isNotBlank(jsonData.getString("approveresult"))) {
                            tvApproveComment.setText("处理过程:" + jsonData.getString("approveresult"));
                        }

                    } else {
                        loadInjuredInfo();
                    }
                }
            }
        });
    }

    /**
     * Fills etHopitalName only when the injured application has a non-blank hospital name, so a
     * blank value never wipes what is shown; a failed request or null data changes nothing.
     */
    public void loadInjuredInfo() {
        injuredApplyService.getDetailByApplyId(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (HttpClient.SUCCESS == msg.arg1) {
                    JSONObject jsonData = HttpClient.getDataJson(msg);
                    if (jsonData != null) {
                        if (StringUtils.isNotBlank(jsonData.getString("hospitalname")))
                            etHopitalName.setText(jsonData.getString("hospitalname"));
                    }
                }
            }

        });
    }


    /**
     * Switches every form field, the commit button and photo taking together, so a locked record
     * cannot be edited by any of these routes.
     */
    private void setEnable(boolean enable) {
        btCommit.setEnabled(enable);
        etBedNo.setEnabled(enable);
        etComments.setEnabled(enable);
        etDepartment.setEnabled(enable);
        etDiagnosisResult.setEnabled(enable);
        etHopitalName.setEnabled(enable);
        etHopitalName.setEnabled(enable);
        etJbrName.setEnabled(enable);
        etJbrTelNo.setEnabled(enable);
        btCommit.setEnabled(enable);
        ivIbrPic.setClickable(enable);
    }

    /**
     * The base-class helper receives REQUEST_CODE_IbrPic so that it can match the result to this
     * screen's camera request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_IbrPic);
    }

    /**
     * Handles AddPicEvent; only request code 50 is acted on, and events with any other code are
     * ignored.
     */
    @Subscribe
    public void onAddPicEvent(AddPicEvent addPicEvent) {
        switch (addPicEvent.getRequestCode()) {
            case REQUEST_CODE_IbrPic:
                // Adds the uploaded file to flexIbrPic, updates the count in tvIbrPicNum, and
                // passes the event's enable flag on.
                addUploadUrl(addPicEvent.getFileUrl(), flexIbrPic, tvIbrPicNum, addPicEvent.isEnable());
                break;
        }
    }

    /**
     * Maps status 1, 2 and 3 to their labels; for example, 2 gives "审核通过", and any other code
     * gives an empty string.
     */
    private String getApproveStatus(Integer status) {
        String result = "";
        if (1 == status) {
            result = "待受理";
        } else if (2 == status) {
            result = "审核通过";
        } else if (3 == status) {
            result = "审核拒绝";
        }
        return result;
    }
}
