/*
 * Shows a list of search results fetched with one GET request. The title, a serializable search
 * object and a request path come from the launching intent. The search object is converted to JSON
 * and tagged with the logged-in user's id before it is sent. The reply's rows are appended to the
 * list that backs a SearchAdapter. Its paging fields are stored so that hasMore can compare them.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.SearchResponse;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchListActivity extends BaseActivity {

    @BindView(R.id.lvList)
    ListView listView;
    @BindView(R.id.txt_title)
    TextView title;
    BaseAdapter adapter;

    /**
     * Paging values are copied from each reply: totalCount is the overall row count, start is the
     * reply's offset and limit is its page size.
     */
    private int totalCount;
    private int limit;
    private int start;
    private boolean isLoading;
    /**
     * Counts the replies that reported further rows beyond the current page.
     */
    private int page = 0;

    /**
     * The adapter is constructed with this list object, and replies add to it in place rather than
     * replacing it.
     */
    List<SearchResponse> list = new ArrayList<SearchResponse>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);
        String titleText = getIntent().getStringExtra("title");
        Serializable serializable = getIntent().getSerializableExtra("search");
        String url = getIntent().getStringExtra("url");
        title.setText(titleText);
        // Converts the serializable bean into a fastjson object. The cast requires the extra to
        // serialize as a JSON object rather than an array or a scalar.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(serializable);
        jsonObject.put("loginUserId", App.getLoginUser().getId());
        HttpClient.get(url, jsonObject, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String data = HttpClient.getData(msg);
                isLoading = false;
                hideLoading();
                // A null or empty reply leaves the list and the paging fields unchanged.
                if (StringUtils.isNotEmpty(data)) {
                    JSONObject jsonData = JSONObject.parseObject(data);
                    limit = jsonData.getIntValue("limit");
                    totalCount = jsonData.getIntValue("totalCount");
                    start = jsonData.getIntValue("start");
                    // This local list shadows the field, so the append below must go through
                    // SearchListActivity.this.
                    List<SearchResponse> list = JSONArray.parseArray(jsonData.getString("data"), SearchResponse.class);
                    SearchListActivity.this.list.addAll(list);
                    // For example, totalCount 45, start 20 and limit 20 gives 45 > 40, so more
                    // rows remain and page is incremented.
                    if (hasMore()) {
                        page++;
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        adapter = new SearchAdapter(this, list);
        listView.setAdapter(adapter);
    }

    private boolean hasMore() {
        return totalCount > limit + start;
    }
}
