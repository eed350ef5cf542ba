/*
 * Loads one record's detail by its zcId, shows it through four form services, and sends the hx
 * form back to the server in two requests. The detail response is split by top-level key into form
 * entries, and every service receives the same set. Every entry but hx is marked non-editable with
 * an empty name, and hx itself is computed locally from zcpg amounts. Submitting first calls
 * saveWriteOffProgress and copies the returned id and procInsId into the same parameter object,
 * then calls submitWriteOffProgress and offers to open UpdatePhotoActivity. A popup menu reads
 * dfLx and dfProcInsId from the zcpg form to open the related advance payment view.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.MenuItem;
import cn.lanvavio.ldbz.dljz.roadrescue.model.WriteOff;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ShrxxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcDfBaseFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZchxFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.ZcpgFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.JsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WriteOffDetailActivity extends BaseActivity {

    @BindView(R.id.formItemLayout)
    LinearLayout formItemLayout;
    @BindView(R.id.ivMenu)
    View ivMenu;
    /**
     * Parsed from the JSON string in the data extra; its zcId keys both the detail query and the
     * submitted hx.zcId.
     */
    private WriteOff writeOff;
    private RoadRescueService roadRescueService;
    /**
     * Handles the detail response. An empty body is ignored, which leaves dataJson null so that
     * submit does nothing. Otherwise it adds the derived hx object, wraps each top-level key as a
     * form entry and hands the same wrapper to every form service, so initFormService must have
     * filled formServicesList before this runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = HttpClient.getData(msg);
            if (StringUtils.isNotEmpty(data)) {
                dataJson = JsonUtil.toJsonObject(data);
                // Added before the loop so that hx shows up among the keys and becomes its own
                // form entry.
                dataJson.put("hx", getHxData(dataJson));
                JSONArray formArray = new JSONArray();
                for (String key : dataJson.keySet()) {
                    JSONObject form = new JSONObject();
                    form.put("key", key);
                    // Each top-level value must be a JSON object, since it is read with
                    // getJSONObject.
                    form.put("data", dataJson.getJSONObject(key));
                    // Only the hx entry is left without the editable and name settings that the
                    // other entries get.
                    if (!"hx".equals(key)) {
                        form.put("editable", false);
                        form.put("name", "");
                    }
                    formArray.add(form);
                }
                JSONObject serviceData = new JSONObject();
                serviceData.put("forms", formArray);
                // Every service gets the whole forms array; which entry each one uses is decided
                // by its setValue.
                for (FormService formService : formServicesList) {
                    formService.setValue(serviceData);
                }
                // Only the hx form is shown here after the values are set.
                zchxFormService.showFormView();
            }
        }
    };
    /**
     * Holds the full detail response plus the derived hx entry. It stays null until the first
     * non-empty response, and submit uses that as its loaded-yet check.
     */
    private JSONObject dataJson;
    /**
     * Also kept in formServicesList. It is held separately because submit validates it and reads
     * from it, and the response handler shows it.
     */
    private ZchxFormService zchxFormService;
    /**
     * Also in formServicesList; kept so the menu can read dfLx and dfProcInsId from it.
     */
    private ZcpgFormService zcpgFormService;
    private List<FormService> formServicesList = new ArrayList<>(3);
    private ConfirmDialog confirmDialog;
    /**
     * Created on the first menu tap and then reused. It is reset to null when its content is
     * touched, so the next tap rebuilds it.
     */
    private PopupWindow pop;

    /**
     * Derives the hx amounts from the zcpg entry as exact BigDecimals: dzcJe is zcpg.dfJe, yzhJe
     * is zcpg.yzhJe, and hxJe is dzcJe minus yzhJe. For example, dfJe "1500.00" and yzhJe "300.50"
     * give hxJe 1199.50, and hxJe is negative when yzhJe is larger. zcpg must be present and both
     * fields must hold numeric strings, or the lookup or the BigDecimal constructor throws.
     */
    private JSONObject getHxData(JSONObject dataJson) {
        JSONObject zcpg = dataJson.getJSONObject("zcpg");
        BigDecimal dzcJe = new BigDecimal(zcpg.getString("dfJe"));
        BigDecimal yzhJe = new BigDecimal(zcpg.getString("yzhJe"));
        JSONObject hx = new JSONObject();
        hx.put("dzcJe", dzcJe);
        hx.put("yzhJe", yzhJe);
        hx.put("hxJe", dzcJe.subtract(yzhJe));
        return hx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_detail);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("data");
        writeOff = JSONObject.parseObject(data, WriteOff.class);
        roadRescueService = new RoadRescueService();
        // The query starts before initFormService runs, yet its handler uses formServicesList and
        // zchxFormService, so both must be set up before the response is handled.
        roadRescueService.queryWriteOffDetail(writeOff.getZcId(), handler);
        initFormService();
        confirmDialog = new ConfirmDialog(this);
    }

    /**
     * Builds all four form services on the same formItemLayout; the list order is the order in
     * which setValue is applied.
     */
    private void initFormService() {
        zchxFormService = new ZchxFormService(this, formItemLayout);
        zcpgFormService = new ZcpgFormService(this, formItemLayout);
        formServicesList.add(new ZcDfBaseFormService(this, formItemLayout));
        formServicesList.add(new ShrxxFormService(this, formItemLayout));
        formServicesList.add(zcpgFormService);
        formServicesList.add(zchxFormService);
    }

    /**
     * Does nothing until the detail has loaded, or when hx validation fails. Otherwise it saves
     * the hx data, then submits it using the id and procInsId that the save returned.
     */
    public void submit(View view) {
        if (dataJson == null) {
            return;
        }
        if (zchxFormService.checkData()) {
            JSONObject hx = zchxFormService.getDataFromElement();
            final JSONObject writeOffParam = new JSONObject();
            // These are sent empty on the save call. The save response fills them in before the
            // same object is reused for the submit call.
            writeOffParam.put("hx.id", "");
            writeOffParam.put("hx.zcId", writeOff.getZcId());
            writeOffParam.put("hx.workInfo.procInsId", "");
            writeOffParam.put("loginUser.id", App.getLoginUser().getId());
            // The hx form data is nested as an object alongside the flattened dotted keys.
            writeOffParam.put("hx", hx);

            // Every path through the callbacks below calls hideLoading exactly once: on save
            // failure, on an empty hxData, or at the start of the submit callback.
            showLoading();
            roadRescueService.saveWriteOffProgress(writeOffParam, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (HttpClient.getCode(msg) == 200) {
                        JSONObject data = JSONObject.parseObject(HttpClient.getData(msg));
                        JSONArray hxData = data.getJSONArray("hxData");
                        // A successful save without a hxData entry is treated as a failure.
                        // Otherwise the first element supplies hx.id, and also procInsId when
                        // workInfo is present.
                        if (hxData != null && hxData.size() > 0) {
                            JSONObject hxInfo = hxData.getJSONObject(0);
                            JSONObject workInfo = hxInfo.getJSONObject("workInfo");
                            writeOffParam.put("hx.id", hxInfo.getString("id"));
                            if (workInfo != null) {
                                writeOffParam.put("hx.workInfo.procInsId", workInfo.getString("procInsId"));
                            }
                            // Two fixed workflow values, added only for the submit call.
                            writeOffParam.put("workFlowProcess.actUserInsId", 0);
                            writeOffParam.put("workFlowProcess.tranId", "461");
                            roadRescueService.submitWriteOffProgress(writeOffParam, new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    hideLoading();
                                    // A non-200 submit only hides the loader, with no message, and
                                    // keeps the activity open.
                                    if (HttpClient.getCode(msg) == 200) {
                                        toast("提交成功");
                                        // Re-reads the data field from the raw msg.obj JSON, so
                                        // the OK handler takes the id and procInsId from the
                                        // submit response rather than from the save response.
                                        JSONObject dataValue = JSONObject.parseObject(JSONObject.parseObject(msg.obj.toString()).getString("data"));
                                        // 弹出提示框
                                        confirmDialog.show("是否上传电子单证");
                                        // Either choice finishes this activity; OK first opens
                                        // UpdatePhotoActivity. This path expects the submit
                                        // response to contain hxData with a workInfo object.
                                        confirmDialog.setOkListener(new View.OnClickListener() {
                                            public void onClick(View view) {
                                                JSONObject hxData = dataValue.getJSONArray("hxData").getJSONObject(0);
                                                Intent intent = new Intent(WriteOffDetailActivity.this, UpdatePhotoActivity.class);
                                                intent.putExtra("id", hxData.getString("id"));
                                                // 核销流程id
                                                String procDefId = "15";
                                                intent.putExtra("procDefId", procDefId);
                                                intent.putExtra("procInsId", hxData.getJSONObject("workInfo").getString("procInsId"));
                                                intent.putExtra("ok", true);
                                                startActivity(intent);
                                                confirmDialog.dismiss();

                                                finish();
                                            }
                                        });
                                        confirmDialog.setCancelListener(new View.OnClickListener() {
                                            public void onClick(View view) {
                                                confirmDialog.dismiss();
                                                finish();
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            hideLoading();
                            toast("提交失败，请稍候重试");
                        }
                    } else {
                        hideLoading();
                    }
                }
            });
        }
    }

    @OnClick(R.id.ivMenu)
    public void onMenu() {
        if (pop == null) {
            View popupWindow = getLayoutInflater().inflate(R.layout.menu_layout, null, false);
            pop = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Any touch on the popup content dismisses it and drops the reference. Returning false
            // lets the list still receive the touch.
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
            final MenuAdapter menuAdapter = new MenuAdapter(this);
            // The menu holds a single item.
            MenuItem menuItem = new MenuItem();
            menuItem.setName("查看垫付");
            menuAdapter.add(menuItem);
            ListView lvMenu = (ListView) popupWindow.findViewById(R.id.lvMenu);
            lvMenu.setAdapter(menuAdapter);
            lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String name = menuAdapter.getItem(i).getName();
                    if ("查看垫付".equals(name)) {
                        final AdvancePayment advancePayment = new AdvancePayment();
                        writeOff.getProcDefId();
                        writeOff.getProcInsId();

                        // Both values come from the zcpg form, which was filled from the detail
                        // response.
                        String dfLx = zcpgFormService.getValue("dfLx");
                        String procInsId = zcpgFormService.getValue("dfProcInsId");
                        String procDefId;
                        // Maps dfLx to procDefId: 抢救费 gives 2, 丧葬费 gives 3, 困难救助 gives 4, and any
                        // other value, including null, falls back to 2.
                        if ("抢救费".equals(dfLx)) {
                            procDefId = "2";
                        } else if ("丧葬费".equals(dfLx)) {
                            procDefId = "3";
                        } else if ("困难救助".equals(dfLx)) {
                            procDefId = "4";
                        } else {
                            procDefId = "2";
                        }

                        advancePayment.setProcDefId(procDefId);
                        advancePayment.setProcInsId(procInsId);
                        showLoading();
                        // An empty response shows a failure toast. Otherwise the raw data, both
                        // ids and a fixed title are passed to AdvancePaymentInfoActivity.
                        roadRescueService.advancePaymentInfo(advancePayment, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                hideLoading();
                                String data = HttpClient.getData(msg);
                                if (StringUtils.isNotEmpty(data)) {
                                    Intent intent = new Intent(WriteOffDetailActivity.this, AdvancePaymentInfoActivity.class);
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
                    // Runs after any item click, while the request above continues on its own.
                    pop.dismiss();
                }
            });
        }
        pop.showAsDropDown(ivMenu, 0, 0);
    }
}
