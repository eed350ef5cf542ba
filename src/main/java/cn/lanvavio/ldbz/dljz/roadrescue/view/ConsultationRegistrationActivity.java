/*
 * Screen for entering a consultation registration. onCreate inflates the form, binds its text
 * fields and spinners, and prepares date pickers for the call time and review time fields. Only
 * the call-type spinner gets options here, loaded asynchronously through EnumService into its
 * SelectAdapter. submit builds a ConsultationRegistration and lets checkRequiredAndSetData decide
 * whether the form is complete. It then posts the record through RoadRescueService with a handler
 * that only hides the loading indicator when the reply arrives.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ConsultationRegistration;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

public class ConsultationRegistrationActivity extends BaseActivity {

    /**
     * The BindView ids are what the binding class uses to fill these fields during
     * ButterKnife.bind, so every field stays null until onCreate has bound the layout.
     */
    @Data(value = R.string.callTime)
    @BindView(R.id.etCallTime)/*来电时间*/
    TextView callTime;
    @Data(value = R.string.callTime)
    @BindView(R.id.etCallPhone)
    EditText callPhone;
    @Data(value = R.string.callTime)
    @BindView(R.id.spCallType)/*来电类型*/
            Spinner callType;
    @Data(value = R.string.callTime)
    @BindView(R.id.etName)/*来电人姓名*/
            EditText name;
    @Data(value = R.string.callTime)
    @BindView(R.id.spSex)
            Spinner sex;
    @Data(value = R.string.callTime)
    @BindView(R.id.etReviewTime)/*预处理时间*/
            TextView reviewTime;
    @Data(value = R.string.callTime)
    @BindView(R.id.etPhone)/*联系电话*/
            EditText phone;
    @Data(value = R.string.callTime)
    @BindView(R.id.etMobile)/*手机号码*/
            EditText mobile;
    @Data(value = R.string.callTime)
    @BindView(R.id.spOwner)
            Spinner owner;
    @Data(value = R.string.callTime)
    @BindView(R.id.spAddressOwner)
            Spinner addressOwner;
    @Data(value = R.string.callTime)
    @BindView(R.id.etNoticeId)
            EditText noticeId;/*行政处罚告知书填写*/
    @Data(value = R.string.callTime)
    @BindView(R.id.spApplyPeopleFlag)/*申请人与来电人关系*/
            Spinner applyPeopleFlag;
    @Data(value = R.string.callTime)
    @BindView(R.id.spApplyPeopleType)/*申请人类别*/
            Spinner applyPeopleType;
    @Data(value = R.string.callTime)
    @BindView(R.id.spApplyType)
            Spinner applyType;
    @Data(value = R.string.callTime)
    @BindView(R.id.etTitle)/*案件名称*/
            EditText title;
    @Data(value = R.string.callTime)
    @BindView(R.id.etContent)/*案件描述*/
            EditText content;
    SelectAdapter spOwnerAdapter;
    SelectAdapter spAddressOwnerAdapter;
    SelectAdapter spCallTypeAdapter;
    SelectAdapter spApplyPeopleTypeAdapter;
    SelectAdapter spApplyTypeAdapter;
    private CustomDatePicker callTimePicker;
    private CustomDatePicker reviewTimePicker;
    /**
     * Shared response handler for submissions; it ignores the message content and only hides the
     * loading indicator.
     */
    private Handler handler;
    private RoadRescueService roadRescueService;
    private EnumService enumService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_registration);
        // Binding must follow setContentView so the views exist. It must also come before the date
        // pickers and initAdapter, which use callTime, reviewTime and callType.
        ButterKnife.bind(this);
        roadRescueService = new RoadRescueService();
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
            }
        };
        callTimePicker = new CustomDatePicker(this, callTime);
        reviewTimePicker = new CustomDatePicker(this, reviewTime);
        initAdapter();
    }

    private void initAdapter() {
        enumService = new EnumService();
        spCallTypeAdapter = new SelectAdapter(this);
        callType.setAdapter(spCallTypeAdapter);
        // The adapter is attached to the spinner before the call-type list arrives. The handler
        // later passes the response, extracted by HttpClient.getData, to initOptionList.
        enumService.queryCallType(new Handler(){
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spCallTypeAdapter.initOptionList(HttpClient.getData(msg));
            }
        });
    }

    /**
     * Closes the screen without sending anything that was entered.
     */
    @Override
    public void back(View view) {
        finish();
    }

    public void submit(View view) {
        ConsultationRegistration consultationRegistration = new ConsultationRegistration();
        // When checkRequiredAndSetData returns false nothing is sent. A new model object is built
        // on every tap, so a failed attempt leaves no state behind for the next one.
        if (checkRequiredAndSetData(consultationRegistration)) {
            roadRescueService.addConsultationRegistration(consultationRegistration, handler);
        }
    }


}
