/*
 * Holds a single carousel image's picture URL, filled by property name.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 首页轮播图
 */
public class BannerInfo {

    // 图片地址
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
