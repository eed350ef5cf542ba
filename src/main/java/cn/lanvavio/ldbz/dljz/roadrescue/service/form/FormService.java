/*
 * Builds one collapsible form section: a header row plus a body inflated from a subclass layout,
 * both appended to a shared list container. A subclass's setValue calls initFormItemView and then
 * init, which loads the asset config named after formName, picks this form's entry out of a server
 * "forms" array, copies its data into views whose R.id names mirror the JSON keys joined by "_",
 * and applies editability. getDataFromElement reads the views back into the same JSON using the
 * config's "list", and checkData enforces its required fields. save or submit then post the result
 * to the entry's URL through a fixed approval endpoint.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker.CustomDatePicker;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class FormService {
    /**
     * Item container inflated from form_item_layout. Child 0 is the clickable header holding the
     * title and arrow, and formView is appended after it. This stays null until initFormItemView
     * runs.
     */
    protected LinearLayout mView;
    protected String saveUrl;
    protected String url;
    protected String formName;
    protected String formLabel;
    /**
     * Held weakly so the service does not keep the context alive; it is read through getContext.
     */
    protected WeakReference<Context> refContext;
    /**
     * Holds the "data" of this form's entry, either a JSONObject or a JSONArray. getFromDataObj
     * and getFormDataArray give typed views of it with empty fallbacks.
     */
    protected JSON formData;
    protected LinearLayout listView;
    protected String submitUrl;
    protected String tranId;
    protected Integer procInsId;
    protected String actUserInsId;
    /**
     * Starts true, and initFormData may replace it from the entry's "editable" flag. As a Boolean
     * it can be null, which isEditable and setViewEditable guard against.
     */
    protected Boolean editable = true;
    protected View formView;
    /**
     * Spinner adapters keyed by the spinner's R.id field name, created on the first
     * putSelectAdapter call.
     */
    protected Map<String, SelectAdapter> spMap;
    /**
     * Parsed from assets as formName + ".json". Its "list" drives editability, reading and
     * validation.
     */
    protected JSONObject formConfig;

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public Integer getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(Integer procInsId) {
        this.procInsId = procInsId;
    }

    public String getActUserInsId() {
        return actUserInsId;
    }

    public void setActUserInsId(String actUserInsId) {
        this.actUserInsId = actUserInsId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getSaveUrl() {
        return "";
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public FormService(Context context, LinearLayout view) {
        refContext = new WeakReference<Context>(context);
        this.listView = view;
    }

    public String getUrl() {
        return url;
    }

    public String getFormLabel() {
        return formLabel;
    }

    public LinearLayout getFormItemView() {
        return mView;
    }

    /**
     * Returns null when no context was given or it has been collected. Callers pass the result on
     * without checking it.
     */
    protected Context getContext() {
        Context context = null;
        if (refContext != null) {
            context = refContext.get();
        }
        return context;
    }


    /**
     * Must run before init and putSelectAdapter, since every view lookup goes through mView. The
     * body starts hidden and the header shows formLabel, so the label must be set before this
     * call.
     */
    protected void initFormItemView() {

        mView = (LinearLayout) LayoutInflater
                .from(getContext()).inflate(R.layout.form_item_layout,
                        null);


        // Tapping the header shows or hides the body. The click view is the header itself, hence
        // the RelativeLayout cast in toggleView.
        mView.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                FormService.this.toggleView((RelativeLayout) view);
            }
        });

        formView = LayoutInflater
                .from(getContext()).inflate(getViewLayoutId(),
                        null);
        formView.setVisibility(View.GONE);

        TextView textView = ((RelativeLayout)(mView.getChildAt(0))).findViewById(R.id.tvName);
        textView.setText(formLabel);
        mView.addView(formView);
        // Adding to listView here means each call appends another section.
        listView.addView(mView);
    }

    public void setFormVisibility(boolean show) {
        setVisibility(mView, show);
    }


    /**
     * Order matters: values are written before editability is applied. setString skips empty
     * values only while the form is editable, so a read-only form gets "" in those fields. When
     * formName is empty no config is loaded, formConfig stays null and editability is left
     * untouched.
     */
    protected void init(JSONArray jsonArray, String key) {
        if (StringUtils.isNotEmpty(formName)) {
            formConfig = AssetsUtil.getJson(getContext(), formName + ".json");
        }
        if (jsonArray != null) {
            initFormData(jsonArray, key);
            if (formData != null) {
                // Only object data is spread into views; array data stays in formData for
                // subclasses.
                setJsonValue("", getFromDataObj());
            }

        }

        initEditable();
    }

    /**
     * Items with a "jsonValue" array are groups, and each child view is named parentKey_childKey.
     * For example, group "info" with child "zjLx" resolves view info_zjLx. Other items use their
     * own key.
     */
    public void initEditable(JSONObject formConfig){
        if (formConfig != null) {
            JSONArray list = formConfig.getJSONArray("list");
            for (int i = 0; i < list.size(); i++) {
                JSONObject itemConfig = list.getJSONObject(i);
                if (itemConfig.containsKey("jsonValue")) {
                    JSONArray jsonValueList = itemConfig.getJSONArray("jsonValue");
                    String pre = itemConfig.getString("key");
                    for (int j = 0; j < jsonValueList.size(); j++) {
                        setViewEditable(jsonValueList.getJSONObject(j), pre);
                    }
                } else {
                    setViewEditable(itemConfig, null);
                }

            }

        }
    }
    public void initEditable(){
        initEditable(formConfig);
    }

    private void setViewEditable(JSONObject itemConfig, String pre) {
        String name = itemConfig.getString("key");
        // Views with no matching R.id field come back null and are skipped.
        View view = getViewByName((pre == null ? "" :(pre +"_")) + name);
        if (view != null) {
            setViewEditable(view);
            // Date pickers are attached only to editable forms. Type 1 uses the two-argument
            // picker and type 6 the variant with the extra true flag; either way the view must be
            // a TextView.
            if (editable && itemConfig.getIntValue("type") == 1) {
                //时间控件
                new CustomDatePicker(getContext(), (TextView) view);

            }
            if (editable && itemConfig.getIntValue("type") == 6) {
                //时间控件
                new CustomDatePicker(getContext(), (TextView) view, true);

            }
        }
    }

    /**
     * When formData is an object the same instance is returned, so later writes into it, as in
     * getDataFromElement, change formData itself.
     */
    protected JSONObject getFromDataObj() {
        return formData instanceof JSONObject ? ((JSONObject) formData) : new JSONObject();
    }

    /**
     * Binds at once through setSpinnerValue. mView must therefore exist, and formData should
     * already be loaded for the stored value to be preselected.
     */
    protected void putSelectAdapter(String zjLx, SelectAdapter adapter) {
        if (spMap == null) {
            spMap = new HashMap<String, SelectAdapter>();
        }
        spMap.put(zjLx, adapter);
        setSpinnerValue(zjLx);
    }

    protected void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void toast(int msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void setJsonValue(JSONObject param) {
        setJsonValue("", param);
    }

    /**
     * Nested objects recurse with their own key as prefix, so {"info":{"zjLx":"1"}} fills view
     * info_zjLx. The prefix is only the immediate parent key: {"a":{"b":{"c":1}}} targets b_c, not
     * a_b_c.
     */
    protected void setJsonValue(String preName, JSONObject param) {
        if (param != null) {
            for (Map.Entry<String, Object> item : param.entrySet()) {
                Object value = item.getValue();
                String key = item.getKey();
                if (value instanceof JSONObject) {
                    setJsonValue(key, (JSONObject) item.getValue());
                } else {

                    // Scalars are fetched through getString, so numbers and booleans are written
                    // as their text.
                    setString(preName, key, param.getString(key));
                }
            }
        }
    }

    /**
     * Uses the first entry whose "key" equals key and stops there; with no match nothing changes.
     * key must not be null.
     */
    protected void initFormData(JSONArray jsonArray, String key) {
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {

            JSONObject value = jsonArray.getJSONObject(i);
            if (!key.equals(value.getString("key"))) {
                continue;
            }
            Object data = value.get("data");
            submitUrl = value.getString("url");
            saveUrl = value.getString("saveUrl");
            if (data instanceof JSONObject) {
                formData = value.getJSONObject("data");
            } else {
                formData = value.getJSONArray("data");
            }
            if (value.containsKey("editable"))
                editable = value.getBoolean("editable");

            // Editable sections are always shown; read-only ones are shown only when the entry
            // carried data.
            setVisibility(mView, editable ? true : formData != null);

            String name = value.getString("name");
            // A non-empty "name" replaces formLabel, which check uses in its messages.
            if (StringUtils.isNotEmpty(name))
                formLabel = name;

            break;
        }
    }


    /**
     * Returns the entry's data only when it is an object; it returns null for no match or for
     * array data. The first key match ends the search either way.
     */
    protected JSONObject getJSONObject(JSONArray jsonArray, String key) {
        JSONObject formData = null;
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {

            JSONObject value = jsonArray.getJSONObject(i);
            if (!key.equals(value.getString("key"))) {
                continue;
            }
            Object data = value.get("data");
            if (data instanceof JSONObject) {
                formData = value.getJSONObject("data");
            }

            break;
        }
        return formData;
    }


    /**
     * Array counterpart of getJSONObject: returns null unless the first matching entry's data is a
     * JSONArray.
     */
    protected JSONArray getJSONArray(JSONArray jsonArray, String key) {
        JSONArray formData = null;
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {

            JSONObject value = jsonArray.getJSONObject(i);
            if (!key.equals(value.getString("key"))) {
                continue;
            }
            Object data = value.get("data");
            if (data instanceof JSONArray) {
                formData = value.getJSONArray("data");
            }

            break;
        }
        return formData;
    }

    /**
     * Finds the spinner by reflecting on R.id with the name, then selects the adapter position of
     * the stored value, read through the same "_" path. Any failure, such as a missing field or
     * adapter, is printed and the spinner is left as is.
     */
    protected void setSpinnerValue(String name) {

        Field field;
        try {
            field = R.id.class.getField(name);
            int id = field.getInt(R.id.class);
            Spinner spinner = (Spinner) mView.findViewById(id);
            SelectAdapter adapter = spMap.get(name);
            spinner.setAdapter(adapter);
            spinner.setSelection(adapter.getPosition(getValue(name)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when formData is not an object, but null when a path segment or the value is
     * missing.
     */
    public String getValue(String name) {
        return formData instanceof JSONObject ? getValue(name, ((JSONObject) formData)) : "";
    }

    /**
     * Splits name on "_" and walks nested objects, so "info_zjLx" reads param.info.zjLx. A missing
     * intermediate object ends the walk with null. Keys that themselves contain "_" cannot be
     * reached this way.
     */
    protected String getValue(String name, JSONObject param) {

        String value = null;
        if (param != null) {
            String[] arr = name.split("_");

            for (int i = 0; i < arr.length && param != null; i++) {
                String p = arr[i];
                if (i < arr.length - 1) {
                    param = param.getJSONObject(p);
                } else {
                    if (param != null)
                        value = param.getString(p);
                }
            }

        }
        return value;
    }

    /**
     * 打开关闭表单内容
     */
    public void toggleView(RelativeLayout view) {
        ImageView ivMore = view.findViewById(R.id.img_more);
        // arrow_down marks the open state and "more" the closed one. showFormView sets the same
        // open state without toggling.
        if (formView.getVisibility() != View.VISIBLE) {
            formView.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.mipmap.arrow_down);
        } else {
            formView.setVisibility(View.GONE);
            ivMore.setImageResource(R.mipmap.more);
        }
    }

    public void showFormView() {
        formView.setVisibility(View.VISIBLE);
        ImageView ivMore = ((RelativeLayout) mView.getChildAt(0)).findViewById(R.id.img_more);
        ivMore.setImageResource(R.mipmap.arrow_down);
    }

    /**
     * On an editable form an empty value leaves the view's current text; a read-only form blanks
     * it. Unlike the other lookups, this one resolves the id through Resources.getIdentifier
     * rather than by reflecting on R.id.
     */
    private void setString(String preName, String key, String v) {
        if (StringUtils.isEmpty(v)) {
            if (editable) {
                return;
            } else {
                v = "";
            }
        }
        String name = key;
        try {
            if (StringUtils.isNotEmpty(preName)) {
                name = preName + "_" + key;
            }
            int id = getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
            View view = mView.findViewById(id);
            // EditText is tested first because it is itself a TextView.
            if (view instanceof EditText) {
                ((EditText) view).setText(v);
            } else if (view instanceof TextView) {
                // Any text containing a capital T goes through parseDate, which returns it
                // unchanged if it is not in the ISO form.
                if (v.contains("T")) {
                    ((TextView) view).setText(parseDate(v));
                } else {
                    ((TextView) view).setText(v);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the pattern "yyyy-MM-dd'T'HH:mm:ss.SSSZ" and reformats it as "yyyy-MM-dd HH:mm:ss" in
     * the default time zone. On any parse failure the input is returned unchanged.
     */
    public static String parseDate(String dateStr) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            // The Z pattern accepts "+0800" but not "+08:00", so the colon in a trailing offset is
            // removed first: "+08:00" becomes "+0800".
            Date result = df.parse(dateStr.replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateStr = sdf.format(result);
        } catch (Exception e) {
        }
        return dateStr;
    }

    private void initViewEditable() {
        if (formConfig != null) {

        }
    }

    /**
     * Acts only on read-only forms; on an editable form views stay as inflated. TextViews,
     * including EditTexts, stay enabled but lose focus and cursor, so their text can still be
     * long-pressed and copied. All other views are disabled.
     */
    private void setViewEditable(final View view) {
        if (editable != null && !editable) {
            if (view instanceof TextView) {
                ((TextView) view).setCursorVisible(false);
                ((TextView) view).setFocusable(false);
                ((TextView) view).setFocusableInTouchMode(false);
                ((TextView) view).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // 长按文本，获取文本内容并复制到剪切板
                        ClipboardManager cmb = (ClipboardManager) (view.getContext())
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cmb.setText(((TextView) view).getText());
                        // Echoes the copied text back to the user, reading it from the clipboard.
                        toast("内容已复制: " + cmb.getText());
                        return true;
                    }
                });
            } else {
                view.setEnabled(editable);
            }
        }
    }

    public boolean isEditable() {
        return editable == null ? false : editable;
    }

    /**
     * Validates against the "list" in the collected data if present, otherwise against the
     * config's list. Collecting first writes view values into formData, when it is an object, even
     * if validation then fails.
     */
    public boolean checkData() {
        JSONObject formData = getDataFromElement();
        boolean flag = true;

        if (formData == null) {
            return true;
        }

        JSONArray list = formData.getJSONArray("list");

        if (list == null && formConfig != null) {
            list = formConfig.getJSONArray("list");
        }

        flag = check("", "", list);
        return flag;
    }

    /**
     * Walks the config items depth first and stops at the first empty required field, showing one
     * toast. Type 5 items are groups whose "jsonValue" children are checked with the group key as
     * prefix. A required field counts only when its view and that view's direct parent are both
     * visible, so hidden sections are not enforced.
     */
    private boolean check(String pre, String preValue, JSONArray jsonArray) {
        boolean flag = true;
        if (jsonArray != null) {
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String key = json.getString("key");
                // Every item must carry "type": getInteger gives null otherwise, and the unboxing
                // throws.
                int type = json.getInteger("type");
                String value = json.getString("name");

                if (type == 5) {
                    flag = check(key, value, json.getJSONArray("jsonValue"));
                    if (!flag) {
                        return flag;
                    }
                }
                if (json.getBooleanValue("noNull")) {
                    String tKey = key;
                    String name = json.getString("name");

                    if (StringUtils.isNotEmpty(pre)) {
                        tKey = pre + "_" + key;
                    }
                    View view = getViewByName(tKey);

                    if (view != null && view.getVisibility() == View.VISIBLE
                            && ((View) view.getParent()).getVisibility() == View.VISIBLE) {
                        // The View overload is used here, so date text is cut at its last "T"
                        // before the emptiness test.
                        String v = getValueFromView(view, type);
                        if (StringUtils.isEmpty(v)) {
                            StringBuilder sb = new StringBuilder();
                            // Type 2 items get "请选择" (please select) and all others "请填写" (please
                            // fill in). When a form label is set, it goes before the field name.
                            if (type == 2) {
                                sb.append("请选择");
                            } else {
                                sb.append("请填写");
                            }
                            if (StringUtils.isNotEmpty(formLabel)) {
                                sb.append(formLabel);
                                sb.append("中的");
                            }
                            sb.append(name);

                            toast(sb.toString());
                            flag = false;
                        }
                        if (!flag) {
                            return flag;
                        }
                    }
                }
            }

        }
        return flag;
    }


    /**
     * Starts from formData itself when it is an object, so values read from views overwrite it in
     * place and fields not in the config survive. Without a config the stored data is returned
     * unchanged.
     */
    public JSONObject getDataFromElement() {
        JSONObject param = getFromDataObj();
        if (formConfig != null) {
            JSONArray list = formConfig.getJSONArray("list");
            int size = list.size();
            for (int i = 0; i < size; i++) {
                JSONObject json = list.getJSONObject(i);
                getValue("", param, json);

            }
        }

        return param;
    }

    /**
     * Type 5 items become a nested object under their key, reusing any existing one. Child views
     * are named with the accumulated prefix: group "info" with child "zjLx" reads view info_zjLx,
     * and deeper groups extend this as a_b_c. Other items read their view, and only a non-null
     * result overwrites the stored value, so hidden or missing views keep the old value.
     */
    private void getValue(String pre, JSONObject param, JSONObject json) {
        String key = json.getString("key");
        int type = json.getIntValue("type");
        if (type == 5) {
            JSONObject jsonObject = param.getJSONObject(key);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            JSONArray jsonArray = json.getJSONArray("jsonValue");
            for (int j = 0; j < jsonArray.size(); j++) {
                JSONObject object = jsonArray.getJSONObject(j);
                getValue(pre + key + "_", jsonObject, object);
            }
            param.put(key, jsonObject);
        } else {
            String value = getValueFromView(pre + key, type);
            if (value != null) {
                param.put(key, value);
            }
        }
    }

    /**
     * Returns null both for names with no R.id field and for ids not found inside mView.
     */
    private View getViewByName(String name) {
        View view = null;
        Field field;
        int id;

        try {
            field = R.id.class.getField(name);
            id = field.getInt(R.id.class);
            view = mView.findViewById(id);
        } catch (Exception e) {

        }
        return view;
    }

    /**
     * Reads by type. Types 1 and 6 are date TextViews, where the "请选择" placeholder counts as empty
     * and text is cut before its last "T" (abcTdef gives abc). Types 2 and 4 are EditTexts, and
     * type 3 is a Spinner whose selected Option id is returned. A wrong view class or an empty
     * spinner is swallowed and gives null, as do other types.
     */
    private String getValueFromView(View filedView, int type) {
        String value = null;
        try {
            if ( type == 1|| type == 6) {
                TextView view = (TextView) filedView;
                value = view.getText().toString();
                if ("请选择".equals(value)) {
                    value = null;
                } else {
                    if (value != null && value.contains("T")) {
                        value = value.substring(0, value.lastIndexOf("T"));
                    }
                }
            } else if ( type == 2|| type == 4) {
                EditText view = (EditText) filedView;
                value = view.getText().toString();
            } else if (type == 3) {
                Spinner spinner = (Spinner) filedView;
                Option option = (Option) spinner.getSelectedItem();
                value = option.getId();

            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Like the View overload, but resolves the view by R.id name and returns null when it is
     * missing or not VISIBLE. It does not cut date text at "T".
     */
    public String getValueFromView(String name, int type) {
        String value = null;
        Field field;
        try {
            field = R.id.class.getField(name);
            int id = field.getInt(R.id.class);
            View filedView = mView.findViewById(id);
            if (filedView != null && filedView.getVisibility() == View.VISIBLE) {
                if ( type == 1|| type == 6) {
                    TextView view = (TextView) mView.findViewById(id);
                    value = view.getText().toString();
                    if ("请选择".equals(value)) {
                        value = null;
                    }
                } else if ( type == 2|| type == 4) {
                    EditText view = (EditText) mView.findViewById(id);
                    value = view.getText().toString();
                } else if (type == 3) {
                    Spinner spinner = (Spinner) mView.findViewById(id);
                    Option option = (Option) spinner.getSelectedItem();
                    value = option.getId();

                }
            }
        } catch (Exception e) {
        }
        return value;
    }


    /**
     * Prefers saveUrl and falls back to submitUrl when saveUrl is empty. The chosen URL stays in
     * url for later getUrl calls.
     */
    public void save() {

        if (StringUtils.isNotEmpty(saveUrl)) {
            this.url = saveUrl;
        } else {
            this.url = submitUrl;
        }
        sendRequest();
    }


    /**
     * Does nothing when url is empty, so save or submit must set it first. The form data goes
     * under formName together with the login user's id, is converted by
     * HttpClient.convert2FormData, and is posted with the target url to the fixed approval path.
     * The Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread.
     */
    public void sendRequest() {
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final JSONObject formData = new JSONObject();
        formData.put(formName, getDataFromElement());
        formData.put("loginUser.id", App.getLoginUser().getId());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        jsonObject.put("formData", HttpClient.convert2FormData(formData));


        HttpClient.post("/succour/v1/auth/wf/approve", jsonObject, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null && msg.obj != null) {
                    JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                    // Only non-200 codes are reported, by toasting the server's message; success
                    // is silent.
                    if (jsonObject.getIntValue("code") != 200) {
                        toast(jsonObject.getString("message"));
                    }
                }
                Log.i(App.TAG, "msg");
            }
        });
    }

    /**
     * Unlike save, always uses submitUrl.
     */
    public void submit() {
        url = submitUrl;
        sendRequest();

    }


    /**
     * Layout of the section body, inflated by initFormItemView.
     */
    public abstract int getViewLayoutId();

    /**
     * Empty here; subclasses build the view and load their entry from the response.
     */
    public void setValue(JSONObject formData) {

    }

    /**
     * Returns an empty array when formData is an object or null.
     */
    protected JSONArray getFormDataArray() {
        return formData instanceof JSONArray ? (JSONArray) formData : new JSONArray();
    }

    /**
     * Nested objects recurse with the key as prefix, using the same naming as setJsonValue.
     */
    private void resetJsonValue(String pre, JSONObject param) {
        if (param != null) {
            for (Map.Entry<String, Object> item : param.entrySet()) {
                Object value = item.getValue();
                String key = item.getKey();
                if (value instanceof JSONObject) {
                    resetJsonValue(key, (JSONObject) item.getValue());
                } else {
                    getString(pre, key, param);
                }
            }
        }
    }

    /**
     * Clears text views, and EditTexts are also enabled to match editable. For a Spinner the
     * selected Option id is stored; for every other match the key is set to null. Any failure,
     * including a missing R.id field, leaves param as is.
     */
    private void getString(String preName, String key, JSONObject param) {
        try {
            String name = key;
            if (StringUtils.isNotEmpty(preName)) {
                name = preName + "_" + key;
            }


            Field field = R.id.class.getField(name);
            int id = field.getInt(R.id.class);
            View view = mView.findViewById(id);
            String v = null;
            if (view instanceof EditText) {
                ((EditText) view).setText(v);
                ((EditText) view).setEnabled(editable);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(v);
            } else if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                Option option = (Option) spinner.getSelectedItem();
                v = option.getId();
            }
            param.put(key, v);
        } catch (Exception e) {

        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no space. A null view is ignored.
     */
    protected void setVisibility(View view, boolean show) {
        if (view != null) {
            if (show) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
