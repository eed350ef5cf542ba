/*
 * Collects a user name and a start and end date on a search form and passes them to
 * SearchListActivity. The activity title and a query path go along as intent extras. onCreate must
 * run first so the three view fields are set before search reads them. Subclasses change only the
 * query path, by overriding getUrl, because search calls it while building the intent.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;

import java.util.HashMap;

/**
 * 查询条件页：填写条件后到查询结果列表（SearchListActivity）
 */
public class BaseSearchActivity extends BaseActivity {

    private EditText etUserName;
    private TextView tvStartTime;
    private TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search);
        ((TextView) findViewById(R.id.txt_title)).setText(getTitle());
        etUserName = (EditText) findViewById(R.id.etUserName);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        new CustomDatePicker(this, tvStartTime);
        new CustomDatePicker(this, tvEndTime);
    }

    /**
     * 查询地址，默认为追偿待办查询
     */
    public String getUrl() {
        return "/succour/v1/auth/zc/work/dbWorkList";
    }

    public void search(View view) {
        HashMap<String, String> search = new HashMap<>();
        // Only the user name is trimmed; both date texts are passed exactly as the views show
        // them, so an unset date is sent as whatever text its view holds.
        search.put("userName", etUserName.getText().toString().trim());
        search.put("startTime", tvStartTime.getText().toString());
        search.put("endTime", tvEndTime.getText().toString());

        Intent intent = new Intent(this, SearchListActivity.class);
        intent.putExtra("title", getTitle().toString());
        intent.putExtra("search", search);
        intent.putExtra("url", getUrl());
        startActivity(intent);
    }
}
