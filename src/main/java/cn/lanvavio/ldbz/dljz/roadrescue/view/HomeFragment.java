/*
 * Home screen that fires three requests when its view is created: banner pictures, aggregate
 * totals and the latest news, each answered through a Handler whose handleMessage fills one part
 * of the screen. Banner and news replies are JSON objects with an integer code, of which only 200
 * is acted on, and a data.list array that is parsed into model objects. Tapping a news row opens
 * its content by id, the other tap targets each open one activity, and the share button opens a
 * dialog backed by a WXShare created here, registered in onStart and unregistered in onDestroy.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ShareDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.model.BannerInfo;
import cn.lanvavio.ldbz.dljz.roadrescue.model.News;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TotalInfo;
import cn.lanvavio.ldbz.dljz.roadrescue.service.BannerService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.NewsService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.StatisticalService;
import cn.lanvavio.ldbz.dljz.roadrescue.share.wx.WXShare;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 首页
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.newsList)
    ListView newsListView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvDifficultyAmount)
    TextView tvDifficultyAmount;
    @BindView(R.id.tvPaymentTotal)
    TextView tvPaymentTotal;
    @BindView(R.id.tvPersonCount)
    TextView tvPersonCount;
    String[] images = {"http://img.zcool.cn/community/0166c756e1427432f875520f7cc838.jpg",
            "http://img.zcool.cn/community/018fdb56e1428632f875520f7b67cb.jpg",
            "http://img.zcool.cn/community/01c8dc56e1428e6ac72531cbaa5f2c.jpg",
            "http://img.zcool.cn/community/01fda356640b706ac725b2c8b99b08.jpg",
            "http://img.zcool.cn/community/01fd2756e142716ac72531cbf8bbbf.jpg",
            "http://img.zcool.cn/community/0114a856640b6d32f87545731c076a.jpg"};
    String[] titles = {"全场2折起", "十大星级品牌联盟", "嗨购5折不要停", "12趁现在", "嗨购5折不要停，12.12趁现在", "实打实大顶顶顶顶"};
    /**
     * Inflated once and kept, so repeated onCreateView calls return the same view tree.
     */
    View mView;

    /**
     * Null until the news reply arrives; it is set in the same step that gives the list its rows.
     */
    private NewsAdapter newsAdapter;
    private WXShare wxShare;
    private ShareDialog shareDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.home_page_layout, null);
        }
        // Binding runs on every call, whether the view was just inflated or cached, so the
        // annotated fields always point into mView.
        ButterKnife.bind(this, mView);
        BannerService bannerService = new BannerService();
        // A Handler built with no arguments delivers on the looper of the current thread, here the
        // main thread, so handleMessage may update views.
        bannerService.queryBannerList(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (getActivity() == null) { // the app was closed before the answer came
                    return;
                }
                // msg.obj holds the raw reply text; a code other than 200 leaves the banner as it
                // was.
                JSONObject response = JSONObject.parseObject(msg.obj.toString());
                if (response.getIntValue("code") == 200) {
                    List<BannerInfo> bannerInfoList = JSONArray.parseArray(response.getJSONObject("data").getString("list"), BannerInfo.class);
                    initBanner(bannerInfoList);
                }
            }
        });
        new StatisticalService().totalInfo(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // getData yields the payload text; an empty result leaves the three totals
                // untouched.
                String data = HttpClient.getData(msg);
                if (StringUtils.isNotEmpty(data)) {
                    TotalInfo totalInfo = JSONObject.parseObject(data, TotalInfo.class);
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    tvPersonCount.setText(totalInfo.getPersonCount());
                    // Amounts are divided by 10000 and shown with at most two decimals. For
                    // example, "123456" becomes 12.3456 and is shown as 12.35, while "50000" is
                    // shown as 5.
                    tvPaymentTotal.setText(decimalFormat.format(Double.parseDouble(totalInfo.getPaymentTotal()) / 10000));
                    tvDifficultyAmount.setText(decimalFormat.format(Double.parseDouble(totalInfo.getDifficultyAmount()) / 10000));
                }
            }
        });
        initNewsList();
        // Created here so it exists before onStart, which the fragment lifecycle runs after
        // onCreateView.
        wxShare = new WXShare(getActivity());
        shareDialog = new ShareDialog(getContext(), wxShare);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        wxShare.register();
    }

    @Override
    public void onDestroy() {
        wxShare.unregister();
        super.onDestroy();
    }

    @OnClick(R.id.shareBtn)
    public void share() {
        shareDialog.show();
    }

    private void initNewsList() {
        NewsService newsService = new NewsService();
        newsService.queryNews(0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (getActivity() == null) { // the app was closed before the answer came
                    return;
                }
                JSONObject response = JSONObject.parseObject(msg.obj.toString());
                if (response.getIntValue("code") == 200) {
                    List<News> newsList = JSONArray.parseArray(response.getJSONObject("data").getString("list"), News.class);
                    // At most three news items are shown; a list of three or fewer is used whole.
                    if (newsList.size() > 3) {
                        newsList = newsList.subList(0, 3);
                    }
                    newsAdapter = new NewsAdapter(getActivity(), newsList);
                    newsListView.setAdapter(newsAdapter);
                }
            }
        });
        newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes newsAdapter directly. Rows exist only after the adapter is set, so a
                // click cannot reach a null adapter.
                News news = newsAdapter.getItem(i);
                Intent intent = new Intent(getActivity(), NewsContentActivity.class);
                intent.putExtra("id", news.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Turns the banner models into their picture URLs, keeping their order, and starts the
     * carousel with them.
     */
    private void initBanner(List<BannerInfo> bannerInfoList) {
        List<String> imageList = new ArrayList<>(bannerInfoList.size());
        for (BannerInfo bannerInfo : bannerInfoList) {
            imageList.add(bannerInfo.getPicUrl());
        }
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        // With autoplay on, the banner switches images every 5000 ms.
        banner.setDelayTime(5000);
        // start runs after the images and loader are set, so the banner begins with this list.
        banner.setImages(imageList).setImageLoader(new GlideImageLoader())
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @OnClick(R.id.queryInfoLayout)
    public void toQueryInfo() {
        startActivity(new Intent(getActivity(), QueryInfoActivity.class));
    }

    /**
     * Both the arrow icon and the text open the full news list.
     */
    @OnClick({R.id.ivMore, R.id.tvMore})
    public void toNews() {
        startActivity(new Intent(getActivity(), NewsActivity.class));
    }

    @OnClick(R.id.applyFlowLayout)
    public void toApplyFlow() {
        // Opens the application-flow help page in the in-app web view, passing the page title and
        // address as extras.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "申请流程");
        intent.putExtra("url", "https://portal.example:18000/help.html");
        startActivity(intent);
    }

    @OnClick(R.id.officeLayout)
    public void toOffice() {
        startActivity(new Intent(getActivity(), OfficeActivity.class));
    }

    @OnClick(R.id.myApplyLayout)
    public void toMyApply() {
        startActivity(new Intent(getActivity(), ApplyQueryActivity.class));
    }

    @OnClick(R.id.processLayout)
    public void toProcess() {
        startActivity(new Intent(getActivity(), ProcessActivity.class));
    }

    @OnClick(R.id.policyLayout)
    public void toPolicy() {
        startActivity(new Intent(getActivity(), PolicyActivity.class));
    }
}
