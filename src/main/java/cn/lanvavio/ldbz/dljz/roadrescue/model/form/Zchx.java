/*
 * Mutable record tied to a parent by zcId, holding two text values, a registrant and a
 * registration time. It exposes plain getters and setters, and with no equals of its own,
 * instances compare by identity.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Zchx {

    private static final long serialVersionUID = -4696691950283483701L;
    private Integer id;
    private Integer zcId;
    private String hxYy;
    private String hxMs;
    private String djr;
    private String djrXm;
    /**
     * The getter returns the stored Date instance, not a copy, so a caller mutating it alters this
     * record.
     */
    private Date djSj;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getZcId() {
        return zcId;
    }

    public void setZcId(Integer zcId) {
        this.zcId = zcId;
    }

    public String getHxYy() {
        return hxYy;
    }

    public void setHxYy(String hxYy) {
        this.hxYy = hxYy;
    }

    public String getHxMs() {
        return hxMs;
    }

    public void setHxMs(String hxMs) {
        this.hxMs = hxMs;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    public String getDjrXm() {
        return djrXm;
    }

    public void setDjrXm(String djrXm) {
        this.djrXm = djrXm;
    }

    public Date getDjSj() {
        return djSj;
    }

    public void setDjSj(Date djSj) {
        this.djSj = djSj;
    }
}
