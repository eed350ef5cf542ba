/*
 * Shows a list of policy entries fetched from the server and opens a detail screen for the one
 * tapped. onCreate binds the views and attaches an empty PolicyAdapter. It then asks
 * RoadRescueService.queryPolicy to deliver the response to the handler, which parses it and fills
 * the adapter. Item clicks read the title and url from the adapter's list by position and pass
 * them as extras to PolicyDetailActivity.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Policy;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.lvPolicy)
    ListView lvPolicy;

    RoadRescueService roadRescueService;

    private PolicyAdapter adapter;

    private int page;

    /**
     * Built during construction, so it runs on the main thread; a null or empty response body is
     * ignored and the list stays as it was.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String data = HttpClient.getData(msg);
            if(StringUtils.isNotEmpty(data)){
                // Expects a JSON object whose "list" field holds an array of Policy objects.
                List<Policy> list = JSONArray.parseArray(JSONObject.parseObject(data).getString("list"),Policy.class);
                adapter.setList(list);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);

        // Must exist before the handler can fire, since handleMessage writes the parsed list into
        // it.
        adapter = new PolicyAdapter(this);

        lvPolicy.setAdapter(adapter);

        roadRescueService = RoadRescueService.getInstance();
        roadRescueService.queryPolicy(handler);

        lvPolicy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(PolicyActivity.this,PolicyDetailActivity.class);
                intent.putExtra("title",adapter.getList().get(i).getTitle());
                intent.putExtra("url",adapter.getList().get(i).getUrl());
                startActivity(intent);
            }
        });

    }
}
