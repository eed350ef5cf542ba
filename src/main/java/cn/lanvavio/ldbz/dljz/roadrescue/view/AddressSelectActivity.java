/*
 * Lets the user pick a city, then an area within that city, plus a free-text address, and returns
 * the choice as JSON to the calling activity. onCreate restores an earlier address from the DATA
 * extra when one is given, and initAdapter then requests the city list. Each city selection
 * requests that city's areas, and the reply lands in areaHandler, which reselects the saved area
 * on its first reply only. submit reads both spinners and the text field, packs them into an
 * Address and finishes with it as the result.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Address;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class AddressSelectActivity extends BaseActivity {

    /**
     * Intent extra key holding an earlier Address as JSON; an absent or empty value means there is
     * nothing to restore.
     */
    public static String DATA_KEY = "DATA";
    @BindView(R.id.spCity)
    Spinner city;
    @BindView(R.id.spArea)
    Spinner area;
    @BindView(R.id.etAddress)
    EditText etAddress;
    SelectAdapter areaAdapter;
    SelectAdapter cityAdapter;
    RoadRescueService roadRescueService;
    /**
     * Set by the first area reply, so the saved area is restored at most once and later city
     * changes do not reapply it.
     */
    private boolean hasInit = false;
    /**
     * Parsed from DATA_KEY; stays null when no earlier address was passed in.
     */
    private Address oldAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String data = intent.getStringExtra(DATA_KEY);
        if (StringUtils.isNotEmpty(data)) {
            oldAddress = JSONObject.parseObject(data, Address.class);
            etAddress.setText(oldAddress.getAddress());
        }
        // Must exist before initAdapter runs, because initAdapter uses it for the city request.
        roadRescueService = new RoadRescueService();
        initAdapter();
        // Picking a city, including the restored one, reloads the area list for that city's id and
        // sends the reply to areaHandler.
        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Option option = cityAdapter.getItem(i);
                roadRescueService.queryAreaList(option.getId(), areaHandler);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initAdapter() {
        cityAdapter = new SelectAdapter(AddressSelectActivity.this);
        city.setAdapter(cityAdapter);
        roadRescueService.queryCityList(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                // Options are built from the id and mch fields of the returned data, and the saved
                // city is reselected only after the list is filled, because before that there is
                // no position to select.
                cityAdapter.initOptionList("id", "mch", data);
                if (null != oldAddress && StringUtils.isNotEmpty(oldAddress.getCity())) {
                    city.setSelection(cityAdapter.getPosition(oldAddress.getCity()));
                }
            }
        });
        areaAdapter = new SelectAdapter(AddressSelectActivity.this);
        area.setAdapter(areaAdapter);
    }

    private Handler areaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            areaAdapter.initOptionList("id", "mch", HttpClient.getData(msg));
            // Restore the previously chosen area only on the first load
            if (!hasInit) {
                hasInit = true;
                if (null != oldAddress && StringUtils.isNotEmpty(oldAddress.getArea())) {
                    area.setSelection(areaAdapter.getPosition(oldAddress.getArea()));
                }
            }
        }
    };

    /**
     * Refuses to finish unless both spinners have a selected option; the street text may be empty.
     */
    public void submit(View view) {
        Option cityOption = (Option) city.getSelectedItem();
        Option areaOption = (Option) area.getSelectedItem();
        if (cityOption == null || areaOption == null) {
            toast("请输入受害地点（区）");
            return;
        }
        Address address = new Address();
        // getCity and getArea therefore hold ids, and those ids are what initAdapter and
        // areaHandler pass to getPosition when this address is passed back in.
        address.setCity(cityOption.getId());
        address.setCityName(cityOption.getName());
        address.setArea(areaOption.getId());
        address.setAreaName(areaOption.getName());
        address.setAddress(etAddress.getText().toString());
        Intent intent = new Intent();
        intent.putExtra(Address.KEY, JSONObject.toJSONString(address));
        // The result code is WHAT_ADDRESS rather than a standard result constant, and the Address
        // JSON is stored under Address.KEY.
        setResult(ApplyResuceFeeActivity.WHAT_ADDRESS, intent);
        finish();
    }
}
