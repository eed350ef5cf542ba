package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AdvancePayment;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MenuItem;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ToDo;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zccl;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ChjhFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ChywrFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.EspjFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FpjgFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.JbrFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.KnjzFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.LsknjzFormService;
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
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Calls showLoading, hideLoading, toast and setVisibility unqualified; they are not declared here,
 * so they come from BaseActivity.
 */
public class WorkflowActivity extends BaseActivity {
    /**
     * The result codes are matched only by value in onActivityResult. ZSXX_SAVE, ZHMX_SAVE and
     * CHYWR_SAVE all equal 220, and ZHMX_REMOVE and CHYWR_REMOVE both equal 221. A returned 220
     * therefore cannot be traced to one child screen, but it reloads the forms either way.
     */
    public static final int RESULT_CODE_ZSXX_SAVE=220;
    public static final int RESULT_CODE_ZHMX_SAVE=220;
    public static final int RESULT_CODE_ZHMX_REMOVE=221;
    public static final int RESULT_CODE_ZHMX_CONFIRM=222;
    public static final int RESULT_CODE_CHYWR_SAVE=220;
    public static final int RESULT_CODE_CHYWR_REMOVE=221;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMenu)
    ImageView btnMenu;
    @BindView(R.id.formItemLayout)
    LinearLayout formItemLayout;
    @BindView(R.id.yjJg)
    Spinner yjJg;
    @BindView(R.id.clyj)
    EditText clyj;
    @BindView(R.id.dfthyyLayout)
    RelativeLayout dfthyyLayout;
    @BindView(R.id.dfthyy)
    Spinner dfthyy;

    /**
     * Parsed from the launching intent. Its ids (procDefId, actDefId, procInsId, actUserInsId)
     * select URLs, prefixes and tran ids in every request below.
     */
    private ToDo toDo;
    private PopupWindow pop;
    private MenuAdapter menuAdapter;
    /**
     * Holds the most recent detail response. The whole object is passed to every matched form
     * service's setValue.
     */
    private JSONObject dataJson;
    private RoadRescueService roadRescueService;
    /**
     * Keys must match the "key" field of entries in the response's "forms" array. Entries whose
     * key is not in this map are skipped silently.
     */
    private Map<String, FormService> formServiceMap;
    /**
     * Set on every menu click. checkHandle reads it later to submit the same item once the invoice
     * check succeeds.
     */
    private MenuItem currentMenuItem;
    private FpjgFormService fpjgFormService;
    private LsszfFormService lsszfFormService;
    private LsxxFormService lsxxFormService;
    private LsknjzFormService lsknjzFormService;
    private SfssFormService sfssFormService;
    private ZcpgFormService zcpgFormService;
    private TjsmFormService tjsmFormService;
    /**
     * Holds the services for the forms of the current response, in server order. save and submit
     * walk only this list, and reload empties it.
     */
    private List<FormService> formServicesList;
    public static final int RESULT_CODE_ZCDX_SAVE = 200;
    public static final int RESULT_CODE_ZCDX_REMOVE = 201;
    public static final int RESULT_CODE_TJSM_SAVE = 210;
    public static final int RESULT_CODE_TJSM_REMOVE = 211;
    private ZsxxFormService zsxxFormService;
    private ZhmxFormService zhmxFormService;
    private ZcdxFormService zcdxFormService;
    @BindView(R.id.layout_yj)
    View layout_yj;

    /**
     * Removes only the first item labelled "暂存" and returns the same, mutated list; a null list is
     * returned as null. The loop stops right after list.remove, so the iterator is never advanced
     * past that structural change.
     */
    private List<MenuItem> filterMenu(List<MenuItem> list) {//去掉暂存按钮
        if (list != null) {
            Iterator<MenuItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                MenuItem menuItem = iterator.next();
                if ("暂存".equals(menuItem.getName())) {
                    list.remove(menuItem);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workflow);
        ButterKnife.bind(this);
        formServicesList = new ArrayList<>(24);
        roadRescueService = new RoadRescueService();
        String todoJson = getIntent().getStringExtra("todo");
        toDo = JSONObject.parseObject(todoJson, ToDo.class);
        tvTitle.setText(toDo.getTitle());
        menuAdapter = new MenuAdapter(this);
        showLoading();
        // The response is handled by `handler`, which reads formServiceMap. initFormService fills
        // that map only at the end of onCreate.
        roadRescueService.getToDoDetail(toDo, handler);
        // For actDefId "5", "25" or "45" the opinion block is hidden and a fixed opinion text is
        // preset. Because layout_yj is then not VISIBLE, submit finishes the activity instead of
        // posting an opinion through saveBtnData.
        if("5".equals(toDo.getActDefId())||"25".equals(toDo.getActDefId())||"45".equals(toDo.getActDefId())){
            //这些节点不用填写处理意见
            layout_yj.setVisibility(View.GONE);
            yjJg.setSelection(0);
            clyj.setText("材料齐全，同意受理");
        }else{
            // Loads the last stored opinion (Zccl) and restores its text and result choice. The
            // callback reads yjJgAdapter, which is assigned below after this call returns.
            roadRescueService.getLastCl(toDo, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    String data = HttpClient.getData(msg);
                    if (StringUtils.isNotEmpty(data)) {
                        Zccl zccl = JSONObject.parseObject(data, Zccl.class);
                        clyj.setText(zccl.getYj());
                        String s = zccl.getYjJg();
                        if(StringUtils.isNotEmpty(s)){
                            yjJg.setSelection(yjJgAdapter.getPosition(s));
                        }
                    }else{
                        //有可能会有空的情况
                        clyj.setText("");
                        // An empty reply clears the opinion and leaves the result spinner with no
                        // selection.
                        yjJg.setSelection(-1);
                    }
                }
            });
        }



        // yjJgAdapter is kept as a field because the getLastCl callback needs it to map a stored
        // value back to a spinner position.
        yjJgAdapter = new SelectAdapter(this, Option.buildYjJg());
        yjJg.setAdapter(yjJgAdapter);
        dfthyy.setAdapter(SelectAdapterFactory.buildDfthyy(this));
        initFormService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CODE_ZCDX_SAVE) {
            reload();
        } else if (resultCode == RESULT_CODE_ZCDX_REMOVE) {
            reload();
        } else if (resultCode == RESULT_CODE_TJSM_SAVE) {
            reload();
        } else if (resultCode == RESULT_CODE_TJSM_REMOVE) {
            reload();
        } else if (resultCode == RESULT_CODE_ZSXX_SAVE) {
            reload();
        } else if (resultCode == RESULT_CODE_ZHMX_REMOVE) {
            reload();
        }else if(resultCode==RESULT_CODE_ZSXX_SAVE){
            reload();
        }else if(resultCode==RESULT_CODE_ZHMX_REMOVE){
            reload();
        }else if(resultCode == RESULT_CODE_ZHMX_CONFIRM){
            reload();
        }
    }

    @Override
    public void onDestroy() {
        // zsxxFormService is the only service unregistered from the default EventBus here.
        super.onDestroy();
        EventBus.getDefault().unregister(zsxxFormService);
    }

    /**
     * Clears the rendered views and the active list before re-requesting. Without this, `handler`
     * would append the same services and views a second time. The service instances in
     * formServiceMap are reused.
     */
    private void reload() {
        formItemLayout.removeAllViews();
        formServicesList.clear();
        showLoading();
        roadRescueService.getToDoDetail(toDo, handler);
    }

    @OnItemSelected(R.id.yjJg)
    public void onSelected() {
        Option item = (Option) yjJg.getSelectedItem();
        clyj.setText(item.getName());
        setVisibility(dfthyyLayout, "2".equals(item.getId()));
        if ("2".equals(item.getId())) {
            Option dfthyyOption = (Option) dfthyy.getSelectedItem();
            clyj.setText(dfthyyOption.getName());
        }
        clyj.setSelection(clyj.getText().length(), clyj.getText().length());
    }

    /**
     * All services draw into the same formItemLayout. Several are shared: knjz, qjf and szf
     * receive the very sgxx, shrxx, jbr, skr and sq instances registered under their own keys,
     * sgxx receives zsxx, and sfss receives zcpg. State entered in one of them is therefore
     * visible to the others.
     */
    private void initFormService() {
        formServiceMap = new HashMap<>(30);
        zsxxFormService = new ZsxxFormService(this, formItemLayout, toDo.getProcDefId());
        SgxxFormService sgxxFormService = new SgxxFormService(this, formItemLayout,zsxxFormService);
        ShrxxFormService shrxxFormService = new ShrxxFormService(this, formItemLayout);
        JbrFormService jbrFormService = new JbrFormService(this, formItemLayout);
        SkrFormService skrFormService = new SkrFormService(this, formItemLayout);
        SqFormService sqFormService = new SqFormService(this, formItemLayout);
        formServiceMap.put("shrxx", shrxxFormService);
        formServiceMap.put("sgxx", sgxxFormService);
        formServiceMap.put("jbr", jbrFormService);
        formServiceMap.put("skr", skrFormService);
        formServiceMap.put("sq", sqFormService);
        formServiceMap.put("knjz", new KnjzFormService(this,
                sgxxFormService, shrxxFormService, jbrFormService, skrFormService, sqFormService, formItemLayout));
        formServiceMap.put("qjf", new QjfFormService(this,
                sgxxFormService, shrxxFormService, jbrFormService, skrFormService, sqFormService, formItemLayout));
        formServiceMap.put("szf", new SzfFormService(this,
                sgxxFormService, shrxxFormService, jbrFormService, skrFormService, sqFormService, formItemLayout));
        formServiceMap.put("yspj", new YspjFormService(this, formItemLayout));
        formServiceMap.put("espj", new EspjFormService(this, formItemLayout));
        formServiceMap.put("zcls", new ZclsFormService(this, formItemLayout));
        formServiceMap.put("qzzx", new QzzxFormService(this, formItemLayout));
        formServiceMap.put("chjh", new ChjhFormService(this, formItemLayout));
        formServiceMap.put("qksm", new QksmFormService(this, formItemLayout));
        formServiceMap.put("qjfMx", new QjfMxFormService(this, formItemLayout));
        formServiceMap.put("zchxInfo", new ZchxInfoFormService(this, formItemLayout));
        formServiceMap.put("qjSzf", new QjSzfFormService(this, formItemLayout));
        formServiceMap.put("sqHist", new SqHistFormService(this, formItemLayout));
        fpjgFormService = new FpjgFormService(this, formItemLayout);
        // fpjgFormService is registered under "fpje". A form entry must use that key for the
        // service to become active.
        formServiceMap.put("fpje", fpjgFormService);
        formServiceMap.put("zsxx", zsxxFormService);

        zhmxFormService = new ZhmxFormService(this, formItemLayout);
        // zhmx is told the current actDefId before any data arrives.
        zhmxFormService.setActDefId(toDo.getActDefId());
        formServiceMap.put("zhmx",zhmxFormService);
        formServiceMap.put("zcDfBase", new ZcDfBaseFormService(this, formItemLayout));

        // "tjsm" is put again below. The later instance, held in tjsmFormService, is the one the
        // map keeps.
        formServiceMap.put("tjsm", new TjsmFormService(this, formItemLayout));
        zcdxFormService = new ZcdxFormService(this, formItemLayout);
        formServiceMap.put("zcdx", zcdxFormService);
        zcpgFormService = new ZcpgFormService(this, formItemLayout);
        sfssFormService = new SfssFormService(this, formItemLayout, zcpgFormService);
        tjsmFormService = new TjsmFormService(this, formItemLayout);
        formServiceMap.put("sfss", sfssFormService);
        formServiceMap.put("zcpg", zcpgFormService);
        formServiceMap.put("tjsm", tjsmFormService);
        lsxxFormService = new LsxxFormService(this, formItemLayout);
        formServiceMap.put("lsxx", lsxxFormService);
        lsszfFormService = new LsszfFormService(this, formItemLayout);
        formServiceMap.put("lsszf", lsszfFormService);
        lsknjzFormService = new LsknjzFormService(this, formItemLayout);
        formServiceMap.put("lsknjz", lsknjzFormService);
        formServiceMap.put("chywr", new ChywrFormService(this, formItemLayout));
        formServiceMap.put("pgcl", new PgclFormService(this, formItemLayout));
	}

    @OnClick(R.id.ivMenu)
    public void onMenu() {
        if (pop == null) {
            View popupWindow = getLayoutInflater().inflate(R.layout.menu_layout, null, false);
            pop = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                    return false;
                }
            });
            ListView lvMenu = popupWindow.findViewById(R.id.lvMenu);
            lvMenu.setAdapter(menuAdapter);
            lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Dispatches on the item's display name. Any other item submits only if its
                    // nextAction carries a non-empty nextActDefId.
                    MenuItem menuItem = menuAdapter.getItem(i);
                    currentMenuItem = menuItem;
                    if ("暂存".equals(menuItem.getName())) {
                        save(menuItem);
                    } else if ("退回".equals(menuItem.getName())) {
                        getBackList();
                    } else if ("查看电子单证".equals(menuItem.getName())) {
                        Intent intent = new Intent(WorkflowActivity.this, SeeFormPhotoActivity.class);
                        intent.putExtra("procDefId", toDo.getProcDefId());
                        intent.putExtra("procInsId", String.valueOf(toDo.getProcInsId()));
                        intent.putExtra("id", getId());
                        startActivity(intent);
                    } else if ("上传电子单证".equals(menuItem.getName())) {
                        Intent intent = new Intent(WorkflowActivity.this, UpdatePhotoActivity.class);
                        intent.putExtra("procDefId", toDo.getProcDefId());
                        intent.putExtra("procInsId", String.valueOf(toDo.getProcInsId()));
                        intent.putExtra("id", getId());
                        startActivity(intent);
                    } else if ("结案".equals(menuItem.getName())) {
                        // For procDefId "4" the item submits directly. Otherwise the confirmed
                        // invoice amount must be present and not below the settlement amount; for
                        // example, fpje "100" with lsJe "120" is blocked. The remaining case asks
                        // the server to check the invoice for the sq id, and checkHandle submits
                        // on code 200.
                        String fpje = fpjgFormService.getValueFromView("fpje", 2);
                        if ("4".equals(toDo.getProcDefId())) {
                            submit(menuItem);
                        } else {
                            if (StringUtils.isEmpty(fpje)) {
                                toast("请填写确认发票金额");
                                return;
                            }
                            double fpjeDouble = NumberUtil.string2Double(fpje);
                            // 理算项检查
                            String lsJe = lsszfFormService.getValueFromView("lsJe", 2);
                            double lsJeDouble = NumberUtil.string2Double(lsJe);
                            if (fpjeDouble < lsJeDouble) {
                                toast("发票金额须大于等于理算金额，否则无法结案！");
                                return;
                            }
                            SqFormService sqFormService = (SqFormService) formServiceMap.get("sq");
                            String id = sqFormService.getValue("id");
                            roadRescueService.checkInvoice(id, toDo.getProcDefId(), checkHandle);
                        }
                    } else if ("查看垫付".equals(menuItem.getName())) {
                        // When zcpg is among the active forms, the advance type in dfLx chooses
                        // procDefId: "抢救费" gives "2", "丧葬费" gives "3", "困难救助" gives "4", and
                        // anything else gives "2". The instance id then comes from dfProcInsId.
                        // Otherwise the to-do's own ids are used.
                        final AdvancePayment advancePayment = new AdvancePayment();
                        String procDefId = toDo.getProcDefId();
                        String procInsId;
                        if (formServicesList.contains(zcpgFormService)) {
                            String dfLx = zcpgFormService.getValue("dfLx");
                            if ("抢救费".equals(dfLx)) procDefId = "2";
                            else if ("丧葬费".equals(dfLx)) procDefId = "3";
                            else if ("困难救助".equals(dfLx)) procDefId = "4";
                            else procDefId = "2";
                            procInsId = zcpgFormService.getValue("dfProcInsId");
                        } else {
                            procInsId = String.valueOf(toDo.getProcInsId());
                        }
                        advancePayment.setProcDefId(procDefId);
                        advancePayment.setProcInsId(procInsId);
                        showLoading();
                        roadRescueService.advancePaymentInfo(advancePayment, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                hideLoading();
                                String data = HttpClient.getData(msg);
                                // An empty reply shows only a failure toast; a non-empty reply is
                                // forwarded raw to AdvancePaymentInfoActivity.
                                if (StringUtils.isNotEmpty(data)) {
                                    Intent intent = new Intent(WorkflowActivity.this, AdvancePaymentInfoActivity.class);
                                    intent.putExtra("data", data);
                                    intent.putExtra("procDefId", String.valueOf(advancePayment.getProcDefId()));
                                    intent.putExtra("procInsId", String.valueOf(advancePayment.getProcInsId()));
                                    intent.putExtra("title", toDo.getTitle());
                                    startActivity(intent);
                                } else {
                                    toast("垫付查看失败");
                                }
                            }
                        });
                    } else  if(menuItem.getNextAction() != null
                            && StringUtils.isNotEmpty(menuItem.getNextAction().getString("nextActDefId"))){
                     //正常的走流程
                        submit(menuItem);
                        }
                    pop.dismiss();
                }
            });
        }
        pop.showAsDropDown(btnMenu, 0, 0);
    }

    /**
     * Asks the server for the steps this item can be returned to. A code-200 reply passes its
     * "data" array to showBackList. hideLoading runs after every reply, including failures.
     */
    private void getBackList() {
        JSONObject formData = new JSONObject();
        formData.put("workFlowProcess.actUserInsId", toDo.getActUserInsId());
        formData.put("workFlowProcess.procInsId", toDo.getProcInsId());
        JSONObject param = new JSONObject();
        param.put("url", "APPWork_getDoneActComboBoxList");
        param.put("formData", HttpClient.convert2FormData(formData));
        showLoading();
        HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    if (msg.arg1 == HttpClient.SUCCESS) {
                        JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                        if (jsonObject.getIntValue("code") == 200) {
                            jsonObject = HttpClient.getDataJson(msg);
                            JSONArray data = jsonObject.getJSONArray("data");
                            showBackList(data);
                        } else {
                            toast(jsonObject.getString("message"));
                        }
                    } else {
                        toast("请求失败，请稍候重试");
                    }
                }
                hideLoading();
            }
        });
    }

    /**
     * Assigned in onCreate; the getLastCl callback uses it to convert a stored result value into a
     * spinner position.
     */
    SelectAdapter yjJgAdapter;

    /**
     * Builds the return dialog. Step options come from each entry's "id" and "mch". The dialog's
     * local yjJg spinner shadows the field and lists return reasons from buildDfthyy. The positive
     * slot carries the cancel label and only dismisses; the negative slot carries the ok label and
     * sends the request.
     */
    private void showBackList(JSONArray list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择退回节点");
        final View view = LayoutInflater.from(WorkflowActivity.this).inflate(R.layout.dialog_callback, null);
        final Spinner spinnerList = view.findViewById(R.id.list);
        List<Option> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Option option = new Option();
            option.setId(list.getJSONObject(i).getString("id"));
            option.setName(list.getJSONObject(i).getString("mch"));
            options.add(option);
        }
        spinnerList.setAdapter(new SelectAdapter(this, options));
        final Spinner yjJg = view.findViewById(R.id.yjJg);
        SelectAdapter yjJgAdapter = SelectAdapterFactory.buildDfthyy(this);
        yjJg.setAdapter(yjJgAdapter);
        builder.setView(view);
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // An empty opinion shows a toast and sends nothing. The dialog still closes,
                // because AlertDialog buttons dismiss it on click.
                String clyjText = ((EditText) view.findViewById(R.id.clyj)).getText().toString();
                if (TextUtils.isEmpty(clyjText)) {
                    toast("请填写处理意见");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("workFlowProcess.actUserInsId", toDo.getActUserInsId());
                jsonObject.put("workFlowProcess.procInsId", toDo.getProcInsId());
                jsonObject.put("workFlowProcess.actDefId", ((Option) spinnerList.getSelectedItem()).getId());
                jsonObject.put("workFlowProcess.actUserInsId", toDo.getActUserInsId());
                // procDefId chooses the record prefix and endpoint. "15" uses hxcl with hxId and
                // thyy posted to APPZc_saveWfBackHx. "5" uses zccl with zcId and thyy. Any other
                // value uses dfcl with sqId and dfthyy, with the URL chosen by "2", "3" or "4";
                // other types keep APPZc_saveWfBack.
                String cl = "dfcl";
                Option yjJgOption = (Option) yjJg.getSelectedItem();
                String type = toDo.getProcDefId();
                String url = "APPZc_saveWfBack";
                if ("15".equals(type)) {
                    ZchxInfoFormService zchxInfoFormService = (ZchxInfoFormService) formServiceMap.get("zchxInfo");
                    String hxId = zchxInfoFormService.getValue("id");
                    cl = "hxcl";
                    jsonObject.put(cl + ".hxId", hxId);
                    jsonObject.put(cl + ".thyy", yjJgOption.getId());
                    url = "APPZc_saveWfBackHx";
                } else if ("5".equals(type)) {
                    cl = "zccl";
                    ZcpgFormService zcpgFormService = (ZcpgFormService) formServiceMap.get("zcpg");
                    String zcId = zcpgFormService.getValue("id");
                    jsonObject.put(cl + ".zcId", zcId);
                    jsonObject.put(cl + ".thyy", yjJgOption.getId());
                    url = "APPZc_saveWfBack";
                } else {
                    if ("2".equals(type)) {
                        url = "APPSqqjf_saveWfBack4App";
                    } else if ("3".equals(type)) {
                        url = "APPSqSzf_saveWfBack4App";
                    } else if ("4".equals(type)) {
                        url = "APPSqKnjz_saveWfBack4App";
                    }
                    SqFormService sqFormService = (SqFormService) formServiceMap.get("sq");
                    String sqId = sqFormService.getValue("id");
                    jsonObject.put(cl + ".sqId", sqId);
                    jsonObject.put(cl + ".dfthyy", yjJgOption.getId());
                }
                // The return record always carries yjLb "1" and yjJg "2", unlike the normal
                // opinion in getClJson, which sends yjLb "2" and the user's choice.
                jsonObject.put(cl + ".yjLb", "1");
                jsonObject.put(cl + ".yjJg", "2");
                jsonObject.put(cl + ".yj", clyjText);
                jsonObject.put("loginUser.id", App.getLoginUser().getId());
                JSONObject param = new JSONObject();
                param.put("url", url);
                param.put("formData", HttpClient.convert2FormData(jsonObject));
                HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.arg1 == HttpClient.SUCCESS) {
                            JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                            if (jsonObject.getIntValue("code") == 200) {
                                dialog.dismiss();
                                toast("已退回");
                                finish();
                            } else {
                                toast(jsonObject.getString("message"));
                            }
                        } else {
                            toast("请求失败，请稍候重试");
                        }
                    }
                });
                // The dialog closes as soon as the request is sent. The reply only toasts, and on
                // code 200 finishes the activity.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Picks the record id by procDefId, using the same split as getClJson: "15" reads zchxInfo,
     * "5" reads zcpg, and anything else reads sq.
     */
    private String getId() {
        String type = toDo.getProcDefId();
        String id;
        if ("15".equals(type)) {
            ZchxInfoFormService zchxInfoFormService = (ZchxInfoFormService) formServiceMap.get("zchxInfo");
            id = zchxInfoFormService.getValue("id");
        } else if ("5".equals(type)) {
            ZcpgFormService zcpgFormService = (ZcpgFormService) formServiceMap.get("zcpg");
            id = zcpgFormService.getValue("id");
        } else {
            SqFormService sqFormService = (SqFormService) formServiceMap.get("sq");
            id = sqFormService.getValue("id");
        }
        return id;
    }

    /**
     * Stops at the first editable service that fails checkData. Services before it have already
     * saved, later ones are not saved, and no opinion is posted.
     */
    private void save(MenuItem menuItem) {
        for (FormService formService : formServicesList) {
            if (!formService.isEditable()) {
                continue;
            }
            if (!formService.checkData()) {
                return;
            }
            formService.save();
        }
        saveBtnData(menuItem);
    }

    /**
     * Posts the opinion record from getClJson together with the tran id, using the item's URL or
     * the per-type fallback from getUrl. A code-200 reply closes the screen.
     */
    private void saveBtnData(final MenuItem menuItem) {
        JSONObject nextAction = menuItem.getNextAction();
        String url = getUrl(nextAction, false);
        JSONObject formData = new JSONObject();
        getClJson(formData);
        formData.put("workFlowProcess.tranId", getTranId(nextAction));
        JSONObject param = new JSONObject();
        param.put("url", url);
        param.put("formData", HttpClient.convert2FormData(formData));
        showLoading();
        HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                hideLoading();
                if (msg != null) {
                    if (msg.arg1 == HttpClient.SUCCESS) {
                        JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                        if (jsonObject.getIntValue("code") == 200) {
                            toast("提交成功");
                            finish();
                        } else {
                            toast(jsonObject.getString("message"));
                        }
                    } else {
                        toast("提交失败，请稍候重试");
                    }
                }
                Log.i(App.TAG, "msg");
            }
        });
    }

    /**
     * "tranID" is preferred over "tranId", and a null nextAction yields "". For actDefId "300" the
     * sfss value overrides both: "3" gives "510", anything else gives "514". For actDefId "73" a
     * zcpg value of "1" gives "107"; otherwise the earlier value stays.
     */
    private String getTranId(JSONObject nextAction) {
        String tranId = "";
        if (nextAction != null) {
            if (nextAction.containsKey("tranID")) {
                tranId = nextAction.getString("tranID");
            } else if (nextAction.containsKey("tranId")) {
                tranId = nextAction.getString("tranId");
            }
            if ("300".equals(toDo.getActDefId())) {
                String sfLx = sfssFormService.getValueFromView("sfss", 3);
                if ("3".equals(sfLx)) {
                    tranId = "510";
                } else {
                    tranId = "514";
                }
            }
            if ("73".equals(toDo.getActDefId())) {
                String tranIds = zcpgFormService.getValueFromView("", 3);
                if ("1".equals(tranIds)) {
                    tranId = "107";
                }
            }


        }
        return tranId;
    }

    /**
     * Requires a non-empty opinion. All editable services are validated in a first pass, so none
     * submits unless every one passes; the first failing form is shown. The second pass stamps
     * each service with the tran id and process ids and submits it. The opinion is posted only
     * when the opinion block is visible.
     */
    private void submit(MenuItem menuItem) {
        String text = clyj.getText().toString();
        if (!StringUtils.isEmpty(clyj.getText().toString())) {
            for (FormService formService : formServicesList) {
                if (!formService.isEditable()) {
                    continue;
                }
                if (!formService.checkData()) {
                    formService.showFormView();//显示没通过验证的表单
                    return;
                    }
                }
                for(FormService formService : formServicesList){
                    if (!formService.isEditable()) {
                        continue;
                    }
                // getTranId is evaluated for each service, so the sfss or zcpg overrides apply to
                // every one.
                formService.setTranId(getTranId(menuItem.getNextAction()));
                formService.setActUserInsId(toDo.getActUserInsId());
                formService.setProcInsId(toDo.getProcInsId());
                formService.submit();
            }
            if(layout_yj.getVisibility()==View.VISIBLE){
               saveBtnData(menuItem);
            }else{
                finish();
            }

            } else {
            toast("请填写处理意见");
                }

        }

        /**
         * Handles the detail reply. The buttons go through filterMenu into the menu, and each
         * "forms" entry with a known key adds its service to the active list in server order and
         * receives the whole response. PgclFormService is additionally shown at once. An empty
         * reply only hides the loading indicator.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                String data = HttpClient.getData(msg);
                if (StringUtils.isNotEmpty(data)) {
                    dataJson = JsonUtil.toJsonObject(data);
                    List<MenuItem> list = JSONArray.parseArray(dataJson.getString("buttons"), MenuItem.class);
                    menuAdapter.setList(filterMenu(list));
                    JSONArray forms = dataJson.getJSONArray("forms");
                    if (forms != null) {
                        int size = forms.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = forms.getJSONObject(i);
                            FormService formService = formServiceMap.get(jsonObject.getString("key"));
                            if (formService != null) {
                                formServicesList.add(formService);
                                formService.setValue(dataJson);
                                if (formService instanceof PgclFormService) {
                                    formService.showFormView();
                                }
                            }
                        }
                    }
                }
            }
        };

        /**
         * Result of the invoice check started by the "结案" item. Code 200 continues with submit for
         * the item that was clicked. Any other code shows the server message, if there is one.
         */
        private Handler checkHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null && msg.obj != null) {
                    JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                    if (jsonObject.getIntValue("code") == 200) {
                        submit(currentMenuItem);
                    } else {
                        String message = jsonObject.getString("message");
                        if (StringUtils.isNotEmpty(message)) {
                            toast(message);
                        }
                    }
                }
            }
        };

    /**
     * A URL in nextAction wins. Otherwise procDefId picks a fallback: "15", "5", "2", "3" and "4"
     * each have one, and other types get "". With isOnlySave, "saveWfCl" is rewritten to "saveCl",
     * turning "APPSqqjf_saveWfCl4App" into "APPSqqjf_saveCl4App". Every call in this class passes
     * false.
     */
    private String getUrl(JSONObject nextAction, boolean isOnlySave) {
        String url = "";
        if (nextAction != null) {
            url = nextAction.getString("url");
        }
        if (TextUtils.isEmpty(url)) {
            String type = toDo.getProcDefId();
            if ("15".equals(type)) {
                if (TextUtils.isEmpty(url)) {
                    url = "APPZc_saveWfHxCl";
                }
            } else if ("5".equals(type)) {
                if (TextUtils.isEmpty(url)) {
                    url = "APPZc_saveWfCl";
                }
            } else {
                if (TextUtils.isEmpty(url)) {
                    if ("2".equals(type)) {
                        url = "APPSqqjf_saveWfCl4App";
                    } else if ("3".equals(type)) {
                        url = "APPSqSzf_saveWfCl4App";
                    } else if ("4".equals(type)) {
                        url = "APPSqKnjz_saveWfCl4App";
                    }
                }
            }
        }
        if (isOnlySave) {
            url = url.replace("saveWfCl", "saveCl");
        }
        return url;
    }

    /**
     * Fills formData in place with the opinion record. The prefix is hxcl for type "15", zccl for
     * "5" and dfcl otherwise, and each prefix carries its own parent id. The whole zcpg form data
     * is attached only when its id is non-empty.
     */
    private void getClJson(JSONObject formData) {
        formData.put("workFlowProcess.actUserInsId", toDo.getActUserInsId());
        formData.put("workFlowProcess.procInsId", toDo.getProcInsId());

        String type = toDo.getProcDefId();
        String cl = "dfcl";
        String clyjText = clyj.getText().toString();
        Option item = (Option) yjJg.getSelectedItem();
        if ("15".equals(type)) {
            ZchxInfoFormService zchxInfoFormService = (ZchxInfoFormService) formServiceMap.get("zchxInfo");
            String hxId = zchxInfoFormService.getValue("id");
            cl = "hxcl";
            formData.put(cl + ".hxId", hxId);
        } else if ("5".equals(type)) {
            cl = "zccl";
            ZcpgFormService zcpgFormService = (ZcpgFormService) formServiceMap.get("zcpg");
            String zcId = zcpgFormService.getValue("id");
            if (StringUtils.isNotEmpty(zcId)) {
                formData.put("zcpg", zcpgFormService.getDataFromElement());
            }
            formData.put(cl + ".zcId", zcId);
        } else {
            SqFormService sqFormService = (SqFormService) formServiceMap.get("sq");
            String sqId = sqFormService.getValue("id");
            formData.put(cl + ".sqId", sqId);
        }
        // id, actUserInsId and sqLb are sent blank under the record prefix.
        formData.put(cl + ".id", "");
        formData.put(cl + ".actUserInsId", "");
        formData.put(cl + ".sqLb", "");
        formData.put(cl + ".yjJg", item.getId());
        formData.put(cl + ".yj", clyjText);
        formData.put(cl + ".yjLb", "2");
        // Result id "2" adds the selected return reason. It goes under "thyy" for hxcl and under
        // "dfthyy" for the other prefixes.
        if ("2".equals(item.getId())) {
            Option dfthyyOption = (Option) dfthyy.getSelectedItem();
            if (cl.equals("hxcl")) {
                formData.put(cl + ".thyy", dfthyyOption.getId());
            } else {
                formData.put(cl + ".dfthyy", dfthyyOption.getId());
            }
        }
        formData.put("loginUser.id", App.getLoginUser().getId());
    }
}
