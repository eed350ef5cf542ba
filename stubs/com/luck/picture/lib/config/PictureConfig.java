// Stand-in for com.luck.picture.lib.config.PictureConfig of PictureSelector 2.x (LuckSiege):
// the request code the app picks images under and the single-choice mode.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
