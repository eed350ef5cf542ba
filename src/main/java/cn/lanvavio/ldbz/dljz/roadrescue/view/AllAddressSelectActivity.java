/*
 * Lets the user choose a city and an area from server-supplied lists and type a street address,
 * then returns them as a JSON Address. initView loads the city list and selects the city passed in
 * the Intent by name; selecting a city makes the listener load that city's areas. The
 * needSelectedArea flag asks the next area load to also select the passed area name once. submit
 * packs the selected options and the text into the result.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Address;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

public class AllAddressSelectActivity extends BaseActivity {

    @BindView(R.id.spCity)
    Spinner spCity;
    @BindView(R.id.spArea)
    Spinner spArea;
    @BindView(R.id.etAddress)
    EditText etAddress;
    String city;
    String cityName;
    String area;
    String areaName;
    String address;
    /**
     * One-shot request, set after the preset city is selected and cleared once the next area list
     * has loaded, so later city changes leave the area choice alone.
     */
    boolean needSelectedArea = false;
    SelectAdapter cityAdapter;
    SelectAdapter areaAdapter;
    EnumService enumService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        ButterKnife.bind(this);
        enumService = new EnumService();
        cityAdapter = new SelectAdapter(this);
        spCity.setAdapter(cityAdapter);
        areaAdapter = new SelectAdapter(this);
        spArea.setAdapter(areaAdapter);
        // Earlier choices passed in by the caller, used to preselect the spinners and fill the
        // address field.
        city = getIntent().getStringExtra("city");
        cityName = getIntent().getStringExtra("cityName");
        area = getIntent().getStringExtra("area");
        areaName = getIntent().getStringExtra("areaName");
        address = getIntent().getStringExtra("address");
        initView();
        // The city list loads asynchronously, so this listener is in place before the callback
        // selects the preset city.
        setListener();
    }

    private void setListener() {
        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final Option option = cityAdapter.getItem(position);
                // Every city selection fetches its areas and replaces the area list.
                enumService.queryAreaList(option.getId(), new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        String data = HttpClient.getData(msg);
                        areaAdapter.initOptionList("id", "mch", data);
                        // Matches areaName against each option's text; if none matches, the area
                        // spinner keeps its default selection.
                        if (needSelectedArea) {
                            int len = areaAdapter.getCount();

                            for (int i = 0; i < len; i++) {
                                if (areaName.equals(areaAdapter.getItem(i).toString())) {
                                    spArea.setSelection(i, true);
                                    break;
                                }
                            }
                            needSelectedArea = false;
                            return;
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initView() {
        etAddress.setText(address);
        enumService.queryCityList(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);  //查询城市列表
                cityAdapter.initOptionList("id", "mch", data);
                // Preselection needs both the id and the name, but only the name is compared with
                // the options.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityName)) {
                    int cityLen = cityAdapter.getCount();
                    for (int i = 0; i < cityLen; i++) {
                        if (cityName.equals(cityAdapter.getItem(i).toString())) {
                            spCity.setSelection(i, true);
                            break;
                        }
                    }
                    //地址选中
                    if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(areaName)) {
                        // The area is preselected only when both its id and name were passed.
                        needSelectedArea = true;
                    }
                }
            }
        });
    }


    public void submit(View view) {
        // Either is null while its spinner is empty, for example before its list has loaded.
        Option cityOption = (Option) this.spCity.getSelectedItem();
        Option areaOption = (Option) this.spArea.getSelectedItem();
        if (cityOption == null || areaOption == null) {
            toast("请输入受害地点（区）");
            return;
        }
        Address address = new Address();
        address.setCity(cityOption.getId());
        address.setCityName(cityOption.getName());
        address.setArea(areaOption.getId());
        address.setAreaName(areaOption.getName());
        // The street text may be empty; only city and area are required.
        address.setAddress(etAddress.getText().toString());
        Intent intent = new Intent();
        intent.putExtra(Address.KEY, JSONObject.toJSONString(address));
        // Returns ApplyResuceFeeActivity.WHAT_ADDRESS as the result code, with the Address JSON
        // under Address.KEY.
        setResult(ApplyResuceFeeActivity.WHAT_ADDRESS, intent);
        finish();
    }
}
