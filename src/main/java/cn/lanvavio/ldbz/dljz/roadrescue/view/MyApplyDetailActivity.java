/*
 * Shows the application detail layout and does nothing else.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class MyApplyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply_detail);
    }
}
