/*
 * Shows the cases linked to an application in a list. setValue takes the application number
 * (sqInfo.sqBh) and the id from the "sq" section of the "forms" array and attaches a HistAdapter
 * to the list view. It then calls loadData, which posts both values as form data to the approval
 * endpoint and checks the reply for success and code 200. HistAdapter renders HistItem rows, each
 * showing a title, number, name and amount.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SqHistFormService extends FormService {

    ListView listView;
    /**
     * Both are read from the "sq" section in setValue and stay null if that section or its sqInfo
     * is missing; loadData sends whatever they hold.
     */
    String sqLsh;
    String sqID;

    public SqHistFormService(Context context, LinearLayout view) {
        super(context, view);
        this.formName = "sqHist";
        this.formLabel = "申请关联案件";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_sqhist_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, this.formName);
        initSpinner();
        // sqLsh needs both the "sq" section and its nested sqInfo, while sqID needs only the
        // section, so one can be set without the other.
        JSONObject sqJSon = getJSONObject(jsonArray, "sq") ;
        if(sqJSon!=null){
            JSONObject sqInfo = sqJSon.getJSONObject("sqInfo");
            if(sqInfo!=null) {
                sqLsh = sqInfo.getString("sqBh");
            }
            sqID = sqJSon.getString("id");
        }

        listView = formView.findViewById(R.id.lvList);
        listView.setAdapter(new HistAdapter(getContext()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // loadData comes last because it reads sqLsh and sqID, which are set above.
        loadData();
    }

    private void initSpinner() {

    }

    public void loadData() {
        // sqLsh and sqID go out under the keys "sqLsh" and "ywId"; they are converted with
        // HttpClient.convert2FormData and wrapped next to url in the request parameters.
        JSONObject formData = new JSONObject();
        formData.put("sqLsh", sqLsh);
        formData.put("ywId", sqID);
        JSONObject param = new JSONObject();
        param.put("url", url);
        param.put("formData", HttpClient.convert2FormData(formData));
        HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                // A reply counts as good only when the message is non-null, arg1 equals
                // HttpClient.SUCCESS and the parsed body's code is 200.
                if (null != msg && msg.arg1 == HttpClient.SUCCESS) {
                    JSONObject resultData = JSONObject.parseObject(msg.obj.toString());
                    if (resultData.getIntValue("code") == 200) {


                    }
                }
                Log.i(App.TAG, "msg");
            }
        });


    }


    /**
     * Adapter over an in-memory HistItem list that starts empty, so getCount is zero until items
     * are added.
     */
    public static final class HistAdapter extends BaseAdapter {

        List<HistItem> list = new ArrayList<>();
        Context mContext;

        HistAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int i) {
            return this.list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view is reused; a new one is inflated only when none is passed in.
            if (view == null) {
                view = LayoutInflater.from(this.mContext).inflate(R.layout.adpter_sq_hist, null);
            }
            TextView title = view.findViewById(R.id.title);
            TextView sqbh = view.findViewById(R.id.sqbh);
            TextView shrXm = view.findViewById(R.id.shrXm);
            TextView sqJe = view.findViewById(R.id.sqJe);
            HistItem item = this.list.get(i);
            title.setText(item.getTitle());
            sqbh.setText(item.getSqbh());
            shrXm.setText(item.getShrXm());
            // The amount is turned into a String first because TextView.setText(int) would treat
            // the number as a string resource id.
            sqJe.setText(String.valueOf(item.getSqJe()));


            return view;
        }
    }

    /**
     * Plain holder for one linked-case row; getView reads title, sqbh, shrXm and sqJe, and the
     * other fields are only stored.
     */
    public static final class HistItem {
        private int id;
        private int procInsId;
        private String scSqbh;
        private String shrXm;
        private String spSj;
        private int sqJe;
        private String sqLx;
        private String sqbh;
        private String title;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public void setProcInsId(int procInsId) {
            this.procInsId = procInsId;
        }

        public int getProcInsId() {
            return this.procInsId;
        }

        public void setScSqbh(String scSqbh) {
            this.scSqbh = scSqbh;
        }

        public String getScSqbh() {
            return this.scSqbh;
        }

        public void setShrXm(String shrXm) {
            this.shrXm = shrXm;
        }

        public String getShrXm() {
            return this.shrXm;
        }

        public void setSpSj(String spSj) {
            this.spSj = spSj;
        }

        public String getSpSj() {
            return this.spSj;
        }

        public void setSqJe(int sqJe) {
            this.sqJe = sqJe;
        }

        public int getSqJe() {
            return this.sqJe;
        }

        public void setSqLx(String sqLx) {
            this.sqLx = sqLx;
        }

        public String getSqLx() {
            return this.sqLx;
        }

        public void setSqbh(String sqbh) {
            this.sqbh = sqbh;
        }

        public String getSqbh() {
            return this.sqbh;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }
    }
}
