/*
 * Displays the progress of one application from the JSON string passed in the "data" extra.
 * onCreate parses it into a ProgressVO and copies its point name, shr name, handover time, amount
 * and status into the bound text views.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ProgressVO;

import com.alibaba.fastjson.JSONObject;

public class ProcessResultActivity extends BaseActivity {

    @BindView(R.id.pointName)
    TextView pointName;

    @BindView(R.id.shrName)
    TextView shrName;

    @BindView(R.id.handoverTime)
    TextView handoverTime;

    @BindView(R.id.lsAmount)
    TextView lsAmount;

    @BindView(R.id.status)
    TextView status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_result);
        ButterKnife.bind(this);

        String data =  getIntent().getStringExtra("data");
        // The extra is expected to be non-empty; ProcessActivity starts this screen only for a
        // non-empty response.
        ProgressVO vo = JSONObject.parseObject(data,ProgressVO.class);
        pointName.setText(vo.getPointName());
        shrName.setText(vo.getShrName());
        handoverTime.setText(vo.getHandoverTime());
        lsAmount.setText(vo.getLsAmount()+" 元");
        status.setText(vo.getStatus());
    }
}
