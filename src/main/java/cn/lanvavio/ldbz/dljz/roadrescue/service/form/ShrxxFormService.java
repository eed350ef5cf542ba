/*
 * Fills the victim (shrxx) form from its own section of the "forms" array and sets up its three
 * choice lists. Two use the fixed list from Option.buildEnableList(). The card-type list for
 * SHP_ZJLX is requested from EnumService and registered only when its reply arrives.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ShrxxFormService extends FormService {

    private static final String SHP_ZJLX = "shp_zjLx";

    public ShrxxFormService(Context context, LinearLayout view) {
        super(context, view);
        this.formName = "shrxx";
        this.formLabel = "受害人信息";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_shrxx_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        // Item views are set up before init reads this form's section, and the spinners are
        // attached afterwards.
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, this.formName);
        initSpinner();
    }

    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {
        // The context is held in a final local so the reply handler below can build its adapter
        // with it.
        final Context context = getContext();
        putSelectAdapter("wms", new SelectAdapter(context, Option.buildEnableList()));

        putSelectAdapter("jqxDfTzs", new SelectAdapter(context, Option.buildEnableList()));

        EnumService enumService = new EnumService();
        enumService.queryCardType(new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                putSelectAdapter(SHP_ZJLX, new SelectAdapter(context, HttpClient.getData(msg)));
            }
        });
    }
}
