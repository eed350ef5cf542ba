/*
 * Shows a home page of three icon grids (to-do, apply, query) whose entries depend on menu names
 * fetched from the server. onCreateView builds the to-do and apply grids from whatever menuList
 * already holds, then requests the menu list. The response handler replaces menuList with the
 * trimmed names and rebuilds all three grids. Pull-to-refresh repeats the same fetch. Each grid's
 * click listener reads the tapped item's title resource id and opens the matching activity, so the
 * title id is the only thing tying an entry to its screen.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.GridAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.component.GridItem;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ApplyType;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MyAppFragment extends Fragment {
    @BindView(R.id.gvTodo)
    GridView gvTo;
    @BindView(R.id.gvApply)
    GridView gvApply;
    @BindView(R.id.gvQuery)
    GridView gvQuery;
    @BindView(R.id.layout_apply)
    View layout_apply;
    @BindView(R.id.layout_Query)
    View layout_Query;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the menu names from the last successful response; every init method decides visibility
     * by exact string match against it, which is why names are trimmed when stored.
     */
    List<String> menuList = new ArrayList<>();
    private List<GridItem> todoList;

    private List<GridItem> applyList;

    private List<GridItem> queryList;

    View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in mView and reused if the fragment's view is recreated, but
        // views are re-bound and the grids rebuilt on every call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.my_app_page_layout, null);
        }
        ButterKnife.bind(this, mView);

        // Runs before the fetch, so on first creation menuList is empty: the to-do grid holds only
        // its fixed entry and the apply section is hidden until the response arrives.
        initTodo();
        getMenuList();
        initApplyGridView();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getMenuList();
            }
        });

        return mView;
    }

    /***********************************************处理菜单*************************************************************/
    private void getMenuList() {
        // The spinner is set here and cleared in the handler, so a manual refresh and the initial
        // load show the same indicator.
        swipeRefreshLayout.setRefreshing(true);

        // A Handler made with no arguments uses the calling thread's looper, which is the UI
        // thread here, so handleMessage may touch views directly.
        RoadRescueService.getInstance().getMenuList(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                JSONObject res = JSONObject.parseObject(msg.obj.toString());
                // Only a code of 200 rebuilds the grids; any other code keeps the previous
                // menuList and grids.
                if (res.getIntValue("code") == 200) {
                    JSONArray menus = res.getJSONArray("data");
                    // Clearing first makes a refresh replace the names instead of appending
                    // duplicates.
                    menuList.clear();
                    for (int i = 0; i < menus.size(); i++) {
                        String name = menus.getJSONObject(i).getString("name");
                        menuList.add(name.trim());
                    }

                    initTodo();
                    initApplyGridView();
                    // The query grid is built only here, so it first appears after a successful
                    // menu response.
                    initQueryGridView();
                }

                // Runs whether or not the response succeeded, so the spinner never stays on after
                // a reply.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /***********************************************处理待办信息*************************************************************/
    private void initTodo() {
        // A new list is built on each call; the click listener reads the field, so it always
        // indexes the list behind the current adapter.
        todoList = new ArrayList<>();

        todoList.add(new GridItem(R.string.to_do_list, R.mipmap.to_do_list));

        // The user-apply entry appears if either of the two fee menu names is present, so it shows
        // when the rescue-fee or funeral-fee apply entries do.
        if (menuList.contains("申请抢救费") || menuList.contains("申请丧葬费")) {
            todoList.add(new GridItem(R.string.user_apply, R.mipmap.to_do_list));
        }


        gvTo.setAdapter(new GridAdapter(getContext(), todoList));

        gvTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridItem gi = todoList.get(position);
                // Dispatch uses the string resource id stored as the item's title, so an entry
                // with an unmatched id does nothing on tap.
                switch (gi.getTitle()) {
                    case R.string.to_do_list:
                        startActivity(new Intent(getActivity(), ToDoListActivity.class));
                        break;
                    case R.string.user_apply:
                        startActivity(new Intent(getActivity(), UserTodoListActivity.class));
                        break;
                }
            }
        });
    }

    /*************************************************处理申请***********************************************************/
    private void initApplyGridView() {
        // Six entries are possible, and the order of these checks sets their order in the grid;
        // for menus holding only the evaluate and consultation names, consultation comes first and
        // evaluate second.
        applyList = new ArrayList<>(6);
        if (menuList.contains("咨询登记")) {
            applyList.add(new GridItem(R.string.consultation_registration, R.mipmap.consultation_registration));
        }
        if (menuList.contains("申请抢救费")) {
            applyList.add(new GridItem(R.string.apply_rescue_fee, R.mipmap.apply_rescue_fee));
        }
        if (menuList.contains("申请丧葬费")) {
            applyList.add(new GridItem(R.string.apply_funeral_expenses, R.mipmap.apply_funeral_expenses));
        }
        if (menuList.contains("申请困难救助")) {
            applyList.add(new GridItem(R.string.apply_bailout, R.mipmap.apply_bailout));
        }
        if (menuList.contains("评估立案")) {
            applyList.add(new GridItem(R.string.evaluate, R.mipmap.evaluate));
        }
        if (menuList.contains("申请核销")) {
            applyList.add(new GridItem(R.string.apply_write_off, R.mipmap.apply_write_off));
        }

        // The whole apply section is hidden when no apply menu name matched, instead of showing an
        // empty grid.
        if (applyList.size() == 0) {
            layout_apply.setVisibility(View.GONE);
        } else {
            layout_apply.setVisibility(View.VISIBLE);
        }

        gvApply.setAdapter(new GridAdapter(getContext(), applyList));

        gvApply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent;
                GridItem gi = applyList.get(position);

                // Rescue fee, funeral expenses and bailout all open ApplyResuceFeeActivity; the
                // applyType extra, the ApplyType constant's name, is what tells them apart.
                switch (gi.getTitle()) {
                    case R.string.consultation_registration:
                        startActivity(new Intent(getActivity(), LddjActivity.class));
                        break;
                    case R.string.apply_rescue_fee:
                        mIntent = new Intent(getActivity(), ApplyResuceFeeActivity.class);
                        mIntent.putExtra("applyType", ApplyType.RESUCE_FEE.name());
                        startActivity(mIntent);
                        break;
                    case R.string.apply_funeral_expenses:
                        mIntent = new Intent(getActivity(), ApplyResuceFeeActivity.class);
                        mIntent.putExtra("applyType", ApplyType.FUNERAL_EXPENSES.name());
                        startActivity(mIntent);
                        break;
                    case R.string.apply_bailout:
                        mIntent = new Intent(getActivity(), ApplyResuceFeeActivity.class);
                        mIntent.putExtra("applyType", ApplyType.BAILOUT.name());
                        startActivity(mIntent);
                        break;
                    case R.string.evaluate:
                        startActivity(new Intent(getActivity(), EvaluateActivity.class));
                        break;
                    case R.string.apply_write_off:
                        startActivity(new Intent(getActivity(), ApplayWriteOffActivity.class));
                        break;
                }
            }
        });
    }

    /*************************************************处理查询***********************************************************/
    private void initQueryGridView() {
        // isShow becomes true exactly when at least one entry was added, so it matches queryList
        // being non-empty.
        boolean isShow = false;
        queryList = new ArrayList<>(6);

        if (menuList.contains("垫付查询")) {
            queryList.add(new GridItem(R.string.query_advance_payment, R.mipmap.query_advance_payment));
            isShow = true;
        }

        if (menuList.contains("追偿查询")) {
            queryList.add(new GridItem(R.string.query_recovery, R.mipmap.query_recovery));
            isShow = true;
        }

        if (menuList.contains("核销查询")) {
            queryList.add(new GridItem(R.string.write_off_progress, R.mipmap.query_write_off));
            isShow = true;
        }

        // The adapter and listener are set only when the section is visible; when it is hidden,
        // the grid keeps whatever adapter it had before.
        if (isShow) {
            layout_Query.setVisibility(View.VISIBLE);
            gvQuery.setAdapter(new GridAdapter(getContext(), queryList));

            gvQuery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GridItem gi = queryList.get(position);

                    switch (gi.getTitle()) {
                        case R.string.query_advance_payment:
                            startActivity(new Intent(getActivity(), AdvancePaymentProgressActivity.class));
                            break;
                        case R.string.query_recovery:
                            startActivity(new Intent(getActivity(), EvaluateProgressActivity.class));
                            break;
                        case R.string.write_off_progress:
                            startActivity(new Intent(getActivity(), WriteOffProgressActivity.class));
                            break;
                    }
                }
            });
        } else {
            layout_Query.setVisibility(View.GONE);
        }
    }
}
