/*
 * Shows a paged list of news items and opens the content screen for the tapped item.
 * PaginationSearch drives the ListView and the News parsing; it calls the listener with a start
 * offset and a handler, and the listener forwards these to NewsService.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.PaginationSearch;
import cn.lanvavio.ldbz.dljz.roadrescue.model.News;
import cn.lanvavio.ldbz.dljz.roadrescue.service.NewsService;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.lvList)
    ListView lvList;
    NewsAdapter newsAdapter;

    private NewsService newsService;
    private PaginationSearch paginationSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        newsService = new NewsService();
        // This listener is set before the adapter exists, but taps can arrive only after
        // setAdapter below, so newsAdapter is never null when it runs.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = newsAdapter.getItem(position);
                Intent intent = new Intent(NewsActivity.this, NewsContentActivity.class);
                // Only the news id is passed, so the content screen loads the item itself.
                intent.putExtra("id", news.getId());
                startActivity(intent);
            }
        });
        newsAdapter = new NewsAdapter(this);
        lvList.setAdapter(newsAdapter);
        paginationSearch = new PaginationSearch(lvList, News.class);
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            @Override
            public void onSearch(int currentStart, String searchWord, Handler handler) {
                // Only the start offset and handler are forwarded; the search word is not passed
                // on.
                newsService.queryNews(currentStart, handler);
            }
        });
        // Starts the first page load once the listener is in place, which it must be before
        // search() calls it.
        paginationSearch.search();
    }

}
