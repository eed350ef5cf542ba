/*
 * Holds the payee (skr) form. After setValue binds the five EditText fields, setJgValue copies a
 * payee record's account name, account, bank, province and city into them and keeps the record.
 * getDataFromElement then adds coopState, jgId (from payeeId) and, when present, bankCode and xzQh
 * from that kept record to the base form data.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class SkrFormService extends FormService {
    @BindView(R.id.mch)
    EditText mch;
    @BindView(R.id.zh)
    EditText zh;
    @BindView(R.id.khh)
    EditText khh;
    @BindView(R.id.province)
    EditText province;
    @BindView(R.id.city)
    EditText city;
    /**
     * The last record passed to setJgValue; it is null until then, in which case
     * getDataFromElement returns only the base data.
     */
    JSONObject defValue ;


    public SkrFormService(Context context, LinearLayout view) {
        super(context, view);
        this.formName = "skr";
        this.formLabel = "收款人信息";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_skr_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, this.formName);
        initSpinner();
        // Binding happens here, so the annotated fields stay null until setValue has run.
        ButterKnife.bind(this, mView);


    }
    /**
     * Must be called after setValue, since it writes into the bound fields.
     */
    public  void setJgValue(JSONObject jgValue){
        defValue = jgValue;
        mch.setText(jgValue.getString("payeeAccountName"));
        zh.setText(jgValue.getString("payeeAccount"));
        khh.setText(jgValue.getString("bank"));
        province.setText(jgValue.getString("bankProvince"));
        city.setText(jgValue.getString("bankCity"));
    }

    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {

    }

    @Override
    public JSONObject getDataFromElement() {
        JSONObject jsonObject = super.getDataFromElement();
        if(defValue!=null){
            jsonObject.put("coopState",defValue.getString("coopState"));
            jsonObject.put("jgId",defValue.getString("payeeId"));
            // bankCode and xzQh are copied only when the record has those keys, while coopState
            // and jgId are always written, possibly as null.
            if(defValue.containsKey("bankCode")){
                jsonObject.put("bankCode",defValue.getString("bankCode"));
            }
            if(defValue.containsKey("xzQh")){
                jsonObject.put("xzQh",defValue.getString("xzQh"));
            }
        }

        return jsonObject;
    }
}
