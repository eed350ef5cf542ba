/*
 * Lets the user attach a photo to an attachment type of a form and upload it. Tapping an
 * attachment item opens a single-image picker and remembers that item. When the pick returns, a
 * dialog asks for a document name, prefilled with the item's name. The image is then compressed
 * with Luban and posted with the form identifiers, and if compression fails the uncompressed file
 * is posted instead. setData turns a JSON array of attachment types into the adapter's flat list,
 * with the children of unfolded groups placed right after their parent.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.Luban;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UpdatePhotoActivity extends SeeFormPhotoActivity {

    /**
     * Written when an attachment item is tapped. Both the name dialog and the upload parameters
     * read it, so the result always belongs to the item tapped last.
     */
    AttachmentTypeMxes currentAttachmentTypeMxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "ok" view is made visible only when the "ok" extra is true. Its click listener,
        // which finishes the screen, is attached in every case.
        boolean hasOk = getIntent().getBooleanExtra("ok", false);
        if (hasOk) {
            findViewById(R.id.txt_ok).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.txt_title)).setText("上传电子单证");

    }

    @Override
    public void onAttachmentItemClick(Object item) {

        // The cast requires the adapter to pass an AttachmentTypeMxes. A group child of another
        // type would throw ClassCastException here.
        AttachmentTypeMxes attachmentTypeMxes = (AttachmentTypeMxes) item;

        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .setOutputCameraPath("/dljz/camera")// 自定义拍照保存路径
                .compress(true)
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // forResult only launches the picker and its result arrives later in onActivityResult, so
        // this assignment is done before the result is read.
        currentAttachmentTypeMxes = attachmentTypeMxes;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for CHOOSE_REQUEST is handled. A cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                final List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // With maxSelectNum 1 the list holds at most one image, and only the first entry
                // is uploaded.
                if (images.size() > 0) {
                    final EditText et=new EditText(this);
                    // The user may edit the prefilled name. The edited text is what the upload
                    // sends as the file name.
                    et.setText(currentAttachmentTypeMxes.getName());
                    new AlertDialog.Builder(this).setTitle("请输入电子单证名称")
                            .setIcon(android.R.drawable.sym_def_app_icon)
                            .setView(et)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                updateImage(images.get(0), et.getText().toString());
                                                dialogInterface.dismiss();
                                            }
                                    })
                            .setNegativeButton("取消",new DialogInterface.OnClickListener(){

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void setData(String data) {
        // Null or empty data leaves typeMxesList and the adapter unchanged. Each element is
        // serialized again and parsed into AttachmentTypeMxes, then the list overload rebuilds the
        // adapter.
        if (StringUtils.isNotEmpty(data)) {
            JSONArray array = JSONArray.parseArray(data);
            typeMxesList = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject typeList = array.getJSONObject(i);
                AttachmentTypeMxes type = JSONObject.parseObject(typeList.toJSONString(), AttachmentTypeMxes.class);
                typeMxesList.add(type);
            }
            setData(typeMxesList);
        }
    }

    @Override
    public void setData(List<AttachmentTypeMxes> typeMxesList) {

        // Example: group A is unfolded with children a1 and a2, and group B is folded. The result
        // is [A, a1, a2, B], a raw list that mixes parent and child objects.
        List list = new ArrayList();
        for (int i = 0; i < typeMxesList.size(); i++) {
            AttachmentTypeMxes fold = typeMxesList.get(i);
            list.add(fold);
            if (fold.attachmentTypeMxes != null && fold.isUnfold) {
                for (int j = 0; j < fold.attachmentTypeMxes.size(); j++) {
                    list.add(fold.attachmentTypeMxes.get(j));
                }
            }
        }
        // Replaces the adapter's list directly, then calls notifyDataSetChanged so the view
        // redraws from the new list.
        attachmentAdpter.list = list;
        attachmentAdpter.notifyDataSetChanged();
    }

    private void updateImage(LocalMedia media, final String name) {
        if (TextUtils.isEmpty(name)){

        }
        showLoading();
        final JSONObject param = new JSONObject();
        // The namespace comes from getNameSpace with the inherited procDefId. The remaining
        // parameters tie the file to this business record, process instance, attachment type and
        // logged-in user.
        String nameSpace = getNameSpace(procDefId);
        param.put("ywId", ywId);
        param.put("nameSpace", nameSpace);
        param.put("procInsId", procInsId);
        param.put("typeMxId", currentAttachmentTypeMxes.getId());
        param.put("filetype", "old");
        param.put("userId", App.getLoginUser().getId());

        // The picker's compressed copy is used when it reports one, because compress(true) is set.
        // Otherwise the original path is used.
        File file = media.isCompressed() ? new File(media.getCompressPath()) : new File(media.getPath());

        Log.d(App.TAG, "fileSize = " + file.length());
        // The success callback's parameter shadows file, so this copy keeps the picker's file for
        // the error path.
        final File finalFile = file;
        Luban.compress(this, file, new Luban.OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File file) {
                        // Both callbacks post the same parameters and name; only the file differs.
                        // The response handling is duplicated below, so any change to it must be
                        // made in both places.
                        HttpClient.post("https://upload.example:18000/Resource/fileserver/upload", param, file, name, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {

                                super.handleMessage(msg);
                                // A null message skips the toast, but hideLoading still runs after
                                // the branch.
                                if (msg == null) {

                                } else {
                                    try {
                                        // A "result" equal to SUCCESS in any letter case shows the
                                        // server's resultMsg. Any other value, or a body that
                                        // fails to parse, shows the failure toast.
                                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(msg.obj));
                                        if ("SUCCESS".equalsIgnoreCase(jsonObject.getString("result"))) {
                                            toast(jsonObject.getString("resultMsg"));
                                        } else {
                                            toast("上传图片失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        toast("上传图片失败");
                                    }
                                }
                                // Runs on every outcome, so the loading indicator shown before
                                // compression is always cleared.
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // 压缩失败时上传原图
                        HttpClient.post("https://upload.example:18000/Resource/fileserver/upload", param, finalFile, name, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {

                                super.handleMessage(msg);
                                if (msg == null) {

                                } else {
                                    try {
                                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(msg.obj));
                                        if ("SUCCESS".equalsIgnoreCase(jsonObject.getString("result"))) {
                                            toast(jsonObject.getString("resultMsg"));
                                        } else {
                                            toast("上传图片失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        toast("上传图片失败");
                                    }
                                }
                                hideLoading();
                            }
                        });
                    }
                });
    }
}
