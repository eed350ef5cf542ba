// Stand-in for com.luck.picture.lib.PictureSelector of PictureSelector 2.x (LuckSiege). The library's own gallery
// screen is not here: openGallery(...).forResult(code) asks the system for the image(s) to pick
// (ACTION_GET_CONTENT), and obtainMultipleResult reads the picked local files from the answer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The picked files: the answer's data Uri and its ClipData items; only local files (file: or a plain path). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                add(result, clipData.getItemAt(i).getUri());
            }
        } else {
            add(result, data.getData());
        }
        return result;
    }

    private static void add(List<LocalMedia> result, Uri uri) {
        // content: Uris, the usual answer of a system picker, are dropped here, so the list may
        // come back empty. The library returns every picked file.
        if (uri != null && (uri.getScheme() == null || "file".equals(uri.getScheme()))) {
            // not compressed: the app compresses (uitl.Luban) before it uploads
            result.add(new LocalMedia(uri.getPath(), null, false));
        }
    }
}
