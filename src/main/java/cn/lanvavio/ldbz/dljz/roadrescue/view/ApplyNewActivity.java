/*
 * Shows and submits the accident-aid application form. onCreate reads the starting values from the
 * launching Intent, and initView fills the form; when an applyId is passed, it also loads the
 * saved application through AccidentApplyService and locks or unlocks the fields from its status.
 * The next button has two paths. Opened from the personal center, it skips submission; otherwise
 * it validates the fields and posts a new AccidentApplyRequest. Both paths open a confirm screen
 * chosen by personType. Address fields open AllAddressSelectActivity and take back names as text
 * and codes in each view's tag. Photos arrive through onActivityResult and AddPicEvent into the
 * flexbox gallery, and an ApplyOkEvent closes the screen.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.event.AddPicEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.event.ApplyOkEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyDetailResponse;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Address;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.PicUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 道临营救-案件申请
 */
public class ApplyNewActivity extends BaseActivity {


    /**
     * Request code shared by the photo picker call, the photo result handler, showDetailPic and
     * the AddPicEvent filter, so picture events carrying another request code are ignored here.
     */
    static final int REQUEST_CODE = 66;

    /**
     * Values of the personType extra; toNextActivity maps each one to its own confirm activity,
     * and any other value, including the default 0, opens nothing.
     */
    public interface Param {

