/*
 * Holds image compression settings; the package-private constructor sets the format to JPEG and
 * gear to 3, and stores the cache directory.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.graphics.Bitmap;

import java.io.File;

public class LubanBuilder {
    int maxSize;
    int maxWidth;
    int maxHeight;
    Bitmap.CompressFormat compressFormat;
    int gear;
    File cacheDir;

    LubanBuilder(File cacheDir) {
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.gear = 3;
        this.cacheDir = cacheDir;
    }
}
