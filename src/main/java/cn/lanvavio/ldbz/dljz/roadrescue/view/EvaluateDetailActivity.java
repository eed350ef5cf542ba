/*
 * Shows one evaluate record passed in as a JSON intent extra and lets the user fill in, save or
 * submit its zcpg form. onCreate builds four form services that draw into the same formItemLayout,
 * then requests the record's detail. The handler turns each top-level key of the reply into a form
 * entry, with only zcpg editable and an empty zcpg entry added when the reply lacks one, and gives
 * the same forms object to every service. save and submit both send getParam, which merges the
 * stored reply with values read back from the zcpg form, and both do nothing until the reply has
 * arrived. The menu button opens a popup with one entry that loads and shows the linked advance
 * payment.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ConfirmDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AdvancePayment;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Evaluate;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MenuItem;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ShrxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcDfBaseFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcdxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcpgFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.JsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 评估
 */
public class EvaluateDetailActivity extends BaseActivity{

    /**
     * Filled by ButterKnife.bind in onCreate; formItemLayout is the container every form service
     * is built with.
     */
    @BindView(R.id.formItemLayout)
    LinearLayout formItemLayout;
    @BindView(R.id.ivMenu)
    View ivMenu;

    /**
     * Parsed from the "data" extra in onCreate; supplies procInsId and sqLb for the detail
     * request, and sqBh, sqLbMch and dfJe for getParam.
     */
    private Evaluate evaluate;

    private RoadRescueService roadRescueService;
    /**
     * Reply of queryEvaluateDetail. It stays null until the handler gets non-empty data, which is
     * why save and submit return early while it is null; getParam reads its sq, sgxx and shrxx
     * nodes.
     */
    private JSONObject dataJson;

    private ZcpgFormService zcpgFormService;
    private ZcdxFormService zcdxFormService;
    /**
     * Kept as a field as well as in the list so the handler can call setDfInfo on it after every
     * service has received its value.
     */
    private ZcDfBaseFormService zcDfBaseFormService;
    private ConfirmDialog confirmDialog;

