/*
 * Screen where a relative of an injured person confirms an accident application. It loads the
 * accident and any earlier relative application for applyId, lets the user attach pictures in five
 * categories, and submits a RelativeApplyAddRequest. onCreate reads the intent extras before
 * initView, so both detail requests use the applyId from the intent, and setListener then wires
 * the picture slots and the submit button. Each picture category is keyed by one REQUEST_CODE
 * constant, which links the picker launch, onActivityResult and the AddPicEvent routing to that
 * category's FlexboxLayout and count label. Server replies arrive on Handler callbacks, which fill
 * the form and lock or unlock it.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.RelativeApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RelativeApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.PicUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on inherited helpers that are not defined in this class: showLoading, hideLoading, toast,
 * getPhotoByFlex, showDetailPic, addUploadUrl and onActivityResultForTakePhoto.
 */
public class ApplyRelativeConfirmActivity extends BaseActivity {

    /**
     * Request codes for the five picture categories. Each value is used to launch a picker, is
     * passed again in onActivityResult, and is matched in onAddPicEvent, so the five values must
     * stay distinct.
     */
    static final int REQUEST_CODE_InjuredIdCard = 50;
    static final int REQUEST_CODE_ChenLuoShu = 60;
    static final int REQUEST_CODE_RelativeIdCard = 70;
    static final int REQUEST_CODE_FamilyPic = 80;
    static final int REQUEST_CODE_WeiTuoShuPic = 90;

