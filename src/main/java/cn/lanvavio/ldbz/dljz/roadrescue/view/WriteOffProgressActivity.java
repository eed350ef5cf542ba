/*
 * Lists records page by page and opens the detail of a tapped one. PaginationSearch drives paging
 * and keyword search, and calls writeOffProgress for each page. A tap fetches that record through
 * writeOffInfo; if the response is non-empty, it opens AdvancePaymentInfoActivity with the data,
 * both ids and the record's title. Returning from a started activity reruns the search.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import org.apache.commons.lang3.StringUtils;

/**
 * 核销进度查询
 */
public class WriteOffProgressActivity extends BaseActivity {

    @BindView(R.id.lvList)
    ListView lvList;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private PaginationSearch paginationSearch;

    private WriteOffAdapter adapter;
    private RoadRescueService roadRescueService;
    /**
     * Set on each tap and read by that tap's response handler to fill the title extra.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_progress);
        ButterKnife.bind(this);

        roadRescueService = new RoadRescueService();
        adapter = new WriteOffAdapter(this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Declared final so the response handler can read its procDefId and procInsId.
                final WriteOff writeOff = adapter.getItem(i);
                title = writeOff.getTitle();
                showLoading();
                roadRescueService.writeOffInfo(writeOff, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideLoading();
                        String data = HttpClient.getData(msg);
                        // An empty response only closes the loader and does nothing else.
                        if (StringUtils.isNotEmpty(data)) {
                            Intent intent = new Intent(WriteOffProgressActivity.this, AdvancePaymentInfoActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("procDefId", writeOff.getProcDefId());
                            intent.putExtra("procInsId", writeOff.getProcInsId());
                            intent.putExtra("title",title);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        paginationSearch = new PaginationSearch(this, lvList, WriteOff.class);
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            // PaginationSearch supplies the page index, the keyword and the handler that receives
            // the page.
            public void onSearch(int pageIndex,String keyword,Handler handler) {
                roadRescueService.writeOffProgress(pageIndex,keyword,handler);
            }
        });
        // Runs the initial search once the list, adapter and listener are set up.
        paginationSearch.search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        paginationSearch.search();
    }
}
