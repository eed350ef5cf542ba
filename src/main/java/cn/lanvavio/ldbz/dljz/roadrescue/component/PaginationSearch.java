package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页搜索：第 1 页覆盖列表，滚动到底部时加载下一页并追加。
 * 查询由 SearchListener 发出，应答（data 为数组，或为含 list / data 数组的对象，可带 total / totalCount）
 * 按给定的类解析后放入 ListView 的 ListAdapter。
 */
public class PaginationSearch {

    public interface SearchListener {
        void onSearch(int pageIndex, String keyword, Handler handler);
    }

    private final ListView listView;
    private final Class<?> itemClass;
    private EditText etSearch;
    private SearchListener searchListener;

    private String keyword = "";
    private int pageIndex = 1;
    private int loadedCount;
    private boolean hasMore;
    private boolean loading;
    // 每次 search() 加一，丢弃旧查询的应答
    private int searchSeq;

    public PaginationSearch(Activity activity, ListView listView, Class<?> itemClass) {
        this(listView, itemClass);
        etSearch = (EditText) activity.findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                }
                return true;
            }
        });
    }

    public PaginationSearch(ListView listView, Class<?> itemClass) {
        this.listView = listView;
        this.itemClass = itemClass;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load(pageIndex + 1);
                }
            }
        });
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * 按搜索框当前的关键字从第 1 页重新查询
     */
    public void search() {
        keyword = etSearch == null ? "" : etSearch.getText().toString().trim();
        searchSeq++;
        load(1);
    }

    private void load(final int page) {
        loading = true;
        final int seq = searchSeq;
        searchListener.onSearch(page, keyword, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (seq != searchSeq) {
                    return;
                }
                loading = false;
                String data = HttpClient.getData(msg);
                if (data == null) {
                    hasMore = false;
                    return;
                }
                showPage(page, data);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showPage(int page, String data) {
        String items = data;
        int totalCount = -1;
        Object json = JSON.parse(data);
        if (json instanceof JSONObject) {
            JSONObject pageJson = (JSONObject) json;
            items = pageJson.containsKey("list") ? pageJson.getString("list") : pageJson.getString("data");
            if (pageJson.containsKey("totalCount")) {
                totalCount = pageJson.getIntValue("totalCount");
            } else if (pageJson.containsKey("total")) {
                totalCount = pageJson.getIntValue("total");
            }
        }
        List list = JSON.parseArray(items, itemClass);
        if (list == null) {
            list = new ArrayList();
        }
        ListAdapter adapter = (ListAdapter) listView.getAdapter();
        if (page == 1) {
            loadedCount = 0;
        }
        loadedCount += list.size();
        pageIndex = page;
        hasMore = totalCount >= 0 ? loadedCount < totalCount : !list.isEmpty();
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }
}
