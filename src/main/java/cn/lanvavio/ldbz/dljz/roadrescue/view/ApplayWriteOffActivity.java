/*
 * Shows a searchable, paged list of WriteOff records and opens a detail screen for a tapped row.
 * PaginationSearch drives the list: it calls the registered listener with a page index, keyword
 * and Handler, and the listener forwards them to RoadRescueService.queryWriteOff. The tapped item
 * travels to WriteOffDetailActivity as a JSON string in the "data" extra. Returning from that
 * screen calls search() again.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.PaginationSearch;
import cn.lanvavio.ldbz.dljz.roadrescue.model.WriteOff;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;

import com.alibaba.fastjson.JSONObject;

public class ApplayWriteOffActivity extends BaseActivity {

    private WriteOffAdapter adapter;

    private RoadRescueService roadRescueService;
    private PaginationSearch paginationSearch;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.lvList)
    ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_write_off);
        ButterKnife.bind(this);
        // Created before the listener below, which reads this field each time a page is requested.
        roadRescueService = new RoadRescueService();
        adapter = new WriteOffAdapter(this);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WriteOff writeOff = adapter.getItem(position);
                Intent intent = new Intent(ApplayWriteOffActivity.this, WriteOffDetailActivity.class);
                // fastjson turns the item into a String so it fits in an extra; the detail screen
                // has to parse this same JSON form back.
                intent.putExtra("data", JSONObject.toJSONString(writeOff));
                ApplayWriteOffActivity.this.startActivityForResult(intent, 0);
            }
        });

        /**
         * 分页搜索
         */
        paginationSearch = new PaginationSearch(ApplayWriteOffActivity.this, lvList, WriteOff.class);
        // Registered before the first search() call below, so that call has a listener to send the
        // query through.
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            @Override
            public void onSearch(int pageIndex, String keyWord, Handler handler) {
                roadRescueService.queryWriteOff(keyWord, pageIndex, handler);
            }
        });

        paginationSearch.search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever requestCode or resultCode, so even a cancelled detail
        // screen leads to a fresh search.
        paginationSearch.search();
    }
}
