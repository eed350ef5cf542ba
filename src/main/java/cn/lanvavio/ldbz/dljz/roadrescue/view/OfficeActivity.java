/*
 * Lists offices and filters them by address as the user types. onCreate attaches an empty
 * OfficeAdapter, shows loading and starts OfficeService.queryOffice. The reply fills
 * allOfficeList, which is the source for every later filter. The search box callback builds a
 * filtered list from allOfficeList and swaps it into the same adapter. The clean button empties
 * the text, which runs the filter again with an empty query.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Office;
import cn.lanvavio.ldbz.dljz.roadrescue.service.OfficeService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OfficeActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.lvOffice)
    ListView lvOffice;

    private List<Office> allOfficeList;

    private OfficeService officeService;

    private OfficeAdapter officeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office);
        Log.i(App.TAG,"onCreate");
        ButterKnife.bind(this);
        officeAdapter = new OfficeAdapter(this, null);
        lvOffice.setAdapter(officeAdapter);
        showLoading();
        officeService = new OfficeService();
        officeService.queryOffice(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Loading is hidden on every reply, before any checks, so a failed or empty reply
                // does not leave the indicator showing.
                hideLoading();
                if (null != msg && null != msg.obj) {
                    JSONObject response = JSONObject.parseObject(msg.obj.toString());
                    if (response.getIntValue("code") == 200) {
                        JSONArray dataArray = response.getJSONArray("data");
                        allOfficeList = Office.parse(dataArray);
                        officeAdapter.setList(allOfficeList);
                    } else {
                        // A non-200 reply only shows the server's message, if there is one;
                        // allOfficeList stays null, so filtering keeps doing nothing.
                        String errorMsg = response.getString("message");
                        if (StringUtils.isNotEmpty(errorMsg)) {
                            toast(errorMsg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Offices not loaded yet, nothing to filter
        if (allOfficeList == null) {
            return;
        }
        List<Office> filterList = new ArrayList<>();
        for (Office office : allOfficeList) {
            String condition = editable.toString();
            // Title rows are never matched themselves. A non-title office matches when its
            // detailed address or its address name contains the query. With an empty query every
            // non-title office matches, since contains("") is true.
            if (!office.isTitle() && (office.getAddressDetail().contains(condition) || office.getAddressName().contains(condition))) {
                // Each match is preceded by its title office, which is added once: a second office
                // under the same title finds it already in filterList and only appends itself.
                if (!filterList.contains(office.getTitleOffice())) {
                    filterList.add(office.getTitleOffice());
                }
                filterList.add(office);
            }
        }
        officeAdapter.setList(filterList);
    }

    @OnClick(R.id.ivClean)
    public void clean() {
        etSearch.setText("");
    }
}
