/*
 * Shows one news article: onCreate reads the "id" extra from the launching Intent, asks
 * NewsService for that article and passes a Handler for the reply. The reply's obj is parsed as
 * JSON, and only a code 200 reply fills the screen: the data becomes a News, its content is
 * rendered as HTML and its title goes into the header.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.News;
import cn.lanvavio.ldbz.dljz.roadrescue.service.NewsService;

import com.alibaba.fastjson.JSONObject;

public class NewsContentActivity extends BaseActivity {

    @BindView(R.id.tvNewsContent)
    TextView tvNewsContent;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        NewsService newsService=new NewsService();
        // The Handler is created in onCreate on the main thread, so handleMessage runs there and
        // may touch the views directly.
        newsService.getNews(intent.getStringExtra("id"), new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject response = JSONObject.parseObject(msg.obj.toString());
                if (response.getIntValue("code") == 200) {
                    News news = JSONObject.parseObject(response.getString("data"),News.class);
                    tvNewsContent.setText(Html.fromHtml(news.getContent()));
                    txt_title.setText(news.getTitle());
                }
            }
        });
    }
}
