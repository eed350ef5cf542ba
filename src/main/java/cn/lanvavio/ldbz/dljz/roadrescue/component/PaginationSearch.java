/*
 * Loads list data page by page into a ListView. search restarts from page 1 with the trimmed text
 * of etSearch, and scrolling to the last row asks for the next page. Requests go out through
 * SearchListener, together with a Handler; the reply is read with HttpClient.getData and parsed as
 * JSON with a list array and a total count. The ListView's adapter must be this package's
 * ListAdapter, and setSearchListener must be called before the first load. searchSeq and loading
 * stop stale replies and overlapping requests.
 */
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

import java.util.List;

/**
 * 分页搜索：第 1 页覆盖列表，滚动到底部时加载下一页并追加。
 * 查询由 SearchListener 发出，应答 data 的 list 按给定的类解析后放入 ListView 的 ListAdapter，total 为总条数。
 */
public class PaginationSearch {

    public interface SearchListener {
        void onSearch(int pageIndex, String keyword, Handler handler);
    }

    private final ListView listView;
    private final Class<?> itemClass;
    /**
     * Stays null with the two-argument constructor; search then uses an empty keyword.
     */
    private EditText etSearch;
    private SearchListener searchListener;

    private String keyword = "";
    private int pageIndex = 1;
    private int loadedCount;
    /**
     * hasMore starts false, so scrolling loads nothing until a page reports a total larger than
     * loadedCount.
     */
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
                // A null event, as an IME action sends, or a key-down event triggers a search;
                // ignoring key-up stops one Enter press from searching twice.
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
                // Fires once the last row is visible, for example first 5 + visible 10 >= total
                // 15. The count check skips empty lists, and loading blocks repeat requests while
                // one is still out.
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
        // Each request captures the sequence number that was current when it was sent; a search
        // issued later makes the reply stale.
        final int seq = searchSeq;
        // A Handler built without a Looper binds to the calling thread's looper, so load must run
        // on a thread that has one.
        searchListener.onSearch(page, keyword, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A stale reply leaves loading and the list alone, because they now belong to the
                // newer request.
                if (seq != searchSeq) {
                    return;
                }
                loading = false;
                String data = HttpClient.getData(msg);
                // A failed or empty reply stops further paging and keeps the rows already shown.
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
        JSONObject pageJson = JSON.parseObject(data);
        List list = JSON.parseArray(pageJson.getString("list"), itemClass);
        ListAdapter adapter = (ListAdapter) listView.getAdapter();
        // Page 1 resets the count. For example, page 1 with 10 rows gives 10 and page 2 with 10
        // gives 20, so with a total of 25 hasMore stays true; page 3 with 5 rows reaches 25 and
        // ends paging.
        loadedCount = (page == 1 ? 0 : loadedCount) + list.size();
        pageIndex = page;
        hasMore = loadedCount < pageJson.getIntValue("total");
        // Page 1 replaces the list and later pages append to it.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }
}
