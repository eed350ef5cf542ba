/*
 * Shows a menu of five applicant roles. Each tap opens ApplyTypeActivity with an integer
 * "personType" extra, 1 to 5, that records which view was tapped. The screen closes itself when an
 * ApplyConfirmSuccess event is delivered to its subscriber method.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.event.ApplyConfirmSuccess;

import org.greenrobot.eventbus.Subscribe;

public class ToApplyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_apply);
        // Binding must come after setContentView, because ButterKnife looks the clickable views up
        // by id in the layout just inflated.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvShouHaiRen)
    public void onTvShouHaiRenClicked() {
        Intent intent = new Intent();
        // The five click handlers differ only in this value: 1 here, then 2, 3, 4 and 5 in the
        // order the handlers appear.
        intent.putExtra("personType", 1);
        intent.setClass(this, ApplyTypeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvQinShu)
    public void onTvQinShuClicked() {
        Intent intent = new Intent();
        intent.putExtra("personType", 2);
        intent.setClass(this, ApplyTypeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvZhaoShiRen)
    public void onTvZhaoShiRenClicked() {
        Intent intent = new Intent();
        intent.putExtra("personType", 3);
        intent.setClass(this, ApplyTypeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvYiYuan)
    public void onTvYiYuanClicked() {
        Intent intent = new Intent();
        intent.putExtra("personType", 4);
        intent.setClass(this, ApplyTypeActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.tvPolice)
    public void onTvPoliceClicked() {
        Intent intent = new Intent();
        intent.putExtra("personType", 5);
        intent.setClass(this, ApplyTypeActivity.class);
        startActivity(intent);
    }

    /**
     * Finishes this screen once an application is confirmed. EventBus calls this only while the
     * object is registered, and this class does not register itself.
     */
    @Subscribe
    public void onApplyConfirmSuccess(ApplyConfirmSuccess success) {
        finish();
    }

}
