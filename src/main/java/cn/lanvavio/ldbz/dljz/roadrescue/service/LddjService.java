/*
 * Drives the lddj form inside a LinearLayout supplied by the caller. init loads the lddj.json form
 * configuration, attaches date pickers and fills four dropdowns, three from server lookups and one
 * built locally. It also links the shrXm row's visibility to the ldrLb choice. submit wraps the
 * form data with the logged-in user id and POSTs it to the workflow approve endpoint, whose reply
 * goes to the shared handler.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;

import com.alibaba.fastjson.JSONObject;

public class LddjService extends FormService {
    private EnumService enumService = new EnumService();
    View layout_shrXm;
    EditText shrXm;
    Spinner ldrLb;


    /**
     * Handles the submit reply. A reply containing msg shows that text and closes the screen,
     * which requires the context to be a BaseActivity. A reply without msg shows nothing, and a
     * null reply shows the service error. The log line writes the fixed text msg.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject json = HttpClient.getDataJson(msg);
            if (json != null) {
                if (json.containsKey("msg")) {
                    toast(json.getString("msg"));
                    BaseActivity activity = (BaseActivity) getContext();
                    activity.finish();
                }
            } else {
                toast(R.string.service_error);
            }
            Log.i(App.TAG, "msg");
        }
    };

    public LddjService(Context context,LinearLayout view) {
        // The parent receives null for its view argument; mView is then set from the given layout.
        // formName also names the asset file and the key of the submitted data.
        super(context,null);
        mView = view;
        formName = "lddj";
    }

    @Override
    public int getViewLayoutId() {
        return 0;
    }

    @Override
    public void submit() {
        // url is a value inside the body, not the request path; the HTTP path is the approve
        // endpoint below.
        String url = "APPSqqjf_saveLddj4App";
        JSONObject data = new JSONObject();
        data.put(formName, getDataFromElement());
        // loginUser.id is one key containing a dot, not a nested loginUser object.
        data.put("loginUser.id", App.getLoginUser().getId());
        JSONObject json = new JSONObject();
        json.put("url", url);

        json.put("formData", HttpClient.convert2FormData(data));
        HttpClient.post("/succour/v1/auth/wf/approve", json, handler);
    }

    public void init() {
        formConfig = AssetsUtil.getJson(getContext(),formName+".json");
        Context context = getContext();

        new CustomDatePicker(context, (TextView) mView.findViewById(R.id.ldSj), true);
        new CustomDatePicker(context, (TextView) mView.findViewById(R.id.sgSj));
        // The three lookups run independently, and each adapter is installed when its own reply
        // arrives, in whatever order the replies come back.
        enumService.queryLdrlb(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("ldrLb", SelectAdapterFactory.build(context, HttpClient.getData(msg)));
            }
        });
        enumService.queryRoadType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("dlXz",SelectAdapterFactory.build(context, HttpClient.getData(msg)));
            }
        });
        enumService.queryReasonType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                putSelectAdapter("dfYy",SelectAdapterFactory.build(context, HttpClient.getData(msg)));
            }
        });
        // The fyLx adapter is built locally, so it is available at once.
        putSelectAdapter("fyLx",SelectAdapterFactory.buildFyLx(context));
        layout_shrXm = mView.findViewById(R.id.layout_shrXm);
        shrXm = (EditText) mView.findViewById(R.id.shrXm);
        ldrLb = (Spinner) mView.findViewById(R.id.ldrLb);
        ldrLb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides the shrXm row and clears its text, so an earlier entry does not
                // stay in the field while it is hidden; any other position shows the row.
                if (position == 0) {
                    layout_shrXm.setVisibility(View.GONE);
                    shrXm.setText("");
                } else {
                    layout_shrXm.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


}
