/*
 * Carries one to-do entry as a plain mutable bean with thirteen private fields. Each field is read
 * and overwritten by its own getter and setter with no checks or conversion, so calls can come in
 * any order. Every field here also appears in SearchResponse. This class stores the two instance
 * ids as nullable Integers and receiveTime as a String.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class ToDo {
    private String actDefId;
    /**
     * A boxed Integer, so null means unset, and unboxing it to an int while it is null throws
     * NullPointerException.
     */
    private Integer actInsId;
    private String actName;
    private String actUserInsId;
    private String days;
    private String lastUser;
    private String priority;
    private String procDefId;
    /**
     * Also a nullable Integer, so null and 0 are distinct here, unlike the primitive int in
     * SearchResponse.
     */
    private Integer procInsId;
    private String procName;
    /**
     * Held as text, not as a Date, so its format is whatever the setter was given; nothing here
     * parses or checks it.
     */
    private String receiveTime;
    private String title;
    private String userId;

    public String getActDefId() {
        return actDefId;
    }

    public void setActDefId(String actDefId) {
        this.actDefId = actDefId;
    }

    public Integer getActInsId() {
        return actInsId;
    }

    public void setActInsId(Integer actInsId) {
        this.actInsId = actInsId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActUserInsId() {
        return actUserInsId;
    }

    public void setActUserInsId(String actUserInsId) {
        this.actUserInsId = actUserInsId;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLastUser() {
        return lastUser;
    }

    public void setLastUser(String lastUser) {
        this.lastUser = lastUser;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getProcDefId() {
        return procDefId;
    }

    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }

    public Integer getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(Integer procInsId) {
        this.procInsId = procInsId;
    }

    public String getProcName() {
        return procName;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
