/*
 * Shrinks an image file on a background thread and reports the new file on the main thread. The
 * public compress calls onStart at once on the caller's thread and builds a Luban limited to 1280
 * on each side, writing into a cache subfolder. It then runs the private compress on a new thread
 * and posts the result, or any exception, through a main-looper Handler to onSuccess or onError.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：按长边采样缩小后以 JPEG 重新编码，写入缓存目录
 */
public class Luban {

    private static final String CACHE_DIR = "luban_disk_cache";

    /** 压缩后长边上限 **/
    private static final int MAX_SIDE = 1280;

    /** JPEG 质量 **/
    private static final int QUALITY = 60;

    private final LubanBuilder builder;

    private Luban(File cacheDir) {
        builder = new LubanBuilder(cacheDir);
        builder.maxWidth = MAX_SIDE;
        builder.maxHeight = MAX_SIDE;
    }

    /**
     * 在后台线程压缩 file，结果在主线程回调 listener
     */
    public static void compress(Context context, final File file, final OnCompressListener listener) {
        final Luban luban = new Luban(new File(context.getCacheDir(), CACHE_DIR));
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = luban.compress(file);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reads only the image bounds first, then decodes with a power-of-two sample size and
     * re-encodes into the cache folder; any step that fails throws IOException.
     */
    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("不是图片文件: " + file);
        }
        int sampleSize = 1;
        // The sample size doubles until both sides fit. For a 4000×3000 image, 4000 exceeds 1280
        // at size 1 and 2000 still exceeds it at size 2, while size 4 gives 1000×750, so the loop
        // stops at 4.
        while (options.outWidth / sampleSize > builder.maxWidth || options.outHeight / sampleSize > builder.maxHeight) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("图片解码失败: " + file);
        }
        if (!builder.cacheDir.exists() && !builder.cacheDir.mkdirs()) {
            throw new IOException("无法创建目录: " + builder.cacheDir);
        }
        // The name is the current time in milliseconds, an underscore, and the source name without
        // its last extension; for example, photo.png becomes <millis>_photo.jpg.
        File out = new File(builder.cacheDir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(builder.compressFormat, QUALITY, os);
        } finally {
            // Closing the stream and recycling the bitmap in finally frees both even when encoding
            // throws.
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    public interface OnCompressListener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);
    }
}
