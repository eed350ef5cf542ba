/*
 * Holds one push message; App.saveMessage stores a list of these as a JSON array. date is a plain
 * String, so the stored order comes from when each message was saved, not from this field.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 推送消息
 */
public class Message {
    private String title;
    private String msgContent;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