    /**
     * Created on the thread that builds the activity, so replies are handled there. Loading is
     * hidden whatever the outcome, and an empty reply leaves the forms unfilled and dataJson null.
     * Example: a reply {"sq":{…},"sgxx":{…}} gives two read-only entries, sq and sgxx, plus an
     * added editable zcpg entry whose data holds only dfProcInsId.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            String data = HttpClient.getData(msg);
            if (StringUtils.isNotEmpty(data)) {
                dataJson = JsonUtil.toJsonObject(data);
                JSONArray formArray = new JSONArray();
                for (String key : dataJson.keySet()) {
                    JSONObject form = new JSONObject();
                    form.put("key", key);
                    form.put("data", dataJson.getJSONObject(key));
                    // Only the zcpg node is editable; every other node is shown read-only.
                    form.put("editable", "zcpg".equals(key));
                    form.put("name", "");
                    formArray.add(form);
                }
                if (!dataJson.containsKey("zcpg")) { //没有zcpg节点时补一个可编辑的空表单
                    JSONObject zcpg_root = new JSONObject();
                    zcpg_root.put("dfProcInsId", evaluate.getProcInsId());
                    JSONObject zcpg = new JSONObject();
                    zcpg.put("key", "zcpg");
                    zcpg.put("data", zcpg_root);
                    zcpg.put("editable", true);
                    zcpg.put("name", "");
                    formArray.add(zcpg);
                }
                JSONObject serviceData = new JSONObject();
                serviceData.put("forms", formArray);
                // Services are filled in list order: sgxx base, shrxx, zcpg, then zcdx; setDfInfo
                // runs after all of them.
                for (FormService formService : formServicesList) {
                    formService.setValue(serviceData);
                }
                zcDfBaseFormService.setDfInfo(evaluate);
            }
        }
    };

    /**
     * Filled in initFormService; the handler walks it in that order.
     */
    private List<FormService> formServicesList = new ArrayList<>(3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail);
        // Binding must come before initFormService, because each service is built with
        // formItemLayout.
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("data");
        // evaluate has to be parsed before the request below, which reads its procInsId and sqLb.
        this.evaluate = JSONObject.parseObject(data, Evaluate.class);
        initFormService();
        showLoading();
        roadRescueService = new RoadRescueService();
        roadRescueService.queryEvaluateDetail(this.evaluate.getProcInsId(), this.evaluate.getSqLb(), this.handler);
        confirmDialog = new ConfirmDialog(this);
    }

    /**
     * Chooses only by resultCode, not requestCode; the "data" extra of the returned intent is
     * handed to the zcdx form to add or remove an entry. Any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == WorkflowActivity.RESULT_CODE_ZCDX_SAVE) {
            zcdxFormService.addZcdx(data.getStringExtra("data"));
        } else if (resultCode == WorkflowActivity.RESULT_CODE_ZCDX_REMOVE) {
            zcdxFormService.removeZcdx(data.getStringExtra("data"));
        }
    }

    /**
     * zcpgFormService gets a reference to zcdxFormService, and the base service is given the form
     * name "sgxx".
     */
    private void initFormService() {
        zcpgFormService = new ZcpgFormService(this, formItemLayout);
        zcdxFormService = new ZcdxFormService(this, formItemLayout);
        zcpgFormService.setZcdxFormService(zcdxFormService);
        zcDfBaseFormService = new ZcDfBaseFormService(this, formItemLayout);
        zcDfBaseFormService.setFormName("sgxx");
        formServicesList.add(zcDfBaseFormService);
        formServicesList.add(new ShrxxFormService(this, formItemLayout));
        formServicesList.add(zcpgFormService);
        formServicesList.add(zcdxFormService);
    }

    /**
     * Only a 200 reply closes the screen, after setting RESULT_CODE_EVALUATE_SAVE for the caller;
     * any other code just hides loading and leaves the form as it was.
     */
    public void submit(View view) {
        if (dataJson == null) {
            return;
        }
        showLoading();
        roadRescueService.submitEvaluate(getParam(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                hideLoading();
                if (HttpClient.getCode(msg) == 200) {
                    toast("提交成功");
                    setResult(EvaluateActivity.RESULT_CODE_EVALUATE_SAVE);
                    EvaluateDetailActivity.this.finish();
                }
            }
        });
    }

    /**
     * Expects dataJson to hold an sq object, since its id is read without a check. sgxx and shrxx
     * are passed on as received, while zcpg comes from the form and is given the df fields from
     * evaluate and sq. shrXm is added only when sq has sqInfo, and cbr/cbrXm only when a cbr
     * option is selected.
     */
    private JSONObject getParam() {
        JSONObject sqJson = dataJson.getJSONObject("sq");
        JSONObject root = new JSONObject();
        root.put("sgxx", dataJson.getJSONObject("sgxx"));
        root.put("shrxx", dataJson.getJSONObject("shrxx"));
        root.put("workFlowProcess.actUserInsId", 0);
        root.put("loginUser.id", App.getLoginUser().getId());
        root.put("sqLb", evaluate.getSqLb());
        root.put("sqLbMch", evaluate.getSqLbMch());
        JSONObject zcpg = zcpgFormService.getDataFromElement();
        zcpg.put("dfId", sqJson.getString("id"));
        zcpg.put("dfSqh", evaluate.getSqBh());
        zcpg.put("dfLx", evaluate.getSqLbMch());
        zcpg.put("workInfo.procInsId", "");
        // Example: the form returns dfProcInsId "" or no value, so the evaluate's procInsId is
        // used; any non-empty value from the form is kept.
        if (StringUtils.isEmpty(zcpg.getString("dfProcInsId"))) { //表单中没有时使用垫付的流程实例id
            zcpg.put("dfProcInsId", evaluate.getProcInsId());
        }

        JSONObject sqInfo = sqJson.getJSONObject("sqInfo");
        if (sqInfo != null) {
            zcpg.put("shrXm", sqInfo.getString("shrXm"));
        }
        zcpg.put("dfJe", evaluate.getDfJe());
        Option cbr = zcpgFormService.getSelectedCbr();
        if (cbr != null) {
            zcpg.put("cbr", cbr.getId());
            zcpg.put("cbrXm", cbr.getName());
        }
        root.put("zcpg", zcpg);

        return root;
    }

    /**
     * On a 200 reply the first zcpgData element's id is given to the zcdx form. A missing or empty
     * zcpgData array returns quietly with no toast and the screen stays open. Other codes just
     * hide loading.
     */
    public void save(View view) {
        if (dataJson == null) {
            return;
        }
        showLoading();
        roadRescueService.saveEvaluate(getParam(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                hideLoading();
                if (HttpClient.getCode(msg) == 200) {
                    String data = HttpClient.getData(msg);
                    JSONArray zcpgArray = JSONObject.parseObject(data).getJSONArray("zcpgData");
                    if (zcpgArray == null || zcpgArray.size() <= 0) {
                        return;
                    }
                    JSONObject zcpg = zcpgArray.getJSONObject(0);
                    zcdxFormService.setZcId(zcpg.getInteger("id"));
                    toast("提交成功");


                    // Both buttons dismiss the dialog and close this screen. Confirm first opens
                    // UpdatePhotoActivity with the saved id, procDefId "5", the zcdx form's
                    // procInsId and ok=true.
                    confirmDialog.show("是否上传电子单证");
                    confirmDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(EvaluateDetailActivity.this, UpdatePhotoActivity.class);
                            intent.putExtra("id", String.valueOf(zcdxFormService.getZcId()));
                            intent.putExtra("procDefId","5");
                            intent.putExtra("procInsId", zcdxFormService.getValue("procInsId"));
                            intent.putExtra("ok",true);
                            startActivity(intent);
                            confirmDialog.dismiss();
                            EvaluateDetailActivity.this.finish();
                        }
                    });

                    confirmDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            EvaluateDetailActivity.this.finish();
                        }
                    });

                }
            }
        });
    }

    /**
     * Built on the first menu tap and reused afterwards; the touch listener sets it back to null,
     * so the next tap builds a new popup.
     */
    private PopupWindow pop;

    @OnClick(R.id.ivMenu)
    public void onMenu() {
        if (pop == null) {
            View popupWindow = getLayoutInflater().inflate(R.layout.menu_layout, null, false);
            // The last argument makes the popup focusable.
            pop = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                    // Returning false lets the touch still reach the list, so an item click is
                    // handled too.
                    return false;
                }
            });

            // The menu holds a single entry, the one handled below.
            MenuAdapter menuAdapter = new MenuAdapter(this);
            MenuItem menuItem = new MenuItem();
            menuItem.setName("查看垫付");
            menuAdapter.add(menuItem);
            ListView lvMenu = (ListView) popupWindow.findViewById(R.id.lvMenu);
            lvMenu.setAdapter(menuAdapter);
            lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    MenuItem menuItem = menuAdapter.getItem(position);
                    if ("查看垫付".equals(menuItem.getName())) {
                        AdvancePayment advancePayment = new AdvancePayment();
                        evaluate.getProcDefId();
                        String dfId;
                        String procInsId = evaluate.getProcInsId();
                        String dfLx = evaluate.getSqLbMch();

                        // Maps the payment type name to dfId. Any other name, including null,
                        // falls back to "2", the same as the first case.
                        if ("抢救费".equals(dfLx)) {
                            dfId = "2";
                        } else if ("丧葬费".equals(dfLx)) {
                            dfId = "3";
                        } else if ("困难救助".equals(dfLx)) {
                            dfId = "4";
                        } else {
                            dfId = "2";
                        }

                        advancePayment.setProcDefId(dfId);
                        advancePayment.setProcInsId(procInsId);
                        showLoading();
                        // A non-empty reply opens AdvancePaymentInfoActivity with the data, the
                        // chosen procDefId and procInsId, and a fixed title; an empty reply shows
                        // a failure toast.
                        roadRescueService.advancePaymentInfo(advancePayment, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                hideLoading();
                                String data = HttpClient.getData(msg);
                                if (StringUtils.isNotEmpty(data)) {
                                    Intent intent = new Intent(EvaluateDetailActivity.this, AdvancePaymentInfoActivity.class);
                                    intent.putExtra("data", data);
                                    intent.putExtra("procDefId", String.valueOf(advancePayment.getProcDefId()));
                                    intent.putExtra("procInsId", String.valueOf(advancePayment.getProcInsId()));
                                    intent.putExtra("title", "垫付查看");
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

        // Runs on every tap, on either the new or the reused popup, anchored under ivMenu with no
        // offset.
        pop.showAsDropDown(ivMenu, 0, 0);
    }

}
