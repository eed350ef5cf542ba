/*
 * Holds one row of a search result as a mutable bean with nineteen private fields. Each field has
 * one getter and one setter that read or overwrite it directly, with no validation, conversion or
 * defaults. Callers fill an instance through the setters and read it back through the getters. No
 * method depends on another, so the calls may come in any order. With no explicit constructor, the
 * implicit no-argument one leaves the primitive actInsId and procInsId at 0 and every object field
 * null until it is set.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

import java.util.Date;

public class SearchResponse {
    private String actDefId;
    private long actInsId;
    private String actName;
    private String actUserInsId;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing first.
     */
    private String days;
    private String dqCzr;
    private String lastUser;
    private String priority;
    private String procDefId;
    /**
     * A primitive int, while actInsId is a long, and a value that was never set cannot be told
     * apart from a real 0.
     */
    private int procInsId;
    private String procName;
    private Date receiveTime;
    private String sgDd_q;
    private String sgDd_s;
    private String shrXm;
    private String sqBh;
    private String sqLx;
    private String title;
    private String userId;

    public void setActDefId(String actDefId) {
        this.actDefId = actDefId;
    }

    public String getActDefId() {
        return actDefId;
    }

    public void setActInsId(long actInsId) {
        this.actInsId = actInsId;
    }

    public long getActInsId() {
        return actInsId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActName() {
        return actName;
    }

    public void setActUserInsId(String actUserInsId) {
        this.actUserInsId = actUserInsId;
    }

    public String getActUserInsId() {
        return actUserInsId;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays() {
        return days;
    }

    public void setDqCzr(String dqCzr) {
        this.dqCzr = dqCzr;
    }

    public String getDqCzr() {
        return dqCzr;
    }

    public void setLastUser(String lastUser) {
        this.lastUser = lastUser;
    }

    public String getLastUser() {
        return lastUser;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getPriority() {
        return priority;
    }

    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }

    public String getProcDefId() {
        return procDefId;
    }

    public void setProcInsId(int procInsId) {
        this.procInsId = procInsId;
    }

    public int getProcInsId() {
        return procInsId;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getProcName() {
        return procName;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setSgDd_q(String sgDd_q) {
        this.sgDd_q = sgDd_q;
    }

    public String getSgDd_q() {
        return sgDd_q;
    }

    public void setSgDd_s(String sgDd_s) {
        this.sgDd_s = sgDd_s;
    }

    public String getSgDd_s() {
        return sgDd_s;
    }

    public void setShrXm(String shrXm) {
        this.shrXm = shrXm;
    }

    public String getShrXm() {
        return shrXm;
    }

    public void setSqBh(String sqBh) {
        this.sqBh = sqBh;
    }

    public String getSqBh() {
        return sqBh;
    }

    public void setSqLx(String sqLx) {
        this.sqLx = sqLx;
    }

    public String getSqLx() {
        return sqLx;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

}
