// Stand-in for com.luck.picture.lib.config.PictureMimeType of PictureSelector 2.x (LuckSiege):
// the kind of media the gallery is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
