/*
 * Calculation form in which the user types bhlJe and the server works out the rest. Each text
 * change in bhlJe calls getLsszf, which requests a calculation for that amount. The reply fills
 * lsJe and lsMs and then requests the cumulative total, which handler adds to the new lsJe.
 * setValue must run first so that sqId is set and the views are bound.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Ls;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class LsszfFormService extends FormService {

    private String sqId;

    private RoadRescueService roadRescueService;

    @BindView(R.id.bhlJe)
    EditText bhlJe;
    @BindView(R.id.lsJe)
    EditText lsJe;
    @BindView(R.id.ljLsJe)
    EditText ljLsJe;
    @BindView(R.id.lsMs)
    EditText lsMs;

    /**
     * An empty input is sent as "0", so clearing the field asks for a calculation with an amount
     * of 0.
     */
    @OnTextChanged(R.id.bhlJe)
    public void getLsszf() {
        String bhljestr = bhlJe.getText().toString();
        if (!StringUtils.isNotEmpty(bhljestr)) {
            bhljestr = "0";
        }
        roadRescueService.getLsszf(sqId, bhljestr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                JSONObject result = HttpClient.getDataJson(msg);
                if (result != null) {
                    JSONArray data = result.getJSONArray("data");
                    if (data.size() > 0) {
                        Ls ls = data.getObject(0, Ls.class);
                        lsJe.setText(ls.getLsJe());
                        lsMs.setText(ls.getLsMs());
                        // The total is requested only after lsJe has been updated, so the sum uses
                        // the new amount.
                        roadRescueService.getLjLsJe(sqId, handler);
                    }
                }
            }
        });
    }

    /**
     * Adds the server's ljJe to the current lsJe; for example, 1000 plus "250" shows 1250.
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


    public LsszfFormService(Context context, LinearLayout mView) {
        super(context, mView);
        this.formName = "lsszf";
        this.formLabel = "理算信息";
        roadRescueService = RoadRescueService.getInstance();
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_lsszf_layout;
    }

    @Override
    public void setValue(JSONObject values) {
        initFormItemView();
        JSONArray jsonArray = values.getJSONArray("forms");
        init(jsonArray, "lsszf");

        // sqId is set before bind attaches the text watcher, so any later edit sends a request id.
        sqId = getValue("id", getJSONObject(jsonArray, "sq"));

        ButterKnife.bind(this, formView);
    }

    @Override
    public JSONObject getDataFromElement() {
        // Drops the derived total and attaches the request id before the data is sent.
        JSONObject dataFromElement = super.getDataFromElement();

        if (dataFromElement != null) {
            dataFromElement.remove("ljLsJe");
        }

        dataFromElement.put("sqId", sqId);
        return dataFromElement;
    }
}
