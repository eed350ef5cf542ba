/*
 * Shows one application's details and submits an injured-party request with a name, phone number,
 * medical institution and two groups of photos. Startup sends two requests for the same applyId:
 * one for the accident details and one for any existing injured request. If that request exists,
 * its values, photos and approval info fill the form, and editing is allowed only when its status
 * is 3; if not, the institution name comes from the hospital request. AddPicEvent events carry a
 * request code and a file URL, and onAddPicEvent adds that URL to the matching photo group.
 * Submitting checks three fields, sends the request and, on success, finishes and posts
 * ApplyOkEvent.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.InjuredApplyAddRequest;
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

public class ApplyConfirmActivity extends BaseActivity {

    /**
     * Read from the "applyId" extra; every load and the submitted request use it, and a missing
     * extra is passed on as null.
     */
    String applyId;

    @BindView(R.id.etNotifyNo)
    EditText etNotifyNo;

    @BindView(R.id.etIdCard)
    EditText etIdCard;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.etTelNo)
    EditText etTelNo;

    @BindView(R.id.etAccidentTime)
    EditText etAccidentTime;

    @BindView(R.id.etHopitalName)
    EditText etHopitalName;

    @BindView(R.id.ivIdCard)
    ImageView ivIdCard;

    @BindView(R.id.flexIdCard)
    FlexboxLayout flexIdCard;

    @BindView(R.id.tvIdCardNum)
    TextView tvIdCardNum;

    @BindView(R.id.ivChenLuoShu)
    ImageView ivChenLuoShu;

    @BindView(R.id.tvChenLuoShuNum)
    TextView tvChenLuoShuNum;

    @BindView(R.id.flexChenLuoShu)
    FlexboxLayout flexChenLuoShu;

    @BindView(R.id.btCommit)
    Button btCommit;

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

    AccidentApplyService applyService;
    EnumService enumService;
    InjuredApplyService injuredApplyService;
    HospitalApplyService hospitalApplyService;
    /**
     * When true, the approval info block is shown and the submit button reads "再次提交".
     */
    boolean fromPersionCenter;

    List<Option> optionList = new ArrayList<>();
    List<String> optionNameList = new ArrayList<>();
    OptionsPickerView<Option> optionsPickerView;

    /**
     * These codes tag the two photo groups: they are used for activity results, for showDetailPic
     * and for the AddPicEvent request code.
     */
    static final int REQUEST_CODE_IDCARD = 50;
    static final int REQUEST_CODE_CHENLUOSHU = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_confirm);
        ButterKnife.bind(this);

        applyService = new AccidentApplyService();
        enumService = new EnumService();
        injuredApplyService = new InjuredApplyService();
        hospitalApplyService = new HospitalApplyService();

        applyId = getIntent().getStringExtra("applyId");
        fromPersionCenter = getIntent().getBooleanExtra("fromPersionCenter", false);

        initView();
        setListener();
    }

    private void setListener() {
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first empty field with its own
                // toast; photos are not checked.
                if (TextUtils.isEmpty(etName.getText())) {
                    toast("请输入姓名");
                } else if (TextUtils.isEmpty(etTelNo.getText())) {
                    toast("请输入手机号码");
                } else if (TextUtils.isEmpty(etHopitalName.getText())) {
                    toast("请输入医疗机构");
                } else {
                    showLoading();
                    InjuredApplyAddRequest addRequest = new InjuredApplyAddRequest();
                    addRequest.setApplyid(applyId);
                    // App.getLoginUser() has to return a user here, or getId() throws.
                    addRequest.setCreatememberid(App.getLoginUser().getId());
                    addRequest.setInjuredname(etName.getText().toString());
                    addRequest.setTelno(etTelNo.getText().toString());
                    addRequest.setHospitalname(etHopitalName.getText().toString());
                    // Both photo groups are read from their FlexboxLayouts only now, at submit
                    // time.
                    addRequest.setChengluoshupic(getPhotoByFlex(flexChenLuoShu));
                    addRequest.setInjuredidcardpic(getPhotoByFlex(flexIdCard));

                    injuredApplyService.addInjuredApply(addRequest, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // Loading is hidden on both outcomes, so after a failure the form
                            // stays usable for another try.
                            hideLoading();
                            if (HttpClient.SUCCESS == msg.arg1) {
                                finish();
                                EventBus.getDefault().post(new ApplyOkEvent());
                                toast("申请成功");
                            } else {
                                toast("保存失败");
                            }
                        }
                    });
                }
            }
        });

        ivIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyConfirmActivity.this, REQUEST_CODE_IDCARD);
            }
        });

        ivChenLuoShu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commitment photo comes from CommitmentActivity, not the camera; its result
                // comes back under REQUEST_CODE_CHENLUOSHU.
                Intent intent = new Intent(ApplyConfirmActivity.this, CommitmentActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHENLUOSHU);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void initView() {
        if (fromPersionCenter) {
            llApproveInfo.setVisibility(View.VISIBLE);
            btCommit.setText("再次提交");
        }

        // Fills the accident details; on failure or empty data the fields keep what they had.
        applyService.getAccidentApplyDetail(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (HttpClient.SUCCESS == msg.arg1) {
                    String data = HttpClient.getData(msg);

                    if (!TextUtils.isEmpty(data)) {
                        AccidentApplyDetailResponse detailResponse = JSONObject.parseObject(data, AccidentApplyDetailResponse.class);
                        etNotifyNo.setText(detailResponse.getNotifyno());
                        etIdCard.setText(detailResponse.getIdcard());
                        etName.setText(detailResponse.getInjuredname());
                        etAddress.setText(detailResponse.getAddress());
                        etAccidentTime.setText(detailResponse.getBegintimeShow());
                    }
                }
            }
        });

        // A non-null data object means an injured request already exists for this application;
        // null means none, and only the hospital name is fetched.
        injuredApplyService.getDetailByApplyId(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (HttpClient.SUCCESS == msg.arg1) {
                    JSONObject jsonData = HttpClient.getDataJson(msg);
                    if (jsonData != null) {
                        // A blank name does not overwrite the field, so text already there stays.
                        if (StringUtils.isNotBlank(jsonData.getString("hospitalname"))) {
                            etHopitalName.setText(jsonData.getString("hospitalname"));
                        }
                        etTelNo.setText(jsonData.getString("telno"));

                        boolean enable = false;
                        // status must be present, since == 3 unboxes it. Example: status 3,
                        // labelled "审核拒绝" by getApproveStatus, makes the form editable again,
                        // while 1 or 2 lock it.
                        if (jsonData.getInteger("status") == 3) {
                            enable = true;
                        }
                        // The same flag goes to showDetailPic, so each photo group follows the
                        // form's locked or editable state.
                        setEnable(enable);
                        showDetailPic(jsonData.getString("injuredidcardpic"), REQUEST_CODE_IDCARD, enable);
                        showDetailPic(jsonData.getString("chengluoshupic"), REQUEST_CODE_CHENLUOSHU, enable);

                        tvApproveName.setText(jsonData.getString("approveusername"));
                        tvApproveStatus.setText(getApproveStatus(jsonData.getInteger("status")));
                        tvApproveTime.setText(jsonData.getString("approvetime"));
                        if (StringUtils.isNotBlank(jsonData.getString("approveresult"))) {
                            tvApproveComment.setText("处理过程:" + jsonData.getString("approveresult"));
                        }
                    } else {
                        loadHospitalInfo();
                    }
                }
            }
        });
    }

    public void loadHospitalInfo() {
        // Unlike the injured-request path, this fills the institution name with no blank check.
        hospitalApplyService.getDetailByApplyId(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (HttpClient.SUCCESS == msg.arg1) {
                    JSONObject jsonData = HttpClient.getDataJson(msg);
                    if (jsonData != null) {
                        etHopitalName.setText(jsonData.getString("hospitalname"));
                    }
                }
            }
        });
    }

    /**
     * Locks or unlocks the submit button, the phone and institution fields and both photo triggers
     * together; the other fields are left as they are.
     */
    private void setEnable(boolean enable) {
        btCommit.setEnabled(enable);
        etTelNo.setEnabled(enable);
        etHopitalName.setEnabled(enable);
        etHopitalName.setClickable(enable);
        ivIdCard.setClickable(enable);
        ivChenLuoShu.setClickable(enable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers get the same result; they differ only in the group's request code they are
        // given.
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_IDCARD);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_CHENLUOSHU);
    }

    @Subscribe
    public void onAddPicEvent(AddPicEvent addPicEvent) {
        // Events with any other request code are ignored.
        if (REQUEST_CODE_IDCARD == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexIdCard, tvIdCardNum, addPicEvent.isEnable());
        } else if (REQUEST_CODE_CHENLUOSHU == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexChenLuoShu, tvChenLuoShuNum, addPicEvent.isEnable());
        }
    }

    /**
     * Maps 1, 2 and 3 to their labels, any other value to an empty string; a null status throws
     * when it is unboxed.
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
