/*
 * Lets the user choose one of three fee categories. Each choice opens ApplyQueryActivity with the
 * personType this screen was started with, plus a feeType code from Param. When an
 * ApplyConfirmSuccess event is delivered, the screen finishes itself.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.event.ApplyConfirmSuccess;

import org.greenrobot.eventbus.Subscribe;

public class ApplyTypeActivity extends BaseActivity {
    /**
     * Integer codes sent as the "feeType" extra. The three click handlers send 1, 2 and 3
     * respectively.
     */
    public interface Param{
        int TYPE_SHOUHAIREN = 1;//受害人
        int TYPE_QINSHU = 2;//亲属
        int TYPE_ZHAOSHIREN = 3;//肇事人
        int TYPE_YIYUAN = 4;//医院
        int TYPE_JIAOJIN = 5;
    }
    int personType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_type);
        ButterKnife.bind(this);

        // Falls back to 0 when the launching intent carries no "personType" extra. That value is
        // forwarded unchanged to ApplyQueryActivity.
        personType = getIntent().getIntExtra("personType", 0);
    }
    @OnClick(R.id.llQiangQiuFei)
    public void onLlQiangQiuFeiClicked() {
        // Each handler builds an explicit intent to ApplyQueryActivity. The three handlers differ
        // only in the feeType they put.
        Intent intent = new Intent();
        intent.putExtra("personType", personType);
        intent.putExtra("feeType", Param.TYPE_SHOUHAIREN);
        intent.setClass(this, ApplyQueryActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.llSanZangFei)
    public void onLlSanZangFeiClicked() {
        Intent intent = new Intent();
        intent.putExtra("personType", personType);
        intent.putExtra("feeType", Param.TYPE_QINSHU);
        intent.setClass(this, ApplyQueryActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.llKunNanBuZhu)
    public void onLlKunNanBuZhuClicked() {
        Intent intent = new Intent();
        intent.putExtra("personType", personType);
        intent.putExtra("feeType", Param.TYPE_ZHAOSHIREN);
        intent.setClass(this, ApplyQueryActivity.class);
        startActivity(intent);
    }
    /**
     * EventBus calls this only while the activity is registered with a bus. It closes this chooser
     * after a confirmation elsewhere succeeds.
     */
    @Subscribe
    public void onApplyConfirmSuccess(ApplyConfirmSuccess event){
        finish();
    }
}
