/*
 * Collects the injured person's details for an application record. onCreate loads the record being
 * edited from ApplyService, fills the spinners and fields, and next writes the fields back,
 * validates them and moves to the next page. The record object resuceFee is shared between
 * bindData on open and checkRequiredAndSetData on next, both inherited from LinkCloseActivity.
 * Card-type options come from EnumService through a Handler, so they can arrive after the form has
 * been filled. Choosing the first entry of the anonymity spinner fills the name, card type and
 * card ID with fixed values.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.ValidateUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.LinkCloseActivity;

/**
 *
 * 受灾人员信息
 *
 */
public class VictimActivity extends LinkCloseActivity {

    @Data(tip = R.string.victimMobile, value = 4, type = 1)
    @BindView(R.id.etVictimMobile)
    EditText victimMobile;

    @BindView(R.id.title)
    TextView title;

    @Data(tip = R.string.anonymousFlag, value = 1)
    @BindView(R.id.spAnonymousFlag)
    Spinner anonymousFlag;

    @Data(tip = R.string.victimName, value = 2)
    @BindView(R.id.etVictimName)
    EditText victimName;

    @Data
    @BindView(R.id.etVictimPhone)
    EditText victimPhone;

    @Data(tip = R.string.victimCardType, value = 5)
    @BindView(R.id.spVictimCardType)
    Spinner victimCardType;

    @Data(tip = R.string.victimCardId, value = 6)
    @BindView(R.id.etVictimCardId)
    EditText victimCardId;

    @Data(tip = R.string.insuranceNoticeFlag, value = 7)
    @BindView(R.id.spInsuranceNoticeFlag)
    Spinner insuranceNoticeFlag;

    @Data(tip = R.string.victimAddress, value = 8)
    @BindView(R.id.etVictimAddress)
    EditText victimAddress;

    @Data(tip = R.string.victimContactsName, value = 9)
    @BindView(R.id.etVictimContactsName)
    EditText victimContactsName;

    @Data
    @BindView(R.id.etVictimContactsPhone)
    EditText victimContactsPhone;

    @Data(tip = R.string.victimContactsMobile, value = 11, type = 1)
    @BindView(R.id.etVictimContactsMobile)
    EditText victimContactsMobile;

    @Data(tip = R.string.injuredNumber, value = 12)
    @BindView(R.id.etInjuredNumber)
    EditText injuredNumber;

    /**
     * One adapter instance serves both anonymousFlag and insuranceNoticeFlag, so both spinners
     * show the same option list.
     */
    SelectAdapter enableAdapter;

    SelectAdapter spVictimCardTypeAdapter;

    private EnumService enumService;

    private ApplyService applyService;

    /**
     * The record being edited is read once in onCreate; bindData copies its values into the views,
     * and next copies the views back into it before saving.
     */
    private DFAddRequest resuceFee;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_victim);
        // Must follow setContentView, because binding looks up the views in the layout it has just
        // inflated.
        ButterKnife.bind(this);
        setApplyTitle(title);
        enumService = new EnumService();
        applyService = new ApplyService();
        // 获取待修改数据
        this.resuceFee = applyService.getApplyData();
        if (resuceFee == null){
            finish();
        }
        initAdapter();
        bindData(resuceFee);
    }

    private void initAdapter() {
        enableAdapter = new SelectAdapter(this, Option.buildEnableList());
        anonymousFlag.setAdapter(enableAdapter);
        // Makes the second option of the enable list the starting choice, set before the listener
        // below is attached.
        anonymousFlag.setSelection(1);

        spVictimCardTypeAdapter = new SelectAdapter(this);
        victimCardType.setAdapter(spVictimCardTypeAdapter);
        // The Handler is created on the UI thread here, so handleMessage runs there and may touch
        // the adapter directly.
        enumService.queryCardType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spVictimCardTypeAdapter.initOptionList(HttpClient.getData(msg));
            }
        });
        anonymousFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 rewrites the fields; picking another entry leaves the text as it
                // is, including fixed values written by an earlier anonymous choice.
                if (position == 0){
                    // Selects the first card type in the adapter, which depends on the options
                    // having already arrived from queryCardType.
                    victimCardType.setSelection(0);
                    victimName.setText("无名氏");
                    victimCardId.setText("320000190001010003");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 保险告知
        insuranceNoticeFlag.setAdapter(enableAdapter);
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void next(View view){
        // The && short-circuits, so the card ID check runs only once the required fields pass and
        // have been copied into resuceFee; the record is saved and the next page opened only when
        // both checks pass.
        if (checkRequiredAndSetData(resuceFee) && ValidateUtil.checkIdCard(victimCardType, victimCardId)){
            applyService.saveResuceFee(resuceFee);
            // The target page comes from the static applyType on ApplyActivity, and this activity
            // stays on the back stack beneath it.
            startActivity(new Intent(this, ApplyActivity.applyType.getNextActivity()));
        }
    }
}
