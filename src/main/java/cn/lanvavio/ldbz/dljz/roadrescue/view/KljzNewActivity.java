/*
 * Collects an application form for the KNJZADDRequest that ApplyService hands over: applicant
 * details, a list of family-support rows and payee bank details. onCreate loads the stored request
 * and starts lookups that fill the choice spinners when EnumService and RoadRescueService reply on
 * Handlers. It then copies the request's fyList into an editable list, whose rows are added,
 * edited and removed through dialogs. next copies the list rows and bank fields back into the same
 * request, stores it with ApplyService and opens WorkerActivity. back stores the request without
 * copying the list. The one request object is the state these steps read and write.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.model.KNJZADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.KNJZFYRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.KnjzFormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.LinkCloseActivity;

import java.util.List;

public class KljzNewActivity extends LinkCloseActivity {
    /**
     * 申请人信息
     */
    @BindView(R.id.sqInfo_sqJe)
    @Data(tip = R.string.applyAmount, value = 1)
    EditText applyAmount;//申请金额
    @BindView(R.id.sqr_xm)
    @Data(tip = R.string.applyName, value = 2)
    EditText applyName; //申请人姓名
    @BindView(R.id.sqr_zjLx)
    @Data(tip = R.string.applyAgentCardType, value = 3)
    Spinner applyCardType;//申请人证件类型
    @BindView(R.id.sqr_zjh)
    @Data(tip = R.string.applyAgentCardId, type = R.id.sqr_zjLx, value = 4)
    EditText applyCardId;//申请人证件号
    @BindView(R.id.sqr_sj)
    @Data(tip = R.string.applyAgentMobile, type = 1, value = 5)
    EditText applyMobile; //申请人手机号
    @BindView(R.id.shCd)
    @Data(tip = R.string.applyVulnerability, value = 6)
    Spinner vulnerability;//是否贫困
    @BindView(R.id.sqr_sqrLb)
    @Data(tip = R.string.applyType, value = 7)
    Spinner applyType;//申请人类别
    @BindView(R.id.shrGx)
    @Data(tip = R.string.applyTreatmentType, value = 8)
    EditText applyVictimRelationship;//与受害人关系
    @BindView(R.id.scDj)
    @Data(tip = R.string.disabilityGrade, value = 9)
    Spinner disabilityGrade;//伤残等级
    ListView listView;
    @BindView(R.id.layout_bank)
    View layout_bank;
    @BindView(R.id.payeeAccountName)
    @Data(tip = R.string.payeeAccountName, value = 10)
    TextView payeeAccountName;
    @BindView(R.id.payeeAccount)
    @Data(tip = R.string.payeeAccount, value = 11)
    TextView payeeAccount;
    @BindView(R.id.bank)
    @Data(tip = R.string.bank, value = 12)
    TextView bank;
    @BindView(R.id.bankProvince)
    @Data(tip = R.string.bankProvince, value = 13)
    TextView bankProvince;
    @BindView(R.id.bankCity)
    @Data(tip = R.string.bankCity, value = 14)
    TextView bankCity;
    @BindView(R.id.bankCode)
    Spinner bankCode; //银行编码

    @BindView(R.id.xzqh)
    Spinner xzqh;

    /**
     * Its list holds the support rows. The dialogs, loadFyqk and saveFyqk work on adapter.list
     * directly, and the edit paths call notifyDataSetChanged themselves afterwards.
     */
    KnjzFormService.FyqkAdapter adapter;
    private ApplyService applyService;
    /**
     * The application being edited. It is loaded in onCreate and passed back to ApplyService only
     * by back and next, so screen edits persist only through those two calls.
     */
    KNJZADDRequest resuceFee;//申请信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kljz_new);
        ButterKnife.bind(this);
        applyService = new ApplyService();
        resuceFee = (KNJZADDRequest) applyService.getApplyData();
        // When ApplyService holds no application the screen closes and nothing below runs, so the
        // other methods can rely on resuceFee being non-null.
        if(resuceFee == null){
            finish();
            return;
        }
        setApplyTitle((TextView) findViewById(R.id.title));

        initSpinner();
        // Must run before loadFyqk, because loadFyqk fills adapter.list and the adapter is created
        // here.
        initKnjzFyqk();
        loadFyqk();
        bindData(resuceFee);
        // Shows the bank section and makes its text fields editable, whatever the layout declares.
        layout_bank.setVisibility(View.VISIBLE);

        payeeAccountName.setEnabled(true);
        payeeAccount.setEnabled(true);
        bank.setEnabled(true);
        bankProvince.setEnabled(true);
        bankCity.setEnabled(true);
    }
    /**
     * Starts six lookups. Each Handler fills one spinner when its reply arrives, in whatever order
     * the replies come back, so a spinner stays empty until its reply lands.
     */
    private void initSpinner(){
        EnumService enumService = new EnumService();
        RoadRescueService roadRescueService = new RoadRescueService();
        applyVictimRelationship = (EditText)findViewById(R.id.shrGx);
        enumService.queryShcd(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                vulnerability.setAdapter(new SelectAdapter(KljzNewActivity.this, HttpClient.getData(msg)));
                // The listener is attached only after the vulnerability options load. Choosing
                // position 0 selects the first applicant type, sets and locks the relationship to
                // "本人", and shows the disability-grade row. Any other position selects applicant
                // type 1, clears and unlocks the relationship, and hides that row. The applicant
                // type stays disabled in both cases.
                vulnerability.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if(position==0){
                            //贫困
                            applyType.setSelection(0);
                            applyVictimRelationship.setText("本人");
                            applyVictimRelationship.setEnabled(false);
                            applyType.setEnabled(false);
                            findViewById(R.id.layout_scDj).setVisibility(View.VISIBLE);
                        }else{
                            //非贫困
                            applyType.setSelection(1);
                            applyVictimRelationship.setText("");
                            applyVictimRelationship.setEnabled(true);
                            applyType.setEnabled(false);
                            findViewById(R.id.layout_scDj).setVisibility(View.GONE);

                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });


        enumService.queryCardType(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                applyCardType.setAdapter(new SelectAdapter(KljzNewActivity.this, HttpClient.getData(msg)));
            }
        });
        enumService.querySqrLb(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                applyType.setAdapter(new SelectAdapter(KljzNewActivity.this, HttpClient.getData(msg)));
            }
        });
        enumService.queryScDj(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                disabilityGrade.setAdapter(new SelectAdapter(KljzNewActivity.this, HttpClient.getData(msg)));
            }
        });

        roadRescueService.getXzqh(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Options are built from the reply entries by their "id" and "mch" keys; next
                // later reads the chosen Option's id.
                SelectAdapter selectAdapter = new SelectAdapter(KljzNewActivity.this);
                selectAdapter.initOptionList("id","mch",HttpClient.getData(msg));
                xzqh.setAdapter(selectAdapter);
            }
        });

        roadRescueService.getBankCode(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                SelectAdapter selectAdapter = new SelectAdapter(KljzNewActivity.this);
                selectAdapter.initOptionList("id","mch",HttpClient.getData(msg));
                bankCode.setAdapter(selectAdapter);
            }
        });
    }


    /**
     * 扶养情况
     */
    private void initKnjzFyqk(){
        listView = (ListView)findViewById(R.id.knjzFyqk);
        adapter = new KnjzFormService.FyqkAdapter(this);
        listView.setAdapter(adapter);
        View addView = findViewById(R.id.btn_add);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells showItemDialog to append a new row rather than edit one.
                showItemDialog(-1);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not a support row, so the list index is position minus 1; for
                // example, tapping position 3 edits adapter.list entry 2.
                if(position != 0){
                    showItemDialog(position - 1);
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    // Returning false leaves the long press on position 0 unhandled.
                    return false;
                }
                // Captured as final so the dialog callback can remove the row that was pressed, at
                // itemIndex - 1.
                final int itemIndex = position;
                AlertDialog.Builder builder = new AlertDialog.Builder(KljzNewActivity.this);
                // The negative button carries the ok label and performs the delete; the positive
                // button, labelled cancel, only closes the dialog.
                builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.list.remove(itemIndex - 1);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return true;
            }
        });
    }
    /**
     * An index of -1 opens an empty dialog that appends a row on confirm. An index of 0 or more
     * prefills the fields from adapter.list at that index and replaces that entry on confirm.
     */
    public void showItemDialog(final int index){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_form_fyqk,null);
        dialog.setTitle("请输入抚养人信息");
        dialog.setView(v);
        final Spinner spinner = (Spinner)v.findViewById(R.id.fyGx);
        String []data = new String[]{"父母","配偶","子女","其他"};
        spinner.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_expandable_list_item_1,data));
        final EditText fyrs = (EditText)v.findViewById(R.id.fyrs);
        final EditText fyxs = (EditText)v.findViewById(R.id.fyxs);
        if(index >= 0){
            KnjzFormService.FyqkItem item = adapter.list.get(index);
            // Selects the relationship whose text equals the stored one. If none matches, the
            // spinner stays on its first choice, "父母".
            for(int i =0;i < data.length; i++){
                if(data[i].equals(item.getFyGx())){
                    spinner.setSelection(i);
                    break;
                }
            }
            fyrs.setText(String.valueOf(item.getFyrs()));
            fyxs.setText(String.valueOf(item.getFyxs()));
        }
        dialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh item is built on confirm, so when editing, any field other than the
                // three set here takes the new item's default rather than the old row's value.
                KnjzFormService.FyqkItem item = new KnjzFormService.FyqkItem();
                item.setFyGx(String.valueOf(spinner.getSelectedItem()));
                // An empty count field is skipped, so that count keeps the item's default.
                if(!TextUtils.isEmpty(fyrs.getText())){
                    item.setFyrs(Integer.parseInt(String.valueOf(fyrs.getText())));
                }
                if(!TextUtils.isEmpty(fyxs.getText())){
                    item.setFyxs(Integer.parseInt(String.valueOf(fyxs.getText())));
                }
                if(index < 0){
                    adapter.list.add(item);
                }else {
                    adapter.list.set(index,item);
                }
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Replaces the adapter's rows with copies of the request's fyList, which must be non-null; it
     * does not notify the adapter.
     */
    public void loadFyqk(){
        List<KNJZFYRequest> fyList = resuceFee.fyList;
        adapter.list.clear();
        for(KNJZFYRequest fyrInfo :fyList){
            KnjzFormService.FyqkItem item = new KnjzFormService.FyqkItem();
            item.setFyGx(fyrInfo.getFyRelationship());
            item.setFyrs(fyrInfo.getFyNumber());
            item.setFyxs(fyrInfo.getFyBurdenNumber());
            adapter.list.add(item);
        }
    }

    /**
     * Clears and refills the request's own fyList object rather than replacing it, so anything
     * holding that list sees the rows as they stand in the adapter.
     */
    public void saveFyqk(){
        List<KNJZFYRequest> fyrInfoList = resuceFee.fyList;
        fyrInfoList.clear();
        for(KnjzFormService.FyqkItem item :adapter.list){
            KNJZFYRequest fyrInfo = new KNJZFYRequest();
            fyrInfo.setFyBurdenNumber(item.getFyxs());
            fyrInfo.setFyNumber(item.getFyrs());
            fyrInfo.setFyRelationship(item.getFyGx());
            fyrInfo.setSqId(item.getSqId());
            fyrInfoList.add(fyrInfo);
        }
    }

    /**
     * Saves without calling saveFyqk, so list rows changed since the last next are not copied into
     * fyList first.
     */
    @Override
    public void back(View view) {
        //存储界面数据
        applyService.saveResuceFee(resuceFee);
        finish();
    }
    public void next(View view) {
        // Rows are copied into the request before the required-field check, so the in-memory
        // request holds them even when the check stops this step.
        saveFyqk();
        if(!checkRequiredAndSetData(resuceFee))
            return;

        resuceFee.setPayeeAccountName(payeeAccountName.getText().toString());
        resuceFee.setPayeeAccount(payeeAccount.getText().toString());
        resuceFee.setBank(bank.getText().toString());
        resuceFee.setBankProvince(bankProvince.getText().toString());
        resuceFee.setBankCity(bankCity.getText().toString());
        // The cast to Option holds because these two spinners use adapters built with
        // initOptionList.
        resuceFee.setBankCode(((Option)bankCode.getSelectedItem()).getId());
        resuceFee.setXzQh(((Option)xzqh.getSelectedItem()).getId());
        // When the vulnerability value is "0", the disability grade is blanked before saving.
        if("0".equals(resuceFee.getVulnerability())) {
            resuceFee.setDisabilityGrade("");
        }
        applyService.saveResuceFee(resuceFee);
        startActivity(new Intent(this,WorkerActivity.class));
    }

}
