/*
 * Builds a form from the zcpg, sgxx and zcDfBase entries of a forms array, and fills two linked
 * spinners, sgDdS and sgDdQ, from lists queried through RoadRescueService. setValue loads the
 * entries, applies editability from an asset and then wires the spinners. Choosing an item in
 * sgDdS requests the matching sgDdQ list, and the reply arrives in areaHandler. setDfInfo
 * separately copies values from an Evaluate into the four bound text views, mapping the sqLb code
 * to a label through lxMap.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Evaluate;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class ZcDfBaseFormService extends FormService {

    @BindView(R.id.dfSqh)
    EditText dfSqh;

    @BindView(R.id.dfLx)
    EditText dfLx;

    @BindView(R.id.dfJe)
    EditText dfJe;

    @BindView(R.id.dfSj)
    TextView dfSj;

    RoadRescueService roadRescueService = new RoadRescueService();

    SelectAdapter cityAdapter;
    SelectAdapter areaAdapter;

    /**
     * This lookup table is built once from the sqShortType option list. setDfInfo reads from it
     * the label for an Evaluate's sqLb.
     */
    private Map<String, String> lxMap;

    /**
     * Handles each sgDdQ list reply by refilling the single shared areaAdapter and registering it
     * again under sgDdQ, so each new city choice replaces the earlier area options. The
     * no-argument Handler binds to the Looper of the thread that creates the form. The handler
     * depends on areaAdapter, which only initSpinner creates.
     */
    private Handler areaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            areaAdapter.initOptionList("id", "mch" , HttpClient.getData(msg));
            putSelectAdapter("sgDdQ", areaAdapter);
        }
    };

    public ZcDfBaseFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "zcDfBase";
        formLabel = "基本信息";

        // Built in the constructor, so lxMap already exists when setValue or setDfInfo is called.
        lxMap = SelectAdapterFactory.getMap(SelectAdapterFactory.buildSqShortType(context).getList());
    }

    @Override
    public String getUrl() {
        return null;
    }


    @Override
    public int getViewLayoutId() {
        return R.layout.form_zcdfbase_layout;
    }


    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        ButterKnife.bind(this, formView);

        JSONArray jsonArray = value.getJSONArray("forms");
        // The steps run in this order: zcpg and sgxx are loaded, editing is turned off, the
        // zcdfbase.json settings are applied, and the form's own zcDfBase entry is loaded last.
        init(jsonArray, "zcpg");
        init(jsonArray, "sgxx");
        setEditable(false);
        initEditable(AssetsUtil.getJson(getContext(), "zcdfbase.json"));
        init(jsonArray, formName);
        JSONObject sq = getJSONObject(jsonArray, "sq");
        if (sq != null) {
            JSONObject sqInfo = sq.getJSONObject("sqInfo");
        }
        initSpinner();
    }

    /**
     * This no-argument getValue returns null. The getValue(String) call inside initSpinner is a
     * different, inherited overload.
     */
    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {
        areaAdapter = new SelectAdapter(getContext());
        // sgDdS is looked up directly under formView rather than through a bound field.
        final Spinner citySpinner = formView.findViewById(R.id.sgDdS);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter is read from the spinner on each selection, so whichever adapter the
                // spinner holds at that moment supplies the Option and its id.
                SelectAdapter selectAdapter = (SelectAdapter)citySpinner.getAdapter();
                Option option = selectAdapter.getItem(i);
                initAreaSpinner(option.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // When the city list arrives, a new adapter is built from each entry's id and mch fields.
        // The area list is then requested for the stored sgDdS value, so sgDdQ is filled before
        // the user picks a city.
        roadRescueService.queryCityList(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                SelectAdapter adapter = new SelectAdapter(getContext());
                adapter.initOptionList("id", "mch", data);
                putSelectAdapter("sgDdS", adapter);
                initAreaSpinner(getValue("sgDdS"));
            }
        });

        // The dfYy choices come from a local factory and are set at once, without waiting for
        // either network reply.
        putSelectAdapter("dfYy", SelectAdapterFactory.buildDfYy(getContext()));
    }

    private void initAreaSpinner(String id) {
        roadRescueService.queryAreaList(id, areaHandler);
    }

    public void setDfInfo(Evaluate evaluate) {
        // A null evaluate leaves all four views unchanged. An sqLb code missing from lxMap yields
        // null, and setText shows null as empty text.
        if (evaluate != null) {
            dfSqh.setText(evaluate.getSqBh());
            dfSj.setText(evaluate.getDfSj());
            dfJe.setText(evaluate.getDfJe());
            dfLx.setText(lxMap.get(evaluate.getSqLb()));
        }
    }
}
