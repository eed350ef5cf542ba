/*
 * Collects the rescue-fee part of an application. A ResuceFee loaded from ApplyService is shown
 * with bindData and saved back when the screen is left. Apply-type options and the medical
 * institution list load asynchronously from EnumService. Picking an institution fetches its payee
 * and bank details from RoadRescueService into the shared handler, which copies them into
 * resuceFee and reveals the bank section. The two fee fields are summed into salvageFeeSum
 * whenever either changes. next runs checkRequiredAndSetData, rejects an apply amount above the
 * sum, saves and opens WorkerActivity; back saves and closes with no checks.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.component.MySelectPickerView;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MedicalInstitution;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ResuceFee;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.OptionViewUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.LinkCloseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class ResuceFeeActivity extends LinkCloseActivity {

	@BindView(R.id.title)
	TextView title;

	@Data(tip = R.string.applyAmount, value = 1)
	@BindView(R.id.etApplyAmount)
    EditText applyAmount;

    @Data(tip = R.string.applyType, value = 2)
	@BindView(R.id.spApplyType)
	Spinner applyType;

    @Data(tip = R.string.medicalInstitution, value = 3)
	@BindView(R.id.spMedicalInstitution)
	EditText medicalInstitution;

    /**
     * The application part edited here: loaded once in onCreate, filled with payee data by
     * handler, and saved in back and next.
     */
    private ResuceFee resuceFee;
	private ApplyService applyService;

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

	@Data(tip = R.string.departments, value = 6)
	@BindView(R.id.etDepartments)
    EditText departments;

    @Data(tip = R.string.diagnosis, value = 9)
	@BindView(R.id.etDiagnosis)
    EditText diagnosis;

	@Data(tip = R.string.feeWithout72, value = 12)
    @BindView(R.id.etFeeWithout72)
    EditText feeWithout72;

	@Data(tip = R.string.feeWithin72, value = 13)
    @BindView(R.id.etFeeWithin72)
    EditText feeWithin72;

	@Data(tip = R.string.salvageFeeSum, value = 14)
    @BindView(R.id.etSalvageFeeSum)
    EditText salvageFeeSum;

	@Data(tip = R.string.responsibleFlag, value = 15)
    @BindView(R.id.spResponsibleFlag)
	Spinner responsibleFlag;

	@Data(tip = R.string.rescueTime, value = 16)
    @BindView(R.id.etRescueTime)
    TextView rescueTime;

	private CustomDatePicker rescueTimePicker;

	SelectAdapter spApplyTypeAdapter;
	SelectAdapter spResponsibleFlagAdapter;
	/**
	 * Stays null until the institution list arrives; the click listener checks for null, so a tap
	 * before loading does nothing.
	 */
	MySelectPickerView<Option> optionsPickerView;
	private EnumService enumService;
	private RoadRescueService roadRescueService;

	private String current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_resuce_fee);
		ButterKnife.bind(this);
		setApplyTitle(title);

		enumService = new EnumService();
		applyService = new ApplyService();
		roadRescueService = new RoadRescueService();
		// resuceFee must be loaded before bindData runs and before handler can write payee details
		// into it.
		resuceFee = applyService.getApplyData(ResuceFee.class);

		current = DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm");
		// Runs before bindData at the end of onCreate, so both spinners already have adapters when
		// the data is bound.
		initAdapter();

		//监听金额变动
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty or non-numeric field counts as 0; for example, 120.5 within and a blank
				// without gives a sum of 120.5.
				float within;
				try {
					within = Float.parseFloat(feeWithin72.getText().toString());
				} catch (Exception e) {
					within = 0;
				}
				float without;
				try {
					without = Float.parseFloat(feeWithout72.getText().toString());
				} catch (Exception e) {
					without = 0;
				}

				// Overwrites the sum field after every fee edit, so any value typed into it
				// directly is replaced.
				salvageFeeSum.setText(NumberUtil.formatFloat(within + without));
			}
		};

		// One watcher serves both fields because it rereads both fields instead of using the
		// Editable it is given.
		feeWithin72.addTextChangedListener(textWatcher);
		feeWithout72.addTextChangedListener(textWatcher);

		bindData(resuceFee);

	}


	private void initAdapter() {
		spApplyTypeAdapter = new SelectAdapter(this);
		applyType.setAdapter(spApplyTypeAdapter);
		// The adapter is attached at once and filled with the options when the response arrives.
		enumService.queryResuceFeeApplyType(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				spApplyTypeAdapter.initOptionList(HttpClient.getData(msg));
			}
		});

		enumService.queryMedicalInstitution(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String data = HttpClient.getData(msg);
				JSONArray objects = JSONArray.parseArray(data);
				// A null parse result gives an empty option list instead of an exception.
				int length = objects == null ? 0 : objects.size();
				List<Option> options = new ArrayList<>();
				for (int i = 0; i < length; i++) {
					JSONObject jsonObject = objects.getJSONObject(i);
					Option option = new Option();
					// payeeId becomes the option id, which is the key passed to
					// getMedicalInstitution when the option is picked.
					option.setId(jsonObject.getString("payeeId"));
					option.setName(jsonObject.getString("payeeName"));
					options.add(option);
				}
				// The picker is built only when this response arrives, and is replaced if the
				// response arrives again.
				optionsPickerView = OptionViewUtil.
						getSearchOptionsPickerView(ResuceFeeActivity.this, "选择医院", options, new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1, int options2, int options3, View v) {
								// options1 indexes the option list built above.
								Option option = optionsPickerView.getItem(options1);
								// The name is shown at once, while the payee and bank details
								// arrive later through handler.
								roadRescueService.getMedicalInstitution(option.getId(), handler);
								medicalInstitution.setText(option.getName());

							}
						});

			}
		});

        // Responsible-flag options come from Option.buildEnableList and are not fetched from the
        // server.
        spResponsibleFlagAdapter = new SelectAdapter(this, Option.buildEnableList());
		responsibleFlag.setAdapter(spResponsibleFlagAdapter);

		rescueTimePicker = new CustomDatePicker(this, this.rescueTime, true);


		/** 设置选择自定义医院*/
		medicalInstitution.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (optionsPickerView != null) {
					optionsPickerView.show();
				}

			}
		});
	}

	/**
	 * Skips only an empty data string; otherwise it copies ten payee and bank values into
	 * resuceFee and shows five of them.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String data = HttpClient.getData(msg);
			if (StringUtils.isNotEmpty(data)) {
				MedicalInstitution medicalInstitution = JSONObject.parseObject(data, MedicalInstitution.class);
				resuceFee.setPayeeId(medicalInstitution.payeeId);
				resuceFee.setPayeeName(medicalInstitution.payeeName);
				resuceFee.setPayeeAccount(medicalInstitution.payeeAccount);
				resuceFee.setPayeeAccountName(medicalInstitution.payeeAccountName);
				resuceFee.setCoopState(medicalInstitution.coopState);
				resuceFee.setBank(medicalInstitution.bank);
				resuceFee.setBankProvince(medicalInstitution.bankProvince);
				resuceFee.setBankCity(medicalInstitution.bankCity);
				resuceFee.setXzQh(medicalInstitution.xzQh);
				resuceFee.setBankCode(medicalInstitution.bankCode);
				// The bank section stays hidden until an institution's details have loaded.
				layout_bank.setVisibility(View.VISIBLE);
				payeeAccountName.setText(medicalInstitution.payeeAccountName);
				payeeAccount.setText(medicalInstitution.payeeAccount);
				bank.setText(medicalInstitution.bank);
				bankProvince.setText(medicalInstitution.bankProvince);
				bankCity.setText(medicalInstitution.bankCity);

			}
		}
	};

	/**
	 * Saves resuceFee as it stands, with no required-field or amount checks.
	 */
	public void back(View v) {
		applyService.saveResuceFee(resuceFee);
		finish();
	}

	public void next(View v) {
		// Only when this returns true are the amounts compared and the data saved.
		if (checkRequiredAndSetData(resuceFee)) {
			String sum = resuceFee.getSalvageFeeSum();
			String apply = resuceFee.getApplyAmount();
			// For example, a sum of 100 with an apply amount of 150 shows a toast and stays on
			// this screen; a value that does not parse skips the comparison and goes on to save.
			try {
				double sum1 = Double.parseDouble(sum);
				double apply1 = Double.parseDouble(apply);
				if (apply1 > sum1) {
					toast("申请金额不能大于抢救费合计金额");
					return ;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			applyService.saveResuceFee(resuceFee);
			// Unlike back, this does not finish, so this screen stays below WorkerActivity.
			startActivity(new Intent(this, WorkerActivity.class));
		}
	}

}
