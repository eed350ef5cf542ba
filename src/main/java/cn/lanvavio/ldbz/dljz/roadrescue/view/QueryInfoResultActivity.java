/*
 * Shows an accident record received as a JSON string in the "data" extra. onCreate binds the
 * twelve text views, parses the string into an AccidentVO and hands it to the inherited bindData.
 * Every view field carries the @Data marker as well as its view binding.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentVO;

import com.alibaba.fastjson.JSONObject;

public class QueryInfoResultActivity extends BaseActivity {

    @BindView(R.id.jgmc)
    @Data
    TextView jgmc;

    @BindView(R.id.accidentTime)
    @Data
    TextView accidentTime;

    @BindView(R.id.location)
    @Data
    TextView location;

    /**
     * The field is named clrDW while its view id is clrDw; the id, not the field name, selects the
     * view.
     */
    @BindView(R.id.clrDw)
    @Data
    TextView clrDW;

    @BindView(R.id.clrXm)
    @Data
    TextView clrXM;

    @BindView(R.id.pointName)
    @Data
    TextView pointName;

    @BindView(R.id.shrName)
    @Data
    TextView shrName;

    @BindView(R.id.handoverTime)
    @Data
    TextView handoverTime;

    @BindView(R.id.payTime)
    @Data
    TextView payTime;

    @BindView(R.id.dfTime)
    @Data
    TextView dfTime;

    @BindView(R.id.lsAmount)
    @Data
    TextView lsAmount;

    @BindView(R.id.status)
    @Data
    TextView status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_info_result);
        ButterKnife.bind(this);

        // Views are bound before parsing, so the fields are already set when bindData receives the
        // record.
        String data =  getIntent().getStringExtra("data");
        AccidentVO vo = JSONObject.parseObject(data,AccidentVO.class);
        bindData(vo);

    }

}
