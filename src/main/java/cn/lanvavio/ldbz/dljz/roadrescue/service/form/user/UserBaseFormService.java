/*
 * Displays read-only user forms. Subclasses mark view fields with @Data, and bindData copies the
 * JSON values whose keys match those field names into the views by reflection. For a JSON object,
 * bindOneData fills the fields and locks each EditText. When mView contains a btnReject view, it
 * also calls setStats, which shows the approval status and wires up the reject request. A null
 * payload hides the form view, and any other payload goes to bindListData, which does nothing
 * here. addUploadUrl turns a comma-separated URL string into thumbnails inside a FlexboxLayout and
 * refreshes a count label. Subclass view fields must already be bound when bindData runs, because
 * reflection reads them directly.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.service.AccidentApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.TaskBigImgActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户 表单基类
 */
public abstract class UserBaseFormService extends FormService {
    public UserBaseFormService(Context context, LinearLayout view) {
        super(context, view);
    }

    /**
     * Used by the reject button handler in setStats to send the rejection request.
     */
    AccidentApplyService accidentApplyService=new AccidentApplyService();

    /**
     * 获取表单中可绑定内容的字段引用
     */
    private List<Field> getDataFieldList(Object form) {
        // Only fields declared on the runtime class itself are read, so @Data fields from a
        // superclass are not found. For a UserSgxxFormService this yields fields such as notifyno
        // and begintime but skips unannotated ones like tvPhotoNum.
        Class clz = form.getClass();
        Field[] fields = clz.getDeclaredFields();//获得字段
        List<Field> fieldList = new ArrayList<>();
        for (Field field : fields) {
            Data data = field.getAnnotation(Data.class);
            if (data!=null){
                fieldList.add(field);
            }
        }
        return fieldList;
    }

