/*
 * Shows an editable form for one TroubleApplyAddRequest, which may be pre-filled from the intent,
 * and hands the result back by posting it in an AddTroubleApplyEvent. onCreate reads the intent
 * extras, and initView starts five option queries. Each query's Handler callback fills its option
 * list and builds the matching picker, while initView pre-fills the form at once. Choosing a
 * picker entry writes the option name as the field's text and the option id as the field's tag,
 * and the save handler reads both back into the request. Picker fields stay null until their query
 * answers, so the click listeners set in setListener skip them until then.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.event.AddTroubleApplyEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.OptionViewUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class AddTroublemakerActivity extends BaseActivity {


    @BindView(R.id.etSjName)
    EditText etSjName;
    @BindView(R.id.etSjCartType)
    EditText etSjCartType;
    @BindView(R.id.etSjCardNo)
    EditText etSjCardNo;
    @BindView(R.id.etSjFixTel)
    EditText etSjFixTel;
    @BindView(R.id.etSjTelNo)
    EditText etSjTelNo;
    @BindView(R.id.etType)
    EditText etType;
    @BindView(R.id.etSjAddress)
    EditText etSjAddress;
    @BindView(R.id.etCzName)
    EditText etCzName;
    @BindView(R.id.etCzCardNo)
    EditText etCzCardNo;
    @BindView(R.id.etCzFixTel)
    EditText etCzFixTel;
    @BindView(R.id.etCzTelNo)
    EditText etCzTelNo;
    @BindView(R.id.etCzAddress)
    EditText etCzAddress;
    @BindView(R.id.etCarNum)
    EditText etCarNum;
    @BindView(R.id.etCarFrameNum)
    EditText etCarFrameNum;
    @BindView(R.id.etCarEngineNumber)
    EditText etCarEngineNumber;
    @BindView(R.id.etCarType)
    EditText etCarType;
    @BindView(R.id.etCarClass)
    EditText etCarClass;
    @BindView(R.id.carInitAddr)
    EditText carInitAddr;
    @BindView(R.id.etSafeComp)
    EditText etSafeComp;
    @BindView(R.id.etThirdSafe)
    EditText etThirdSafe;
    @BindView(R.id.etCzCardType)
    EditText etCzCardType;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Request shown and edited by the form. It is null when the intent carried none, and then the
     * save handler creates one; otherwise the same object is updated in place and posted.
     */
    TroubleApplyAddRequest troubleRequest;
    EnumService enumService;
    /**
     * Built inside the query callbacks in initView. Each picker stays null until its query
     * answers, which is why every click listener checks for null before calling show.
     */
    OptionsPickerView<Option> typePickerView, carTypePickerView, carInitAddrPickerView, carClassPickerView, czCardTypePickerView,
            sjCardTypePickerView;
    /**
     * Filled by the card type query and shared by both card type pickers, so the Sj and Cz card
     * type fields offer the same options. Each list is only appended to, and it is indexed by the
     * picker's first option position.
     */
    List<Option> cardTypeList = new ArrayList<>();
    List<Option> typeList = new ArrayList<>();
    List<Option> carTypeList = new ArrayList<>();
    List<Option> carClassList = new ArrayList<>();
    List<Option> carInitAddrList = new ArrayList<>();
    /**
     * Read from the intent extra "index" with a default of 0, and passed back unchanged in the
     * posted event.
     */
    int index;
    /**
     * May be null when the intent has no applyId; it is copied into the request on every save.
     */
    String applyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initView
        // and setListener. Both of those touch the bound views, which would still be null without
        // the binding.
        setContentView(R.layout.activity_add_troublemaker);
        ButterKnife.bind(this);

        enumService = new EnumService();
        // Reads the extras once. troubleRequest stays null unless the caller passed a serialized
        // request, and a non-null request turns on the pre-fill step at the end of initView.
        index = getIntent().getIntExtra("index", 0);
        applyId = getIntent().getStringExtra("applyId");
        troubleRequest = (TroubleApplyAddRequest) getIntent().getSerializableExtra("troubleApplyAddRequest");
        // initView only starts the option queries and returns, so setListener runs before their
        // answers arrive.
        initView();
        setListener();
    }

    private void initView() {
        // A Handler created without a Looper binds to the current thread's looper, here the main
        // thread, so handleMessage runs on the UI thread and may touch views and pickers directly.
        // The reply is parsed as a JSON array of objects with id and name. A null parse result
        // gives zero iterations, which leaves the list empty, and the picker is still built over
        // it.
        enumService.queryCardType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                JSONArray optionJArry = JSONArray.parseArray(data);
                for (int i = 0, len = optionJArry == null ? 0 : optionJArry.size(); i < len; i++) {
                    JSONObject optionJson = optionJArry.getJSONObject(i);
                    Option option = new Option();
                    option.setId(optionJson.getString("id"));
                    option.setName(optionJson.getString("name"));
                    cardTypeList.add(option);
                }
                // The selection position options1 indexes cardTypeList directly. For example,
                // choosing the third entry gives options1 = 2 and cardTypeList.get(2); its name
                // becomes the field text and its id string becomes the tag.
                sjCardTypePickerView = OptionViewUtil.getOptionsPickerView(AddTroublemakerActivity.this, "选择证件类型",
                        cardTypeList, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                Option option = cardTypeList.get(options1);
                                etSjCartType.setText(option.getName());
                                etSjCartType.setTag(option.getId());
                            }
                        });
                czCardTypePickerView = OptionViewUtil.getOptionsPickerView(AddTroublemakerActivity.this, "选择证件类型",
                        cardTypeList, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                Option option = cardTypeList.get(options1);
                                etCzCardType.setText(option.getName());
                                etCzCardType.setTag(option.getId());
                            }
                        });
            }
        });
        // Same pattern for the liability type list, which backs etType. The tag holds the id
        // string that save later parses with Integer.parseInt.
        enumService.queryLiabilityType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                JSONArray optionJArry = JSONArray.parseArray(data);
                for (int i = 0, len = optionJArry == null ? 0 : optionJArry.size(); i < len; i++) {
                    JSONObject optionJson = optionJArry.getJSONObject(i);
                    Option option = new Option();
                    option.setId(optionJson.getString("id"));
                    option.setName(optionJson.getString("name"));
                    typeList.add(option);
                }
                typePickerView = OptionViewUtil.getOptionsPickerView(AddTroublemakerActivity.this, "选择责任类型", typeList,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                Option option = typeList.get(options1);
                                etType.setText(option.getName());
                                etType.setTag(option.getId());
                            }
                        });
            }
        });
        // queryCarNature fills carTypeList, which backs etCarType. The next query, queryCarType,
        // fills carClassList, which backs etCarClass instead.
        enumService.queryCarNature(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                JSONArray optionJArry = JSONArray.parseArray(data);
                for (int i = 0, len = optionJArry == null ? 0 : optionJArry.size(); i < len; i++) {
                    JSONObject optionJson = optionJArry.getJSONObject(i);
                    Option option = new Option();
                    option.setId(optionJson.getString("id"));
                    option.setName(optionJson.getString("name"));
                    carTypeList.add(option);
                }
                carTypePickerView = OptionViewUtil.getOptionsPickerView(AddTroublemakerActivity.this, "选择车辆性质", carTypeList,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                Option option = carTypeList.get(options1);
                                etCarType.setText(option.getName());
                                etCarType.setTag(option.getId());
                            }
                        });
            }
        });
        enumService.queryCarType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                JSONArray optionJArry = JSONArray.parseArray(data);
                for (int i = 0, len = optionJArry == null ? 0 : optionJArry.size(); i < len; i++) {
                    JSONObject optionJson = optionJArry.getJSONObject(i);
                    Option option = new Option();
                    option.setId(optionJson.getString("id"));
                    option.setName(optionJson.getString("name"));
                    carClassList.add(option);
                }
                carClassPickerView = OptionViewUtil.getOptionsPickerView(AddTroublemakerActivity.this, "选择车辆分类", carClassList,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                Option option = carClassList.get(options1);
                                etCarClass.setText(option.getName());
                                etCarClass.setTag(option.getId());
                            }
                        });
            }
        });
        // The car address picker writes to carInitAddr. Unlike the other picked fields, its tag is
        // saved as a string and not parsed to an int.
        enumService.queryCarAddressType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                JSONArray optionJArry = JSONArray.parseArray(data);
                for (int i = 0, len = optionJArry == null ? 0 : optionJArry.size(); i < len; i++) {
                    JSONObject optionJson = optionJArry.getJSONObject(i);
                    Option option = new Option();
                    option.setId(optionJson.getString("id"));
                    option.setName(optionJson.getString("name"));
                    carInitAddrList.add(option);
                }
                carInitAddrPickerView = OptionViewUtil.getOptionsPickerView(AddTroublemakerActivity.this, "选择车辆所属地",
                        carInitAddrList, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                Option option = carInitAddrList.get(options1);
                                carInitAddr.setText(option.getName());
                                carInitAddr.setTag(option.getId());
                            }
                        });
            }
        });
        //回显
        if (troubleRequest != null) {
            // Pre-fill runs right after the queries start, without waiting for them. It needs no
            // option lists because each picked field gets its text and tag straight from the
            // request. Text and tag are set only when the stored name is not blank, so a picked
            // field is either empty or has both.
            if (StringUtils.isNotBlank(troubleRequest.getCarclassname())) {
                // Appending an empty string turns the stored id into a String tag, matching what
                // the pickers set. For example, an id of 5 becomes the tag "5", and save parses it
                // back to 5.
                etCarClass.setTag(troubleRequest.getCarclass() + "");
                etCarClass.setText(troubleRequest.getCarclassname());
            }
            // Plain text fields are copied straight across, and setText shows an empty field for a
            // null value.
            etCarEngineNumber.setText(troubleRequest.getCarenginenum());
            etCarFrameNum.setText(troubleRequest.getCarframenum());
            if (StringUtils.isNotBlank(troubleRequest.getCarinitaddrname())) {
                // Here and for the type tag below, the value is stored as returned, without the
                // string conversion. Save reads it back with getTag() + "", so only the tag's
                // string form matters.
                carInitAddr.setTag(troubleRequest.getCarinitaddr());
                carInitAddr.setText(troubleRequest.getCarinitaddrname());
            }
            etCarNum.setText(troubleRequest.getCarnum());
            if (StringUtils.isNotBlank(troubleRequest.getCartypename())) {
                etCarType.setTag(troubleRequest.getCartype() + "");
                etCarType.setText(troubleRequest.getCartypename());
            }
            etCzAddress.setText(troubleRequest.getCzaddress());
            etCzCardNo.setText(troubleRequest.getCzcardno());
            if (StringUtils.isNotBlank(troubleRequest.getCzcardtypename())) {
                etCzCardType.setTag(troubleRequest.getCzcardtype() + "");
                etCzCardType.setText(troubleRequest.getCzcardtypename());
            }
            etCzFixTel.setText(troubleRequest.getCzfixtel());
            etCzName.setText(troubleRequest.getCzname());
            etCzTelNo.setText(troubleRequest.getCztelno());
            etSafeComp.setText(troubleRequest.getSafecomp());
            etSjAddress.setText(troubleRequest.getSjaddress());
            etSjCardNo.setText(troubleRequest.getSjcardno());
            if (StringUtils.isNotBlank(troubleRequest.getSjcardtypename())) {
                etSjCartType.setTag(troubleRequest.getSjcardtype() + "");
                etSjCartType.setText(troubleRequest.getSjcardtypename());
            }
            etSjFixTel.setText(troubleRequest.getSjfixtel());
            etSjName.setText(troubleRequest.getSjname());
            etSjTelNo.setText(troubleRequest.getSjtelno());
            etThirdSafe.setText(troubleRequest.getThirdsafe());
            if (StringUtils.isNotBlank(troubleRequest.getTypename())) {
                etType.setTag(troubleRequest.getType());
                etType.setText(troubleRequest.getTypename());
            }
        }
    }

    /**
     * Applies one flag to every input and to the save button, so the form can be shown read-only.
     * Disabled fields take no input, and with tvSave gone there is no way to run the save handler.
     */
    private void setEnable(boolean isEnable) {
        //切换所有输入项的可编辑状态，并显示或隐藏保存按钮
        etSjName.setEnabled(isEnable);
        etSjCartType.setEnabled(isEnable);
        etSjCardNo.setEnabled(isEnable);
        etSjFixTel.setEnabled(isEnable);
        etSjTelNo.setEnabled(isEnable);
        etType.setEnabled(isEnable);
        etSjAddress.setEnabled(isEnable);
        etCzName.setEnabled(isEnable);
        etCzCardType.setEnabled(isEnable);
        etCzCardNo.setEnabled(isEnable);
        etCzFixTel.setEnabled(isEnable);
        etCzTelNo.setEnabled(isEnable);
        etCzAddress.setEnabled(isEnable);
        etCarNum.setEnabled(isEnable);
        etCarFrameNum.setEnabled(isEnable);
        etCarEngineNumber.setEnabled(isEnable);
        etCarType.setEnabled(isEnable);
        etCarClass.setEnabled(isEnable);
        carInitAddr.setEnabled(isEnable);
        etSafeComp.setEnabled(isEnable);
        etThirdSafe.setEnabled(isEnable);

        // These six fields open pickers through click listeners rather than by typing, so their
        // clickability follows the flag as well.
        etType.setClickable(isEnable);
        etSjCartType.setClickable(isEnable);
        etCzCardType.setClickable(isEnable);
        etCarType.setClickable(isEnable);
        etCarClass.setClickable(isEnable);
        carInitAddr.setClickable(isEnable);

        // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        if (isEnable) {
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }

    }

    /**
     * Wires each picker field to show its picker, and wires tvSave to validate, copy and post the
     * form. A click before a picker's query has answered does nothing.
     */
    private void setListener() {
        etType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typePickerView != null) {
                    typePickerView.show();
                }
            }
        });
        etSjCartType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sjCardTypePickerView != null) {
                    sjCardTypePickerView.show();
                }
            }
        });
        etCzCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (czCardTypePickerView != null) {
                    czCardTypePickerView.show();
                }
            }
        });
        etCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carTypePickerView != null) {
                    carTypePickerView.show();
                }
            }
        });
        etCarClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carClassPickerView != null) {
                    carClassPickerView.show();
                }
            }
        });
        carInitAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carInitAddrPickerView != null) {
                    carInitAddrPickerView.show();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Sj name and Sj phone are required. TextUtils.isEmpty checks length
                // only, so whitespace-only input passes. A failed check shows a toast and returns
                // before the request is touched.
                if (TextUtils.isEmpty(etSjName.getText())) {
                    BaseActivity.toast("请输入肇事司机姓名");
                    return;
                } else if (TextUtils.isEmpty(etSjTelNo.getText())) {
                    BaseActivity.toast("请输入司机联系方式");
                    return;
                }
                // Reusing a passed-in request keeps any value the form does not cover. It also
                // keeps any earlier picked value whose field is now blank, because the guarded
                // setters below are skipped for blank fields.
                if (troubleRequest == null) {
                    troubleRequest = new TroubleApplyAddRequest();
                }
                // Creator and applyId are overwritten on every save, whether the request is new or
                // was passed in.
                troubleRequest.setCreatememberid(App.getLoginUser().getId());
                troubleRequest.setApplyid(applyId);
                //车辆分类
                if (StringUtils.isNotBlank(etCarClass.getText().toString())) {
                    // A picked field is saved only when its text is not blank, and the id is read
                    // back from the tag set by the picker or by pre-fill. For example, a tag "3"
                    // becomes the string "3" and parses to 3.
                    troubleRequest.setCarclass(Integer.parseInt(etCarClass.getTag() + ""));
                    troubleRequest.setCarclassname(etCarClass.getText().toString());
                }
                //发动机号
                troubleRequest.setCarenginenum(etCarEngineNumber.getText().toString());
                //车架号
                troubleRequest.setCarframenum(etCarFrameNum.getText().toString());
                //车辆所属地
                if (StringUtils.isNotBlank(carInitAddr.getText().toString())) {
                    // The car address id stays a string, so no parsing happens here.
                    troubleRequest.setCarinitaddr(carInitAddr.getTag() + "");
                    troubleRequest.setCarinitaddrname(carInitAddr.getText().toString());
                }
                //车牌号
                troubleRequest.setCarnum(etCarNum.getText().toString());
                //车辆性质
                if (StringUtils.isNotBlank(etCarType.getText())) {
                    // Same tag-to-int conversion as for the car class, repeated below for the Cz
                    // and Sj card types and the liability type.
                    troubleRequest.setCartype(Integer.parseInt(etCarType.getTag() + ""));
                    troubleRequest.setCartypename(etCarType.getText().toString());
                }
                //出租人地址
                troubleRequest.setCzaddress(etCzAddress.getText().toString());
                //出租人证件号
                troubleRequest.setCzcardno(etCzCardNo.getText().toString());
                //出租人证件类型
                if (StringUtils.isNotBlank(etCzCardType.getText())) {
                    troubleRequest.setCzcardtype(Integer.parseInt(etCzCardType.getTag() + ""));
                    troubleRequest.setCzcardtypename(etCzCardType.getText().toString());
                }
                //出租人固定电话
                troubleRequest.setCzfixtel(etCzFixTel.getText().toString());
                //出租人姓名
                troubleRequest.setCzname(etCzName.getText().toString());
                //出租人电话
                troubleRequest.setCztelno(etCzTelNo.getText().toString());
                //保险公司
                troubleRequest.setSafecomp(etSafeComp.getText().toString());
                //司机地址
                troubleRequest.setSjaddress(etSjAddress.getText().toString());
                //司机证件号码
                troubleRequest.setSjcardno(etSjCardNo.getText().toString());
                //司机证件类型
                if (StringUtils.isNotBlank(etSjCartType.getText())) {
                    troubleRequest.setSjcardtype(Integer.parseInt(etSjCartType.getTag() + ""));
                    troubleRequest.setSjcardtypename(etSjCartType.getText().toString());
                }
                //司机固定电话
                troubleRequest.setSjfixtel(etSjFixTel.getText().toString());
                //司机姓名
                troubleRequest.setSjname(etSjName.getText().toString());
                //司机电话
                troubleRequest.setSjtelno(etSjTelNo.getText().toString());
                //第三者险保险公司
                troubleRequest.setThirdsafe(etThirdSafe.getText().toString());
                //责任类型
                if (StringUtils.isNotBlank(etType.getText())) {
                    troubleRequest.setType(Integer.parseInt(etType.getTag() + ""));
                    troubleRequest.setTypename(etType.getText().toString());
                }
                //发送
                EventBus.getDefault().post(new AddTroubleApplyEvent(index, troubleRequest));
                //关闭
                finish();
            }
        });

    }
}
