/*
 * Shows the police section of an application. The base class fills three @Data EditTexts from JSON
 * keys matching their field names. Four image groups are then filled from comma-separated URL
 * keys. The constructor sets the label, calls initFormItemView, and then binds views against mView
 * with ButterKnife. The bound fields must be set before bindData reads them.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.content.Context;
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

public class UserPoliceFormService extends UserBaseFormService {

    /**
     * 交警名称
     */
    @Data
    @BindView(R.id.etPoliceName)
    EditText policename;

    /**
     * 交警电话
     */
    @Data
    @BindView(R.id.etPoliceTelNo)
    EditText policetelno;

    /**
     * 所属交警队
     */
    @Data
    @BindView(R.id.etCompany)
    EditText company;

    /**
     * Each image group consists of a count label, a thumbnail ImageView and a FlexboxLayout that
     * receives the uploaded thumbnails.
     */
    @BindView(R.id.tvRenDingShuPicNum)
    TextView tvRenDingShuPicNum;
    @BindView(R.id.ivRenDingShuPic)
    ImageView ivRenDingShuPic;
    @BindView(R.id.flexRenDingShuPic)
    FlexboxLayout flexRenDingShuPic;

    @BindView(R.id.tvSimpleNotePic)
    TextView tvSimpleNotePic;
    @BindView(R.id.ivSimpleNotePic)
    ImageView ivSimpleNotePic;
    @BindView(R.id.flexSimpleNotePic)
    FlexboxLayout flexSimpleNotePic;

    @BindView(R.id.tvInjuredNoFacePicNum)
    TextView tvInjuredNoFacePicNum;
    @BindView(R.id.ivInjuredNoFacePic)
    ImageView ivInjuredNoFacePic;
    @BindView(R.id.flexInjuredNoFacePic)
    FlexboxLayout flexInjuredNoFacePic;

    @BindView(R.id.tvJqxNotifyPicNum)
    TextView tvJqxNotifyPicNum;
    @BindView(R.id.ivJqxNotifyPic)
    ImageView ivJqxNotifyPic;
    @BindView(R.id.flexJqxNotifyPic)
    FlexboxLayout flexJqxNotifyPic;

    public UserPoliceFormService(Context context, LinearLayout view) {
        super(context, view);
        formLabel = "交警信息";
        initFormItemView();
        ButterKnife.bind(this, mView);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.user_form_police;
    }

    @Override
    public void bindData(JSON data, String roleType) {
        // Base binding runs first. For null data it hides the form, and the image step below is
        // skipped.
        super.bindData(data, roleType);
        if (data != null) {
            // A single-object payload is expected here.
            JSONObject jsonObject = (JSONObject) data;
            // Each picture key is optional. A missing key leaves that group empty and its count
            // label at its layout text.
            if (jsonObject.containsKey("rendingshupic")) {
                addUploadUrl(jsonObject.getString("rendingshupic"), flexRenDingShuPic, tvRenDingShuPicNum);
            }
            if (jsonObject.containsKey("simplenotepic")) {
                // The simple-note count is written to tvSimpleNotePic.
                addUploadUrl(jsonObject.getString("simplenotepic"), flexSimpleNotePic, tvSimpleNotePic);
            }
            if (jsonObject.containsKey("injurednofacepic")) {
                addUploadUrl(jsonObject.getString("injurednofacepic"), flexInjuredNoFacePic, tvInjuredNoFacePicNum);
            }
            if (jsonObject.containsKey("jqxnotifypic")) {
                addUploadUrl(jsonObject.getString("jqxnotifypic"), flexJqxNotifyPic, tvJqxNotifyPicNum);
            }
        }
    }
}
