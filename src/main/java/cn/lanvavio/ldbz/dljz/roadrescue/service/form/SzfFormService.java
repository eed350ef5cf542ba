/*
 * Handles the funeral-expense (szf) form. setValue loads the "sq" section, binds the views, wires
 * the spinners and amount fields, and sets the save and submit endpoints. Any edit to lcBz, lcTs,
 * lcXs or the other fee fields recomputes lcJe and then the total fyHj. When the form is editable,
 * choosing a bzJg entry fetches that institution's record and hands it to skrFormService as payee
 * details.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MedicalInstitution;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class SzfFormService extends DfBaseFormService {
    @BindView(R.id.bzJg)
    Spinner bzJg;
    @BindView(R.id.sqInfo_dh)
    Spinner sqInfo_dh;
    @BindView(R.id.lcBz)
    EditText lcBz;
    @BindView(R.id.lcTs)
    EditText lcTs;
    @BindView(R.id.lcXs)
    EditText lcXs;
    @BindView(R.id.lcJe)
    EditText lcJe;
    @BindView(R.id.ysJe)
    EditText ysJe;
    @BindView(R.id.hhJe)
    EditText hhJe;
    @BindView(R.id.tfJe)
    EditText tfJe;
    @BindView(R.id.fyHj)
    EditText fyHj;
    @BindView(R.id.sqInfo_sqJe)
    EditText sqInfo_sqJe;
    /**
     * Filled from the queryBzJg reply with payeeId/payeeName pairs; the bzJg selection listener
     * reads the chosen option's id from it.
     */
    SelectAdapter bzJgAdapter;

    public SzfFormService(Context context, LinearLayout view) {
        super(context, view);
        this.formName = "szf";
        this.formLabel = "丧葬费";
    }

    public SzfFormService(Context context, SgxxFormService sgxxFormService, ShrxxFormService shrxxFormService, JbrFormService jbrFormService, SkrFormService skrFormService, SqFormService sqFormService, LinearLayout view) {
        super(context, sgxxFormService, shrxxFormService, jbrFormService, skrFormService, sqFormService, view);
        this.formName = "szf";
        this.formLabel = "丧葬费";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_szf_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        // Only the "sq" section is loaded here, not a section named after this form.
        init(jsonArray, "sq");
        // Binding must come before initSpinner, which attaches listeners to the bound fields.
        ButterKnife.bind(this, mView);
        initSpinner();
        submitUrl="APPSqSzf_saveWfSq";//申请-保存业务表单并提交流程
        saveUrl="APPSqSzf_saveSq";//申请-保存业务表单
    }

    public JSONObject getValue() {
        return null;
    }

    private void initSpinner() {

        EnumService enumService = EnumService.getInstance();
        enumService.queryBzJg(new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                bzJgAdapter = SelectAdapterFactory.build(getContext(), "payeeId", "payeeName", HttpClient.getData(msg));

                putSelectAdapter("bzJg", bzJgAdapter);
            }
        });

        putSelectAdapter("sqInfo_dh", SelectAdapterFactory.buildSqrlbSzf(getContext()));


        // One watcher is shared by six inputs. lcJe is not among them, so writing lcJe and fyHj
        // from it does not trigger it again, and lcJe is computed before the total that includes
        // it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRefrigeratingAmount();
                setTotalCost();
            }
        };
        this.lcBz.addTextChangedListener(textWatcher);
        lcTs.addTextChangedListener(textWatcher);
        lcXs.addTextChangedListener(textWatcher);
        ysJe.addTextChangedListener(textWatcher);
        tfJe.addTextChangedListener(textWatcher);
        hhJe.addTextChangedListener(textWatcher);
        // The payee lookup is attached only when the form is editable.
        if (isEditable()) {
            this.bzJg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    Option option = bzJgAdapter.getItem(i);
                    // The selected option's id is sent to getMedicalInstitution. A non-empty reply
                    // is parsed as raw JSON and passed to skrFormService.setJgValue, which fills
                    // the payee fields and keeps the record for submission.
                    new RoadRescueService().getMedicalInstitution(option.getId(), new Handler() {
                        @Override
                        public void handleMessage(final Message msg) {
                            super.handleMessage(msg);
                            String data = HttpClient.getData(msg);
                            if(!StringUtils.isEmpty(data)){
                                MedicalInstitution medicalInstitution = com.alibaba.fastjson.JSONObject.parseObject(data, MedicalInstitution.class);
                                if (skrFormService != null) {
                                    skrFormService.setJgValue(com.alibaba.fastjson.JSONObject.parseObject(data));
                                }
                            }

                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * lcJe = lcBz / 24 × lcXs + lcBz × lcTs. With lcBz 48, lcTs 2 and lcXs 6: 48 / 24 = 2, × 6 =
     * 12, plus 48 × 2 = 96, giving 108. Empty fields count as zero; unparseable text throws, is
     * caught and leaves lcJe unchanged.
     */
    public void setRefrigeratingAmount() {
        try {
            float dayFee = this.getFloat(this.lcBz);
            float days = (float) this.getInt(this.lcTs);
            float amount = dayFee / 24.0F;
            amount *= (float) this.getInt(this.lcXs);
            amount += dayFee * days;
            this.lcJe.setText(NumberUtil.formatFloat(amount));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * fyHj is the sum of lcJe, ysJe, tfJe and hhJe, e.g. 108 + 20 + 30 + 40 = 198; a bad number
     * leaves fyHj as it was.
     */
    public void setTotalCost() {
        try {
            float total = this.getFloat(this.lcJe);
            total += this.getFloat(this.ysJe);
            total += this.getFloat(this.tfJe);
            total += this.getFloat(this.hhJe);
            this.fyHj.setText(NumberUtil.formatFloat(total));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private float getFloat(EditText editText) {
        String number = editText.getText().toString();
        // Empty text gives 0.
        return StringUtils.isEmpty(number) ? 0.0F : Float.valueOf(number);
    }

    private int getInt(EditText editText) {
        String sn = editText.getText().toString();
        // The text is parsed as a float and truncated toward zero, so "2.7" counts as 2 and "-2.7"
        // as -2.
        return StringUtils.isEmpty(sn) ? 0 : Float.valueOf(sn).intValue();
    }

}
