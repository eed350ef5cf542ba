/*
 * Browses the attachment categories of one record and opens the images of a chosen file. onCreate
 * reads the record ids from the intent and fetches the category list for the name space derived
 * from procDefId. setData(String) parses that list and requests the files of each category, and
 * every file then has its own children fetched to fill in a count. setData(List) flattens the
 * categories, plus the files of unfolded ones, into the adapter's mixed list. Tapping a category
 * toggles its fold state, while tapping a file opens its images and fetches them first when they
 * are not loaded.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public  class SeeFormPhotoActivity extends BaseActivity {

    /**
     * Its list is replaced wholesale by setData(List) each time the tree changes.
     */
    AttachmentAdpter attachmentAdpter;
    @BindView(R.id.lvList)
    ListView lvList;
    /**
     * These are read from the intent in onCreate and sent with every file request, together with
     * the name space mapped from procDefId.
     */
    public   String ywId;
    public String procDefId;
   public String procInsId;

    /**
     * Category tree. setData(String) swaps in a fresh list, and later replies attach file lists to
     * its entries.
     */
    List<AttachmentTypeMxes> typeMxesList = new ArrayList<AttachmentTypeMxes>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_form_photo);
        ButterKnife.bind(this);
        attachmentAdpter = new AttachmentAdpter(this);
        lvList.setAdapter(attachmentAdpter);

        Intent intent = getIntent();
        ywId = intent.getStringExtra("id");
        procDefId = intent.getStringExtra("procDefId");
        procInsId = intent.getStringExtra("procInsId");
        getFormPhotoTypeList(procDefId);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = lvList.getItemAtPosition(position);
                // Only categories with nested entries toggle here. Every other row goes to
                // onAttachmentItemClick, which also toggles a category that has no nested entries.
                if (obj instanceof AttachmentTypeMxes && ((AttachmentTypeMxes) obj).attachmentTypeMxes.size() > 0) {
                    AttachmentTypeMxes attachmentTypeMxes = (AttachmentTypeMxes) obj;
                    attachmentTypeMxes.isUnfold = !attachmentTypeMxes.isUnfold;
                    setData(typeMxesList);
                    // Invalidating after setData's change notice makes the list view redraw every
                    // row against the rebuilt list.
                    attachmentAdpter.notifyDataSetInvalidated();
                } else {
                    onAttachmentItemClick(obj);
                }
            }
        });
    }

    @Override
    public void back(View v) {
        finish();
    }

    /**
     * Category rows flip isUnfold and rebuild the flat list. Anything else is cast to
     * AttachmentFileBean, so only these two types may be passed in.
     */
    public  void onAttachmentItemClick(Object obj) {
        if (obj instanceof AttachmentTypeMxes) {
            ((AttachmentTypeMxes) obj).isUnfold = !((AttachmentTypeMxes) obj).isUnfold;
            setData(typeMxesList);
            return;
        }
        showFormPhotoFile((AttachmentFileBean) obj);
    }


    /**
     * 获取目录和文件夹
     */
    public void getFormPhotoFile(final Object obj, String id) {
        // Fetches the files under a category and stores them as obj's file list, for a file or a
        // category alike. It then rebuilds the flat list so that an unfolded category shows them.
        // If the reply parses to null, the loop is skipped and obj receives an empty list.
        String nameSpace = getNameSpace(procDefId);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ywId", ywId);
        jsonObject.put("nameSpace", nameSpace);
        jsonObject.put("procInsId", procInsId);
        // Category ids get a prefix, so id 7 is sent as typeMxId CT_7. A file's child fetch
        // instead sends the file's own id unchanged.
        jsonObject.put("typeMxId", "CT_" + id);
        HttpClient.getApi("https://attach.example:18000/dljz/app/APPAttachment_getTypeMxAndAttachTreeNode.action", jsonObject, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    String data = HttpClient.getData(msg);
                    JSONArray jsonArray = JSONObject.parseArray(data);
                    List<AttachmentFileBean> list = new ArrayList<AttachmentFileBean>();
                    for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
                        JSONObject fileJson = jsonArray.getJSONObject(i);
                        AttachmentFileBean attachFile = fileJson.toJavaObject(AttachmentFileBean.class);
                        list.add(attachFile);
                        // Each file gets a second request whose reply fills that file's own list,
                        // and that list's size is shown as the row count.
                        getFormPhotoFileCount(attachFile);
                    }
                    // Any object that is not a file is cast to a category, so callers must pass
                    // one of these two types.
                    if (obj instanceof AttachmentFileBean) {
                        AttachmentFileBean fileBean = (AttachmentFileBean) obj;
                        fileBean.list = list;
                    } else {
                        AttachmentTypeMxes attachmentTypeMxes = (AttachmentTypeMxes) obj;
                        attachmentTypeMxes.list = list;
                    }

                    setData(typeMxesList);
                    attachmentAdpter.notifyDataSetInvalidated();
                }
                Log.i(App.TAG, "msg");
            }
        });
    }


    /**
     * 获取目录和文件夹
     */
    private void getFormPhotoFileCount(final AttachmentFileBean obj) {
        // Repeats the file request for a single file, using its id, and stores the children as
        // obj.list. A null reply leaves obj.list unset, so that row shows no count.
        String nameSpace = getNameSpace(procDefId);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ywId", ywId);
        jsonObject.put("nameSpace", nameSpace);
        jsonObject.put("procInsId", procInsId);
        jsonObject.put("typeMxId", obj.getId());
        HttpClient.getApi("https://attach.example:18000/dljz/app/APPAttachment_getTypeMxAndAttachTreeNode.action", jsonObject, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    String data = HttpClient.getData(msg);
                    if (data != null) {
                        JSONArray jsonArray = JSONObject.parseArray(data);
                        List<AttachmentFileBean> list = new ArrayList<AttachmentFileBean>();
                        for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
                            JSONObject fileJson = jsonArray.getJSONObject(i);
                            AttachmentFileBean attachFile = fileJson.toJavaObject(AttachmentFileBean.class);
                            list.add(attachFile);
                        }

                        obj.list = list;

                        // The file is already in the adapter's list, so a redraw is enough to show
                        // its new count without rebuilding the flat list.
                        attachmentAdpter.notifyDataSetInvalidated();
                    }
                }
                Log.i(App.TAG, "msg");
            }
        });
    }

    /**
     * 查看表单图片
     */
    private void showFormPhotoFile(AttachmentFileBean obj) {
        // If the children are loaded and non-empty, builds one comma-joined image URL string plus
        // a title list and opens TaskBigImgActivity. A loaded but empty list only shows a toast.
        // Unloaded children are fetched behind the loading indicator and passed to
        // PhotoBannerActivity as parcelables.
        if (obj.list != null) {
            if (obj.list.size() > 0) {
                Intent intent = new Intent(this, TaskBigImgActivity.class);
                StringBuffer stringBuffer = new StringBuffer();
                ArrayList<String> title = new ArrayList<String>();
                for (AttachmentFileBean fileBean : obj.list) {
                    String uuid = fileBean.getId();

                    // Keeps the part before the first underscore when the underscore is not the
                    // first character. For example, "ab_1" becomes "ab", while "_x" stays as it
                    // is.
                    int index = uuid.indexOf("_");
                    if (index > 0) {
                        uuid = uuid.substring(0, index);
                    }
                    String FILE_URL = "https://attach.example:18000/dljz/app/APPAttachment_printImg?uuid=";
                    stringBuffer.append(FILE_URL+uuid).append(",");
                    title.add(fileBean.getText());
                }
                // Removes the trailing comma, so ids a and b give URLs joined as "…a,…b".
                if (stringBuffer.length() > 0) {
                    stringBuffer.setLength(stringBuffer.length() - 1);
                }
                intent.putExtra("urls", stringBuffer.toString());
                intent.putExtra("title", title);
                startActivity(intent);
            } else {
                toast("没有该分类电子表单");
            }
        } else {
            String nameSpace = getNameSpace(procDefId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ywId", ywId);
            jsonObject.put("nameSpace", nameSpace);
            jsonObject.put("procInsId", procInsId);
            jsonObject.put("typeMxId", obj.getId());
            showLoading();
            HttpClient.getApi("https://attach.example:18000/dljz/app/APPAttachment_getTypeMxAndAttachTreeNode.action", jsonObject, new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    hideLoading();
                    if (msg != null) {
                        String data = HttpClient.getData(msg);
                        JSONArray jsonArray = JSONObject.parseArray(data);
                        List<AttachmentFileBean> list = new ArrayList<AttachmentFileBean>();
                        for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
                            JSONObject fileJson = jsonArray.getJSONObject(i);
                            AttachmentFileBean attachFile = fileJson.toJavaObject(AttachmentFileBean.class);
                            list.add(attachFile);
                        }

                        // Caches the fetched children, so the next tap on this file takes the
                        // loaded branch above.
                        obj.list = list;

                        if (list != null && list.size() > 0) {
                            Intent intent = new Intent(SeeFormPhotoActivity.this, PhotoBannerActivity.class);
                            // The cast holds because list was created as an ArrayList just above,
                            // and its elements are Parcelable.
                            intent.putParcelableArrayListExtra("url", (ArrayList<? extends Parcelable>) list);
                            startActivity(intent);
                        } else {
                            toast("没有该分类电子表单");
                        }
                    }
                    Log.i(App.TAG, "msg");
                }
            });
        }

    }

    /**
     * A file node whose id, leaf flag and text are filled from JSON replies through the setters,
     * while list holds its children once they are fetched. Only id, leaf and text are written to a
     * Parcel, so list does not survive being sent to another activity.
     */
    public static class AttachmentFileBean implements Parcelable {
        private String id;
        private boolean leaf;

        private String text;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setLeaf(boolean leaf) {
            this.leaf = leaf;
        }

        public boolean getLeaf() {
            return leaf;
        }

        List<AttachmentFileBean> list;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            // Strips one trailing newline and saves the stripped text back into the field. For
            // example, "a\n\n" becomes "a\n" after the first call.
            if (text.endsWith("\n")) {
                text = text.substring(0, text.length() - 1);
            }
            return text;

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor below. leaf
            // travels as a single byte, 1 for true and 0 for false.
            dest.writeString(this.id);
            dest.writeByte(this.leaf ? (byte) 1 : (byte) 0);
            dest.writeString(this.text);
        }

        public AttachmentFileBean() {
        }

        protected AttachmentFileBean(Parcel in) {
            this.id = in.readString();
            this.leaf = in.readByte() != 0;
            this.text = in.readString();
        }

        /**
         * Android uses this to rebuild beans read from intent extras, through the protected Parcel
         * constructor.
         */
        public static final Creator<AttachmentFileBean> CREATOR = new Creator<AttachmentFileBean>() {
            @Override
            public AttachmentFileBean createFromParcel(Parcel source) {
                return new AttachmentFileBean(source);
            }

            @Override
            public AttachmentFileBean[] newArray(int size) {
                return new AttachmentFileBean[size];
            }
        };
    }

    //目录
    public static class AttachmentTypeMxes {
        /**
         * A category parsed from the category-list reply. attachmentTypeMxes holds nested
         * categories, and a non-empty list makes the row a foldable header. list holds this
         * category's files once their request returns.
         */
        private String djSj;
        private String djr;
        private String endTime;
        private int id;
        private String ms;
        private String name;
        private String startTime;
        /**
         * Stays -1 until the JSON binding supplies a value.
         */
        private int typeId = -1;
        private int xh;

        List<AttachmentTypeMxes> attachmentTypeMxes = new ArrayList<AttachmentTypeMxes>();

        public void setDjSj(String djSj) {
            this.djSj = djSj;
        }

        public String getDjSj() {
            return djSj;
        }

        public void setDjr(String djr) {
            this.djr = djr;
        }

        public String getDjr() {
            return djr;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public String getMs() {
            return ms;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            // 把名字中的换行符去掉
            if (name.endsWith("\n")) {
                name = name.substring(0, name.length() - 1);
            }
            return name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setXh(int xh) {
            this.xh = xh;
        }

        public int getXh() {
            return xh;
        }

        public List<AttachmentTypeMxes> getAttachmentTypeMxes() {
            return attachmentTypeMxes;
        }

        public void setAttachmentTypeMxes(List<AttachmentTypeMxes> attachmentTypeMxes) {
            this.attachmentTypeMxes = attachmentTypeMxes;
        }

        /**
         * setData(List) emits this category's files only while this is true. It starts false, so
         * files stay hidden until the first tap.
         */
        public boolean isUnfold;
        List<AttachmentFileBean> list;

    }

    /**
     * Renders the flat mixed list, in which every entry that is not a category is cast to a file.
     * Categories with nested entries render as shaded headers whose arrow reflects isUnfold. All
     * other rows get a white background, an HTML-decoded name and, once their file list is loaded,
     * its size as a count.
     */
    public static class AttachmentAdpter extends BaseAdapter {
        List<Object> list = new ArrayList<Object>();
        Context mContext;
        /**
         * Set to true here, this gates whether loaded list sizes are shown as counts.
         */
        boolean isShowCount = true;

        public AttachmentAdpter(Context context) {
            mContext = context;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids change whenever the flat list is rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows keep their old state, so each branch below sets the background, the
            // arrow, the count and the button visibility again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.form_photo_item_layout, null);
            }
            Object obj = list.get(position);
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            TextView tvCount = (TextView) convertView.findViewById(R.id.tv_img_num);
            TextView btnUpdate = (TextView) convertView.findViewById(R.id.btn_update);
            ImageView imgMore = (ImageView) convertView.findViewById(R.id.img_more);
            View layout = convertView.findViewById(R.id.formItemLayout);
            if (obj instanceof AttachmentTypeMxes) {
                AttachmentTypeMxes attachmentTypeMxes = (AttachmentTypeMxes) obj;
                if (attachmentTypeMxes.attachmentTypeMxes.size() > 0) {

                    tvName.setText(attachmentTypeMxes.getName());
                    if (attachmentTypeMxes.isUnfold) {
                        imgMore.setImageResource(R.mipmap.arrow_down);
                    } else {
                        imgMore.setImageResource(R.mipmap.more);
                    }
                    imgMore.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.color.loginHintText);

                    tvCount.setVisibility(View.GONE);
                    btnUpdate.setVisibility(View.GONE);

                } else {
                    layout.setBackgroundResource(R.color.white);
                    imgMore.setVisibility(View.GONE);
                    tvName.setText(Html.fromHtml(attachmentTypeMxes.getName()));
                    if (isShowCount && attachmentTypeMxes.list != null) {
                        tvCount.setVisibility(View.VISIBLE);
                        tvCount.setText(String.valueOf(attachmentTypeMxes.list.size()));
                    } else {
                        tvCount.setVisibility(View.GONE);
                    }
                    btnUpdate.setVisibility(View.GONE);
                }
            } else {
                AttachmentFileBean fileBean = (AttachmentFileBean) obj;
                layout.setBackgroundResource(R.color.white);
                imgMore.setVisibility(View.GONE);
                tvName.setText(Html.fromHtml(fileBean.getText()));
                if (isShowCount && fileBean.list != null) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(String.valueOf(fileBean.list.size()));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                btnUpdate.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Maps procDefId to an attachment name space. Any value other than 3, 4, 5 or 15, including
     * null, yields the default, which is also the value for 2. For example, "15" gives ZC_HX and
     * "7" gives DF_QJF.
     */
    public String getNameSpace(String procDefId) {
        String nameSpace = "DF_QJF";
        if ("2".equals(procDefId)) {
            nameSpace = "DF_QJF";
        } else if ("3".equals(procDefId)) {
            nameSpace = "DF_SZF";
        } else if ("4".equals(procDefId)) {
            nameSpace = "DF_KNJZ";
        } else if ("5".equals(procDefId)) {
            nameSpace = "ZC_PG";
        } else if ("15".equals(procDefId)) {
            nameSpace = "ZC_HX";
        }

        return nameSpace;
    }

    /**
     * Starts the screen's data flow: the category list for the name space is requested, and the
     * reply goes to setData(String).
     */
    public void getFormPhotoTypeList(String procDefId) {
        String nameSpace = getNameSpace(procDefId);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nameSpace", nameSpace);
        HttpClient.getApi("https://attach.example:18000/dljz/app/APPAttachment_getAvailTypesByNameSpace", jsonObject, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                String data = HttpClient.getData(msg);

                setData(data);
            }
        });
    }


    /**
     * A null or empty reply keeps the current tree. Otherwise a new typeMxesList is built, each
     * category's file request is issued immediately, and the categories are displayed before any
     * file replies arrive.
     */
    public void setData(String data) {
        if (StringUtils.isNotEmpty(data)) {
            JSONArray jsonArray = JSONArray.parseArray(data);

            typeMxesList = new ArrayList<AttachmentTypeMxes>();

            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AttachmentTypeMxes bean = JSONObject.parseObject(jsonObject.toJSONString(), AttachmentTypeMxes.class);

                typeMxesList.add(bean);

                getFormPhotoFile(bean, String.valueOf(bean.getId()));

            }
            setData(typeMxesList);
        }
    }

    /**
     * Flattens categories into the adapter's list, adding a category's files only while it is
     * unfolded. For example, A unfolded with files a1 and a2 and B folded with three files gives
     * A, a1, a2, B.
     */
    public void setData(List<AttachmentTypeMxes> typeMxesList) {
        List<Object> list = new ArrayList<Object>();

        for (int i = 0; i < typeMxesList.size(); i++) {
            AttachmentTypeMxes bean = typeMxesList.get(i);
            list.add(bean);
            if (bean.list != null) {
                for (int j = 0; j < bean.list.size(); j++) {
                    if (bean.isUnfold) {
                        AttachmentFileBean attachFile = bean.list.get(j);
                        list.add(attachFile);
                    }
                }
            }
        }
        attachmentAdpter.list = list;
        attachmentAdpter.notifyDataSetChanged();
    }
}
