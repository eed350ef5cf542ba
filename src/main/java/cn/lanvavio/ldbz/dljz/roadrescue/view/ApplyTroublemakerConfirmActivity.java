/*
 * Screen for confirming the responsible parties of an accident application and attaching six
 * groups of supporting photos before submitting them. On creation it reads the application id from
 * the intent and starts three independent requests that fill the application fields, the party
 * rows and the saved photos. Rows are added or edited through AddTroublemakerActivity, which
 * reports back through AddTroubleApplyEvent, and each row's request is kept in troubleAddMap under
 * a generated uuid. Submitting sends that map's values first, uploads the photo groups only after
 * that succeeds, then closes the screen and posts ApplyOkEvent.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import cn.lanvavio.ldbz.dljz.roadrescue.event.AddTroubleApplyEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.event.ApplyOkEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyDetailResponse;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyAddResponse;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyListAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyPicsAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.TroubleApplyPicsService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.TroubleApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.PicUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyTroublemakerConfirmActivity extends BaseActivity {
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
    @BindView(R.id.llTroubleList)
    LinearLayout llTroubleList;

    @BindView(R.id.tvSjIdCardPicNum)
    TextView tvSjIdCardPicNum;
    @BindView(R.id.flexSjIdCardPic)
    FlexboxLayout flexSjIdCardPic;
    @BindView(R.id.ivSjIdCardPic)
    ImageView ivSjIdCardPic;

    @BindView(R.id.tvCzIdCardPicNum)
    TextView tvCzIdCardPicNum;
    @BindView(R.id.flexCzIdCardPic)
    FlexboxLayout flexCzIdCardPic;
    @BindView(R.id.ivCzIdCardPic)
    ImageView ivCzIdCardPic;

    @BindView(R.id.tvCzDriveLicPicNum)
    TextView tvCzDriveLicPicNum;
    @BindView(R.id.flexCzDriveLicPic)
    FlexboxLayout flexCzDriveLicPic;
    @BindView(R.id.ivCzDriveLicPic)
    ImageView ivCzDriveLicPic;

    @BindView(R.id.tvCarSafePicNum)
    TextView tvCarSafePicNum;
    @BindView(R.id.flexCarSafePic)
    FlexboxLayout flexCarSafePic;
    @BindView(R.id.ivCarSafePic)
    ImageView ivCarSafePic;

    @BindView(R.id.tvCarAgreePicNum)
    TextView tvCarAgreePicNum;
    @BindView(R.id.flexCarAgreePic)
    FlexboxLayout flexCarAgreePic;
    @BindView(R.id.ivCarAgreePic)
    ImageView ivCarAgreePic;

    @BindView(R.id.tvChenLuoShuPicNum)
    TextView tvChenLuoShuPicNum;
    @BindView(R.id.flexChenLuoShuPic)
    FlexboxLayout flexChenLuoShuPic;
    @BindView(R.id.ivChenLuoShuPic)
    ImageView ivChenLuoShuPic;

    @BindView(R.id.tvAddTroublemaker)
    TextView tvAddTroublemaker;
    @BindView(R.id.btCommit)
    Button btCommit;

    @BindView(R.id.llApproveInfo)
    LinearLayout llApproveInfo;
    @BindView(R.id.tvApproveName)
    TextView tvApproveName;
    @BindView(R.id.tvApproveStatus)
    TextView tvApproveStatus;
    @BindView(R.id.tvApproveTime)
    TextView tvApproveTime;
    @BindView(R.id.tvApproveComment)
    TextView tvApproveComment;

    /**
     * Read from the intent. When it is true, the approval panel is shown and the commit button is
     * relabelled for a resubmission.
     */
    boolean fromPersionCenter;

    AccidentApplyService applyService;
    EnumService enumService;
    TroubleApplyService troubleApplyService;
    TroubleApplyPicsService troubleApplyPicsService;


    /**
     * Keyed by the uuid assigned in addOneTroubleApplyView. Insertion order is kept, so the JSON
     * array sent on commit lists parties in the order they were first added, and a put under an
     * existing uuid replaces that entry in place.
     */
    Map<String, TroubleApplyAddRequest> troubleAddMap = new LinkedHashMap<>();

    String applyId;

    /**
     * Each code tags one photo group and is reused as the activity request code, the AddPicEvent
     * code and the group key for showDetailPic, so the six values must stay distinct.
     */
    static final int REQUEST_CODE_SjIdCardPic = 50;
    static final int REQUEST_CODE_CzIdCardPic = 60;
    static final int REQUEST_CODE_CzDriveLicPic = 70;
    static final int REQUEST_CODE_CarSafePic = 80;
    static final int REQUEST_CODE_CarAgreePic = 90;
    static final int REQUEST_CODE_ChenLuoShuPic = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_troublemaker_confirm);
        // Binding must follow setContentView so the annotated views exist. The services and the
        // intent extras must be set before initView, because it uses applyId right away.
        ButterKnife.bind(this);
        applyService = new AccidentApplyService();
        enumService = new EnumService();
        troubleApplyService = new TroubleApplyService();
        troubleApplyPicsService = new TroubleApplyPicsService();

        applyId = getIntent().getStringExtra("applyId");
        fromPersionCenter = getIntent().getBooleanExtra("fromPersionCenter", false);
        initView();
        setListener();
    }


    private void setListener() {
        tvAddTroublemaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyTroublemakerConfirmActivity.this, AddTroublemakerActivity.class);
                // Passing the current row count as the index makes onAddTroubleEvent treat the
                // result as a new row, because that index is not below the count; with two rows
                // the index is 2 and the new row is appended.
                intent.putExtra("index", llTroubleList.getChildCount());
                intent.putExtra("applyId",applyId);
                startActivity(intent);
            }
        });

        ivSjIdCardPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyTroublemakerConfirmActivity.this, REQUEST_CODE_SjIdCardPic);
            }
        });
        ivCzIdCardPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyTroublemakerConfirmActivity.this, REQUEST_CODE_CzIdCardPic);

            }
        });

        ivCzDriveLicPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyTroublemakerConfirmActivity.this, REQUEST_CODE_CzDriveLicPic);
            }
        });
        ivCarSafePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyTroublemakerConfirmActivity.this, REQUEST_CODE_CarSafePic);
            }
        });
        ivCarAgreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                PicUtil.takePhoto(ApplyTroublemakerConfirmActivity.this, REQUEST_CODE_CarAgreePic);
            }
        });
        ivChenLuoShuPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Unlike the other groups, this one opens CommitmentActivity for a result instead of
              // the camera; the result still comes back through onActivityResult under
              // REQUEST_CODE_ChenLuoShuPic.
              Intent intent=new Intent(ApplyTroublemakerConfirmActivity.this, CommitmentActivity.class);
              startActivityForResult(intent,REQUEST_CODE_ChenLuoShuPic);
            }
        });

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A commit needs at least one party row; otherwise only a toast is shown and
                // nothing is sent.
                if(troubleAddMap.isEmpty()){
                    toast("至少添加一个肇事人");
                }else{
                    showLoading();

                    TroubleApplyListAddRequest listAddRequest = new TroubleApplyListAddRequest();
                    listAddRequest.setApplyid(applyId);
                    // Every row's current request goes into one JSON array string, in
                    // troubleAddMap's insertion order.
                    listAddRequest.setTroubleApplyList(JSONArray.toJSONString(troubleAddMap.values()));

                    troubleApplyService.addTroubleListApply(listAddRequest, new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // Photos upload only after the party list is saved. On failure the
                            // loading indicator is hidden here, because uploadPic will not run to
                            // hide it.
                            if (HttpClient.SUCCESS == msg.arg1) {
                                uploadPic();
                            }else{
                                hideLoading();
                                toast("保存失败");
                            }
                        }
                    });
                }

            }
        });


    }

    /**
     * Second commit step: collects the photos held by each of the six flex containers into one
     * request, together with the application id and the logged-in member id. On success it closes
     * the screen and posts ApplyOkEvent; on failure the screen stays open, so the user can commit
     * again.
     */
    private void uploadPic() {
        TroubleApplyPicsAddRequest addRequest = new TroubleApplyPicsAddRequest();
        addRequest.setApplyid(applyId);
        addRequest.setTroubleid("");
        addRequest.setCreatememberid(App.getLoginUser().getId());
        addRequest.setCaragreepics(getPhotoByFlex(flexCarAgreePic));
        addRequest.setCarsafepics(getPhotoByFlex(flexCarSafePic));
        addRequest.setChengluoshupic(getPhotoByFlex(flexChenLuoShuPic));
        addRequest.setCzdrivelicpics(getPhotoByFlex(flexCzDriveLicPic));
        addRequest.setCzidcardpics(getPhotoByFlex(flexCzIdCardPic));
        addRequest.setSjidcardpics(getPhotoByFlex(flexSjIdCardPic));

        troubleApplyPicsService.addTroubleApplyPics(addRequest, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Cleared on both outcomes, which ends the loading started by the commit click.
                hideLoading();
                if (HttpClient.SUCCESS == msg.arg1) {
                    finish();
                    EventBus.getDefault().post(new ApplyOkEvent());
                    toast("申请成功");
                }else{
                    toast("保存图片失败");
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void initView() {
        if(fromPersionCenter){
            llApproveInfo.setVisibility(View.VISIBLE);
            btCommit.setText("再次提交");
        }

        // These three requests are independent, and each handler fills only its own part of the
        // screen, so they may complete in any order. The handlers are created on the main thread,
        // so their callbacks run there and may touch views.
        applyService.getAccidentApplyDetail(applyId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (HttpClient.SUCCESS == msg.arg1) {
                    String data = HttpClient.getData(msg);
                    // An empty data string leaves the form fields unchanged.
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

        troubleApplyService.getDetailByApplyId(applyId, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(HttpClient.SUCCESS == msg.arg1){
                    JSONObject jsonData = HttpClient.getDataJson(msg);
                    if(jsonData != null){
                        String troubleApplyList = jsonData.getString("troubleApplyList");
                        // Each returned party becomes a row through addOneTroubleApplyView, which
                        // also gives it a new uuid and puts it in troubleAddMap, so a later commit
                        // sends these loaded parties again.
                        if(!StringUtils.isBlank(troubleApplyList)){
                            List<TroubleApplyAddResponse> troubleList = JSONArray.parseArray(troubleApplyList, TroubleApplyAddResponse.class);
                            if(troubleList != null && !troubleList.isEmpty()){
                                for (TroubleApplyAddResponse addRequest : troubleList) {
                                    addOneTroubleApplyView(addRequest);
                                }

                                // Approval details come from the first party only. Editing stays
                                // enabled only for status 3, which getApproveStatus labels as
                                // rejected. If no parties come back, setEnable is never called and
                                // the controls stay enabled.
                                TroubleApplyAddResponse firstApply = troubleList.get(0);
                                tvApproveName.setText(firstApply.getApproveusername());
                                tvApproveStatus.setText(getApproveStatus(firstApply.getStatus()));
                                tvApproveTime.setText(firstApply.getApprovetimeshow());
                                if(StringUtils.isNotBlank(firstApply.getApproveresult())){
                                    tvApproveComment.setText("处理过程:" + firstApply.getApproveresult());
                                }
                                setEnable( firstApply.getStatus().intValue() == 3);
                            }
                        }
                    }
                }
            }
        });

        troubleApplyPicsService.getDetailByApplyId(applyId, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(HttpClient.SUCCESS == msg.arg1){
                    JSONObject jsonData = HttpClient.getDataJson(msg);
                    if(jsonData != null){
                        // Each saved group is routed by the same request code that new photos for
                        // that group use.
                        showDetailPic(jsonData.getString("sjidcardpics"), REQUEST_CODE_SjIdCardPic);
                        showDetailPic(jsonData.getString("czidcardpics"), REQUEST_CODE_CzIdCardPic);
                        showDetailPic(jsonData.getString("czdrivelicpics"), REQUEST_CODE_CzDriveLicPic);
                        showDetailPic(jsonData.getString("carsafepics"), REQUEST_CODE_CarSafePic);
                        showDetailPic(jsonData.getString("caragreepics"), REQUEST_CODE_CarAgreePic);
                        showDetailPic(jsonData.getString("chengluoshupic"), REQUEST_CODE_ChenLuoShuPic);
                    }
                }
            }
        });

    }

    /**
     * Switches the commit button and the six photo buttons together; the add-party link and
     * existing rows stay clickable either way.
     */
    private void setEnable(boolean isEnable) {
        btCommit.setEnabled(isEnable);
        ivSjIdCardPic.setClickable(isEnable);
        ivCzIdCardPic.setClickable(isEnable);
        ivCzDriveLicPic.setClickable(isEnable);
        ivCarSafePic.setClickable(isEnable);
        ivCarAgreePic.setClickable(isEnable);
        ivChenLuoShuPic.setClickable(isEnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All six codes are tried, each with the incoming requestCode, so
        // onActivityResultForTakePhoto decides which call acts.
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_SjIdCardPic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_CzIdCardPic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_CzDriveLicPic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_CarSafePic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_CarAgreePic);
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE_ChenLuoShuPic);
    }

    /**
     * EventBus calls this for posted AddPicEvent objects once this activity is registered as a
     * subscriber. The request code picks which flex container and counter receive the file URL.
     * Only the first group also passes the event's enable flag.
     */
    @Subscribe
    public void onAddPicEvent(AddPicEvent addPicEvent){
        if(REQUEST_CODE_SjIdCardPic == addPicEvent.getRequestCode()){
            addUploadUrl(addPicEvent.getFileUrl(),flexSjIdCardPic, tvSjIdCardPicNum, addPicEvent.isEnable());
        } else if(REQUEST_CODE_CzIdCardPic == addPicEvent.getRequestCode()){
            addUploadUrl(addPicEvent.getFileUrl(),flexCzIdCardPic, tvCzIdCardPicNum);
        } else if(REQUEST_CODE_CzDriveLicPic == addPicEvent.getRequestCode()){
            addUploadUrl(addPicEvent.getFileUrl(),flexCzDriveLicPic, tvCzDriveLicPicNum);
        } else if(REQUEST_CODE_CarSafePic == addPicEvent.getRequestCode()){
            addUploadUrl(addPicEvent.getFileUrl(),flexCarSafePic, tvCarSafePicNum);
        } else if(REQUEST_CODE_CarAgreePic == addPicEvent.getRequestCode()){
            addUploadUrl(addPicEvent.getFileUrl(),flexCarAgreePic, tvCarAgreePicNum);
        } else if(REQUEST_CODE_ChenLuoShuPic == addPicEvent.getRequestCode()){
            addUploadUrl(addPicEvent.getFileUrl(),flexChenLuoShuPic, tvChenLuoShuPicNum);
        }
    }

    @Subscribe
    public void onAddTroubleEvent(AddTroubleApplyEvent event){
        TroubleApplyAddRequest troubleApplyAddRequest = event.getTroubleApplyAddRequest();
        if(event.getIndex()< llTroubleList.getChildCount()){
            updateTroubleApplyView(event.getIndex(), troubleApplyAddRequest);

        }else{
            addOneTroubleApplyView(troubleApplyAddRequest);
        }

     }

    /**
     * Expects index to point at an existing row, which onAddTroubleEvent checks. The map entry is
     * replaced only when the edited request still carries the uuid it got when added; otherwise a
     * second entry is stored. Updating tag_data makes the row's click listener send the edited
     * values next time.
     */
    private void updateTroubleApplyView(int index, TroubleApplyAddRequest troubleApplyAddRequest) {
        final View itemView = llTroubleList.getChildAt(index);
        TroubleViewHolder holder = (TroubleViewHolder)itemView.getTag(R.id.tag_holder);
        holder.tvSjName.setText(troubleApplyAddRequest.getSjname());
        holder.tvSjTelNo.setText(troubleApplyAddRequest.getSjtelno());
        holder.tvCarNum.setText(troubleApplyAddRequest.getCarnum());
        holder.tvSjCardNo.setText(troubleApplyAddRequest.getSjcardno());

        String uuid = troubleApplyAddRequest.getUuid();
        troubleAddMap.put(uuid,troubleApplyAddRequest);

        itemView.setTag(R.id.tag_data, troubleApplyAddRequest);
    }

    private void addOneTroubleApplyView(TroubleApplyAddRequest troubleApplyAddRequest) {
        // Creates one party row, keeps its holder under tag_holder and its request under tag_data,
        // and registers the request in troubleAddMap before appending the row.
        final View itemView = LayoutInflater.from(this).inflate(R.layout.item_troublemaker, null);
        TroubleViewHolder holder = new TroubleViewHolder(itemView);
        itemView.setTag(R.id.tag_holder, holder);

        holder.tvSjName.setText(troubleApplyAddRequest.getSjname());
        holder.tvSjTelNo.setText(troubleApplyAddRequest.getSjtelno());
        holder.tvCarNum.setText(troubleApplyAddRequest.getCarnum());
        holder.tvSjCardNo.setText(troubleApplyAddRequest.getSjcardno());

        // Any uuid the request already had is overwritten here.
        String uuid = UUID.randomUUID().toString();
        troubleApplyAddRequest.setUuid(uuid);
        troubleAddMap.put(uuid,troubleApplyAddRequest);

        // Read before addView, so it equals the position this row will take; with three rows
        // present the new row gets index 3, which the edit screen sends back so that this same row
        // is updated.
        final int index = llTroubleList.getChildCount();
        itemView.setTag(R.id.tag_data, troubleApplyAddRequest);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyTroublemakerConfirmActivity.this, AddTroublemakerActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("applyId",applyId);
                // The request is read from tag_data at click time rather than captured, so after
                // an edit the latest values are sent.
                intent.putExtra("troubleApplyAddRequest", ((TroubleApplyAddRequest)itemView.getTag(R.id.tag_data)));
                startActivity(intent);
            }
        });

        llTroubleList.addView(itemView);
    }


    /**
     * Maps 1, 2 and 3 to the pending, approved and rejected labels; any other number gives an
     * empty string.
     */
    private String getApproveStatus(Integer status){
        String result = "";
        if(1 == status){
            result = "待受理";
        }else if(2 == status){
            result = "审核通过";
        }else if(3 == status){
            result = "审核拒绝";
        }
        return result;
    }

    /**
     * Holds the four text views of one row. The instance is stored as the row view's tag_holder,
     * so updates reach the views without looking them up again.
     */
    static class  TroubleViewHolder{
        @BindView(R.id.tvSjName)
        TextView tvSjName;
        @BindView(R.id.tvSjTelNo)
        TextView tvSjTelNo;
        @BindView(R.id.tvCarNum)
        TextView tvCarNum;
        @BindView(R.id.tvSjCardNo)
        TextView tvSjCardNo;

        TroubleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
