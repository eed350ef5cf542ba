/*
 * Funeral-expense form step that keeps two derived amounts current while the user types. The
 * refrigeration amount comes from the daily fee, days and hours. The total cost is the
 * refrigeration amount plus the moving, parking and cremation fees. The funeral institution is
 * picked from a list that EnumService loads in the background. Picking one fetches its details,
 * which fill the request's payee and bank fields and reveal the bank section. next checks the
 * required fields into the request, saves it with ApplyService and opens WorkerActivity. Because
 * it extends LinkCloseActivity, a LinkCloseEvent finishes it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view.apply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.component.MySelectPickerView;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.JGGLDetailVO;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.OptionViewUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.WorkerActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SzfActivity extends LinkCloseActivity {

    private DFAddRequest resuceFee;
    private ApplyService applyService;
    private EnumService enumService;
    private RoadRescueService roadRescueService;

    @Data(value = 1, tip = R.string.applyAmount)
    @BindView(R.id.applyAmount)
    public EditText applyAmount;

    @Data(value = 2, tip = R.string.applyType)
    @BindView(R.id.applyType)
    public Spinner applyType;

    @Data(value = 3, tip = R.string.medicalInstitution)
    @BindView(R.id.medicalInstitution)
    EditText medicalInstitution;

    @Data(value = 4, tip = R.string.refrigeratingFee)
    @BindView(R.id.refrigeratingFee)
    public EditText refrigeratingFee;

    @Data(value = 5, tip = R.string.refrigeratingDay)
    @BindView(R.id.refrigeratingDay)
    public EditText refrigeratingDay;

    @Data(value = 6, tip = R.string.refrigeratingHour)
    @BindView(R.id.refrigeratingHour)
    public EditText refrigeratingHour;

    @BindView(R.id.title)
    TextView title;

    @Data
    @BindView(R.id.refrigeratingAmount)
    public EditText refrigeratingAmount;

    @Data(value = 9, tip = R.string.cremationFee)
    @BindView(R.id.cremationFee)
    public EditText cremationFee;

    @Data(value = 7, tip = R.string.movedFee)
    @BindView(R.id.movedFee)
    public EditText movedFee;

    @Data(value = 8, tip = R.string.parkedFee)
    @BindView(R.id.parkedFee)
    public EditText parkedFee;

    @Data
    @BindView(R.id.totalCost)
    public EditText totalCost;


    @BindView(R.id.layout_bank)
    View layout_bank;
    @BindView(R.id.payeeAccountName)
    TextView payeeAccountName;
    @BindView(R.id.payeeAccount)
    TextView payeeAccount;

    @BindView(R.id.bank)
    TextView bank;


    @BindView(R.id.bankProvince)
    TextView bankProvince;
    @BindView(R.id.bankCity)
    TextView bankCity;

    /**
     * Stays null until the institution list reply arrives, so tapping the institution field before
     * then does nothing.
     */
    MySelectPickerView<Option> optionsPickerView;

    /**
     * Charges the fee per day, and each hour at one twenty-fourth of it. Example: fee 240, 2 days,
     * 6 hours gives 240*2 + 240/24*6 = 480 + 60 = 540. Days and hours pass through getInt, so
     * fractions of them are dropped.
     */
    @OnTextChanged({R.id.refrigeratingHour, R.id.refrigeratingFee, R.id.refrigeratingDay})
    public void setRefrigeratingAmount() {
        float refrigeratingFeeFloat = getFloat(refrigeratingFee);


        float amount = refrigeratingFeeFloat * getInt(refrigeratingDay);
        // Uses float division, so a fee of 100 gives about 4.1667 per hour before formatting.
        amount += refrigeratingFeeFloat / 24 * getInt(refrigeratingHour);
        refrigeratingAmount.setText(NumberUtil.formatFloat(amount));
    }

    /**
     * Also fires when setRefrigeratingAmount rewrites refrigeratingAmount, so editing any
     * refrigeration field updates the total as well. Example: 540 + moved 100 + parked 50 +
     * cremation 800 = 1490. applyAmount is not part of this sum.
     */
    @OnTextChanged({R.id.refrigeratingAmount, R.id.cremationFee, R.id.movedFee, R.id.parkedFee})
    public void setTotalCost() {
        float amount = getFloat(refrigeratingAmount);
        amount += getFloat(movedFee);
        amount += getFloat(parkedFee);
        amount += getFloat(cremationFee);
        totalCost.setText(NumberUtil.formatFloat(amount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_szf);
        ButterKnife.bind(this);
        setApplyTitle(title);
        applyService = new ApplyService();
        resuceFee = applyService.getApplyData();
        // Without stored application data there is no request to fill, so the screen closes.
        if (resuceFee == null) {
            finish();
        }
        enumService = new EnumService();
        roadRescueService = RoadRescueService.getInstance();

        // The institution EditText acts as a tap target that opens the search picker instead of
        // taking typed input.
        medicalInstitution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                }
            }
        });
        initSpinner();
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void next(View view) {
        // The request is saved and the next step opened only when checkRequiredAndSetData returns
        // true.
        if (checkRequiredAndSetData(resuceFee)) {
            applyService.saveResuceFee(resuceFee);
            startActivity(new Intent(this, WorkerActivity.class));
        }
    }


    /**
     * The spinner adapter is set at once, while the institution picker is built only when the
     * queryBzJg reply arrives.
     */
    private void initSpinner() {
        enumService.queryBzJg(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String data = HttpClient.getData(msg);
                JSONArray array = JSONArray.parseArray(data);
                // A missing or unparseable array counts as zero entries, which gives an empty
                // picker list.
                int size = array == null ? 0 : array.size();
                List<Option> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Option option = new Option();
                    // Each entry's payeeId and payeeName become the id and name of one Option.
                    option.setId(jsonObject.getString("payeeId"));
                    option.setName(jsonObject.getString("payeeName"));
                    list.add(option);
                }
                optionsPickerView = OptionViewUtil.getSearchOptionsPickerView(SzfActivity.this, "选择殡葬机构", list, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the position in the list passed in above, so it maps
                        // straight back to the chosen Option.
                        Option option = optionsPickerView.getItem(options1);
                        // The detail reply goes to the handler field below, which fills the payee
                        // and bank fields. The name is shown right away without waiting for it.
                        roadRescueService.getMedicalInstitution(option.getId(), handler);
                        medicalInstitution.setText(option.getName());

                    }
                });
            }
        });

        applyType.setAdapter(SelectAdapterFactory.buildSqrlbSzf(this));

    }

    private float getFloat(EditText editText) {
        String text = editText.getText().toString();
        return (float) NumberUtil.string2Double(text);
    }

    /**
     * The (int) cast truncates toward zero, so a value of 2.9 counts as 2.
     */
    private int getInt(EditText editText) {
        String text = editText.getText().toString();
        return (int) NumberUtil.string2Double(text);
    }

    /**
     * Created when the activity is constructed, before onCreate, so it already exists when the
     * picker callback uses it. An empty reply leaves the request and the hidden bank section
     * unchanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data = HttpClient.getData(msg);
            if (StringUtils.isNotEmpty(data)) {
                JGGLDetailVO detailVO = JSONObject.parseObject(data, JGGLDetailVO.class);
                resuceFee.setPayeeId(detailVO.getPayeeId());
                resuceFee.setPayeeName(detailVO.getPayeeName());
                resuceFee.setPayeeAccount(detailVO.getPayeeAccount());
                resuceFee.setPayeeAccountName(detailVO.getPayeeAccountName());
                resuceFee.setBank(detailVO.getBank());
                resuceFee.setBankCity(detailVO.getBankCity());
                resuceFee.setBankProvince(detailVO.getBankProvince());
                resuceFee.setCoopState(detailVO.getCoopState());
                resuceFee.setXzQh(detailVO.getXzQh());
                resuceFee.setBankCode(detailVO.getBankCode());


                // The bank section appears only after a detail reply that is not empty, and it
                // shows the same values just copied into the request.
                layout_bank.setVisibility(View.VISIBLE);
                payeeAccountName.setText(detailVO.getPayeeAccountName());
                payeeAccount.setText(detailVO.getPayeeAccount());
                bank.setText(detailVO.getBank());
                bankProvince.setText(detailVO.getBankProvince());
                bankCity.setText(detailVO.getBankCity());

            }
        }
    };
}
