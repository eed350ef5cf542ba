/*
 * Shows victim details read-only. telno, txt_update_time and hospitalname are @Data fields filled
 * from JSON keys matching their names. When btnReject is found in mView, the base bindData also
 * calls setStats, which overwrites txt_update_time with the trimmed lastupdatetime and wires the
 * reject action. Two image groups are filled from the chengluoshupic and injuredidcardpic keys.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.content.Context;
import android.widget.Button;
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
 * 受害人信息
 */
public class UserShrxxFormService extends UserBaseFormService {
    //电话
    @Data
    @BindView(R.id.telno)
    TextView telno;


    //最后审核时间
    @Data
    @BindView(R.id.txt_update_time)
    TextView txt_update_time;

    /**
     * Bound here as well, although setStats looks up these same views by id on its own.
     */
    @BindView(R.id.edit_reject_txt)
    EditText edit_reject_txt;

    @BindView(R.id.btnReject)
    Button reject;

    //医院名称
    @Data
    @BindView(R.id.hospitalname)
    TextView hospitalname;

    @BindView(R.id.chenLuoShuCount)
    TextView chenLuoShuCount;

    @BindView(R.id.flexChenLuoShu)
    FlexboxLayout flexChenLuoShu;

    @BindView(R.id.ivChenLuoShu)
    ImageView ivChenLuoShu;

    @BindView(R.id.tvInjuredIdCardNumber)
    TextView tvInjuredIdCardNumber;

    @BindView(R.id.flexInjuredIdCard)
    FlexboxLayout flexInjuredIdCard;

    public UserShrxxFormService(Context context, LinearLayout rootView) {
        super(context, rootView);
        formLabel = "受害人信息";
        initFormItemView();
        ButterKnife.bind(this, formView);
        // The base bindData only locks EditText fields, so these TextViews are disabled here.
        telno.setEnabled(false);
        hospitalname.setEnabled(false);
    }


    @Override
    public int getViewLayoutId() {
        return R.layout.user_form_shrxx;
    }

    @Override
    public void bindData(JSON data,String roleType) {
        // Base binding runs first, which fills the text fields and applies the approval status
        // before the images are added.
        super.bindData(data, roleType);
        if (data!=null){
            JSONObject jsonObject=(JSONObject)data;
            // The key is chengluoshupic, which is spelled differently from the field names
            // flexChenLuoShu and chenLuoShuCount.
            if (jsonObject.containsKey("chengluoshupic")){
                addUploadUrl(jsonObject.getString("chengluoshupic"), flexChenLuoShu,chenLuoShuCount);
            }
            // The ID card photos use their own container and count label.
            if (jsonObject.containsKey("injuredidcardpic")){
                addUploadUrl(jsonObject.getString("injuredidcardpic"), flexInjuredIdCard,tvInjuredIdCardNumber);
            }
        }
    }
}
