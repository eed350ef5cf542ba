/*
 * Fills a form section with three @Data text inputs and five picture groups, each group a
 * FlexboxLayout paired with a TextView counter. The constructor sets the label, calls
 * initFormItemView and then binds the views under formView. bindData first lets
 * UserBaseFormService handle the data. It then passes each picture key present in the JSON object
 * to addUploadUrl, together with that key's layout and counter.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.content.Context;
import android.widget.EditText;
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
 * Describe 受害人近亲属信息
 */
public class UserShrxxJqsFormService extends UserBaseFormService {
    @Data
    @BindView(R.id.etRelativeName)
    EditText relativename;
    @Data
    @BindView(R.id.etRelativeIdCard)
    EditText relativeidcard;
    @Data
    @BindView(R.id.etRelativeTelNo)
    EditText telno;
    @BindView(R.id.tvInjuredIdCardNumber)
    TextView tvInjuredIdCardNumber;
    @BindView(R.id.flexInjuredIdCard)
    FlexboxLayout flexInjuredIdCard;
    @BindView(R.id.tvChenLuoShuNum)
    TextView tvChenLuoShuNum;
    @BindView(R.id.flexChenLuoShu)
    FlexboxLayout flexChenLuoShu;
    @BindView(R.id.tvRelativeIdCardNum)
    TextView tvRelativeIdCardNum;
    @BindView(R.id.flexRelativeIdCard)
    FlexboxLayout flexRelativeIdCard;
    @BindView(R.id.tvFamilyPicNum)
    TextView tvFamilyPicNum;
    @BindView(R.id.flexFamilyPic)
    FlexboxLayout flexFamilyPic;
    @BindView(R.id.tvWeiTuoShuPicNum)
    TextView tvWeiTuoShuPicNum;
    @BindView(R.id.flexWeiTuoShuPic)
    FlexboxLayout flexWeiTuoShuPic;

    public UserShrxxJqsFormService(Context mContext, LinearLayout mView) {
        super(mContext, mView);
        this.formLabel = "受害人近亲属信息";
        initFormItemView();
        ButterKnife.bind(this, this.formView);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.user_form_shrxx_jqs;
    }

    @Override
    public void bindData(JSON data, String roleType) {
        super.bindData(data, roleType);
        // Null data skips picture loading once the base class has run. A non-null value must be a
        // JSONObject, or the cast throws ClassCastException.
        if (data != null) {
            JSONObject obj = (JSONObject) data;
            // A missing key leaves its group untouched. The key chengluoshupic, spelled with a g,
            // feeds flexChenLuoShu and tvChenLuoShuNum.
            if (obj.containsKey("injuredidcardpic")) {
                addUploadUrl(obj.getString("injuredidcardpic"), flexInjuredIdCard, tvInjuredIdCardNumber);
            }
            if (obj.containsKey("chengluoshupic")) {
                addUploadUrl(obj.getString("chengluoshupic"), flexChenLuoShu, tvChenLuoShuNum);
            }

            if (obj.containsKey("relativeidcardpic")) {
                addUploadUrl(obj.getString("relativeidcardpic"), flexRelativeIdCard, tvRelativeIdCardNum);
            }
            if (obj.containsKey("familypic")) {
                addUploadUrl(obj.getString("familypic"), flexFamilyPic, tvFamilyPicNum);
            }
            if (obj.containsKey("weituoshupic")) {
                addUploadUrl(obj.getString("weituoshupic"), flexWeiTuoShuPic, tvWeiTuoShuPicNum);
            }

        }
    }

}
