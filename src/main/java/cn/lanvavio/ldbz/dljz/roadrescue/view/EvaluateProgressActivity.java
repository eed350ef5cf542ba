/*
 * Lists progress records in pages, with a search box, and opens the detail of a tapped record.
 * PaginationSearch handles paging over lvList and calls onSearch with a page index, search text
 * and handler, which are passed on to evaluateProgress. A search runs once in onCreate and again
 * whenever an activity returns a result. A tapped row's ZCWorkVO goes to evaluateInfo, and a
 * non-empty reply opens AdvancePaymentInfoActivity with that data, the row's procDefId and
 * procInsId, and its title.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.PaginationSearch;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.ZCWorkVO;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import org.apache.commons.lang3.StringUtils;

/**
 * 评估进度
 */
public class EvaluateProgressActivity extends BaseActivity{

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvList)
    ListView lvList;

    private PaginationSearch paginationSearch;
    private ZCWorkVOAdapter adapter;

    /**
     * Holds the last tapped row's title and is read when the reply arrives, so a second tap made
     * before then replaces it.
     */
    private String title;
    private RoadRescueService roadRescueService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity_write_off_progress layout must provide etSearch, lvList and a TextView with
        // id title.
        setContentView(R.layout.activity_write_off_progress);
        ButterKnife.bind(this);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.query_recovery);
        roadRescueService = new RoadRescueService();
        adapter = new ZCWorkVOAdapter(this);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                final ZCWorkVO zcWorkVO = adapter.getItem(position);
                title = zcWorkVO.getTitle();
                showLoading();
                // An empty reply only hides loading; nothing else is shown.
                roadRescueService.evaluateInfo(zcWorkVO, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideLoading();
                        String data = HttpClient.getData(msg);
                        if (StringUtils.isNotEmpty(data)) {
                            Intent intent = new Intent(EvaluateProgressActivity.this, AdvancePaymentInfoActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("procDefId", String.valueOf(zcWorkVO.getProcDefId()));
                            intent.putExtra("procInsId", String.valueOf(zcWorkVO.getProcInsId()));
                            intent.putExtra("title", title);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        paginationSearch = new PaginationSearch(this, lvList, ZCWorkVO.class);
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            @Override
            public void onSearch(int pageIndex, String searchStr, Handler handler) {
                roadRescueService.evaluateProgress(pageIndex, searchStr, handler);
            }
        });
        paginationSearch.search();
    }

    /**
     * Reloads the list whatever the request or result code, even when nothing was changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        paginationSearch.search();
    }
}
