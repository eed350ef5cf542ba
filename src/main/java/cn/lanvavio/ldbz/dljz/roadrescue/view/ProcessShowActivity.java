/*
 * Shows application progress that arrives as separate string extras rather than as JSON. onCreate
 * copies each of pointName, shrName, handoverTime, lsAmount and status into its matching text
 * view.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class ProcessShowActivity extends BaseActivity {

    @BindView(R.id.tv_pointName)
    TextView tv_pointName;

    @BindView(R.id.tv_shrName)
    TextView tv_shrName;

    @BindView(R.id.tv_handoverTime)
    TextView tv_handoverTime;

    @BindView(R.id.tv_lsAmount)
    TextView tv_lsAmount;

    @BindView(R.id.tv_status)
    TextView tv_status;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_show);
        ButterKnife.bind(this);

        // A missing extra yields null, and the matching text view is then left showing no text.
        Intent intent = getIntent();
        tv_pointName.setText(intent.getStringExtra("pointName"));
        tv_shrName.setText(intent.getStringExtra("shrName"));
        tv_handoverTime.setText(intent.getStringExtra("handoverTime"));
        tv_lsAmount.setText(intent.getStringExtra("lsAmount"));
        tv_status.setText(intent.getStringExtra("status"));
    }
}
