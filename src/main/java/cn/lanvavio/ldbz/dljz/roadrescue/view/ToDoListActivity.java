package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.PaginationSearch;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ToDo;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ToDoListService;

import com.alibaba.fastjson.JSONObject;

/**
 * 待办事项：点击进入审批流程，返回后刷新
 */
public class ToDoListActivity extends BaseActivity {

    private ToDoAdapter adapter;
    private PaginationSearch paginationSearch;
    private ToDoListService toDoListService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_do_list);
        ListView lvList = (ListView) findViewById(R.id.lvList);
        toDoListService = new ToDoListService();
        // The adapter starts without a list; its rows come from the paged search.
        adapter = new ToDoAdapter(this, null);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ToDo toDo = adapter.getItem(i);
                Intent intent = new Intent(ToDoListActivity.this, WorkflowActivity.class);
                intent.putExtra("todo", JSONObject.toJSONString(toDo));
                startActivityForResult(intent, 0);
            }
        });
        paginationSearch = new PaginationSearch(this, lvList, ToDo.class);
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            @Override
            public void onSearch(int pageIndex, String keyword, Handler handler) {
                // The service takes keyword before page index, the reverse of the callback's
                // order.
                toDoListService.queryToDoList(keyword, pageIndex, handler);
            }
        });
        // Loads the list once on open.
        paginationSearch.search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return, whatever the request or result code, so items handled in the
        // workflow disappear from the list.
        paginationSearch.search();
    }
}
