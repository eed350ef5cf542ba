/*
 * Shows a paged, searchable list of accident applications and opens a detail screen for the tapped
 * one. `PaginationSearch` drives loading by calling back into `AccidentApplyService`, and
 * `UserTodoAdapter` renders each `UserTodoBean` row with a type label, an address and a coloured
 * status. A row tap starts `UserTodoDetailActivity` with the row's id, status and a fee type
 * derived from its apply type. When that screen returns, the list is searched again so edits made
 * there show up.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.component.PaginationSearch;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;

/**
 * Description: <申请初审><br>
 */
public class UserTodoListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvList)
    ListView lvList;

    /**
     * Created in onCreate after the adapter is attached; both onCreate and onActivityResult call
     * its search() to load the list.
     */
    private PaginationSearch paginationSearch;
    private AccidentApplyService accidentApplyService;
    private  UserTodoAdapter adapter;
    /**
     * Request code passed with the detail screen; onActivityResult does not compare against it, so
     * any returning activity triggers a reload.
     */
    static final int SHOW_DETAIL = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_todo_list);
        ButterKnife.bind(this);
        title.setText("申请初审");
        accidentApplyService = new AccidentApplyService();
        // The click listener below reads rows by position from this same adapter instance, so it
        // must be the adapter attached to lvList.
        adapter = new UserTodoAdapter(this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //item的单击事件
                UserTodoBean userTodoBean = adapter.getItem(position);
                Intent intent = new Intent(UserTodoListActivity.this,UserTodoDetailActivity.class);
                intent.putExtra("id",userTodoBean.getId());
                intent.putExtra("status", userTodoBean.getStatus());
                // Maps the numeric apply type to the fee type the detail screen receives: 2 gives
                // "1", 3 gives "2", 4 gives "3", and any other code keeps the default "1". For
                // example, a row with applytype 3 sends feeType "2".
                String applyType = "1";
                switch (userTodoBean.getApplytype()) {
                    case 2:
                        applyType = "1";
                        break;
                    case 3:
                        applyType = "2";
                        break;
                    case 4:
                        applyType = "3";
                        break;
                    default:
                        break;
                }
                intent.putExtra("feeType",applyType);
                // Started for a result so that onActivityResult runs when the detail screen
                // closes.
                startActivityForResult(intent,SHOW_DETAIL);
            }
        });

        // The row class is handed over together with the list view that the pages are loaded into.
        paginationSearch = new PaginationSearch(this, lvList, UserTodoBean.class);
        paginationSearch.setSearchListener(new PaginationSearch.SearchListener() {
            @Override
            public void onSearch(int pageSearch, String Keyword, Handler mhandler) {
                // Page size is fixed at 10 rows; the Handler comes from PaginationSearch, so the
                // service reports its results back through it.
                accidentApplyService.getAccidentApplyList(pageSearch, 10, Keyword, mhandler);
            }
        });
        // First load happens as soon as the screen is created.
        paginationSearch.search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, including a cancelled
        // detail screen.
        paginationSearch.search();
    }

    /**
     * One application row; being static, it can be instantiated without an enclosing activity
     * instance.
     */
    static public class UserTodoBean {

        private String id;
        /**
         * Codes 2, 3 and 4 are recognised both by the adapter's label and by the feeType mapping
         * in the click handler.
         */
        private int applytype;
        private String oldcode;
        private String idcard;
        private String begintime;
        private String injuredname;
        private String notifyno;
        private String city;
        private String area;
        private String address;
        private String cityname;
        private String areaname;
        private String creatememberid;
        private int callflag;
        private String applypic;
        /**
         * Codes 1, 2 and 3 select the status label and colour in the adapter; the raw value is
         * also forwarded to the detail screen.
         */
        private int status;
        private String approveuserid;
        private String approveusername;
        private String approvetime;
        private String approveresult;
        private String createtime;
        private String lastupdatetime;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setApplytype(int applytype) {
            this.applytype = applytype;
        }

        public int getApplytype() {
            return applytype;
        }

        public void setOldcode(String oldcode) {
            this.oldcode = oldcode;
        }

        public String getOldcode() {
            return oldcode;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setInjuredname(String injuredname) {
            this.injuredname = injuredname;
        }

        public String getInjuredname() {
            return injuredname;
        }

        public void setNotifyno(String notifyno) {
            this.notifyno = notifyno;
        }

        public String getNotifyno() {
            return notifyno;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea() {
            return area;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getCityname() {
            return cityname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setCreatememberid(String creatememberid) {
            this.creatememberid = creatememberid;
        }

        public String getCreatememberid() {
            return creatememberid;
        }

        public void setCallflag(int callflag) {
            this.callflag = callflag;
        }

        public int getCallflag() {
            return callflag;
        }

        public void setApplypic(String applypic) {
            this.applypic = applypic;
        }

        public String getApplypic() {
            return applypic;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setApproveuserid(String approveuserid) {
            this.approveuserid = approveuserid;
        }

        public String getApproveuserid() {
            return approveuserid;
        }

        public void setApproveusername(String approveusername) {
            this.approveusername = approveusername;
        }

        public String getApproveusername() {
            return approveusername;
        }

        public void setApprovetime(String approvetime) {
            this.approvetime = approvetime;
        }

        public String getApprovetime() {
            return approvetime;
        }

        public void setApproveresult(String approveresult) {
            this.approveresult = approveresult;
        }

        public String getApproveresult() {
            return approveresult;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setLastupdatetime(String lastupdatetime) {
            this.lastupdatetime = lastupdatetime;
        }

        public String getLastupdatetime() {
            return lastupdatetime;
        }

    }

    /**
     * Non-static inner class, so each instance belongs to the activity that created it.
     */
    class UserTodoAdapter extends ListAdapter<UserTodoBean> {
        public UserTodoAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View mView, ViewGroup parent) {
            // A new row is inflated on every call and the passed-in view is not reused; with a
            // null root, the row layout gets no parent layout parameters when inflated.
            mView = layoutInflater.inflate(R.layout.adpter_user_todo, null);
            UserTodoBean userTodo = list.get(position);
            TextView injuredname = (TextView) mView.findViewById(R.id.injuredname);
            injuredname.setText(userTodo.getInjuredname());

            TextView applytype = (TextView) mView.findViewById(R.id.applytype);
            // The default equals the label for code 2, so an unrecognised apply type shows the
            // same text as code 2.
            String type = "申请抢救费";
            switch (userTodo.getApplytype()) {
                case 2:
                    type = "申请抢救费";
                    break;
                case 3:
                    type = "申请丧葬费";
                    break;
                case 4:
                    type = "申请困难救助";
                    break;
                default:
                    break;
            }
            applytype.setText(type);

            TextView address = (TextView) mView.findViewById(R.id.address);
            // Each missing part is replaced separately and the parts are joined with no separator.
            // For example, a null city name, area "A" and address "B" produce "未知城市AB".
            address.setText(getNullString(userTodo.getCityname(),"城市") + getNullString(userTodo.getAreaname(), "区")
                    + getNullString(userTodo.getAddress(), "地点"));

            TextView begintime = (TextView) mView.findViewById(R.id.begintime);
            String time = userTodo.getBegintime();
            // The raw begin time is passed through DateUtil.format before display.
            time = DateUtil.format(time);
            begintime.setText(time);

            TextView status = (TextView) mView.findViewById(R.id.status);
            String statusTxt = "";
            // Defaults apply to any status other than 1, 2 or 3: empty text in light gray. Code 1
            // is red, code 2 dark green rgb(0,139,0), code 3 light gray.
            int textColor = Color.LTGRAY;
            switch (userTodo.getStatus()) {
                case 1:
                    statusTxt = "待审核";
                    textColor = Color.RED;
                    break;
                case 2:
                    textColor = Color.rgb(0,139,0);
                    statusTxt = "审核通过";
                    break;
                case 3:
                    textColor = Color.LTGRAY;
                    statusTxt = "已驳回";
                    break;
                default:
                    break;
            }
            status.setText(statusTxt);
            status.setTextColor(textColor);
            return mView;
        }

        /**
         * Returns the fallback "未知" plus name when txt is null or zero-length; a whitespace-only
         * string is returned unchanged.
         */
        private String getNullString(String txt,String name){
            return  TextUtils.isEmpty(txt) ? "未知" + name : txt;
        }
    }

}
