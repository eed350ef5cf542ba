/*
 * Backs the lawsuit-choice form. setValue fills it from the "sfss" form, registers the choice
 * dropdown, then binds views with ButterKnife, which wires selection to onSelectSfss. Choosing the
 * option with id "1" shows the two payment-detail rows, and any other choice hides them. submit
 * posts the form under its own name with the login user id. When the form has no zcId, it borrows
 * the id from the linked ZcpgFormService.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class SfssFormService extends FormService {

    @BindView(R.id.sfss)
    Spinner sfss;

    /**
     * Source of the zc id when this form's own data has none.
     */
    private ZcpgFormService zcpgFormService;

    @BindView(R.id.jfSjLayout)
    LinearLayout jfSjLayout;

    @BindView(R.id.jfJeLayout)
    LinearLayout jfJeLayout;


    public SfssFormService(Context context, LinearLayout mView, ZcpgFormService zcpgFormService) {
        super(context, mView);

        formName = "sfss";

        formLabel = "是否诉讼";
        this.zcpgFormService = zcpgFormService;
    }

    /**
     * A fixed action name, so submit never takes its empty-URL branch.
     */
    @Override
    public String getUrl() {
        return "APPZc_saveSfss";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_sfss_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "sfss");

        initSpinner();
        // Binding comes after the adapter is set, so the selection listener sees a populated
        // spinner.
        ButterKnife.bind(this, formView);
    }

    public JSONObject getValue() {
        return null;
    }


    private void initSpinner() {
        putSelectAdapter("sfss", SelectAdapterFactory.buildSfss(getContext()));
    }

    /**
     * Called by the binding's selection listener. Only id "1" makes the two rows visible, and
     * every other option hides them.
     */
    @OnItemSelected(R.id.sfss)
    public void onSelectSfss(){
        Option sfss = (Option) this.sfss.getSelectedItem();
        boolean visible = "1".equals(sfss.getId());
        setVisibility(jfSjLayout, visible);
        setVisibility(jfJeLayout, visible);
    }

    @Override
    public void submit() {
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
        } else {
            // The payload is nested under formName ("sfss"), so the server receives keys such as
            // "sfss.zcId".
            JSONObject data = getDataFromElement();

            JSONObject formData = new JSONObject();
            formData.put(formName, data);
            formData.put("loginUser.id", App.getLoginUser().getId());

            // Falls back to the zc form's id only when this form's own zcId is empty or null.
            String zcId = data.getString("zcId");
            if(StringUtils.isEmpty(zcId))
                formData.put("sfss.zcId", zcpgFormService.getValue("id"));

            JSONObject param = new JSONObject();
            param.put("url", url);
            param.put("formData", HttpClient.convert2FormData(formData));
            HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg != null) {
                        if(msg != null && msg.obj != null) {
                            JSONObject response = JSONObject.parseObject(msg.obj.toString());
                            // A code other than 200 shows the server's message; on success nothing
                            // is shown.
                            if (response.getIntValue("code") == 200) {

                            } else {
                                toast(response.getString("message"));
                            }
                        }
                    }
                    Log.i(App.TAG, "msg");
                }
            });
        }
    }
}
