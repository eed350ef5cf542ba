/*
 * Lists the logged-in user's applications, filtered by the search box, and opens one on tap.
 * queryList sends the user id and keyword to ApplyManageService; its handler refills the list
 * shared with the adapter and refreshes it. Pressing the keyboard search action runs the query
 * again. A tap opens the editable apply form when the current user created the record, and
 * otherwise opens a confirmation screen chosen by the record's person role type.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyVo;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyManageService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.lvList)
    ListView lvList;
    MyApplyAdapter myApplyAdapter;

    List<AccidentApplyVo> applyList;
    ApplyManageService applyManageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
        ButterKnife.bind(this);

        applyManageService = new ApplyManageService();
        // The adapter keeps this same list object; the handler changes it in place and calls
        // notifyDataSetChanged, so the field must not be reassigned.
        applyList = new ArrayList<>();
        myApplyAdapter = new MyApplyAdapter(this, applyList);
        lvList.setAdapter(myApplyAdapter);

        initView();
        initListener();
    }

    private void initView() {
        queryList();
    }

    private void queryList() {
        showLoading();
        // The keyword is read when the query starts, so the first load in onCreate sends the
        // initial contents of the search box.
        applyManageService.queryMyApply(App.getLoginUser().getId(), etSearchKey.getText().toString(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Loading is hidden before the result is checked, so it goes away on failure as
                // well.
                hideLoading();
                // On failure the list keeps its previous contents.
                if (HttpClient.SUCCESS == msg.arg1) {
                    // Cleared before parsing, so a success with empty data leaves an empty list
                    // instead of the old rows.
                    applyList.clear();
                    String jsonData = HttpClient.getData(msg);
                    if (!TextUtils.isEmpty(jsonData)) {
                        applyList.addAll(JSONArray.parseArray(jsonData, AccidentApplyVo.class));
                    }
                    myApplyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initListener() {
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryList();
                    // Returning true consumes only the search action; any other editor action
                    // falls through to default handling.
                    return true;
                }
                return false;
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String curUserId = App.getLoginUser().getId();
                AccidentApplyVo applyInfo = myApplyAdapter.getItem(position);
                // equals is called on the current user's id, so a null creator id on the record is
                // treated as another user's record.
                if (curUserId.equals(applyInfo.getCreatememberid())) {
                    // The record's role, fee type, id card, time, name and id are passed so the
                    // form can open on this existing application.
                    Intent intent = new Intent(MyApplyActivity.this, ApplyNewActivity.class);
                    intent.putExtra("personType", applyInfo.getQueryPersonRoleType());
                    intent.putExtra("feeType", applyInfo.getApplytype());
                    intent.putExtra("idCard", applyInfo.getIdcard());
                    intent.putExtra("beginTime", applyInfo.getBegintimeShow());
                    intent.putExtra("name", applyInfo.getInjuredname());
                    intent.putExtra("fromPersionCenter", true);
                    intent.putExtra("applyId", applyInfo.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("applyId", applyInfo.getId());
                    intent.putExtra("fromPersionCenter", true);
                    // Role types 1 to 5 each map to their own confirmation activity; any other
                    // value opens nothing.
                    if (1 == applyInfo.getQueryPersonRoleType()) {
                        intent.setClass(MyApplyActivity.this, ApplyConfirmActivity.class);
                        startActivity(intent);
                    } else if (2 == applyInfo.getQueryPersonRoleType()) {
                        intent.setClass(MyApplyActivity.this, ApplyRelativeConfirmActivity.class);
                        startActivity(intent);
                    } else if (3 == applyInfo.getQueryPersonRoleType()) {
                        intent.setClass(MyApplyActivity.this, ApplyTroublemakerConfirmActivity.class);
                        startActivity(intent);
                    } else if (4 == applyInfo.getQueryPersonRoleType()) {
                        intent.setClass(MyApplyActivity.this, ApplyHospitalConfirmActivity.class);
                        startActivity(intent);
                    } else if (5 == applyInfo.getQueryPersonRoleType()) {
                        intent.setClass(MyApplyActivity.this, ApplyPoliceConfirmActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
