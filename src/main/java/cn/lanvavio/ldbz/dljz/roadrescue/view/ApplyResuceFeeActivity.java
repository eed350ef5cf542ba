/*
 * Drives the first screen of an application form. It reads the application type from the launching
 * intent and asks that type for a matching request object. It then fills the road-type and reason
 * spinners, sets up three date pickers, and lets the user pick an accident address in a separate
 * screen whose result is copied back into the form. On moving on, fixed flag values are written
 * into the request, which is passed to the inherited checkRequiredAndSetData; only when that
 * returns true is the request saved through ApplyService and the next screen chosen from the
 * reason spinner. The type is kept in the static ApplyActivity.applyType, set in onCreate and read
 * again in next, so onCreate must run first.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Address;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ApplyType;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.KNJZADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.KNJZFYRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Perpetrator;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ResuceFee;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.LinkCloseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class ApplyResuceFeeActivity extends LinkCloseActivity {

    /**
     * This is a result code, not a request code: onActivityResult treats result 10 as an address
     * pick, and reads any other result code that comes with data as a returned request object.
     */
    public static int WHAT_ADDRESS = 10;

    public static int ADD_OK = 14;

    @BindView(R.id.title)
    TextView title;

    @Data(tip = R.string.handoverTime, value = 1)
    @BindView(R.id.etHandoverTime)
    TextView handoverTime;
    @Data(tip = R.string.accidentTime, value = 2)
    @BindView(R.id.etAccidentTime)
    TextView accidentTime;
    @Data(tip = R.string.noticeTime, value = 3)
    @BindView(R.id.etNoticeTime)
    TextView noticeTime;
    @Data(tip = R.string.location, value = 4)
    @BindView(R.id.etLocation)
    TextView location;
    // 城市
    @Data
    @BindView(R.id.etCity)
    EditText accidentCity;
    // 区县
    @Data
    @BindView(R.id.etArea)
    EditText accidentArea;
    // （区）县路段
    @Data
    @BindView(R.id.etAddress)
    EditText accidentAddress;

    @Data(tip = R.string.roadType, value = 5)
    @BindView(R.id.spRoadType)
    Spinner roadType;


    @Data(tip = R.string.reasonType, value = 6)
    @BindView(R.id.spReasonType)
    Spinner reasonType;

    // 交接人
    @Data(tip = R.string.agentName, value = 7)
    @BindView(R.id.etAgentName)
    EditText agentName;
    @Data
    @BindView(R.id.etAgentPhone)
    EditText agentPhone;
    @Data(tip = R.string.applyAgentMobile, type = 1, value = 8)
    @BindView(R.id.etAgentMobile)
    EditText agentMobile;
    @Data(tip = R.string.agentWorkspace, value = 9)
    @BindView(R.id.etAgentWorkspace)
    EditText agentWorkspace;

    /**
     * The pickers are kept in fields after initDatePicker builds them, and each is tied to its own
     * time TextView.
     */
    private CustomDatePicker handoverTimePicker;
    private CustomDatePicker accidentTimePicker;
    private CustomDatePicker noticeTimePicker;


    /**
     * This request object for the current type is created in onCreate and gets fixed flags in
     * next; onActivityResult can replace it with a parsed ResuceFee. Whether it is a
     * KNJZADDRequest decides which reason options are offered.
     */
    DFAddRequest resuceFee;
    /**
     * Holds the last address returned by AddressSelectActivity and sends it back on the next
     * selectAddress, so the picker opens with the previous choice; it is null until the first
     * pick.
     */
    private Address addressDetail;
    /**
     * Created in onCreate before next can be reached, and next calls it without a null check.
     */
    private ApplyService applyService;

    private void initOptionList(SelectAdapter adpater, String msg) {
        // 转换
        JSONObject response = JSONObject.parseObject(msg);
        if (response.getIntValue("code") == 200) {
            List<Option> optionList = JSONArray.parseArray(response.getString("data"), Option.class);
            adpater.setList(optionList);
        } else {
            String errorMsg = response.getString("message");
            if (StringUtils.isNotEmpty(errorMsg)) {
                toast(errorMsg);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_resuce_fee);
        // Every @BindView field stays null until this binding runs, so it must come before any use
        // of those views below.
        ButterKnife.bind(this);
        // The type is resolved by name from the string extra, so the launching intent must carry a
        // valid applyType. The result is stored statically on ApplyActivity, where next later
        // reads its tran id.
        ApplyActivity.applyType = ApplyType.valueOf(getIntent().getStringExtra("applyType"));
        // 通过调用抽象对象的实例化方法，获取每个具体类的实例化对象
        resuceFee = ApplyActivity.applyType.getDataInstance();
        setApplyTitle(title);


        roadType.setAdapter(SelectAdapterFactory.buildDlXz(this));

        SelectAdapter dfyy = SelectAdapterFactory.buildDfYy(this);
        // For a KNJZADDRequest, the reason spinner gets a one-entry list holding only code 4
        // instead of the factory's options; every other type keeps the factory list.
        if (resuceFee instanceof KNJZADDRequest) {
            ArrayList<Option> arrayList = new ArrayList<>();
            arrayList.add(new Option("4", "其他"));
            dfyy.setList(arrayList);
        }
        reasonType.setAdapter(dfyy);

        applyService = new ApplyService();
        // The pickers need the bound time views, so they are created only after ButterKnife.bind.
        initDatePicker();

        if (!"http://rescue.example:18000".contains("rescue.example")) {
        }

        // Called last, once the request object and both spinner adapters exist, and hands the
        // request to the inherited bindData.
        bindData(resuceFee);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the called screen finishes without a result intent, and in that case
        // nothing on the form changes.
        if (data != null) {
            // Only the result code decides how the extras are read, not the request code. For
            // example, a return with result code 10 and an Address JSON fills the city, area,
            // road-section and location views.
            if (resultCode == WHAT_ADDRESS) {
                String address = data.getStringExtra(Address.KEY);
                if (StringUtils.isNotEmpty(address)) {
                    // An empty or missing extra skips this block, leaving both the previous
                    // address and the four views unchanged.
                    addressDetail = JSONObject.parseObject(address, Address.class);

                    accidentCity.setText(addressDetail.getCity());
                    accidentArea.setText(addressDetail.getArea());
                    accidentAddress.setText(addressDetail.getAddress());

                    // The location text comes from the same Address object as the three address
                    // fields above, so all four describe one pick.
                    location.setText(addressDetail.getLocation());
                }
            } else {
                String resuceFeeJson = data.getStringExtra("RESUCE_FEE_KEY");
                if (StringUtils.isNotEmpty(resuceFeeJson)) {
                    // Replaces the current request object with a ResuceFee parsed from the
                    // returned JSON, whatever subtype onCreate created.
                    resuceFee = JSONObject.parseObject(resuceFeeJson, ResuceFee.class);
                }
            }
        }
    }


    private void initDatePicker() {
        // 初始化时间信息
        handoverTimePicker = new CustomDatePicker(this, handoverTime, true);
        accidentTimePicker = new CustomDatePicker(this, accidentTime, true);
        noticeTimePicker = new CustomDatePicker(this, noticeTime);
    }

    public void exit(View view) {
        // Closes the screen without calling saveResuceFee, so whatever was entered here is not
        // stored.
        finish();
    }


    private boolean timeIsEmpty(TextView timeView) {
        return "请选择".equals(timeView.getText().toString());
    }

    @OnClick(R.id.etLocation)
    public void selectAddress() {
        // Starts the address picker with request code 0, which onActivityResult never checks.
        Intent intent = new Intent(ApplyResuceFeeActivity.this, AddressSelectActivity.class);
        if (addressDetail != null) {
            // This extra is only set after an earlier pick, so the first launch carries no
            // DATA_KEY extra.
            intent.putExtra(AddressSelectActivity.DATA_KEY, JSONObject.toJSONString(addressDetail));
        }
        startActivityForResult(intent, 0);
    }

    public void next(View view) {
        // 为抢险费和救助费申请初始化一些固有值
        resuceFee.setLoginUserId(App.getLoginUser().getId());
        resuceFee.setActUserInsId("0");
        resuceFee.setTranId(ApplyActivity.applyType.getTranId());
        resuceFee.setCallFlag("0");
        resuceFee.setApplyAgainFlag("0");
        if (checkRequiredAndSetData(resuceFee)) {
            // The save happens before navigation, and this screen is not finished, so going back
            // returns to the filled form.
            applyService.saveResuceFee(resuceFee);

            // The reason spinner's third entry (position 2) opens the victim screen, and any other
            // position opens the perpetrator screen.
            if (reasonType.getSelectedItemPosition() == 2) {
                startActivity(new Intent(ApplyResuceFeeActivity.this, VictimActivity.class));
            } else {
                startActivity(new Intent(ApplyResuceFeeActivity.this, PerpetratorActivity.class));
            }

        }
    }

    private void test() {
        // 2个肇事基本信息
        Perpetrator perpetrator = new Perpetrator();
        perpetrator.setDriverName("司机姓名");
        perpetrator.setDriverCardType("8");
        perpetrator.setDriverCardId("1000");
        perpetrator.setDriverPhone("13900000001");
        perpetrator.setDriverMobile("13900000001");
        perpetrator.setLiabilityType("2");
        perpetrator.setDriverAddress("肇事司机住所");
        // 车辆信息
        perpetrator.setCarOwnerName("车辆人名");
        perpetrator.setCarOwnerCardType("8");
        perpetrator.setCarOwnerCardId("10001");
        perpetrator.setCarOwnerPhone("13900000001");
        perpetrator.setCarOwnerMobile("13900000002");
        perpetrator.setCarOwnerAddress("车辆所有人住所");
        perpetrator.setCarPlateNumber("苏A00000");
        perpetrator.setCarId("CJH10000");
        perpetrator.setCarEngineNumber("CJH1000");
        perpetrator.setCarNature("1");
        perpetrator.setCarType("1");
        perpetrator.setCarAddressType("1");
        perpetrator.setInsuranceCompany("平安");
        perpetrator.setThirdLiability("1");

        // 2个肇事基本信息
        Perpetrator perpetrator2 = new Perpetrator();
        perpetrator2.setDriverName("司机姓名2");
        perpetrator2.setDriverCardType("8");
        perpetrator2.setDriverCardId("1000");
        perpetrator2.setDriverPhone("55550001");
        perpetrator2.setDriverMobile("13900000001");
        perpetrator2.setLiabilityType("2");
        perpetrator2.setDriverAddress("肇事司机住所2");
        // 车辆信息
        perpetrator2.setCarOwnerName("车辆人名2");
        perpetrator2.setCarOwnerCardType("8");
        perpetrator2.setCarOwnerCardId("10001");
        perpetrator2.setCarOwnerPhone("13900000001");
        perpetrator2.setCarOwnerMobile("13900000002");
        perpetrator2.setCarOwnerAddress("车辆所有人住所");
        perpetrator2.setCarPlateNumber("苏A00000");
        perpetrator2.setCarId("CJH10000");
        perpetrator2.setCarEngineNumber("CJH1000");
        perpetrator2.setCarNature("1");
        perpetrator2.setCarType("1");
        perpetrator2.setCarAddressType("1");
        perpetrator2.setInsuranceCompany("平安");
        perpetrator2.setThirdLiability("1");


        List<Perpetrator> perpetratorList = new ArrayList<>();
        perpetratorList.add(perpetrator);
        perpetratorList.add(perpetrator2);
        resuceFee.setZxList(perpetratorList);

        // 案件处理部分
        resuceFee.setReportId("12345");

        resuceFee.setAgentName("王五");
        resuceFee.setAgentPhone("13900000003");
        resuceFee.setAgentMobile("13900000004");
        resuceFee.setAgentWorkspace("交警八大队");


        /**  交接时间*/
        resuceFee.setHandoverTime("2018-11-16 00:00:00");
        /**  事故发生时间*/
        resuceFee.setAccidentTime("2018-11-16 00:00:00");
        resuceFee.setNoticeTime("2018-11-16");
        // 城市
        resuceFee.setAccidentCity("320100");
        resuceFee.setAccidentArea("320115");
        resuceFee.setAccidentAddress("123路");
        resuceFee.setRoadType("1");
        resuceFee.setReasonType("1");

        resuceFee.setAgentName("处理人");
        resuceFee.setAgentPhone("55550000");
        resuceFee.setAgentMobile("13900000005");
        resuceFee.setAgentWorkspace("处理人单位");
        resuceFee.setAccidentAddress("玄武大道");

        /**  是否匿名受害人*/
        resuceFee.setAnonymousFlag("1");
        /**  受害人姓名*/
        resuceFee.setVictimName("有名字的" + new Random().nextInt(100));
        /**  受害人电话*/
        resuceFee.setVictimPhone("5550779");

        resuceFee.setVictimMobile("13900000006");
        ///**  受害人证件类型*/
        resuceFee.setVictimCardType("3");
        ///**  受害人证件号码*/
        String cardID = "32000019000101" + String.format("%04d", new Random().nextInt(9999));
        resuceFee.setVictimCardId(cardID);
        // 保险公司通知标志
        resuceFee.setInsuranceNoticeFlag("1");
        resuceFee.setVictimAddress("受害人住所");
        /** 受害者联系人*/
        resuceFee.setVictimContactsName("联系人");
        /** 受害者联系人电话*/
        resuceFee.setVictimContactsPhone("55550005");
        /**  受害者联系人手机*/
        resuceFee.setVictimContactsMobile("13900000007");

        if (resuceFee instanceof ResuceFee) {
            // 申请金额
            ResuceFee resuceFee1 = (ResuceFee) resuceFee;
            resuceFee1.setApplyAmount("100000");
            resuceFee1.setApplyType("2");
            resuceFee1.setMedicalInstitution("412");
            resuceFee1.setInpatientNumber("2018100");
            resuceFee1.setInpatientArea("病区");
            resuceFee1.setDepartments("科室");
            resuceFee1.setBed("501");
            resuceFee1.setTreatmentType("2");
            resuceFee1.setDiagnosis("主要诊断");
            resuceFee1.setRemark("抢救费备注");
            resuceFee1.setFeeWithin72("40000");
            resuceFee1.setFeeWithout72("60000");
            resuceFee1.setSalvageFeeSum("100000");
            resuceFee1.setResponsibleFlag("1");
            /** 格式 yyyy-MM-dd HH:mm:ss */
            resuceFee1.setRescueTime("2018-11-10 00:00:00");
        }
        // 经办人信息
        resuceFee.setApplyAgentName("经办人");
        resuceFee.setApplyAgentPhone("55550019");
        resuceFee.setApplyAgentMobile("13900000006");
        resuceFee.setApplyAgentCardType("8");
        resuceFee.setApplyAgentCardId("200001");
        resuceFee.setVictimRelationship("受害人关系");

        //收款单位
        resuceFee.setPayeeId("412");
        resuceFee.setPayeeName("示例医疗机构");
        resuceFee.setPayeeAccount("6200000000000000000");//收款账号
        resuceFee.setPayeeAccountName("示例医疗机构有限公司");//收款账户名称（户名）
        resuceFee.setCoopState("0");//合作状态
        resuceFee.setBank("中国工商银行江苏分行营业部");
        resuceFee.setBankProvince("江苏省");
        resuceFee.setBankCity("南京市");
        resuceFee.setSketch("简介");
        ///**  补充说明*/
        resuceFee.setSupplement("情况说明");

        if (resuceFee instanceof KNJZADDRequest) {
            KNJZADDRequest knjzaddRequest = (KNJZADDRequest) resuceFee;
            knjzaddRequest.setApplyAmount("230000");
            /** 申请人姓名*/
            knjzaddRequest.setApplyName("受害人张三");
            /**  申请人证件号*/
            knjzaddRequest.setApplyCardId("320000199001010000");
            /** 申请人证件类型*/
            knjzaddRequest.setApplyCardType("2");
            /**  申请人手机号*/
            knjzaddRequest.setApplyMobile("13900000008");
            /**  社会弱势群体类型*/
            knjzaddRequest.setVulnerability("1");
            KNJZFYRequest item = new KNJZFYRequest();
            item.setFyRelationship("子女");
            item.setFyNumber(2);
            item.setFyBurdenNumber(3);
            knjzaddRequest.fyList.add(item);
        } else if (resuceFee instanceof ResuceFee) {
            ResuceFee resuceFee1 = (ResuceFee) resuceFee;
            resuceFee1.applyAmount = 32000 + "";
            resuceFee1.applyType = "1";
            resuceFee1.departments = "骨科";

        }
    }

}
