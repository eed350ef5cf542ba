/*
 * Fills the accident (sgxx) form from the server's "forms" array and also loads the application
 * ("sq") section, from which it shows the application number and a formatted date. Spinner choices
 * load asynchronously: the city list arrives first and triggers an area query for the current
 * city, and every later city selection repeats that query. Both paths feed the one shared
 * areaAdapter through areaHandler. checkData adds a cross-form rule that needs the ZsxxFormService
 * passed in at construction.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zsxx;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SgxxFormService extends FormService {

    private RoadRescueService roadRescueService;

    private SelectAdapter areaAdapter;
    private ZsxxFormService zsxxFormService;
    private TextView tzh;
    private TextView clJjdSj;

    /**
     * Runs on each area-list reply: it refills the one shared areaAdapter from the reply's id/mch
     * pairs and registers it again under "sgDdQ". It relies on initSpinner having created
     * areaAdapter before any area query goes out.
     */
    private Handler areaHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            areaAdapter.initOptionList("id", "mch", HttpClient.getData(msg));
            putSelectAdapter("sgDdQ", areaAdapter);
        }
    };

    public SgxxFormService(Context context, LinearLayout view, ZsxxFormService zsxxFormService) {
        super(context, view);
        this.formName = "sgxx";
        this.formLabel = "基本信息";
        this.zsxxFormService = zsxxFormService;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_sgxx_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        // init is called twice, once for the "sq" section and once for "sgxx", so this form draws
        // on both sections of the same array.
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        /**获取申请信息**/
        init(jsonArray, "sq");
        /**获取事故信息**/
        init(jsonArray, this.formName);
        initSpinner();
        // The application number and the date shown here come from the "sq" section, not from
        // "sgxx"; the raw date string goes through DateUtil.format before display.
        JSONObject sq = getJSONObject(jsonArray, "sq");
        tzh = mView.findViewById(R.id.tzh);
        tzh.setText(getValue("sqInfo_sqBh", sq));
        clJjdSj = mView.findViewById(R.id.clJjdSj);
        String date = getValue("clJjdSj", sq);
        clJjdSj.setText(DateUtil.format(date));
    }

    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {
        // roadRescueService and areaAdapter are set here, before any listener or reply can call
        // initAreaSpinner or areaHandler, which both depend on them.
        roadRescueService = RoadRescueService.getInstance();
        areaAdapter = new SelectAdapter(getContext());
        final Spinner citySpinner = formView.findViewById(R.id.sgDdS);
        citySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The selected city's id drives a fresh area query each time the selection
                // changes.
                SelectAdapter selectAdapter = (SelectAdapter) citySpinner.getAdapter();
                Option option = selectAdapter.getItem(position);
                initAreaSpinner(option.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        roadRescueService.queryCityList(new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                SelectAdapter adapter = new SelectAdapter(getContext());
                adapter.initOptionList("id", "mch", data);
                putSelectAdapter("sgDdS", adapter);
                // Once the cities arrive, the area list is requested for the sgDdS value the form
                // currently holds.
                initAreaSpinner(getValue("sgDdS"));
            }
        });
        // These two option sets are built locally and need no request.
        putSelectAdapter("dlXz", SelectAdapterFactory.buildDlXz(getContext()));
        putSelectAdapter("dfYy", SelectAdapterFactory.buildDfYy(getContext()));
    }

    private void initAreaSpinner(String id) {
        roadRescueService.queryAreaList(id, areaHandler);
    }

    @Override
    public boolean checkData() {
        // The cross-form rule applies only when the base checks pass. With dfYy empty or "3" the
        // form passes. With any other value, e.g. "1", the ZsxxFormService list must hold at least
        // one entry; otherwise a toast asks for it and false is returned.
        boolean result = super.checkData();
        if (result) {
            String value = getValue("dfYy");
            if (!TextUtils.isEmpty(value) && !"3".equals(value)) {
                List<Zsxx> list = zsxxFormService.getZsxxList();
                if (null == list || list.size() == 0) {
                    Toast.makeText(getContext(), "请填写肇事人信息", Toast.LENGTH_LONG).show();
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;

    }
}