    public void bindData(JSON data,String roleType) {
        if (data!=null){
            // A JSONObject goes to single-record binding, and anything else is handed to the list
            // path as a JSONArray.
            if (data instanceof JSONObject) {
                bindOneData((JSONObject) data,roleType);
            } else {
                bindListData((JSONArray) data,roleType);
            }
        }else{
            // With no data the whole form is set to GONE, so it takes no space in the layout.
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * A subclass can override this hook. As written, array payloads bind nothing.
     */
    public void bindListData(JSONArray data,String roleType) {
    }

    /**
     * 绑定数据
     */
    private void bindOneData(JSONObject data,String roleType) {
        // Reflecting over this instance means the concrete subclass's @Data fields are the ones
        // filled.
        List<Field> fieldList = getDataFieldList(this);
        for (Field field : fieldList) {
            // The Java field name is the JSON key, so a field named policename reads
            // data.getString("policename"). Renaming a field therefore changes which key it binds
            // to.
            String name = field.getName();
            try {
                String value = data.getString(name);
                // The check is on the exact declared class, so only fields typed TextView or
                // EditText are filled. A field declared as Button is skipped even though Button
                // extends TextView.
                if ((field.getType()==TextView.class||field.getType()==EditText.class)){
                    TextView fieldValue = (TextView) field.get(this);
                    // A missing or empty value leaves the view's existing text in place rather
                    // than clearing it.
                    if (StringUtils.isNotEmpty(value)){
                        fieldValue.setText(value);
                    }

                    // Each EditText is locked and given the placeholder hint even when no value
                    // arrived for it.
                    if (field.getType()==EditText.class&&fieldValue!=null){
                        setUneable((EditText) fieldValue);
                    }
                }
            } catch (Exception e) {
                // A failure on one field is printed, and binding continues with the next field.
                e.printStackTrace();
            }
        }
        // The approval block is optional per layout, so forms without btnReject skip status
        // handling entirely.
        if(mView.findViewById(R.id.btnReject)!=null){
            setStats(data,roleType);
        }
    }

    public void setStats(JSONObject jsonObject,String roleType){
        // Requires txt_update_time and edit_reject_txt to exist in mView alongside btnReject.
        TextView txt_update_time = (TextView) mView.findViewById(R.id.txt_update_time);
        String txtUpdateTime=jsonObject.getString("lastupdatetime");
        // Keeps only the text before the last 'T', so "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd".
        // A null value or one without a 'T' is shown unchanged.
        if(txtUpdateTime!=null&&txtUpdateTime.lastIndexOf("T")>0)
            txtUpdateTime=txtUpdateTime.substring(0,txtUpdateTime.lastIndexOf("T"));
        txt_update_time.setText(txtUpdateTime);
        TextView btnReject= (TextView) mView.findViewById(R.id.btnReject);
        EditText edit_reject_txt = (EditText) mView.findViewById(R.id.edit_reject_txt);
        // getIntValue returns 0 for a missing status, which matches no case and leaves the layout
        // defaults. Status 1 keeps rejection open, while 2 and 3 lock the reason box and show the
        // final outcome.
        switch (jsonObject.getIntValue("status")){
            case 1:
                btnReject.setEnabled(true);
                edit_reject_txt.setEnabled(true);
                btnReject.setText("驳回");
                break;
            case 2:
                btnReject.setEnabled(false);
                edit_reject_txt.setEnabled(false);
                edit_reject_txt.setHint("无");
                btnReject.setText("已同意");
                break;
            case 3:
                btnReject.setEnabled(false);
                edit_reject_txt.setEnabled(false);
                edit_reject_txt.setHint("无");
                btnReject.setText("已驳回");
                break;
        }
        // The stored approval reason is shown in every status.
        edit_reject_txt.setText(jsonObject.getString("approveresult"));
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejection needs a non-empty reason, otherwise nothing is sent.
                if(TextUtils.isEmpty(edit_reject_txt.getText())){
                    toast("驳回理由不能为空");
                }else {
                 String applyid = jsonObject.getString("applyid");
                 // The Handler is created inside the click callback on the UI thread, so
                 // handleMessage also runs there and can update the views directly.
                 accidentApplyService.rejectTodoDetail(applyid,roleType,edit_reject_txt.getText().toString(), new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                // Only a transport success that also carries code 200 switches the
                                // UI to the rejected state. Any other result leaves the button
                                // enabled.
                                if (HttpClient.SUCCESS==msg.arg1) {
                                //解析封装返回的结果
                                JSONObject.parseObject(msg.obj.toString());
                                if (HttpClient.getCode(msg)==200) {
                                    HttpClient.getData(msg);
                                    btnReject.setEnabled(false);
                                    edit_reject_txt.setEnabled(false);
                                    btnReject.setText("已驳回");
                                    toast("驳回成功");
                                }
                            }
                    }

                    });

                }
            }
        });
    }

    /**
     * 为申请添加上传的图片
     */
    public void addUploadUrl(String imageUrl,FlexboxLayout flexboxLayout,TextView tvPhotoNum) {
        // Null or empty input adds nothing, but the count label below is still refreshed.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Splits on commas, so "a.jpg,b.jpg" yields two thumbnails. Entries are not trimmed.
            String[] url = imageUrl.split(",");
            for (int i = 0; i < url.length; i++) {
                final View photoItemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_apply_image, null);
                ImageView ivPhoto = (ImageView) photoItemView.findViewById(R.id.ivPhoto);
                ImageView ivDelete = (ImageView) photoItemView.findViewById(R.id.ivDelete);
                // The delete icon is hidden, so the thumbnails are display-only.
                ivDelete.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(url[i])
                        .into(ivPhoto);
                // Thumbnails are appended to whatever the container already holds, so calling this
                // twice for one container shows the images twice.
                flexboxLayout.addView(photoItemView);
                photoItemView.setTag(url[i]);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flexboxLayout.removeView(photoItemView);
                        tvPhotoNum.setText("共" + flexboxLayout.getChildCount() + "张");
                    }
                });
                ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击显示大图
                        Intent intent = new Intent(getContext(), TaskBigImgActivity.class);
                        // The viewer receives the full comma-separated string, not just the URL
                        // that was tapped.
                        intent.putExtra("urls", imageUrl);
                        getContext().startActivity(intent);
                    }
                });
            }
        }


        // Counts all children of the container, so two URLs added to an empty layout give "共2张".
        tvPhotoNum.setText("共" + flexboxLayout.getChildCount() + "张");
    }

    /**
     * Locks an EditText for display by disabling it, using black text instead of the disabled
     * colour, and setting the hint shown when it is empty.
     */
    public void setUneable(EditText editText) {
        editText.setEnabled(false);
        editText.setTextColor(Color.BLACK);
        editText.setHint("无");
    }
}
