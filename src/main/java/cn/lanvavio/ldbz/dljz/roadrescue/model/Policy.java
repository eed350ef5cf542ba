/*
 * Holds one policy or regulation entry for a list: its title, the publish date kept as plain text,
 * and the address of the page to open; there are no checks or defaults, so every field starts
 * null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 政策法规
 */
public class Policy {

    // 标题
    private String title;
    // 发布日期
    private String createDate;
    // 页面地址
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
