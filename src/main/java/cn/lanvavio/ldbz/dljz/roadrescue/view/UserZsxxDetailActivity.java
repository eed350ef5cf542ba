/*
 * Displays a `TroubleApplyAddRequest`, received as the intent extra "troubleApplyAddRequest", on
 * the troublemaker layout with the save view hidden. onCreate binds the views, sets the title,
 * then initView copies the request's values into the fields. Coded fields get their name as text
 * and their code as the view's tag. Every field is then disabled so nothing can be edited.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyAddRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: <肇事人信息查看，只读><br>
 */
public class UserZsxxDetailActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TextView titleView;
    /**
     * Hidden in onCreate because this screen never saves.
     */
    @BindView(R.id.tvSave)
    View tvSave;
    @BindView(R.id.etSjName)/** 联系人姓名 */
            EditText etSjName;
    @BindView(R.id.etSjCartType)
            EditText etSjCartType;
    @BindView(R.id.etSjCardNo)/** 联系人身份证号 */
            EditText etSjCardNo;
    @BindView(R.id.etSjFixTel)/** 联系人固定电话 */
            EditText etSjFixTel;
    @BindView(R.id.etSjTelNo)/** 联系人电话 */
            EditText etSjTelNo;
    @BindView(R.id.etType)/** 与肇事人关系 */
            EditText etType;
    @BindView(R.id.etSjAddress)/** 联系人地址 */
            EditText etSjAddress;
    @BindView(R.id.etCzName)/** 车主姓名 */
            EditText etCzName;
    @BindView(R.id.etCzCardType)/** 车主证件类型 */
            EditText etCzCardType;
    @BindView(R.id.etCzCardNo)/** 车主证件号码 */
            EditText etCzCardNo;
    @BindView(R.id.etCzFixTel)/** 车主固定电话 */
            EditText etCzFixTel;
    @BindView(R.id.etCzTelNo)/** 车主电话 */
            EditText etCzTelNo;
    @BindView(R.id.etCzAddress)/** 车主地址 */
            EditText etCzAddress;
    @BindView(R.id.etCarNum)/** 车牌号码 */
            EditText etCarNum;
    @BindView(R.id.etCarFrameNum)/** 车架号码 */
            EditText etCarFrameNum;
    @BindView(R.id.etCarEngineNumber)/** 发动机号 */
            EditText etCarEngineNumber;
    @BindView(R.id.etCarType)/** 车种 */
            EditText etCarType;
    @BindView(R.id.etCarClass)/** 车辆种类 */
            EditText etCarClass;
    @BindView(R.id.carInitAddr)/** 车辆初次登记地 */
            EditText carInitAddr;
    @BindView(R.id.etSafeComp)/** 交强险承保保险公司 */
            EditText etSafeComp;
    @BindView(R.id.etThirdSafe)/** 三者险承保保险公司 */
            EditText etThirdSafe;

    /**
     * Null when the intent carries no such extra; initView then leaves every field empty but still
     * disables them.
     */
    TroubleApplyAddRequest troubleRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_troublemaker);

        ButterKnife.bind(this);
        titleView.setText("肇事人信息");
        // Must run after ButterKnife.bind, otherwise tvSave is still null.
        tvSave.setVisibility(View.GONE);

        troubleRequest = (TroubleApplyAddRequest) getIntent().getSerializableExtra("troubleApplyAddRequest");
        initView();
    }

    private void initView() {
        // Guards against a missing extra; the disabling below runs either way.
        if(troubleRequest != null){
            // Coded fields are filled only when their name is non-blank, so a code whose name is
            // blank leaves the field empty and untagged. The code is turned into a string for the
            // tag; for example, carclass 5 becomes tag "5".
            if(StringUtils.isNotBlank(troubleRequest.getCarclassname())){
                etCarClass.setTag(""+troubleRequest.getCarclass());
                etCarClass.setText(troubleRequest.getCarclassname());
            }
            etCarEngineNumber.setText(troubleRequest.getCarenginenum());
            etCarFrameNum.setText(troubleRequest.getCarframenum());

            if(StringUtils.isNotBlank(troubleRequest.getCarinitaddrname())){
                // Unlike the other coded fields, the tag gets the getter's value directly rather
                // than a string built from it; the same holds for etType below.
                carInitAddr.setTag(troubleRequest.getCarinitaddr());
                carInitAddr.setText(troubleRequest.getCarinitaddrname());
            }
            etCarNum.setText(troubleRequest.getCarnum());
            if(StringUtils.isNotBlank(troubleRequest.getCartypename())){
                etCarType.setTag(""+troubleRequest.getCartype());
                etCarType.setText(troubleRequest.getCartypename());
            }

            etCzAddress.setText(troubleRequest.getCzaddress());
            etCzCardNo.setText(troubleRequest.getCzcardno());
            if(StringUtils.isNotBlank(troubleRequest.getCzcardtypename())){
                etCzCardType.setTag(""+troubleRequest.getCzcardtype());
                etCzCardType.setText(troubleRequest.getCzcardtypename());
            }

            etCzFixTel.setText(troubleRequest.getCzfixtel());
            etCzName.setText(troubleRequest.getCzname());
            etCzTelNo.setText(troubleRequest.getCztelno());
            etSafeComp.setText(troubleRequest.getSafecomp());
            etSjAddress.setText(troubleRequest.getSjaddress());
            etSjCardNo.setText(troubleRequest.getSjcardno());
            if(StringUtils.isNotBlank(troubleRequest.getSjcardtypename())){
                etSjCartType.setTag(""+troubleRequest.getSjcardtype());
                etSjCartType.setText(troubleRequest.getSjcardtypename());
            }

            etSjFixTel.setText(troubleRequest.getSjfixtel());
            etSjName.setText(troubleRequest.getSjname());
            etSjTelNo.setText(troubleRequest.getSjtelno());
            etThirdSafe.setText(troubleRequest.getThirdsafe());

            if(StringUtils.isNotBlank(troubleRequest.getTypename())){
                etType.setTag(troubleRequest.getType());
                etType.setText(troubleRequest.getTypename());
            }


        }
        // Disables every bound EditText, so the screen stays read-only even though these are edit
        // fields shared with the add layout.
        etSjName.setEnabled(false);
        etSjCartType.setEnabled(false);
        etSjCardNo.setEnabled(false);
        etSjFixTel.setEnabled(false);
        etSjTelNo .setEnabled(false);
        etType.setEnabled(false);
        etSjAddress.setEnabled(false);
        etCzName.setEnabled(false);
        etCzCardType.setEnabled(false);
        etCzCardNo.setEnabled(false);
        etCzFixTel.setEnabled(false);
        etCzTelNo.setEnabled(false);
        etCzAddress.setEnabled(false);
        etCarNum.setEnabled(false);
        etCarFrameNum.setEnabled(false);
        etCarEngineNumber.setEnabled(false);
        etCarType.setEnabled(false);
        etCarClass.setEnabled(false);
        carInitAddr.setEnabled(false);
        etSafeComp.setEnabled(false);
        etThirdSafe.setEnabled(false);
    }

}
