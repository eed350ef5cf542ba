/*
 * Shared base for the app's screens. It registers with EventBus only when a subclass declares
 * @Subscribe methods, unregisters on destroy, keeps one reusable loading dialog, and offers
 * helpers for toasts, spinners and titles. Fields marked @Data are found by reflection and matched
 * by name to bean properties: bindData copies bean values into the views, and
 * checkRequiredAndSetData validates the views in @Data order and writes their values back. Picture
 * support uploads images picked through PicUtil, announces each uploaded URL as an AddPicEvent,
 * and manages strips of thumbnails whose URLs are kept as view tags.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.annotation.Data;
import cn.lanvavio.ldbz.dljz.roadrescue.event.AddPicEvent;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.UploadResult;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.FileUploadUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.IdCardUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.ValidateUtil;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity {

    /** 时间等选择控件未选择时显示的文字 **/
    private static final String UNSELECTED = "请选择";

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus.register throws for a class with no @Subscribe methods, hence this check.
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing the dialog before super.onDestroy keeps it from outliving its window.
        hideLoading();
        super.onDestroy();
    }

    /**
     * 子类（到 BaseActivity 为止）是否声明了 @Subscribe 方法
     */
    private boolean hasSubscriber() {
        // Walks from the runtime class up to, but not including, BaseActivity, which declares no
        // subscribers itself.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static and built on the application context, so helpers without an activity, such as
     * ValidateUtil, can show messages.
     */
    public static void toast(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog is created once and reused; a later call only replaces the message of a
        // dialog that is already open.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * 标题显示当前申请类型
     */
    public void setApplyTitle(TextView title) {
        // The title is left unchanged when no apply type has been set.
        if (ApplyActivity.applyType != null) {
            title.setText(ApplyActivity.applyType.getName() + "申请");
        }
    }

    public void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 下拉框选中项（Option）的 id
     */
    public String getSpinnerValue(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        // Null when nothing is selected or when the selected item is not an Option.
        return item instanceof Option ? ((Option) item).getId() : null;
    }

    /* ------------------------- @Data 绑定 ------------------------- */

    /**
     * 子类（到 BaseActivity 为止）中标注 @Data 的控件字段，按 value 排序
     */
    private List<Field> getDataFields() {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Data.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        // Sorting by value sets the order of validation, and so which problem is reported first:
        // with name at 1 and mobile at 2, an empty name is reported before a bad mobile.
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field f1, Field f2) {
                return Integer.compare(f1.getAnnotation(Data.class).value(), f2.getAnnotation(Data.class).value());
            }
        });
        return fields;
    }

    /**
     * 将数据对象中与 @Data 控件同名的属性显示到控件上
     */
    public void bindData(Object data) {
        if (data == null) {
            return;
        }
        for (Field field : getDataFields()) {
            View view = getFieldView(field);
            Object value = getProperty(data, field.getName());
            // A null view, or a property that is null or unreadable, is skipped, and the view
            // keeps what it showed.
            if (view == null || value == null) {
                continue;
            }
            // Spinners are set by matching the value against Option ids; EditText falls under
            // TextView and gets the text.
            if (view instanceof Spinner) {
                setSpinnerValue((Spinner) view, String.valueOf(value));
            } else if (view instanceof TextView) {
                ((TextView) view).setText(String.valueOf(value));
            }
        }
    }

    /**
     * 按 value 顺序校验 @Data 控件（必填、手机号码、身份证），并把值写入数据对象的同名属性
     *
     * @return 全部通过
     */
    public boolean checkRequiredAndSetData(Object data) {
        for (Field field : getDataFields()) {
            View view = getFieldView(field);
            if (view == null) {
                continue;
            }
            Data annotation = field.getAnnotation(Data.class);
            String value = getViewValue(view);
            // An empty value fails only when the annotation has a tip string; tip 0 makes the
            // field optional, and the empty value is still written.
            if (TextUtils.isEmpty(value)) {
                if (annotation.tip() != 0) {
                    toast(getString(annotation.tip()));
                    return false;
                }
            } else {
                if (annotation.type() == 1 && !ValidateUtil.isMobile(value)) {
                    toast("请输入正确的手机号码");
                    return false;
                }
                // The card-type spinner id comes from cardTypeViewId, or else from type when type
                // is neither 0 nor 1. For example, a field whose type holds a spinner's id and
                // whose cardTypeViewId is 0 uses that spinner.
                int cardTypeViewId = annotation.cardTypeViewId() != 0 ? annotation.cardTypeViewId()
                        : (annotation.type() != 1 ? annotation.type() : 0);
                if (cardTypeViewId != 0) {
                    View cardType = findViewById(cardTypeViewId);
                    // The ID number is checked only while that spinner has the ID-card type
                    // selected.
                    if (cardType instanceof Spinner && ValidateUtil.isIdCardType((Spinner) cardType)) {
                        IdCardUtil idCardUtil = new IdCardUtil(value);
                        if (idCardUtil.isCorrect() != 0) {
                            toast(idCardUtil.getErrMsg());
                            return false;
                        }
                    }
                }
            }
            // Values are written field by field, so a later failure leaves the earlier properties
            // of data already changed.
            setProperty(data, field.getName(), value);
        }
        return true;
    }

    private View getFieldView(Field field) {
        try {
            Object view = field.get(this);
            // Fields that are not Views, or that cannot be read, give null, and callers skip them.
            return view instanceof View ? (View) view : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private String getViewValue(View view) {
        if (view instanceof Spinner) {
            return getSpinnerValue((Spinner) view);
        }
        // Text is trimmed; a view that is neither Spinner nor TextView gives null.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // Matching the placeholder turns an unpicked selector into an empty value, so the
            // required check treats it as missing.
            return UNSELECTED.equals(text) ? "" : text;
        }
        return null;
    }

    private void setSpinnerValue(Spinner spinner, String id) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null) {
            return;
        }
        // The first Option whose id matches is selected; no match, or no adapter, keeps the
        // current selection.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Option && id.equals(((Option) item).getId())) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    private static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private static Field findField(Class<?> cls, String name) {
        // Searches declared fields up the class chain, stopping before Object, and returns the
        // first match made accessible.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // 查找父类
            }
        }
        return null;
    }

    /**
     * 读取 JavaBean 属性（getter，没有时读同名字段）
     */
    private static Object getProperty(Object bean, String name) {
        Class<?> cls = bean.getClass();
        try {
            // Public getters are tried as getName and then isName, so worker resolves to isWorker.
            // When neither exists, the field itself is read, and any reflection failure gives
            // null.
            for (String prefix : new String[]{"get", "is"}) {
                try {
                    return cls.getMethod(prefix + capitalize(name)).invoke(bean);
                } catch (NoSuchMethodException e) {
                    // 尝试下一种
                }
            }
            Field field = findField(cls, name);
            return field == null ? null : field.get(bean);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 写入 JavaBean 属性（setter，没有时写同名字段），按属性类型转换
     */
    private static void setProperty(Object bean, String name, String value) {
        String setter = "set" + capitalize(name);
        try {
            for (Method method : bean.getClass().getMethods()) {
                // The first public one-argument method named setName is used; among overloads,
                // which one comes first follows the order of getMethods.
                if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                    method.invoke(bean, convert(value, method.getParameterTypes()[0]));
                    return;
                }
            }
            // With neither a setter nor a field the value is silently dropped, while any failure
            // during setting is rethrown as IllegalStateException.
            Field field = findField(bean.getClass(), name);
            if (field != null) {
                field.set(bean, convert(value, field.getType()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("无法设置属性 " + name, e);
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == String.class) {
            return value;
        }
        // Empty text becomes null before fastjson's TypeUtils.cast, so "12" becomes 12 for a
        // numeric property while "" gives no number; String properties take the text as it is.
        return TypeUtils.cast(TextUtils.isEmpty(value) ? null : value, type, ParserConfig.getGlobalInstance());
    }

    /* ------------------------- 图片 ------------------------- */

    /**
     * 处理 PicUtil.takePhoto（或同格式返回图片的页面）的结果：逐张上传，
     * 每上传成功一张在 EventBus 上发送 AddPicEvent(requestCode, 文件地址)
     */
    public void onActivityResultForTakePhoto(final int requestCode, int resultCode, Intent data, int expectedRequestCode) {
        // Results for other request codes are ignored, so a screen can pass all of its results
        // through here.
        if (requestCode != expectedRequestCode) {
            return;
        }
        List<LocalMedia> images = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            images = PictureSelector.obtainMultipleResult(data);
        }
        // A cancelled or empty pick hides any loading dialog and stops without uploading.
        if (images == null || images.isEmpty()) {
            hideLoading();
            return;
        }
        showLoading("正在上传图片");
        // A one-element array gives the listener a mutable count. It drops once per image, on
        // success or failure, and the dialog closes at zero, for example after the third of three
        // callbacks.
        final int[] remaining = {images.size()};
        FileUploadUtil.OnUploadResultListener listener = new FileUploadUtil.OnUploadResultListener() {
            @Override
            public void onUploadResult(UploadResult result) {
                if (result != null && "SUCCESS".equals(result.getResult())) {
                    // The requestCode tells the subscriber which picture strip the URL belongs to.
                    EventBus.getDefault().post(new AddPicEvent(requestCode, result.getFileUrl()));
                } else {
                    toast("上传图片失败");
                }
                if (--remaining[0] == 0) {
                    hideLoading();
                }
            }
        };
        for (LocalMedia image : images) {
            // 选择器不压缩：上传原图路径，FileUploadUtil 上传前用 Luban 压缩
            image = new LocalMedia(image.getPath(), image.getPath(), false);
            try {
                FileUploadUtil.updateImage(image, listener);
            } catch (IOException e) {
                // An upload that fails to start still counts as one result, so the count can reach
                // zero.
                listener.onUploadResult(null);
            }
        }
    }

    /**
     * 显示已保存的图片（逗号分隔），经 AddPicEvent 交给子类放到对应的图片栏
     */
    public void showDetailPic(String urls, int requestCode) {
        showDetailPic(urls, requestCode, true);
    }

    public void showDetailPic(String urls, int requestCode, boolean enable) {
        // Empty text posts nothing.
        if (!TextUtils.isEmpty(urls)) {
            EventBus.getDefault().post(new AddPicEvent(requestCode, urls, enable));
        }
    }

    public void addUploadUrl(String url, FlexboxLayout flexboxLayout, TextView tvPhotoNum) {
        addUploadUrl(url, flexboxLayout, tvPhotoNum, true);
    }

    /**
     * 在图片栏中加入图片（逗号分隔可多张）：点击看大图，enable 时可删除；tvPhotoNum 显示张数
     */
    public void addUploadUrl(String url, final FlexboxLayout flexboxLayout, final TextView tvPhotoNum, boolean enable) {
        if (!TextUtils.isEmpty(url)) {
            // Empty pieces from stray commas are skipped, so "a,,b" adds two pictures.
            for (final String imageUrl : url.split(",")) {
                if (TextUtils.isEmpty(imageUrl)) {
                    continue;
                }
                // Inflating with the strip as parent, but without attaching, gives the item the
                // strip's layout parameters before addView.
                final View photoItemView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_apply_image, flexboxLayout, false);
                ImageView ivPhoto = (ImageView) photoItemView.findViewById(R.id.ivPhoto);
                ImageView ivDelete = (ImageView) photoItemView.findViewById(R.id.ivDelete);
                ivDelete.setVisibility(enable ? View.VISIBLE : View.GONE);
                Glide.with(this).load(imageUrl).into(ivPhoto);
                // getPhotoByFlex reads this tag back; a picture without it would be left out of
                // the saved list.
                photoItemView.setTag(imageUrl);
                flexboxLayout.addView(photoItemView);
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
                        // 点击显示大图
                        Intent intent = new Intent(BaseActivity.this, TaskBigImgActivity.class);
                        intent.putExtra("urls", imageUrl);
                        startActivity(intent);
                    }
                });
            }
        }
        // The count is refreshed even when url is empty, so a call with no URL also resets the
        // label.
        tvPhotoNum.setText("共" + flexboxLayout.getChildCount() + "张");
    }

    /**
     * 图片栏中全部图片地址，逗号分隔
     */
    public String getPhotoByFlex(FlexboxLayout flexboxLayout) {
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            Object tag = flexboxLayout.getChildAt(i).getTag();
            // Only children tagged with a String count, so other views in the strip are left out,
            // and an empty strip gives an empty string.
            if (tag instanceof String) {
                if (urls.length() > 0) {
                    urls.append(",");
                }
                urls.append(tag);
            }
        }
        return urls.toString();
    }
}
