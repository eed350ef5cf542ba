/*
 * Lists evaluations with paged search. PaginationSearch drives the ListView and asks the listener
 * for each page, which forwards the search text, page number and reply handler to
 * RoadRescueService.queryEvaluate. Tapping a row serialises that Evaluate to JSON and opens
 * EvaluateDetailActivity for a result. Whenever any result comes back, the search runs again to
 * refresh the list.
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
import cn.lanvavio.ldbz.dljz.roadrescue.model.Evaluate;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;

import com.alibaba.fastjson.JSONObject;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvList)
    ListView lvList;
    private RoadRescueService roadRescueService;
    private EvaluateAdapter adapter;
    private PaginationSearch paginationSearch;

    /**
     * Passed as the request code when opening the detail screen; onActivityResult does not check
     * it.
     */
    public static int RESULT_CODE_EVALUATE_SAVE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        roadRescueService = new RoadRescueService();
        adapter = new EvaluateAdapter(this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Evaluate evaluate = adapter.getItem(i);
                Intent intent = new Intent(EvaluateActivity.this,EvaluateDetailActivity.class);
                // The record crosses to the detail screen as a JSON string under the key data, so
                // the receiving side has to parse it back with the same field names.
                intent.putExtra("data", JSONObject.toJSONString(evaluate));
                startActivityForResult(intent, RESULT_CODE_EVALUATE_SAVE);
            }
        });
        paginationSearch = new PaginationSearch(this, lvList, Evaluate.class);
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            @Override
            public void onSearch(int pageNo, String what, Handler handler) {
                roadRescueService.queryEvaluate(what, pageNo, handler);
            }
        });
        paginationSearch.search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes regardless of requestCode or resultCode, so returning from the detail screen
        // by any means reloads the list.
        paginationSearch.search();
    }
}