    /**
     * Accident fields, filled in initView from AccidentApplyDetailResponse; none of them is copied
     * into the add request on submit.
     */
    @BindView(R.id.etNotifyNo)
    EditText etNotifyNo;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etAccidentTime)
    EditText etAccidentTime;
    /**
     * Relative fields: the only text that is validated before submit and sent in the add request.
     */
    @BindView(R.id.etRelativeName)
    EditText etRelativeName;
    @BindView(R.id.etRelativeIdCard)
    EditText etRelativeIdCard;
    @BindView(R.id.etRelativeTelNo)
    EditText etRelativeTelNo;
    @BindView(R.id.btCommit)
    Button btCommit;


    /**
     * Approval outcome views, filled from the relative application detail; llApproveInfo is made
     * visible in initView only when fromPersionCenter is true.
     */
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


    /**
     * Each picture category has a count label, an ImageView that starts adding a picture, and a
     * FlexboxLayout holding the pictures; getPhotoByFlex reads the layout back when submitting.
     */
    @BindView(R.id.tvInjuredIdCardNumber)
    TextView tvInjuredIdCardNumber;
    @BindView(R.id.ivInjuredIdCard)
    ImageView ivInjuredIdCard;
    @BindView(R.id.flexInjuredIdCard)
    FlexboxLayout flexInjuredIdCard;

    @BindView(R.id.tvChenLuoShuNum)
    TextView tvChenLuoShuNum;
    @BindView(R.id.ivChenLuoShu)
    ImageView ivChenLuoShu;
    @BindView(R.id.flexChenLuoShu)
    FlexboxLayout flexChenLuoShu;

    @BindView(R.id.tvRelativeIdCardNum)
    TextView tvRelativeIdCardNum;
    @BindView(R.id.ivRelativeIdCard)
    ImageView ivRelativeIdCard;
    @BindView(R.id.flexRelativeIdCard)
    FlexboxLayout flexRelativeIdCard;

    @BindView(R.id.tvFamilyPicNum)
    TextView tvFamilyPicNum;
    @BindView(R.id.ivFamilyPic)
    ImageView ivFamilyPic;
    @BindView(R.id.flexFamilyPic)
    FlexboxLayout flexFamilyPic;

    @BindView(R.id.tvWeiTuoShuPicNum)
    TextView tvWeiTuoShuPicNum;
    @BindView(R.id.ivWeiTuoShuPic)
    ImageView ivWeiTuoShuPic;
    @BindView(R.id.flexWeiTuoShuPic)
    FlexboxLayout flexWeiTuoShuPic;

    /**
     * Each service is created once in onCreate and is reused for every request made by this
     * screen.
     */
    AccidentApplyService applyService;
    EnumService enumService;
    RelativeApplyService relativeApplyService;

    /**
     * applyId keys both detail lookups and the submitted request, and fromPersionCenter switches
     * initView into the approval-review layout.
     */
    String applyId;
    boolean fromPersionCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_relative_confirm);
        ButterKnife.bind(this);
        applyService = new AccidentApplyService();
        enumService = new EnumService();
        relativeApplyService = new RelativeApplyService();

        // The extras must be read before initView runs. A missing applyId stays null, and a
        // missing flag defaults to false.
        applyId = getIntent().getStringExtra("applyId");
        fromPersionCenter = getIntent().getBooleanExtra("fromPersionCenter", false);

        initView();
        setListener();
    }

    private void setListener() {
        // Four of the slots follow the same pattern: show the loading indicator, then call
        // PicUtil.takePhoto with that slot's request code.
        ivInjuredIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                PicUtil.takePhoto(ApplyRelativeConfirmActivity.this, REQUEST_CODE_InjuredIdCard);
            }
        });
        ivChenLuoShu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ChenLuoShu slot instead opens CommitmentActivity for a result under
                // REQUEST_CODE_ChenLuoShu, and does not show the loading indicator.
                Intent intent = new Intent(ApplyRelativeConfirmActivity.this, CommitmentActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ChenLuoShu);
            }
        });
        ivRelativeIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                PicUtil.takePhoto(ApplyRelativeConfirmActivity.this, REQUEST_CODE_RelativeIdCard);
            }
        });
        ivFamilyPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                PicUtil.takePhoto(ApplyRelativeConfirmActivity.this, REQUEST_CODE_FamilyPic);
            }
        });
        ivWeiTuoShuPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                PicUtil.takePhoto(ApplyRelativeConfirmActivity.this, REQUEST_CODE_WeiTuoShuPic);
            }
        });
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the three relative fields in order and reports only the first empty one.
                // No picture slot is checked before the request is built.
                if (TextUtils.isEmpty(etRelativeName.getText())) {
                    toast("请输入受害人近亲属姓名");
                } else if (TextUtils.isEmpty(etRelativeIdCard.getText())) {
                    toast("请输入近亲属身份证");
                } else if (TextUtils.isEmpty(etRelativeTelNo.getText())) {
                    toast("请输入近亲属联系方式");
                } else {
                    showLoading();
                    RelativeApplyAddRequest addRequest = new RelativeApplyAddRequest();
                    addRequest.setApplyid(applyId);
                    // Requires a logged-in user from App.getLoginUser(), whose id is recorded as
                    // the creator.
                    addRequest.setCreatememberid(App.getLoginUser().getId());
                    addRequest.setRelativename(etRelativeName.getText().toString());
                    addRequest.setRelativeidcard(etRelativeIdCard.getText().toString());
                    addRequest.setTelno(etRelativeTelNo.getText().toString());
                    // Each picture field is built from the pictures currently held in the matching
                    // FlexboxLayout at submit time.
                    addRequest.setChengluoshupic(getPhotoByFlex(flexChenLuoShu));
                    addRequest.setFamilypic(getPhotoByFlex(flexFamilyPic));
                    addRequest.setInjuredidcardpic(getPhotoByFlex(flexInjuredIdCard));
                    addRequest.setRelativeidcardpic(getPhotoByFlex(flexRelativeIdCard));
                    addRequest.setWeituoshupic(getPhotoByFlex(flexWeiTuoShuPic));
                    relativeApplyService.addRelativeApply(addRequest, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // hideLoading runs before the branch, so the indicator is cleared on
                            // success and on failure alike.
                            hideLoading();
                            // On success the screen finishes and an ApplyOkEvent is posted for
                            // other subscribers. Any other arg1 only shows a failure toast,
                            // leaving the entered data in place.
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
    }

    /**
     * Starts two independent detail requests for applyId. Their replies may arrive in either
     * order, which is harmless because each reply writes to a different set of views.
     */
    @SuppressLint("HandlerLeak")
    private void initView() {
        // In fromPersionCenter mode, the approval panel is shown and the submit button is
        // relabelled for resubmission.
        if (fromPersionCenter) {
            llApproveInfo.setVisibility(View.VISIBLE);
            btCommit.setText("再次提交");
        }
        applyService.getAccidentApplyDetail(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A failed request or empty data leaves the accident fields as they are, with no
                // message to the user.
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

        relativeApplyService.getDetailByApplyId(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (HttpClient.SUCCESS == msg.arg1) {
                    JSONObject jsonObject = HttpClient.getDataJson(msg);
                    // When there is no earlier relative application (null data), setEnable is
                    // never called, so the form keeps its initial editable state for a first
                    // submission.
                    if (jsonObject != null) {
                        etRelativeName.setText(jsonObject.getString("relativename"));
                        etRelativeIdCard.setText(jsonObject.getString("relativeidcard"));
                        etRelativeTelNo.setText(jsonObject.getString("telno"));
                        // only a rejected application (status 3) may be edited and resubmitted
                        boolean isEnable = jsonObject.getInteger("status") == 3;
                        // Locks or unlocks the relative fields, the submit button and the picture
                        // slots together. For example, status 1 or 2 gives isEnable false, so
                        // everything stays read-only.
                        setEnable(isEnable);

                        // Each stored picture field is handed to showDetailPic with its category's
                        // request code and the same isEnable flag.
                        showDetailPic(jsonObject.getString("injuredidcardpic"), REQUEST_CODE_InjuredIdCard, isEnable);
                        showDetailPic(jsonObject.getString("chengluoshupic"), REQUEST_CODE_ChenLuoShu, isEnable);
                        showDetailPic(jsonObject.getString("relativeidcardpic"), REQUEST_CODE_RelativeIdCard, isEnable);
                        showDetailPic(jsonObject.getString("familypic"), REQUEST_CODE_FamilyPic, isEnable);
                        showDetailPic(jsonObject.getString("weituoshupic"), REQUEST_CODE_WeiTuoShuPic, isEnable);

                        tvApproveName.setText(jsonObject.getString("approveusername"));
                        // The status is translated to a label through getApproveStatus.
                        tvApproveStatus.setText(getApproveStatus(jsonObject.getInteger("status")));
                        tvApproveTime.setText(jsonObject.getString("approvetime"));
                        // The comment label is set only when approveresult has non-blank text;
                        // otherwise it keeps whatever the layout gives it.
                        if (StringUtils.isNotBlank(jsonObject.getString("approveresult"))) {
                            tvApproveComment.setText("处理过程:" + jsonObject.getString("approveresult"));
                        }
                    }
                }
            }
        });
    }

    /**
     * The EditTexts and the button use setEnabled, while the ImageViews only have clickability
     * turned off.
     */
    private void setEnable(boolean isEnable) {
        btCommit.setEnabled(isEnable);
        etRelativeName.setEnabled(isEnable);
        etRelativeIdCard.setEnabled(isEnable);
        etRelativeTelNo.setEnabled(isEnable);
        btCommit.setEnabled(isEnable);
        // This must run after setListener, because setOnClickListener makes a view clickable again
        // and would undo a false value set here.
        ivInjuredIdCard.setClickable(isEnable);
        ivChenLuoShu.setClickable(isEnable);
        ivRelativeIdCard.setClickable(isEnable);
        ivFamilyPic.setClickable(isEnable);
        ivWeiTuoShuPic.setClickable(isEnable);
    }

    /**
     * Every result is passed to onActivityResultForTakePhoto five times, once with each slot's
     * request code, so adding a slot also needs a call here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_InjuredIdCard);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_ChenLuoShu);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_RelativeIdCard);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_FamilyPic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_WeiTuoShuPic);
    }

    /**
     * Routes an added picture to the slot whose request code matches and ignores unknown codes.
     * Only the InjuredIdCard branch forwards the event's isEnable flag to addUploadUrl.
     */
    @Subscribe
    public void onAddPicEvent(AddPicEvent addPicEvent) {
        if (REQUEST_CODE_InjuredIdCard == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexInjuredIdCard, tvInjuredIdCardNumber, addPicEvent.isEnable());
        } else if (REQUEST_CODE_ChenLuoShu == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexChenLuoShu, tvChenLuoShuNum);
        } else if (REQUEST_CODE_RelativeIdCard == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexRelativeIdCard, tvRelativeIdCardNum);
        } else if (REQUEST_CODE_FamilyPic == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexFamilyPic, tvFamilyPicNum);
        } else if (REQUEST_CODE_WeiTuoShuPic == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexWeiTuoShuPic, tvWeiTuoShuPicNum);
        }
    }

    /**
     * Maps status 1, 2 and 3 to their labels and returns an empty string for any other value.
     * status must be non-null, because it is unboxed in each comparison.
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
