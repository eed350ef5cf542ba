/*
 * Backs the rescue-fee application form on top of DfBaseFormService. setValue fills it from the
 * "sq" form, sets the submit and save action names, and binds the views with ButterKnife. It then
 * keeps the total equal to the sum of the two fee fields. When the form is editable, choosing a
 * medical institution fetches its details and passes them to the linked payee form. initSpinner
 * loads three dropdowns from enum queries and one fixed yes/no list. The yljg callback also
 * preselects the stored institution, so it depends on the bind done later in setValue.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MedicalInstitution;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * The annotated fields are null until ButterKnife.bind assigns them in setValue.
 */
public class QjfFormService extends DfBaseFormService {

    private EnumService enumService;

    @BindView(R.id.fyHj71)
    EditText fyHj71;

    @BindView(R.id.fyHj73)
    EditText fyHj73;

    @BindView(R.id.fyHj)
    EditText fyHj;

    @BindView(R.id.yljg)
    Spinner yljg;

    /**
     * Kept so the selection listener can map a spinner position back to its Option.
     */
    SelectAdapter yljgAdapter;

    public QjfFormService(Context context, LinearLayout mView) {
        super(context,mView);

        formName = "qjf";

        formLabel = "抢救费";
    }

    /**
     * Receives the sibling form services so this form can reach them; skrFormService gets the
     * institution data.
     */
    public QjfFormService(Context context, SgxxFormService sgxxFormService, ShrxxFormService shrxxFormService, JbrFormService jbrFormService, SkrFormService skrFormService, SqFormService sqFormService, LinearLayout mView) {
        super(context, sgxxFormService, shrxxFormService, jbrFormService, skrFormService, sqFormService, mView);

        formName = "qjf";

        formLabel = "抢救费";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_qjf_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        // Sets the transaction id before the base form is initialised.
        setTranId("33");
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "sq");
        formLabel = "抢救费";

        initSpinner();

        submitUrl = "APPSqqjf_saveWfSq";
        saveUrl = "APPSqqjf_saveSq";

        // Must run before the watcher and listener below, which read the bound fields; the shared
        // mView is the bind source.
        ButterKnife.bind(this,mView);
        // One watcher is shared by both fee fields, so editing either recomputes the total. For
        // example, 1200.5 in fyHj71 and 300 in fyHj73 gives fyHj = format(1500.5).
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double in71 = NumberUtil.string2Double(fyHj71);//住院
                double out73 = NumberUtil.string2Double(fyHj73);//门诊
                fyHj.setText(NumberUtil.format(in71 + out73));
            }
        };
        fyHj71.addTextChangedListener(textWatcher);
        fyHj73.addTextChangedListener(textWatcher);

        // Read-only forms get no listener, so viewing a record never triggers the institution
        // lookup.
        if(isEditable()) {
            yljg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Option option = yljgAdapter.getItem(position);
                    // Looks up the institution by the chosen option's id. Only a non-empty reply
                    // is forwarded, and only when a payee form was supplied.
                    new RoadRescueService().getMedicalInstitution(option.getId(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            String data = HttpClient.getData(msg);
                            if (StringUtils.isNotEmpty(data)) {
                                MedicalInstitution medicalInstitution = JSONObject.parseObject(data, MedicalInstitution.class);
                                if (skrFormService != null) {
                                    skrFormService.setJgValue(JSONObject.parseObject(data));
                                }
                            }
                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void initSpinner() {
        enumService = new EnumService();
        enumService.queryResuceFeeApplyType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each adapter is registered under its form field key, here "sqInfo_sqrLb".
                putSelectAdapter("sqInfo_sqrLb", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });

        enumService.queryMedicalInstitution(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                JSONArray array = JSONArray.parseArray(data);
                // Options take payeeId as id and payeeName as label. The adapter is also kept in
                // yljgAdapter for the selection listener.
                putSelectAdapter("yljg", (yljgAdapter = new SelectAdapter(getContext(), Option.buildOptionList("payeeId","payeeName", array))));

                // Preselects the first entry whose name or id equals the stored "ylJg" value. With
                // no match, the spinner keeps its default position.
                String selectValue = getValue("ylJg");
                for(int i=0; i<array.size(); i++){
                    if(selectValue.equals(array.getJSONObject(i).getString("payeeName"))
                            || selectValue.equals(array.getJSONObject(i).getString("payeeId"))){
                        yljg.setSelection(i);
                        break;
                    }
                }
            }
        });

        enumService.queryTreatmentType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                putSelectAdapter("zlFs", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });

        // The yes/no list is local, so it is registered at once, unlike the three asynchronous
        // lists above.
        putSelectAdapter("sfYz", new SelectAdapter(getContext(), Option.buildEnableList()));
    }

}
