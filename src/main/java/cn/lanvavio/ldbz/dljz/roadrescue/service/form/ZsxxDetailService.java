/*
 * Read-only detail form for the "zsxx" form. setValue keeps the given JSON as formData, loads the
 * field configuration from the "zsxx.json" asset and fills the fields. It then requests six
 * dictionaries, and each reply installs a SelectAdapter on the matching spinner key. checkData
 * adds ID-number checks for two document-type/number pairs on top of the base checks.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.ValidateUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONObject;

/**
 * 肇事人信息详情表单
 *
 */
public class ZsxxDetailService extends FormService {
    /**
     * One EnumService serves all six dictionary lookups in setValue.
     */
    private EnumService enumService= new EnumService();
    public ZsxxDetailService(Context context, LinearLayout view) {
        // Super gets a null view, and mView is assigned afterwards. Editable is forced to false
        // here, after super has run.
        super(context,null);
        mView = view;
        formName = "zsxx";
        formLabel = "肇事人信息";
        this.editable =false ;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_zsxx_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        this.formData = value;
        // The config asset name comes from formName: "zsxx" + ".json" gives "zsxx.json".
        formConfig = AssetsUtil.getJson(getContext(), formName + ".json");
        // An empty prefix means the JSON keys map onto the form fields as they stand.
        setJsonValue("" , value);
        initEditable();
        /**证件类型字典*/
        enumService.queryCardType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // One card-type reply feeds two spinners; each gets its own SelectAdapter, built
                // from a separate getData call.
                putSelectAdapter("sj_zjLx", new SelectAdapter(getContext(), HttpClient.getData(msg)));
                putSelectAdapter("syp_zjLx", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });
        /**责任类型字典*/
        enumService.queryLiabilityType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("sgZr", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });
        /**车辆性质字典*/
        enumService.queryCarNature(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("clXz", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });
        /** 车辆类别*/
        enumService.queryCarType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("clFl", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });
        /**车辆所属地*/
        enumService.queryCarAddressType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("clSsd", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });
        // Same pattern for the "dsZrx" spinner.
        enumService.queryDszrxType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("dsZrx", new SelectAdapter(getContext(), HttpClient.getData(msg)));
            }
        });
    }

    @Override
    public boolean checkData() {
        // Short-circuits: the ID checks run only if the base check passes, and the second pair
        // only if the first passes. For example, a failing first pair returns false without
        // checking the second.
        boolean flag = super.checkData();
        if(flag){
            Spinner sjZjlx = (Spinner) mView.findViewById(R.id.sj_zjLx);
            EditText sjZjh = (EditText) mView.findViewById(R.id.sj_zjh);
            flag = ValidateUtil.checkIdCard(sjZjlx, sjZjh);
            if(flag){
                Spinner sypZjlx = (Spinner) mView.findViewById(R.id.syp_zjLx);
                EditText sypZjh = (EditText) mView.findViewById(R.id.syp_zjh);
                flag = ValidateUtil.checkIdCard(sypZjlx, sypZjh);
            }
        }
        return flag;
    }



}
