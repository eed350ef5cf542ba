/*
 * Shows a read-only, multi-section record built from a JSON string passed in the launching Intent.
 * initFormService fills a map from form keys to section objects that all draw into formItemLayout;
 * initData then walks the JSON "forms" array, gives each matched section the whole JSON, sets it
 * non-editable, and shows the first match. The overflow menu either opens a photo viewer for the
 * record or, when isSq is false, fetches a linked payment record and starts another instance of
 * this activity with it. The map must be built before initData runs, and procDefId must be read
 * before both, since both branch on it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AdvancePayment;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MenuItem;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ChjhFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ChywrFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.EspjFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FpjgFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.JbrFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.LsszfFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.LsxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.PgclFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.QjSzfFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.QjfFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.QjfMxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.QksmFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.QzzxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.SfssFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.SgxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ShrxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.SkrFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.SqFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.SqHistFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.SzfFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.TjsmFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.YspjFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcDfBaseFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcdxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZchxInfoFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZclsFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcpgFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZhmxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZsxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.JsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AdvancePaymentInfoActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.formItemLayout)
    LinearLayout formItemLayout;
    @BindView(R.id.ivMenu)
    View ivMenu;
    /**
     * Built on the first menu tap and reused on later taps; the touch listener sets it back to
     * null, so the next tap builds a fresh one.
     */
    private PopupWindow pop;
    /**
     * Parsed once in initData; every matched section receives this whole object, not only its own
     * entry in "forms".
     */
    private JSONObject dataJson;
    /**
     * Keys are the "key" strings found in the JSON "forms" array; a key with no entry here is
     * skipped by initData.
     */
    private Map<String, FormService> formServiceMap;
    private List<FormService> formServicesList;
    /**
     * True only for procDefId "2", "3" or "4"; it decides how "sgxx" is mapped and whether the
     * second menu item is offered.
     */
    private boolean isSq = true;
    String procDefId, procInsId;
    private RoadRescueService roadRescueService;
    /**
     * Kept as a field because the menu reads "dfLx" and "dfProcInsId" from it when looking up the
     * linked payment record.
     */
    ZcpgFormService zcpgFormService;
    SqFormService sqFormService;
    /**
     * Kept as a field so onDestroy can unregister it from EventBus; it is also handed to the sgxx
     * section.
     */
    ZsxxFormService zsxxFormService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_payment_info);
        ButterKnife.bind(this);
        formServicesList = new ArrayList<>(24);
        roadRescueService = new RoadRescueService();
        Intent intent = getIntent();
        // Read before initFormService because sgxx registration depends on it and ZsxxFormService
        // receives it.
        procDefId = intent.getStringExtra("procDefId");
        procInsId = intent.getStringExtra("procInsId");
        // Must run before initData, which looks up every form key in formServiceMap.
        initFormService();
        tvTitle.setText(intent.getStringExtra("title"));
        String data = intent.getStringExtra("data");
        initData(data);
        // Hides any soft keyboard, since every section is shown read-only.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(tvTitle.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the zsxx section from the default EventBus so the bus stops holding it once this
        // screen is destroyed.
        EventBus.getDefault().unregister(zsxxFormService);
    }

    /**
     * Example: procDefId "5" with forms [{key:"sgxx"},{key:"zcpg"}] gives isSq false, so "sgxx"
     * resolves to zcDfBase; both sections get dataJson, are set non-editable, and zcDfBase is
     * shown because it matched first. If "forms" is missing or nothing matches, no section is
     * shown.
     */
    private void initData(String data) {
        dataJson = JsonUtil.toJsonObject(data);
        isSq = "2".equals(procDefId) || "3".equals(procDefId) || "4".equals(procDefId);
        JSONArray forms = dataJson.getJSONArray("forms");
        FormService fs = null;
        if (forms != null) {
            int len = forms.size();
            for (int i = 0; i < len; i++) {
                JSONObject form = forms.getJSONObject(i);
                FormService formService = null;
                if (!isSq) {
                    // When isSq is false, an "sgxx" form is always drawn by the zcDfBase section,
                    // even where an sgxx section is registered.
                    if ("sgxx".equals(form.getString("key"))) {
                        formService = formServiceMap.get("zcDfBase");
                    } else {
                        formService = formServiceMap.get(form.getString("key"));
                    }
                } else {
                    formService = formServiceMap.get(form.getString("key"));
                }
                if (formService != null) {
                    // Only the first matched section gets showFormView here; the others are filled
                    // but not shown by this method.
                    if (fs == null) {
                        fs = formService;
                    }
                    formService.setValue(dataJson);
                    formService.setEditable(false);
                }
            }
        }
        if (fs != null) {
            fs.showFormView();
        }
    }

    /**
     * Each section gets this activity and formItemLayout; sgxx is given the zsxx section and sfss
     * the zcpg section, so those two are created first.
     */
    private void initFormService() {//初始化表单界面
        formServiceMap = new HashMap<String, FormService>(30);
        //初始化基本信息
        zsxxFormService = new ZsxxFormService(AdvancePaymentInfoActivity.this, formItemLayout, procDefId);
        formServiceMap.put("yspj", new YspjFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("szf", new SzfFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("espj", new EspjFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("zcls", new ZclsFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("shrxx", new ShrxxFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("zcDfBase", new ZcDfBaseFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        // No sgxx section for procDefId "5" or "15"; both ids make isSq false, so initData sends
        // "sgxx" to zcDfBase in any case.
        if (!"5".equals(procDefId) && !"15".equals(procDefId)) {
            formServiceMap.put("sgxx", new SgxxFormService(AdvancePaymentInfoActivity.this, formItemLayout, zsxxFormService));
        }
        formServiceMap.put("qzzx", new QzzxFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("chjh", new ChjhFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("qksm", new QksmFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("qjf", new QjfFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("qjfMx", new QjfMxFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("skr", new SkrFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("zchxInfo", new ZchxInfoFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("qjSzf", new QjSzfFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("sq", new SqFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("sqHist", new SqHistFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("jbr", new JbrFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        FpjgFormService fpjgFormService = new FpjgFormService(AdvancePaymentInfoActivity.this, formItemLayout);
        formServiceMap.put("fpje", fpjgFormService);
        formServiceMap.put("zsxx", zsxxFormService);
        formServiceMap.put("zhmx", new ZhmxFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("tjsm", new TjsmFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        ZcdxFormService zcdxFormService = new ZcdxFormService(AdvancePaymentInfoActivity.this, formItemLayout);
        formServiceMap.put("zcdx", zcdxFormService);
        // Created before SfssFormService, which takes it as a constructor argument.
        zcpgFormService = new ZcpgFormService(AdvancePaymentInfoActivity.this, formItemLayout);
        SfssFormService sfssFormService = new SfssFormService(AdvancePaymentInfoActivity.this, formItemLayout, zcpgFormService);
        TjsmFormService tjsmFormService = new TjsmFormService(AdvancePaymentInfoActivity.this, formItemLayout);
        formServiceMap.put("sfss", sfssFormService);
        formServiceMap.put("zcpg", zcpgFormService);
        formServiceMap.put("tjsm", tjsmFormService);
        LsxxFormService lsxxFormService = new LsxxFormService(AdvancePaymentInfoActivity.this, formItemLayout);
        formServiceMap.put("lsxx", lsxxFormService);
        LsszfFormService lsszfFormService = new LsszfFormService(AdvancePaymentInfoActivity.this, formItemLayout);
        formServiceMap.put("lsszf", lsszfFormService);
        formServiceMap.put("chywr", new ChywrFormService(AdvancePaymentInfoActivity.this, formItemLayout));
        formServiceMap.put("pgcl", new PgclFormService(AdvancePaymentInfoActivity.this, formItemLayout));
    }

    @OnClick(R.id.ivMenu)
    public void onMenu() {
        if (pop == null) {
            View view = getLayoutInflater().inflate(R.layout.menu_layout, null, false);
            pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Dismisses and forgets the popup on touch; returning false leaves the touch
                    // unconsumed.
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                    return false;
                }
            });
            final MenuAdapter menuAdapter = new MenuAdapter(this);
            MenuItem menuItem = new MenuItem();
            menuItem.setName("查看电子单证");
            menuAdapter.add(menuItem);
            if (!isSq) {
                MenuItem advanceItem = new MenuItem();
                advanceItem.setName("查看垫付");
                menuAdapter.add(advanceItem); // 增加垫付款
            }
            ListView lvMenu = (ListView) view.findViewById(R.id.lvMenu);
            lvMenu.setAdapter(menuAdapter);
            lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MenuItem menuItem = menuAdapter.getItem(position);
                    // Items are dispatched by their display name, so renaming a label without
                    // changing this comparison stops that item from working.
                    if ("查看电子单证".equals(menuItem.getName())) {
                        Intent intent = new Intent(AdvancePaymentInfoActivity.this, SeeFormPhotoActivity.class);
                        intent.putExtra("procDefId", procDefId);
                        ZchxInfoFormService zhs = (ZchxInfoFormService) formServiceMap.get("zchxInfo");
                        intent.putExtra("procInsId", procInsId);
                        // getId picks which section holds the record id from procDefId.
                        String formId = getId(procDefId);
                        intent.putExtra("id", formId);
                        startActivity(intent);
                    } else if ("查看垫付".equals(menuItem.getName())) {
                        final AdvancePayment advancePayment = new AdvancePayment();
                        String procDefId_temp = procDefId;
                        String procInsId_temp = procInsId;
                        // With a "dfLx" value, that value chooses the flow: "抢救费" gives "2", "丧葬费"
                        // "3", "困难救助" "4", anything else "2"; the instance id then comes from
                        // "dfProcInsId" instead of this record.
                        if (!TextUtils.isEmpty(zcpgFormService.getValue("dfLx"))) { // 存在垫付单，则取垫付单的值
                            String dfLx = zcpgFormService.getValue("dfLx");
                            if ("抢救费".equals(dfLx)) {
                                procDefId_temp = "2";
                            } else if ("丧葬费".equals(dfLx)) {
                                procDefId_temp = "3";
                            } else if ("困难救助".equals(dfLx)) {
                                procDefId_temp = "4";
                            } else {
                                procDefId_temp = "2";
                            }
                            procInsId_temp = zcpgFormService.getValue("dfProcInsId");
                        } else { // 只存在垫付流程，无本流程，则只需查询垫付流程数据
                            // Without a "dfLx" value, the current procDefId and procInsId are sent
                            // unchanged.
                            procInsId_temp = String.valueOf(procInsId);
                        }
                        advancePayment.setProcDefId(procDefId_temp);
                        advancePayment.setProcInsId(procInsId_temp);
                        showLoading();
                        // On success this activity is started again with the fetched JSON and the
                        // same title; a procDefId of "2", "3" or "4" makes the new instance's isSq
                        // true, so its menu has no "查看垫付" item.
                        roadRescueService.advancePaymentInfo(advancePayment, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                hideLoading();
                                String data = HttpClient.getData(msg);
                                if (StringUtils.isNotEmpty(data)) {
                                    Intent intent = new Intent(AdvancePaymentInfoActivity.this, AdvancePaymentInfoActivity.class);
                                    intent.putExtra("data", data);
                                    intent.putExtra("procDefId", String.valueOf(advancePayment.getProcDefId()));
                                    intent.putExtra("procInsId", String.valueOf(advancePayment.getProcInsId()));
                                    intent.putExtra("title", tvTitle.getText().toString());
                                    startActivity(intent);
                                } else {
                                    toast("垫付查看失败");
                                }
                            }
                        });
                    }
                    pop.dismiss();
                }
            });
        }
        pop.showAsDropDown(ivMenu, 0, 0);
    }

    /**
     * Example: "15" reads "id" from zchxInfo, "5" from zcpg, any other value (null included) from
     * sq.
     */
    private String getId(String procDefId) {
        String id = "";
        if ("15".equals(procDefId)) {
            ZchxInfoFormService zhs = (ZchxInfoFormService) formServiceMap.get("zchxInfo");
            id = zhs.getValue("id");
        } else if ("5".equals(procDefId)) {
            ZcpgFormService zcpg = (ZcpgFormService) formServiceMap.get("zcpg");
            id = zcpg.getValue("id");
        } else {
            SqFormService sq = (SqFormService) formServiceMap.get("sq");
            id = sq.getValue("id");
        }
        return id;
    }

}
