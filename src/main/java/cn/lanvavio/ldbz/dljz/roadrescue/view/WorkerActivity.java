/*
 * Collects the applicant agent's details for the same application record that VictimActivity
 * edits. onCreate loads the record from ApplyService, fills the card-type spinner from EnumService
 * through a Handler, and binds the record to the form. next copies and checks the annotated
 * fields, saves the record and opens SqActivity. Unlike VictimActivity, it runs no separate card
 * ID check.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.LinkCloseActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.SqActivity;

/**
 *
 * 申请代理人信息
 *
 */
public class WorkerActivity extends LinkCloseActivity {

    @BindView(R.id.title)
    TextView title;

    // 申请代理人姓名
    @Data(value = 1, tip = R.string.applyAgentName)
    @BindView(R.id.etApplyAgentName)
    EditText applyAgentName;

    @Data
    @BindView(R.id.etApplyAgentPhone)
    EditText applyAgentPhone;

    @Data(type = 1)
    @BindView(R.id.etApplyAgentMobile)
    EditText applyAgentMobile;

    @Data(value = 2, tip = R.string.applyAgentCardType)
    @BindView(R.id.spApplyAgentCardType)
    Spinner applyAgentCardType;

    /**
     * cardTypeViewId names the card-type spinner's view id, tying this ID field to the type chosen
     * in that spinner.
     */
    @Data(cardTypeViewId = R.id.spApplyAgentCardType,value = 3, tip = R.string.applyAgentCardId)
    @BindView(R.id.etApplyAgentCardId)
    EditText applyAgentCardId;

    @Data(value = 4, tip = R.string.victimRelationship)
    @BindView(R.id.etVictimRelationship)
    EditText victimRelationship;

    SelectAdapter spApplyAgentCardTypeAdpter;

    private ApplyService applyService;

    private EnumService enumService;

    private DFAddRequest resuceFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker);
        ButterKnife.bind(this);
        setApplyTitle(title);
        applyService = new ApplyService();
        // 获取待修改数据
        this.resuceFee = applyService.getApplyData();
        if (resuceFee == null){
            finish();
        }
        enumService = new EnumService();
        spApplyAgentCardTypeAdpter = new SelectAdapter(this);
        applyAgentCardType.setAdapter(spApplyAgentCardTypeAdpter);
        // The Handler is created on the UI thread, so the option list is filled there when the
        // message arrives, possibly after bindData has already run.
        enumService.queryCardType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spApplyAgentCardTypeAdpter.initOptionList(HttpClient.getData(msg));
            }
        });
        // bindData runs after the card-type adapter is attached, so the spinner already has an
        // adapter when the record's values are applied.
        bindData(resuceFee);
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void next(View view){
        // Saving and navigation happen only when checkRequiredAndSetData returns true; otherwise
        // the user stays on this page.
        if (checkRequiredAndSetData(resuceFee)){
            applyService.saveResuceFee(resuceFee);
            startActivity(new Intent(this, SqActivity.class));
        }
    }

}