        int TYPE_SHOUHAIREN = 1; //收害人
        int TYPE_QINSHU = 2; //亲属
        int TYPE_ZHAOSHIREN = 3; //肇事人
        int TYPE_YIYUAN = 4; //医院
        int TYPE_JIAOJIN = 5; //交警
    }


    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.ivShenQinShu)
    ImageView ivShenQinShu;
    List<LocalMedia> images = new ArrayList<>();
    ArrayList<String> selectedImage;
    @BindView(R.id.btNext)
    Button btNext;
    AccidentApplyService accidentApplyService;
    int personType; //当前填写保险方信息的人员
    /**
     * Sent as the request's applytype; 0 when the extra is missing.
     */
    int feeType;
    /**
     * Sent as the request's callflag; 0 when the extra is missing.
     */
    int callFlag;
    /**
     * These three values from the Intent are copied into the form by initView before any loaded
     * detail replaces them.
     */
    String idCard;
    String beginTime;
    String name;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNotifyNo)
    EditText etNotifyNo;
    @BindView(R.id.etCity)
    TextView etCity;
    @BindView(R.id.etArea)
    TextView etArea;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.tvPhotoNum)
    TextView tvPhotoNum;
    @BindView(R.id.flexShenQinShu)
    FlexboxLayout flexShenQinShu;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etBeginTime)
    EditText etBeginTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.formItemLayout)
    RelativeLayout formItemLayout;
    /**
     * When true the screen shows an existing application: the title changes, the identity fields
     * start disabled and the next button skips validation and submission.
     */
    boolean fromPersionCenter;
    /**
     * Id of the application being shown; comes from the Intent and is overwritten by
     * toNextActivity with the id of a newly created application.
     */
    String applyId;
    boolean canEdit; //可编辑标志


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_new);
        // Binding must come after setContentView and before initView, since the @BindView fields
        // are null until it runs.
        ButterKnife.bind(this);
        accidentApplyService = new AccidentApplyService();

        // Missing int extras default to 0, which matches none of the Param values.
        personType = getIntent().getIntExtra("personType", 0);
        feeType = getIntent().getIntExtra("feeType", 0);
        idCard = getIntent().getStringExtra("idCard");
        beginTime = getIntent().getStringExtra("beginTime");
        callFlag = getIntent().getIntExtra("callFlag", 0);
        name = getIntent().getStringExtra("name");
        fromPersionCenter = getIntent().getBooleanExtra("fromPersionCenter", false);
        applyId = getIntent().getStringExtra("applyId");
        selectedImage = new ArrayList<>();
        initView();
    }

    private void initView() {
        // Only the three identity fields are locked here; setEnable may re-enable them later if
        // the loaded status allows.
        if (fromPersionCenter) {
            txt_title.setText("我的申请");
            etIdCard.setEnabled(false);
            etBeginTime.setEnabled(false);
            etName.setEnabled(false);
        }
        // Intent values are shown first; a loaded detail overwrites them when its reply arrives.
        etIdCard.setText(idCard);
        etBeginTime.setText(beginTime);
        etName.setText(name);
        if (!TextUtils.isEmpty(applyId)) {
            // A Handler built with no Looper argument runs handleMessage on the creating thread,
            // the main thread here, so the view updates below happen on the UI thread.
            accidentApplyService.getAccidentApplyDetail(applyId, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // On failure or empty data the form keeps the values taken from the Intent.
                    if (HttpClient.SUCCESS == msg.arg1) {
                        String data = HttpClient.getData(msg);
                        if (!TextUtils.isEmpty(data)) {
                            AccidentApplyDetailResponse response = JSONObject.parseObject(data,
                                    AccidentApplyDetailResponse.class);
                            etNotifyNo.setText(response.getNotifyno());
                            etIdCard.setText(response.getIdcard());
                            etName.setText(response.getInjuredname());
                            etAddress.setText(response.getAddress());
                            etBeginTime.setText(response.getBegintimeShow());
                            etCity.setText(response.getCityname());
                            // City and area codes are stored as strings in the view tags; the
                            // submit path and the address picker launch read them back from there.
                            etCity.setTag("" + response.getCity());
                            etArea.setText(response.getAreaname());
                            etArea.setTag("" + response.getArea());
                            // Only status 3 makes the record editable; any other status disables
                            // every field and the photo button.
                            boolean enable = response.getStatus() == 3;
                            setEnable(enable);
                            // The same enable flag controls whether the loaded pictures are shown
                            // as editable.
                            showDetailPic(response.getApplypic(), REQUEST_CODE, enable);
                        }
                    }
                }
            });
        }
    }

    /**
     * Records the edit state in canEdit and applies it to each form field and to the photo button.
     */
    private void setEnable(boolean enable) {
        canEdit = enable;
        etNotifyNo.setEnabled(enable);
        etIdCard.setEnabled(enable);
        etName.setEnabled(enable);
        etAddress.setEnabled(enable);
        etBeginTime.setEnabled(enable);
        etCity.setEnabled(enable);
        etArea.setEnabled(enable);
        ivShenQinShu.setClickable(enable);
    }


    @OnClick(R.id.btNext)
    public void onViewClicked() {
        // From the personal center the existing applyId is passed on with no validation and no
        // network call.
        if (fromPersionCenter) {
            toNextActivity(applyId);
            return;
        }
        // Checks run in order and stop at the first empty field with its toast; ID card, begin
        // time and notify number are not checked.
        if (TextUtils.isEmpty(etName.getText())) {
            toast("请输入受害人姓名");
            return;
        }
        if (TextUtils.isEmpty(etCity.getText())) {
            toast("请输入受害地点（市）");
            return;
        }
        if (TextUtils.isEmpty(etArea.getText())) {
            toast("请输入受害地点（区）");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText())) {
            toast("请输入受害地点");
            return;
        }
        // The loading indicator is hidden again in the reply handler, whatever the result.
        showLoading();
        AccidentApplyRequest req = new AccidentApplyRequest();
        req.setApplytype(feeType);
        req.setIdcard(etIdCard.getText().toString());
        req.setBegintime(etBeginTime.getText().toString());
        req.setInjuredname(etName.getText().toString());
        req.setNotifyno(etNotifyNo.getText().toString());
        // A null tag, meaning no address was picked or loaded, is sent as an empty code.
        req.setCity(etCity.getTag() == null ? "" : String.valueOf(etCity.getTag()));
        req.setArea(etArea.getTag() == null ? "" : String.valueOf(etArea.getTag()));
        req.setAddress(etAddress.getText().toString());
        req.setCityname(etCity.getText().toString());
        req.setAreaname(etArea.getText().toString());
        req.setCreatememberid(App.getLoginUser().getId());
        req.setCallflag(callFlag);
        //图片
        String pics = getPhotoByFlex(flexShenQinShu);
        req.setApplypic(pics);
        accidentApplyService.addAccidentApply(req, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                com.alibaba.fastjson.JSONObject json = HttpClient.getDataJson(msg);
                // Navigation happens only on success with a JSON body, whose id becomes the
                // applyId passed on; otherwise the user stays on the form.
                if (msg.arg1 == HttpClient.SUCCESS && json != null) {
                    toNextActivity(json.getString("id"));
                }
            }
        });
    }

    /**
     * Starts the confirm screen for personType with the id and origin flag, and stores the id in
     * this.applyId; an unknown personType starts nothing and leaves applyId unchanged.
     */
    private void toNextActivity(String applyId) {
        Intent intent = new Intent();
        intent.putExtra("applyId", applyId);
        intent.putExtra("fromPersionCenter", fromPersionCenter);
        switch (personType) {
            case Param.TYPE_SHOUHAIREN:
                intent.setClass(this, ApplyConfirmActivity.class);
                startActivity(intent);
                this.applyId = applyId;
                break;
            case Param.TYPE_QINSHU:
                intent.setClass(this, ApplyRelativeConfirmActivity.class);
                startActivity(intent);
                this.applyId = applyId;
                break;
            case Param.TYPE_ZHAOSHIREN:
                intent.setClass(this, ApplyTroublemakerConfirmActivity.class);
                startActivity(intent);
                this.applyId = applyId;
                break;
            case Param.TYPE_YIYUAN:
                intent.setClass(this, ApplyHospitalConfirmActivity.class);
                startActivity(intent);
                this.applyId = applyId;
                break;
            case Param.TYPE_JIAOJIN:
                intent.setClass(this, ApplyPoliceConfirmActivity.class);
                startActivity(intent);
                this.applyId = applyId;
                break;
        }
    }


    /**
     * Closes this form when the apply flow reports completion.
     */
    @Subscribe
    public void onApplyOkEvent(ApplyOkEvent applyOkEvent) {
        finish();
    }


    @OnClick(R.id.ivShenQinShu)
    public void onIvShenQinShuClicked() {
        showLoading();
        PicUtil.takePhoto(this, REQUEST_CODE);
    }

    /**
     * All three address views open the same picker, seeded with the current codes, names and
     * street address so it can show the present choice.
     */
    @OnClick({R.id.etCity, R.id.etArea, R.id.etAddress})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, AllAddressSelectActivity.class);
        intent.putExtra("city", etCity.getTag() == null ? "" : String.valueOf(etCity.getTag()));
        intent.putExtra("cityName", etCity.getText().toString());
        intent.putExtra("area", etArea.getTag() == null ? "" : String.valueOf(etArea.getTag()));
        intent.putExtra("areaName", etArea.getText().toString());
        intent.putExtra("address", etAddress.getText().toString());
        // WHAT_ADDRESS is also the request code for this launch.
        startActivityForResult(intent, WHAT_ADDRESS);
    }

    static int WHAT_ADDRESS = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker's reply is recognized by a result code equal to WHAT_ADDRESS and carries an
        // Address as JSON under Address.KEY.
        if (resultCode == WHAT_ADDRESS) {
            String addressStr = data.getStringExtra(Address.KEY);
            if (StringUtils.isNotEmpty(addressStr)) {
                Address address = JSONObject.parseObject(addressStr, Address.class);
                etCity.setTag(address.getCity());
                etCity.setText(address.getCityName());

                etArea.setTag(address.getArea());
                etArea.setText(address.getAreaName());

                etAddress.setText(address.getAddress());

            }
        }

        // Every result, address or not, is also handed to the photo result handler together with
        // REQUEST_CODE.
        onActivityResultForTakePhoto(requestCode, resultCode, data, REQUEST_CODE);

    }

    @Subscribe
    public void onAddPicEvent(AddPicEvent addPicEvent) {
        // Only events with this screen's request code add a picture; the URL goes into
        // flexShenQinShu and tvPhotoNum is passed along for the count.
        if (REQUEST_CODE == addPicEvent.getRequestCode()) {
            addUploadUrl(addPicEvent.getFileUrl(), flexShenQinShu, tvPhotoNum, addPicEvent.isEnable());
        }
    }


}
