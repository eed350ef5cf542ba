/*
 * Opens the picture selector for one to nine images, with a camera button, four thumbnails per
 * row, and preview and compression turned on; the chosen images come back to the activity under
 * requestCode.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 拍照/选择图片
 */
public class PicUtil {

    /**
     * 打开相册（可拍照）选择图片，结果回到 activity 的 onActivityResult(requestCode, ...)，
     * 由 BaseActivity.onActivityResultForTakePhoto 上传
     */
    public static void takePhoto(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)
                .forResult(requestCode);
    }
}
