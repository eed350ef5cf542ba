/*
 * Lists payment records page by page and opens one in detail. PaginationSearch drives paging and
 * keyword search through a listener that calls dfProgress with the page index and keyword. Tapping
 * a row calls advancePaymentInfo for that row and, when data comes back, starts
 * AdvancePaymentInfoActivity with the JSON, the row's ids and its title. The search also runs
 * again whenever a result returns to this screen.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.AdvancePayment;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import org.apache.commons.lang3.StringUtils;

public class AdvancePaymentProgressActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvList)
    ListView lvList;

    private RoadRescueService roadRescueService;
    private AdvancePaymentAdater adapter;
    /**
     * Set at tap time and read in the response callback to give the detail screen its title.
     */
    private String title;
    private PaginationSearch paginationSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_progress);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title)).setText(R.string.query_advance_payment);

        roadRescueService = RoadRescueService.getInstance();
        adapter = new AdvancePaymentAdater(this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's model is sent as the request, so its procDefId and procInsId
                // pick the record.
                final AdvancePayment advancePayment = adapter.getItem(position);
                title = advancePayment.getTitle();
                showLoading();
                roadRescueService.advancePaymentInfo(advancePayment, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideLoading();
                        String data = HttpClient.getData(msg);
                        // An empty response only hides the loading view; no message is shown and
                        // nothing opens.
                        if (StringUtils.isNotEmpty(data)) {
                            Intent intent = new Intent(AdvancePaymentProgressActivity.this, AdvancePaymentInfoActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("procDefId", String.valueOf(advancePayment.getProcDefId()));
                            intent.putExtra("procInsId", String.valueOf(advancePayment.getProcInsId()));
                            intent.putExtra("title", title);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        paginationSearch = new PaginationSearch(this, lvList, AdvancePayment.class);
        // PaginationSearch supplies the page index and keyword; this listener only forwards them
        // to dfProgress together with the Handler it receives.
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            @Override
            public void onSearch(int pageIndex, String keyword, Handler hander) {
                roadRescueService.dfProgress(pageIndex, keyword, hander);
            }
        });
        // Loads the first page when the screen opens.
        paginationSearch.search();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returned result, whatever the request or result code.
        paginationSearch.search();
    }

}
