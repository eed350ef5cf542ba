/*
 * Edits the list of perpetrators, meaning drivers and their vehicles, for a multi-step apply flow.
 * onCreate loads the in-progress DFAddRequest from ApplyService, shows its zx list in a ListView
 * and fills each dropdown from EnumService. The screen swaps between listLayout and addLayout:
 * toAdd clears the form for a new entry, a row tap opens that entry for editing through bindData,
 * and addPerpetrator writes the form back through checkRequiredAndSetData. next requires at least
 * one entry, stores the list on the request, saves the request and moves on to VictimActivity.
 * currentIndex ties these together: it is -1 while adding and otherwise holds the row being
 * edited.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ConfirmDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Perpetrator;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.LinkCloseActivity;

import java.util.ArrayList;
import java.util.List;

public class PerpetratorActivity extends LinkCloseActivity {

    @BindView(R.id.lvList)
    ListView lvList;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @Data
    @BindView(R.id.etDriverCardId)
    EditText driverCardId;
    @Data
    @BindView(R.id.etDriverPhone)
    EditText driverPhone;
    @Data(value=5,tip = R.string.driverMobile)
    @BindView(R.id.etDriverMobile)
    EditText driverMobile;
    @Data
    @BindView(R.id.etDriverAddress)
    EditText driverAddress;
    @Data(value=1,tip = R.string.driverName)
    @BindView(R.id.etDriverName)
    EditText driverName;
    @Data
    @BindView(R.id.spDriverCardType)
    Spinner driverCardType;
    @Data
    @BindView(R.id.spLiabilityType)
    Spinner liabilityType;
    @Data
    @BindView(R.id.etCarOwnerName)
    EditText carOwnerName;
    @Data
    @BindView(R.id.spCarOwnerCardType)
    Spinner carOwnerCardType;
    @Data
    @BindView(R.id.etCarOwnerCardId)
    EditText carOwnerCardId;
    @Data
    @BindView(R.id.etCarOwnerPhone)
    EditText carOwnerPhone;
    @Data
    @BindView(R.id.etCarOwnerMobile)
    EditText carOwnerMobile;
    @Data
    @BindView(R.id.etCarOwnerAddress)
    EditText carOwnerAddress;
    @Data
    @BindView(R.id.etCarPlateNumber)
    EditText carPlateNumber;
    @Data
    @BindView(R.id.etCarId)
    EditText carId;
    @Data
    @BindView(R.id.etCarEngineNumber)
    EditText carEngineNumber;
    @Data
    @BindView(R.id.spCarNature)
    Spinner carNature;
    @Data
    @BindView(R.id.spCarAddressType)
    Spinner carAddressType;
    @Data
    @BindView(R.id.spCarType)
    Spinner carType;
    @Data
    @BindView(R.id.etInsuranceCompany)
    EditText insuranceCompany;
    @Data
    @BindView(R.id.spThirdLiability)
    Spinner thirdLiability;
    @BindView(R.id.title)
    TextView title;

    private PerpetratorAdapter adapter;
    private ApplyService applyService;
    /**
     * Apply data shared across the flow's screens; this screen writes the list back to it only in
     * next.
     */
    private DFAddRequest resuceFee;
    private EnumService enumService;

    List<Perpetrator> list = new ArrayList<>();

    SelectAdapter spCardTypeAdapter;
    SelectAdapter spLiabilityTypeAdapter;
    SelectAdapter spCarAddressTypeAdapter;
    SelectAdapter spCarNatureAdapter;
    SelectAdapter spCarTypeAdpater;
    SelectAdapter spThirdLiabilityAdapter;

    /**
     * -1 while adding a new entry, otherwise the adapter position being edited; toAdd and row taps
     * set it.
     */
    int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perpetrator);
        ButterKnife.bind(this);
        setApplyTitle(title);
        adapter = new PerpetratorAdapter(this, null);
        applyService = new ApplyService();
        resuceFee = applyService.getApplyData();
        // Without apply data there is nothing to edit, so the screen closes, and the return stops
        // the code below from using a null resuceFee.
        if (resuceFee == null) {
            finish();
            return;
        }
        adapter.setList(resuceFee.getZxList());
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a row that the adapter returns an item for opens the form, and its position
                // is remembered so that addPerpetrator updates that same object.
                Perpetrator perpetrator = adapter.getItem(position);
                if (perpetrator != null) {
                    currentIndex = position;
                    toEdit(perpetrator);
                }
            }
        });
        lvList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ConfirmDialog dialog = new ConfirmDialog(PerpetratorActivity.this);
                dialog.setMessage("确认是否删除该肇事人");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is removed by the pressed position straight from the adapter's
                        // list; the change reaches resuceFee only when next copies the list back.
                        adapter.getList().remove(position);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the tap listener does not also open
                // the form.
                return true;
            }
        });
        initAdapter();
    }

    /**
     * Each dropdown gets its own SelectAdapter and its own EnumService query. The reply to each
     * query is unwrapped by HttpClient.getData and fills that dropdown's options. The queries run
     * independently, so their replies can arrive in any order.
     */
    private void initAdapter() {
        enumService = new EnumService();
        spCardTypeAdapter = new SelectAdapter(this);
        driverCardType.setAdapter(spCardTypeAdapter);
        enumService.queryCardType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spCardTypeAdapter.initOptionList(HttpClient.getData(msg));
            }
        });
        spLiabilityTypeAdapter = new SelectAdapter(this);
        liabilityType.setAdapter(spLiabilityTypeAdapter);
        enumService.queryLiabilityType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spLiabilityTypeAdapter.initOptionList(HttpClient.getData(msg));
            }
        });
        // The car owner's card type shares the driver's adapter, so both dropdowns show the
        // options from the single queryCardType reply.
        carOwnerCardType.setAdapter(spCardTypeAdapter);
        spCarNatureAdapter = new SelectAdapter(this);
        carNature.setAdapter(spCarNatureAdapter);
        enumService.queryCarNature(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spCarNatureAdapter.initOptionList(HttpClient.getData(msg));
            }
        });
        spCarAddressTypeAdapter = new SelectAdapter(this);
        carAddressType.setAdapter(spCarAddressTypeAdapter);
        enumService.queryCarAddressType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spCarAddressTypeAdapter.initOptionList(HttpClient.getData(msg));
            }
        });
        spCarTypeAdpater = new SelectAdapter(this);
        carType.setAdapter(spCarTypeAdpater);
        enumService.queryCarType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spCarTypeAdpater.initOptionList(HttpClient.getData(msg));
            }
        });
        spThirdLiabilityAdapter=new SelectAdapter(this);
        thirdLiability.setAdapter(spThirdLiabilityAdapter);
        enumService.queryDszrxType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                spThirdLiabilityAdapter.initOptionList(HttpClient.getData(msg));
            }
        });
    }


    public void toAdd(View view) {
        // Setting -1 before clearing the form tells addPerpetrator to create a new entry rather
        // than overwrite an existing one.
        currentIndex = -1;
        listLayout.setVisibility(View.GONE);
        addLayout.setVisibility(View.VISIBLE);
        driverName.setText("");
        // Spinners go back to their first option, and text fields are emptied.
        driverCardType.setSelection(0);
        driverCardId.setText("");
        driverPhone.setText("");
        driverMobile.setText("");
        liabilityType.setSelection(0);
        driverAddress.setText("");
        carOwnerName.setText("");
        carOwnerCardType.setSelection(0);
        carOwnerCardId.setText("");
        carOwnerPhone.setText("");
        carOwnerMobile.setText("");
        carOwnerAddress.setText("");
        carPlateNumber.setText("");
        carId.setText("");
        carEngineNumber.setText("");
        carNature.setSelection(0);
        carAddressType.setSelection(0);
        carType.setSelection(0);
        insuranceCompany.setText("");
        thirdLiability.setSelection(0);
    }

    public void toEdit(Perpetrator perpetrator) {
        listLayout.setVisibility(View.GONE);
        addLayout.setVisibility(View.VISIBLE);
        // The caller sets currentIndex before this runs, so saving updates the tapped row.
        bindData(perpetrator);
    }

    public void addPerpetrator(View view) {
        if (currentIndex < 0) {
            Perpetrator perpetrator = new Perpetrator();
            // The new entry is added only when checkRequiredAndSetData returns true; otherwise the
            // form stays open.
            if (checkRequiredAndSetData(perpetrator)) {
                adapter.add(perpetrator);
                listLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
            }
        } else {
            // When editing, the form is written into the existing adapter item in place, so
            // nothing is added to or replaced in the list.
            Perpetrator perpetrator=adapter.getItem(currentIndex);
            if(checkRequiredAndSetData(perpetrator)) {
                listLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
            }
        }
        // Runs on every save attempt, so the list reflects added or edited entries.
        adapter.notifyDataSetChanged();
    }

    public void toList(View view) {
        // Returns to the list without saving; the form contents are left as they are.
        listLayout.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void next(View view) {
        // Moving on needs at least one perpetrator; with an empty list the button only shows a
        // toast.
        if (adapter.getCount() == 0) {
            toast("必须添加肇事人信息");
        } else {
            // The adapter's current list, with any additions, edits and removals, becomes the
            // request's zx list before the request is saved.
            resuceFee.setZxList(adapter.getList());
            applyService.saveResuceFee(resuceFee);
            startActivity(new Intent(this, VictimActivity.class));
        }
    }
}
