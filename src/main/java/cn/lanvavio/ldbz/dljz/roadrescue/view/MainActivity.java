/*
 * Shows a bottom-tab screen that switches among three fragments by hiding the current one and
 * showing or adding the chosen one in R.id.mainContent. The fragments and tab views sit in two
 * parallel arrays that share indexes, and current records which index is shown, starting at -1 for
 * none. onCreate hides the middle tab for users who are not workers and opens the first tab.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;

/**
 * 主页：首页、工作台（内部用户）、我的
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tvTabHome)
    TextView tvTabHome;
    @BindView(R.id.tvTabApp)
    TextView tvTabApp;
    @BindView(R.id.tvTabPersonal)
    TextView tvTabPersonal;

    /**
     * Index i in fragments belongs to tabs[i]; current stays -1 until the first selectTab call.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragments = new Fragment[]{new HomeFragment(), new MyAppFragment(), new PersonalFragment()};
        tabs = new TextView[]{tvTabHome, tvTabApp, tvTabPersonal};
        // App.getLoginUser() must be non-null here; the login flow saves the user before starting
        // this activity.
        if (!App.getLoginUser().isWorker()) {
            tvTabApp.setVisibility(View.GONE);
        }
        selectTab(0);
    }

    public void showTab(View view) {
        // Matches the clicked view by identity; a view that is not one of the three tabs changes
        // nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        // Tapping the tab already shown does nothing, so no empty transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when nothing is shown yet.
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        // The first visit adds the fragment and later visits only show it, so each fragment keeps
        // its state across tab switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.mainContent, fragments[index]);
        }
        transaction.commit();
        tabs[index].setSelected(true);
        current = index;
    }
}
