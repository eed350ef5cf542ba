/*
 * Holds one news item as five String properties filled by name. content is markup, so it needs a
 * view that can render HTML rather than plain text.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 新闻
 */
public class News {

    private String id;
    // 标题
    private String title;
    // 图片地址
    private String picUrl;
    // 摘要
    private String description;
    // 正文（HTML）
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
