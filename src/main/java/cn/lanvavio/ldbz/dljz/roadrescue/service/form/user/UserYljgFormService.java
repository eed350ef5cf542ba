/*
 * Shows the 医疗机构 form section, which has seven @Data EditText inputs and one picture group made of
 * flexIbrPic and its counter tvIbrPicNum. After the base class processes the data, bindData passes
 * the jbrpics string from the JSON object to addUploadUrl, but only when that key is present.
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

public class UserYljgFormService extends UserBaseFormService {
    @Data
    @BindView(R.id.etHopitalName)
    EditText hospitalname;
    @Data
    @BindView(R.id.etJbrName)
    EditText jbrname;
    @Data
    @BindView(R.id.etJbrTelNo)
    EditText jbrtelno;
    @Data
    @BindView(R.id.etDepartment)
    EditText department;
    @Data
    @BindView(R.id.etBedNo)
    EditText bedno;
    @Data
    @BindView(R.id.etDiagnosisResult)
    EditText diagnosisresult;
    @Data
    @BindView(R.id.etComments)
    EditText comments;
    @BindView(R.id.tvIbrPicNum)
    TextView tvIbrPicNum;
    @BindView(R.id.flexIbrPic)
    FlexboxLayout flexIbrPic;

    public UserYljgFormService(Context mContext, LinearLayout mView) {
        super(mContext, mView);
        this.formLabel = "医疗机构";
        initFormItemView();
        ButterKnife.bind(this, this.mView);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.user_form_yljg;
    }

    @Override
    public void bindData(JSON data, String roleType) {
        super.bindData(data, roleType);
        // Null data ends the method after the base call. Otherwise data must be a JSONObject for
        // the cast to succeed.
        if (data != null) {
            JSONObject obj = (JSONObject) data;
            if (obj.containsKey("jbrpics")) {
                addUploadUrl(obj.getString("jbrpics"), flexIbrPic, tvIbrPicNum);
            }
        }
    }

}
