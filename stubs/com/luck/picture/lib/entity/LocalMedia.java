// Stand-in for com.luck.picture.lib.entity.LocalMedia of PictureSelector 2.x (LuckSiege): one chosen file.
package com.luck.picture.lib.entity;

/**
 * Its fields are fixed when it is built, whereas the library's LocalMedia has setters for them.
 */
public class LocalMedia {
    private final String path;
    private final String compressPath;
    private final boolean compressed;

    public LocalMedia(String path, String compressPath, boolean compressed) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
