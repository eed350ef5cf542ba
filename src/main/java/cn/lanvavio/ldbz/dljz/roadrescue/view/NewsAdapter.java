/*
 * Fills each row of a news list: every getView call inflates news_item_layout, takes the News at
 * that position from the inherited list and fills its picture, title and message views. The
 * constructors keep the Context because Glide needs it to load the picture.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.News;

import com.bumptech.glide.Glide;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class NewsAdapter extends ListAdapter<News> {
    private Context context;

    public NewsAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    public NewsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = layoutInflater.inflate(R.layout.news_item_layout, null);
        News news = list.get(position);
        ImageView ivPic= mView.findViewById(R.id.ivPic);
        // Glide is asked for a picture only when the URL is non-empty; otherwise ivPic keeps
        // whatever the layout gives it.
        if(StringUtils.isNotEmpty(news.getPicUrl())){
            Glide.with(context).load(news.getPicUrl()).into(ivPic);
        }
        TextView tvTitle = mView.findViewById(R.id.tvTitle);
        tvTitle.setText(news.getTitle());
        TextView tvMessage = mView.findViewById(R.id.tvMessage);
        String message=news.getDescription();
        // The message falls back to the full content when the description is null or empty.
        if(TextUtils.isEmpty(message)){
            message=news.getContent();
        }
        tvMessage.setText(message);
        return mView;
    }
}
