/*
 * Decides at launch whether to show a first-run guide or go straight to login, based on a boolean
 * stored in the private "ROAD_RESCUE" preferences. When the flag is unset, three fragments, each
 * holding one image, are paged through a ViewPager, and the start button is shown only while the
 * last page is selected. Both paths end in toLogin, which opens LoginActivity, writes the flag and
 * finishes this screen, so every later launch skips the guide.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
    /**
     * Preference key whose true value means the guide has already been passed.
     */
    private static String GUIDE_KEY = "HAS_GUIDE";
    @BindView(R.id.vpGuide)
    ViewPager viewPager;
    @BindView(R.id.startBtn)
    View startBtn;
    private List<Fragment> viewList;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Must be assigned before the flag check and before toLogin runs, because saveGuide writes
        // through this same instance.
        sharedPreferences = getSharedPreferences("ROAD_RESCUE", MODE_PRIVATE);
        if (sharedPreferences.getBoolean(GUIDE_KEY, false)) {
            toLogin(null);
        } else {
            initGuide();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; onCreate calls it with null. The flag is
     * written before finish so the guide is not shown again on the next start.
     */
    public void toLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        saveGuide();
        finish();
    }

    /**
     * 初始化引导页
     */
    private void initGuide() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        GuidePage firstPage = new GuidePage();
        firstPage.setImgId(R.mipmap.guide_1);
        GuidePage secondPage = new GuidePage();
        secondPage.setImgId(R.mipmap.guide_2);
        GuidePage thirdPage = new GuidePage();
        thirdPage.setImgId(R.mipmap.guide_3);
        // List order is page order: index 0 shows guide_1 and index 2 shows guide_3.
        viewList = new ArrayList<>(3);
        viewList.add(firstPage);
        viewList.add(secondPage);
        viewList.add(thirdPage);
        viewPager.setAdapter(new ContentAdapter(mFragmentManager, viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button, and swiping back to an
                // earlier page hides it again.
                if (position == viewList.size() - 1) {
                    startBtn.setVisibility(View.VISIBLE);
                } else {
                    startBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 存储引导页
     */
    private void saveGuide() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GUIDE_KEY, true);
        // commit writes synchronously, so the flag is stored before the activity finishes.
        editor.commit();
    }

    /**
     * Hands the fixed fragment list to the ViewPager; each position returns the same fragment
     * instance held in the list rather than a new one.
     */
    class ContentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList = new ArrayList<>();

        public ContentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return this.mList.get(position);
        }

        @Override
        public int getCount() {
            // Zero pages when no list was given, so the pager shows nothing instead of failing on
            // a null list.
            return mList != null ? mList.size() : 0;

        }
    }
}
