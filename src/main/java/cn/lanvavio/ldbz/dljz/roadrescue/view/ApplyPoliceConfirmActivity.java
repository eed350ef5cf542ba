/*
 * Shows a police-handling request tied to one accident application and lets the user submit or
 * resubmit it. onCreate reads the application id and the personal-centre flag from the launching
 * Intent. initView then fires two independent server lookups whose Handler callbacks fill the
 * accident fields and the police fields, and decide through setEnable whether the form can be
 * edited. Four photo groups share one pattern: a request code starts the camera, onActivityResult
 * and onAddPicEvent route results back by that code to the matching flex container, and the commit
 * button gathers all four containers into one PoliceApplyAddRequest.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.PoliceApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.PoliceApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.PicUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyPoliceConfirmActivity extends BaseActivity {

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
    @BindView(R.id.etPoliceName)
    EditText etPoliceName;
    @BindView(R.id.etPoliceTelNo)
    EditText etPoliceTelNo;
    @BindView(R.id.etCompany)
    EditText etCompany;
    @BindView(R.id.btCommit)
    Button btCommit;

    /**
     * All three services are created in onCreate before initView and setListener run, so both can
     * use them; before onCreate they are null.
     */
    AccidentApplyService applyService;
    EnumService enumService;
    PoliceApplyService policeApplyService;

    /**
     * Read from the Intent extra "applyId" and sent unchanged to both detail lookups and to the
     * add request; it is null when the extra is absent.
     */
    String applyId;
    /**
     * Defaults to false when the extra is missing; when true, initView shows the approval panel
     * and relabels the commit button.
     */
    boolean fromPersionCenter;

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


    @BindView(R.id.tvRenDingShuPicNum)
    TextView tvRenDingShuPicNum;
    @BindView(R.id.ivRenDingShuPic)
    ImageView ivRenDingShuPic;
    @BindView(R.id.flexRenDingShuPic)
    FlexboxLayout flexRenDingShuPic;
    /**
     * Request codes 50, 60, 70 and 80 each tag one photo group. The same code goes to the camera
     * launch, to showDetailPic, and back through onActivityResult and AddPicEvent, so the four
     * values must stay distinct.
     */
    final static int REQUEST_CODE_RenDingShuPic = 50;


    @BindView(R.id.tvSimpleNotePic)
    TextView tvSimpleNotePic;
    @BindView(R.id.ivSimpleNotePic)
    ImageView ivSimpleNotePic;
    @BindView(R.id.flexSimpleNotePic)
    FlexboxLayout flexSimpleNotePic;
    final static int REQUEST_CODE_SimpleNotePic = 60;

    @BindView(R.id.tvInjuredNoFacePicNum)
    TextView tvInjuredNoFacePicNum;
    @BindView(R.id.ivInjuredNoFacePic)
    ImageView ivInjuredNoFacePic;
    @BindView(R.id.flexInjuredNoFacePic)
    FlexboxLayout flexInjuredNoFacePic;
    final static int REQUEST_CODE_InjuredNoFacePic = 70;

    @BindView(R.id.tvJqxNotifyPicNum)
    TextView tvJqxNotifyPicNum;
    @BindView(R.id.ivJqxNotifyPic)
    ImageView ivJqxNotifyPic;
    @BindView(R.id.flexJqxNotifyPic)
    FlexboxLayout flexJqxNotifyPic;
    final static int REQUEST_CODE_JqxNotifyPic = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_police_confirm);
        // Binding must come before initView and setListener, which both touch bound views; until
        // then every @BindView field is null.
        ButterKnife.bind(this);
        applyService = new AccidentApplyService();
        enumService = new EnumService();
        policeApplyService = new PoliceApplyService();
        applyId = getIntent().getStringExtra("applyId");
        fromPersionCenter = getIntent().getBooleanExtra("fromPersionCenter", false);
        initView();
        setListener();
    }

    /**
     * The four photo listeners differ only in their image view and request code.
     */
    private void setListener() {
        ivRenDingShuPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyPoliceConfirmActivity.this, REQUEST_CODE_RenDingShuPic);
            }
        });
        ivSimpleNotePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyPoliceConfirmActivity.this, REQUEST_CODE_SimpleNotePic);
            }
        });
        ivInjuredNoFacePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyPoliceConfirmActivity.this, REQUEST_CODE_InjuredNoFacePic);
            }
        });
        ivJqxNotifyPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyPoliceConfirmActivity.this, REQUEST_CODE_JqxNotifyPic);
            }
        });

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order handler name, handler phone, then company; the first
                // empty one shows its prompt and nothing is sent. Photos are not checked, so an
                // empty group is still passed through getPhotoByFlex.
                if (TextUtils.isEmpty(etPoliceName.getText())) {
                    toast("请输入处理人姓名");
                } else if (TextUtils.isEmpty(etPoliceTelNo.getText())) {
                    toast("请输入处理人手机");
                } else if (TextUtils.isEmpty(etCompany.getText())) {
                    toast("请输入处理人单位");
                } else {
                    showLoading();
                    PoliceApplyAddRequest addRequest = new PoliceApplyAddRequest();
                    addRequest.setApplyid(applyId);
                    addRequest.setCreatememberid(App.getLoginUser().getId());
                    addRequest.setCompany(etCompany.getText().toString());
                    addRequest.setPolicename(etPoliceName.getText().toString());
                    addRequest.setPolicetelno(etPoliceTelNo.getText().toString());
                    addRequest.setInjurednofacepic(getPhotoByFlex(flexInjuredNoFacePic));
                    addRequest.setJqxnotifypic(getPhotoByFlex(flexJqxNotifyPic));
                    addRequest.setRendingshupic(getPhotoByFlex(flexRenDingShuPic));
                    addRequest.setSimplenotepic(getPhotoByFlex(flexSimpleNotePic));
                    // The Handler is created on the main thread, so its callback runs there and
                    // may update views directly.
                    policeApplyService.addPoliceApply(addRequest, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            hideLoading();
                            // On success the screen is finished and ApplyOkEvent is posted so
                            // subscribers can react. Any other arg1 only shows the save-failed
                            // toast and leaves the form filled for another try.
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
     * The two lookups are started back to back and their replies may arrive in either order; each
     * callback fills only its own views.
     */
    @SuppressLint("HandlerLeak")
    private void initView() {
        // Without the flag, the approval panel keeps whatever visibility the layout gives it.
        if (fromPersionCenter) {
            llApproveInfo.setVisibility(View.VISIBLE);
            btCommit.setText("再次提交");
        }
        applyService.getAccidentApplyDetail(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (HttpClient.SUCCESS == msg.arg1) {
                    String data = HttpClient.getData(msg);
                    // An empty payload leaves the accident fields as laid out.
                    if (!TextUtils.isEmpty(data)) {
                        AccidentApplyDetailResponse detailResponse = JSONObject.parseObject(data, AccidentApplyDetailResponse.class);
                        etNotifyNo.setText(detailResponse.getNotifyno());
                        etIdCard.setText(detailResponse.getIdcard());
                        etName.setText(detailResponse.getInjuredname());
                        etAddress.setText(detailResponse.getAddress());
                        // These five accident fields are only filled here; the commit path never
                        // reads them back.
                        etAccidentTime.setText(detailResponse.getBegintimeShow());
                    }
                }
            }
        });
        policeApplyService.getDetailByApplyId(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (HttpClient.SUCCESS == msg.arg1) {
                    JSONObject jsonData = HttpClient.getDataJson(msg);
                    // If no police record is returned, setEnable is never called, so the inputs
                    // and photo buttons keep their layout defaults.
                    if (jsonData != null) {
                        etCompany.setText(jsonData.getString("company"));
                        etPoliceName.setText(jsonData.getString("policename"));
                        etPoliceTelNo.setText(jsonData.getString("policetelno"));
                        // only a rejected application (status 3) may be edited and resubmitted
                        boolean enable = (3 == jsonData.getInteger("status") ? true : false);
                        // The same flag is passed to each showDetailPic call along with that
                        // group's request code.
                        setEnable(enable);
                        showDetailPic(jsonData.getString("rendingshupic"), REQUEST_CODE_RenDingShuPic, enable);
                        showDetailPic(jsonData.getString("simplenotepic"), REQUEST_CODE_SimpleNotePic, enable);
                        showDetailPic(jsonData.getString("injurednofacepic"), REQUEST_CODE_InjuredNoFacePic, enable);
                        showDetailPic(jsonData.getString("jqxnotifypic"), REQUEST_CODE_JqxNotifyPic, enable);

                        tvApproveName.setText(jsonData.getString("approveusername"));
                        tvApproveStatus.setText(getApproveStatus(jsonData.getInteger("status")));
                        tvApproveTime.setText(jsonData.getString("approvetime"));
                        // The comment label is set only for non-blank text, so a blank result
                        // leaves the label as it was.
                        if (StringUtils.isNotBlank(jsonData.getString("approveresult"))) {
                            tvApproveComment.setText("处理过程:" + jsonData.getString("approveresult"));
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles the commit button, the three handler inputs and the four photo buttons together; the
     * accident fields are not affected.
     */
    private void setEnable(boolean enable) {
        btCommit.setEnabled(enable);
        etCompany.setEnabled(enable);
        etPoliceName.setEnabled(enable);
        etPoliceTelNo.setEnabled(enable);

        // setClickable is used because setListener has already attached click listeners, and
        // attaching a listener makes a view clickable. This call comes later, in the lookup
        // callback, so a false flag stops taps on the photo buttons.
        ivInjuredNoFacePic.setClickable(enable);
        ivJqxNotifyPic.setClickable(enable);
        ivRenDingShuPic.setClickable(enable);
        ivSimpleNotePic.setClickable(enable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to all four group handlers, each with one code to compare
        // against requestCode; the matching is left to onActivityResultForTakePhoto.
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_RenDingShuPic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_SimpleNotePic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_InjuredNoFacePic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_JqxNotifyPic);
    }

    /**
     * Routes an uploaded picture to the flex container and counter of the group whose request code
     * it carries; an unknown code is ignored. The enable flag travels with the event rather than
     * being read from the form.
     */
    @Subscribe
    public void onAddPicEvent(AddPicEvent addPicEvent) {
        if (REQUEST_CODE_RenDingShuPic == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexRenDingShuPic, tvRenDingShuPicNum, addPicEvent.isEnable());
        } else if (REQUEST_CODE_SimpleNotePic == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexSimpleNotePic, tvSimpleNotePic, addPicEvent.isEnable());
        } else if (REQUEST_CODE_InjuredNoFacePic == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexInjuredNoFacePic, tvInjuredNoFacePicNum, addPicEvent.isEnable());
        } else if (REQUEST_CODE_JqxNotifyPic == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexJqxNotifyPic, tvJqxNotifyPicNum, addPicEvent.isEnable());
        }
    }

    /**
     * Maps status 1, 2 and 3 to the pending, approved and rejected labels; any other value yields
     * an empty string. A null status fails when unboxed in the first comparison.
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
