/*
 * Shows full-size images in a swipeable pager, reading a comma-separated "urls" extra and an
 * optional "title" list from the intent. Each page is a fit-centred ImageView loaded by Glide and
 * removed when the pager drops it. The title bar shows the page's title, when one exists, followed
 * by its position, and it is updated on every page change and once at start.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 查看大图：urls 为逗号分隔的图片地址，title 为各图的名称（可无）
 */
public class TaskBigImgActivity extends BaseActivity {

    private TextView txt_title;
    /**
     * Filled once in onCreate; its length is the page count.
     */
    private String[] urls;
    private ArrayList<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_big_img);
        txt_title = (TextView) findViewById(R.id.txt_title);
        ViewPager vpImage = (ViewPager) findViewById(R.id.vpImage);

        String urlStr = getIntent().getStringExtra("urls");
        // A null or empty extra gives zero pages. Example: "a.jpg,b.jpg" gives 2 pages;
        // String.split drops trailing empty parts, so "a.jpg," also gives 1.
        urls = StringUtils.isEmpty(urlStr) ? new String[0] : urlStr.split(",");
        // May be null or shorter than urls; showTitle handles both.
        titles = getIntent().getStringArrayListExtra("title");

        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object returned by instantiateItem is the ImageView itself, so identity is
                // the match test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(TaskBigImgActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The view is added to the container before Glide starts loading into it.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(TaskBigImgActivity.this).load(urls[position]).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same ImageView that instantiateItem added.
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // ViewPager does not call onPageSelected for the first page, so the first title is set
        // here.
        showTitle(0);
    }

    private void showTitle(int position) {
        StringBuilder title = new StringBuilder();
        // Example: titles ["front"] and three urls give "front 1/3" on page 0 and "2/3" on page 1.
        if (titles != null && position < titles.size()) {
            title.append(titles.get(position)).append(" ");
        }
        title.append(position + 1).append("/").append(urls.length);
        txt_title.setText(title);
    }
}
