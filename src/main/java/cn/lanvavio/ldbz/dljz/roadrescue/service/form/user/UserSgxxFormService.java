/*
 * Shows basic accident details read-only. The base class fills eight @Data fields from JSON keys
 * matching their names, and the applypic URL list appears as thumbnails. The constructor sets
 * editable to false, calls initFormItemView, binds against formView and disables the text fields.
 * The member mobile field is left enabled and opens the dialer when tapped.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 事故信息
 */
public class UserSgxxFormService extends UserBaseFormService {

    //申请单图片数量
    @BindView(R.id.tvPhotoNum)
    TextView tvPhotoNum;

    //申请单
    @BindView(R.id.flexShenQinShu)
    FlexboxLayout flexShenQinShu;

    //申请单照片
    @BindView(R.id.ivShenQinShu)
    ImageView ivShenQinShu;

    //登记单编号
    @Data
    @BindView(R.id.etNotifyNo)
    EditText notifyno;

    //事故时间
    @Data
    @BindView(R.id.etBeginTime)
    EditText begintime;

    //伤者证件
    @Data
    @BindView(R.id.etIdCard)
    EditText idcard;

    //伤者姓名
    @Data
    @BindView(R.id.etName)
    EditText injuredname;

    //市
    @Data
    @BindView(R.id.etCity)
    TextView cityname;

    //区
    @Data
    @BindView(R.id.etArea)
    TextView areaname;

    //地址
    @Data
    @BindView(R.id.etAddress)
    TextView address;

    /**
     * This field is not disabled like the others, so it still receives clicks for the dial action.
     */
    @Data
    @BindView(R.id.etMemberMobile)
    TextView creatememberMobile;

    @BindView(R.id.layoutMemberMobile)
    View layoutMemberMobile;

    public UserSgxxFormService(final Context context, LinearLayout rootView) {
        super(context, rootView);
        formLabel = "事故基本信息";
        // Assigned before initFormItemView and binding run.
        editable = false;
        initFormItemView();
        ButterKnife.bind(this, formView);
        // The base bindData only locks EditText fields, so the TextView fields cityname, areaname
        // and address are disabled here explicitly.
        idcard.setEnabled(false);
        begintime.setEnabled(false);
        injuredname.setEnabled(false);
        notifyno.setEnabled(false);
        cityname.setEnabled(false);
        areaname.setEnabled(false);
        address.setEnabled(false);
        creatememberMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text does nothing. Otherwise a number such as 12345 opens the dialer with
                // tel:12345, which shows the number without placing the call.
                if(!TextUtils.isEmpty(creatememberMobile.getText())) {
                    String phone=creatememberMobile.getText().toString();
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    getContext().startActivity(dialIntent);
                }
            }
        });
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.user_form_sgxx;
    }

    @Override
    public void bindData(JSON data,String roleType) {
        super.bindData(data, roleType);
        //获取数据
        JSONObject jsonObject=(JSONObject)data;
        // The applypic key is optional, and without it the photo count label is not updated.
        if (jsonObject != null && jsonObject.containsKey("applypic")){
            addUploadUrl(jsonObject.getString("applypic"),flexShenQinShu,tvPhotoNum);
        }
    }


}
