/*
 * Shows a read-only calculation section for a request. setValue fills the section, reads the
 * request id from the "sq" entry and asks for the stored calculation record. lsHandler copies the
 * first record's amount and description, then requests the cumulative total. handler adds that
 * total to the current amount and shows the sum in ljLsJe. setValue then renames formName from
 * "lsknjz" to "ls", so submit places the data under "ls".
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Ls;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 理算困难救助
 */
public class LsknjzFormService extends FormService {
    /**
     * Request id taken from the "sq" entry. Both queries use it, and getDataFromElement adds it to
     * the submitted data.
     */
    private String sqId;

    private Ls ls;

    @BindView(R.id.lsJe)
    EditText lsJe;
    @BindView(R.id.ljLsJe)
    EditText ljLsJe;
    @BindView(R.id.lsMs)
    EditText lsMs;

    /**
     * Runs second. It adds the server's ljJe to the amount now in lsJe; for example, an ljJe of
     * 1000 and an lsJe of "250" show 1250, formatted by NumberUtil.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject result = HttpClient.getDataJson(msg);
            if (result != null) {
                double ljjeDouble = result.getDouble("ljJe");
                double lsjeDouble = NumberUtil.string2Double(lsJe);
                ljLsJe.setText(NumberUtil.format(ljjeDouble + lsjeDouble));
            }
        }
    };

    /**
     * Requests the cumulative total even when no record comes back, so ljLsJe is still filled.
     */
    private Handler lsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject result = HttpClient.getDataJson(msg);
            if (result != null && result.containsKey("data")) {
                String data = result.getString("data");

                List<Ls> lsList = JSONArray.parseArray(data, Ls.class);

                if (lsList != null && !lsList.isEmpty()) {
                    // Only the first record in the reply is used.
                    ls = lsList.get(0);
                    lsJe.setText(ls.getLsJe());
                    lsMs.setText(ls.getLsMs());
                }
            }
            roadRescueService.getLjLsJe(sqId, handler);
        }
    };

    private RoadRescueService roadRescueService;

    public LsknjzFormService(Context context, LinearLayout mView) {
        super(context, mView);
        this.formName = "lsknjz";
        this.formLabel = "理算信息";
        roadRescueService = RoadRescueService.getInstance();
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_lsknjz_layout;
    }

    @Override
    public void setValue(JSONObject values) {
        initFormItemView();
        JSONArray jsonArray = values.getJSONArray("forms");
        init(jsonArray, this.formName);

        sqId = getValue("id", getJSONObject(jsonArray, "sq"));

        // id stays "" when the section is missing or has an empty id, and that empty value is what
        // the query receives.
        final String[] id = {""};
        final JSONObject ls = getJSONObject(jsonArray, this.formName);
        if (ls != null) {
            final String lsId = ls.getString("id");
            if (StringUtils.isNotEmpty(lsId)) {
                id[0] = lsId;
            }
        }

        // lsHandler writes to lsJe and lsMs, which are bound a few lines below. Its reply
        // therefore has to be handled after bind has run.
        roadRescueService.getSqKnjzLs(id[0], sqId, lsHandler);

        ButterKnife.bind(this, formView);

        // All three fields are display-only; their values come from the server.
        lsJe.setEnabled(false);
        ljLsJe.setEnabled(false);
        lsMs.setEnabled(false);

        // Changes the key that submit uses from "lsknjz" to "ls".
        this.formName = "ls";
    }

    @Override
    public JSONObject getDataFromElement() {
        // ljLsJe is a derived display sum, so it is taken out before the data is sent.
        JSONObject dataFromElement = super.getDataFromElement();

        if (dataFromElement != null) {
            dataFromElement.remove("ljLsJe");
        }

        dataFromElement.put("sqId", sqId);
        return dataFromElement;
    }

    /**
     * Builds the workflow payload from submitUrl and the parent's workflow ids, converts it to
     * form data and posts it to the approve path. Passing a null handler means no reply is
     * processed.
     */
    @Override
    public void submit() {
        String url = submitUrl;
        JSONObject ajaxData = new JSONObject();
        ajaxData.put(formName, getDataFromElement());
        ajaxData.put("loginUser.id", App.getLoginUser().getId());
        ajaxData.put("workFlowProcess.actUserInsId", actUserInsId);
        ajaxData.put("workFlowProcess.procInsId", procInsId);
        ajaxData.put("workFlowProcess.tranId", tranId);

        JSONObject data = new JSONObject();
        data.put("url", url);
        data.put("formData", HttpClient.convert2FormData(ajaxData));

        HttpClient.post("/succour/v1/auth/wf/approve", data, null);
    }
}
