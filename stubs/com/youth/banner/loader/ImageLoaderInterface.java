// Stand-in for com.youth.banner.loader.ImageLoaderInterface of Banner 1.4 (youth5201314):
// what Banner asks of an image loader, a view for each page and the showing of one image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
