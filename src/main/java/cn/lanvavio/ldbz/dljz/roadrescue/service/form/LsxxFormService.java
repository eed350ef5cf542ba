/*
 * Drives a fee-settlement form: setValue loads the "lsxx" record (or builds a zeroed one tied to
 * the "sq" form's id) together with a nested qjfBhlmx fee-breakdown record, then binds the inputs.
 * Edits to the fee inputs queue a debounced calculateJe, which totals the fees into bhlJe and
 * posts a snapshot of both records to the approve endpoint, writing the returned record back into
 * the form. save and submit read the views through getDataFromElement and post to the same
 * endpoint. setValue must run before anything else, since it binds the views and fills ls and
 * qjfBhlmx.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.QjfBhlmx;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LsxxFormService extends FormService {

    /**
     * Bound in initSpinner; each fee input's view id is its field name prefixed with "qjfBhlmx_",
     * which is how calculateJe and getDataFromElement find them again by key.
     */
    EditText qdc,dhf,ktf,hsf,cxf,txf, jqxJe, yfkJe,bsyYlf,sxBzj,csdQjf,phf,sxFwf,tsFwf,hgf,shypf,lsMs,jqxMs,bsYlfMs,jhcf;

    TextView lsJe,ljLsJe,bhlJe;
    Spinner kcJqx;
    View layoutJqxJe;

    /**
     * Seventeen inputs that get change watchers: fifteen fee fields, then jqxJe and yfkJe, which
     * are left out of the fee total.
     */
    EditText[] editTexts;

    /**
     * Created on the constructing thread's looper; it is used only to delay and cancel the
     * runnable, so rapid edits collapse into one calculation.
     */
    final Handler handler = new Handler();
    /**
     * The current lsxx record and its fee breakdown; their key sets decide which views are read
     * when the form is snapshotted.
     */
    JSONObject ls,qjfBhlmx;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            calculateJe();
        }
    };

    /**
     * Request id written into both records so the server can link them.
     */
    String sqID;
    public LsxxFormService(Context context, LinearLayout rootLayout) {
        super(context, rootLayout);
        formName = "lsxx";
        formLabel = "理算信息";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_lsxx_layout;
    }

    /**
     * initSpinner looks up views in formView, so it has to run after initFormItemView and init
     * have prepared the form.
     */
    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray forms = value.getJSONArray("forms");
        init(forms,formName);
        initSpinner();
        JSONObject ls = getJSONObject(forms, formName);

        // An existing record carries its own sqId; otherwise the forms array must contain an "sq"
        // form, whose id is used instead.
        if(ls!=null){
            sqID = ls.getString("sqId");
        }else {
            JSONObject sq = getJSONObject(forms, "sq");
            sqID = sq.getString("id");
            // Template for a new record with empty text and zero amounts; the key set here is what
            // calculateJe and getDataFromElement later walk.
            ls = JSONObject.parseObject("{\"djr\":\"\",\"lsMs\":\"\",\"djSj\":\"\",\"sqId\":\"\",\"jqxMs\":\" \",\"djrXm\":\"\",\"djrDptBm\":\"\",\"yfkJe\":0,\"sqLb\":\"1\",\"sfZc\":\"1\",\"lsJe\":0,\"sqJe\":0,\"zclsFlag\":\"\",\"kcJqx\":\"1\",\"bhlJe73\":0.0,\"scSqbh\":\"\",\"djrDptMch\":\"\",\"id\":0,\"bhlJe71\":0,\"jqxJe\":0,\"bhlJe\":0}");
            ls.put("sqId", sqID);
            ls.put("sqLb","1");
        }

        // When a breakdown already exists, the one held in formData is taken and shown through
        // setJsonValue.
        if(ls.containsKey("qjfBhlmx")){
            qjfBhlmx = ((JSONObject) formData).getJSONObject("qjfBhlmx");
            super.setJsonValue("qjfBhlmx", qjfBhlmx);
        }else {

            // Default breakdown with every fee at zero; each key maps to a view named "qjfBhlmx_"
            // plus the key.
            qjfBhlmx = JSONObject.parseObject("{\"shypf\": 0,\"csdQjf\": 0,\"sqId\":\"\" ,\"tsFwf\": 0,\"dhf\": 0,\"ktf\": 0,\"txf\": 0,\"phf\": 0,\"qdc\": 0,\"cxf\": 0,\"jhcf\": 0,\"sxBzj\": 0,\"hgf\": 0,\"bsyYlf\": 0,\"sxFwf\": 0,\"bsyYlfMs\": \"\",\"hsf\": 0 }");
            qjfBhlmx.put("sqId", sqID);
            ls.put("qjfBhlmx",qjfBhlmx);
        }
        // Assigned last so the field always holds the finished record, including its qjfBhlmx
        // entry.
        this.ls=ls;
        loadLjLsJe();
    }

    /**
     * Besides filling the spinner, this binds every input and attaches the recalculation watchers.
     */
    private void initSpinner() {
        // Option "1" sits at position 0 and "0" at position 1, so the listener tests the position
        // rather than the value.
        List<Option> options = new ArrayList<>();
        options.add(new Option("1","是"));
        options.add(new Option("0","否"));
        kcJqx=formView.findViewById(R.id.kcjqx);
        layoutJqxJe = formView.findViewById(R.id.layoutJqxJe);
        kcJqx.setAdapter(new SelectAdapter(getContext(),options));
        kcJqx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing "0" hides the amount row and resets jqxJe to "0"; that text change also
                // fires jqxJe's watcher, so the total is recomputed.
                if(position==1){
                    layoutJqxJe.setVisibility(View.GONE);
                    jqxJe.setText("0");
                }else {
                    layoutJqxJe.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sxBzj = (EditText)formView.findViewById(R.id.qjfBhlmx_sxBzj);
        sxFwf = (EditText)formView.findViewById(R.id.qjfBhlmx_sxFwf);
        txf = (EditText)formView.findViewById(R.id.qjfBhlmx_txf);
        tsFwf = (EditText)formView.findViewById(R.id.qjfBhlmx_tsFwf);
        ktf = (EditText)formView.findViewById(R.id.qjfBhlmx_ktf);
        phf = (EditText)formView.findViewById(R.id.qjfBhlmx_phf);
        qdc = (EditText)formView.findViewById(R.id.qjfBhlmx_qdc);
        cxf = (EditText)formView.findViewById(R.id.qjfBhlmx_cxf);
        hsf = (EditText)formView.findViewById(R.id.qjfBhlmx_hsf);
        dhf = (EditText)formView.findViewById(R.id.qjfBhlmx_dhf);
        jhcf = (EditText)formView.findViewById(R.id.qjfBhlmx_jhcf);
        hgf = (EditText)formView.findViewById(R.id.qjfBhlmx_hgf);
        shypf = (EditText)formView.findViewById(R.id.qjfBhlmx_shypf);
        csdQjf = (EditText)formView.findViewById(R.id.qjfBhlmx_csdQjf);
        bsyYlf = (EditText)formView.findViewById(R.id.qjfBhlmx_bsyYlf);
        bsYlfMs = (EditText)formView.findViewById(R.id.qjfBhlmx_bsyYlfMs);

        yfkJe = (EditText)formView.findViewById(R.id.yfkJe);
        jqxJe = (EditText)formView.findViewById(R.id.jqxJe);

        jqxMs = (EditText)formView.findViewById(R.id.jqxMs);
        ljLsJe = (TextView)formView.findViewById(R.id.ljLsJe);
        bhlJe = (TextView)formView.findViewById(R.id.bhlJe);
        lsJe= (TextView)formView.findViewById(R.id.lsJe);
        lsMs = (EditText)formView.findViewById(R.id.lsMs);

        editTexts = new EditText[]{sxBzj,sxFwf,txf,tsFwf,ktf,phf,qdc, cxf,hsf, dhf,jhcf,hgf,shypf,bsyYlf,csdQjf,jqxJe,yfkJe};
        for(final EditText editText : editTexts){
            // Inputs disabled in the layout get no watcher and therefore never trigger a
            // recalculation.
            if(editText.isEnabled()){
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Waits until jqxJe has text and, while its row is visible, yfkJe too.
                        // Removing before posting restarts a one-second timer on every keystroke:
                        // typing "1", "2", "5" within a second yields a single calculation.
                        if (!TextUtils.isEmpty(jqxJe.getText())&&!(layoutJqxJe.getVisibility() == View.VISIBLE && TextUtils.isEmpty(yfkJe.getText()))) {
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 1000);
                        }
                    }
                });
            }


        }
    }

    /**
     * Sums the fee inputs, then sends both records to the server and applies its answer to the
     * form.
     */
    public void calculateJe(){
        double amount = 0.0;
        for (EditText editText : editTexts) {
            if (editText != jqxJe && editText != yfkJe) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    amount += NumberUtil.string2Double(editText);
                }
            }
        }
        // "#.##" keeps at most two decimals and drops trailing zeros: 100.5 plus 20 shows "120.5",
        // 100 plus 20 shows "120".
        bhlJe.setText(new DecimalFormat("#.##").format(amount));

        // Keys come from the stored breakdown, but values are read from the views. A key with no
        // matching view gets id 0, findViewById returns null, and the stored value is kept. Empty
        // text becomes "0", except for keys ending in "ms" (any case), which become "".
        Iterator<String> iterator = qjfBhlmx.keySet().iterator();
        JSONObject qjfBhlmx = new JSONObject();
        while (iterator.hasNext()){
            String key = iterator.next();
            int id = getContext().getResources().getIdentifier("qjfBhlmx_" + key, "id", getContext().getPackageName());
            View view = formView.findViewById(id);
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (TextUtils.isEmpty(text)) {
                    if (!key.toLowerCase().endsWith("ms")) {
                        text = "0";
                    } else {
                        text = "";
                    }
                } else {
                    text = text.toString();
                }
                qjfBhlmx.put(key, text);
            } else {
                qjfBhlmx.put(key, this.qjfBhlmx.getString(key));
            }
        }

        // Same read for the main record, but view ids have no prefix; nested JSON values such as
        // the old qjfBhlmx are skipped, so only the fresh breakdown is sent.
        JSONObject ls = new JSONObject();

        iterator = this.ls.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            int id = getContext().getResources().getIdentifier(key, "id", getContext().getPackageName());
            View view = formView.findViewById(id);
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (TextUtils.isEmpty(text)) {
                    if (!key.toLowerCase().endsWith("ms")) {
                        text = "0";
                    } else {
                        text = "";
                    }
                } else {
                    text = text.toString();
                }
                ls.put(key, text);
            } else {
                Object o = this.ls.get(key);
                if (!(o instanceof JSON)) {
                    ls.put(key, this.ls.getString(key));
                }
            }
        }
        JSONObject form = new JSONObject();
        form.put("qjfBhlmx", qjfBhlmx);
        form.put("ls", ls);
        JSONObject params = new JSONObject();
        params.put("url", "APPSqqjf_ls");
        params.put("formData", HttpClient.convert2FormData(form));

        // On code 200 the first element of data.data is written back into the form. Removing the
        // runnable afterwards drops any calculation queued while the reply was applied, so
        // rewritten fields do not start another round trip.
        HttpClient.post("/succour/v1/auth/wf/approve", params, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg!=null){
                    if (msg.arg1 == HttpClient.SUCCESS) {
                        JSONObject rs = JSONObject.parseObject(msg.obj.toString());
                        if(rs.getIntValue("code") == 200){
                            JSONObject data = rs.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("data");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            LsxxFormService.this.setJsonValue("", jsonObject);
                        }else{
                            LsxxFormService.this.toast(rs.getString("message"));
                        }
                        LsxxFormService.this.handler.removeCallbacks(LsxxFormService.this.runnable);
                    }else{
                        LsxxFormService.this.toast("提交失败，请稍候重试");
                    }
                }
                Log.i(App.TAG, "msg");
            }
        });
    }

    /**
     * Falls back to submitUrl when saveUrl is empty; if both are empty nothing is sent.
     */
    @Override
    public void save() {
        String url = saveUrl;
        if (TextUtils.isEmpty(url)) {
            url = submitUrl;
        }

        if (!TextUtils.isEmpty(url)) {
            JSONObject formValue = getDataFromElement();
            formValue.put("loginUser.id", App.getLoginUser().getId());

            JSONObject json = new JSONObject();
            json.put("url", url);
            json.put("formData", HttpClient.convert2FormData(formValue));
            HttpClient.post("/succour/v1/auth/wf/approve", json, new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    HttpClient.getCode(msg);
                }
            });
        }
    }

    private void loadLjLsJe() {
    }


    /**
     * Same view walk as calculateJe, but raw text is kept, so empty inputs stay empty strings
     * here.
     */
    @Override
    public JSONObject getDataFromElement() {
        Iterator<String> iterator = qjfBhlmx.keySet().iterator();
        JSONObject qjfBhlmx = new JSONObject();
        while (iterator.hasNext()) {
            String key = iterator.next();
            int id = getContext().getResources().getIdentifier("qjfBhlmx_" + key, "id", getContext().getPackageName());
            View view = formView.findViewById(id);
            if (view instanceof TextView) {
                qjfBhlmx.put(key, String.valueOf(((TextView) view).getText()));
            } else {
                qjfBhlmx.put(key, this.qjfBhlmx.getString(key));
            }
        }

        JSONObject ls = new JSONObject();

        iterator = this.ls.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            int id = getContext().getResources().getIdentifier(key, "id", getContext().getPackageName());
            View view = formView.findViewById(id);
            if (view instanceof TextView) {
                ls.put(key, String.valueOf(((TextView) view).getText()));
            } else {
                Object o = this.ls.get(key);
                if (!(o instanceof JSON)) {
                    ls.put(key, this.ls.getString(key));
                }
            }
        }
        // A missing or zero id is removed so a new record goes out without one.
        if(ls.getIntValue("id")==0){
            ls.remove("id");
        }
        // Passing the breakdown through QjfBhlmx converts its string values to the types that
        // class declares and keeps only the properties it maps.
        QjfBhlmx qjfBhlmxO = JSONObject.parseObject(qjfBhlmx.toJSONString(), QjfBhlmx.class);

        JSONObject result = new JSONObject();
        result.put("qjfBhlmx", JSONObject.toJSON(qjfBhlmxO));
        result.put("ls", ls);
        return result;
    }

    /**
     * Adds the workflow instance fields and only reports responses whose code is not 200; success
     * is silent.
     */
    @Override
    public void submit() {
        String url = submitUrl;
        if (!TextUtils.isEmpty(url)) {
            JSONObject formValue = getDataFromElement();

            formValue.put("loginUser.id", App.getLoginUser().getId());

            formValue.put("workFlowProcess.actUserInsId", actUserInsId);
            formValue.put("workFlowProcess.procInsId", procInsId);
            formValue.put("workFlowProcess.tranId", tranId);
            JSONObject json = new JSONObject();
            json.put("url", url);
            json.put("formData", HttpClient.convert2FormData(formValue));
            HttpClient.post("/succour/v1/auth/wf/approve", json, new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(msg!=null){
                        if(msg.obj!=null){
                            JSONObject rs = JSONObject.parseObject(msg.obj.toString());
                            if(rs.getIntValue("code") != 200){
                                LsxxFormService.this.toast(rs.getString("message"));
                            }
                        }
                    }

                    Log.i(App.TAG, "msg");
                }
            });
        }
    }

}
