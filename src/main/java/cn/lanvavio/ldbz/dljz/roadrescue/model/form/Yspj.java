/*
 * Mutable record keyed by an Integer id and an Integer zcId, holding one text value, one string
 * result and five Date fields, with plain getters and setters and no logic between them.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

/**
 * Defines no equals or hashCode, so two instances with identical fields are still unequal and hash
 * apart, unlike Tjsm and Zcdx.
 */
public class Yspj {

    private static final long serialVersionUID = -8050261119391634366L;
    private Integer id;
    private Integer zcId;
    private String ssDw;
    /**
     * Each Date getter here returns the same instance that was set, not a copy, so mutating it
     * afterwards alters this record. That covers laSj, ktSj, sdSj, djSj and lxQx alike.
     */
    private Date laSj;
    private Date ktSj;
    private String ysJg;
    private Date sdSj;
    private String djr;
    private Date djSj;
    /**
     * Like the other Date fields, null means unset; no ordering between the dates is checked.
     */
    private Date lxQx;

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

    public String getSsDw() {
        return ssDw;
    }

    public void setSsDw(String ssDw) {
        this.ssDw = ssDw;
    }

    public Date getLaSj() {
        return laSj;
    }

    public void setLaSj(Date laSj) {
        this.laSj = laSj;
    }

    public Date getKtSj() {
        return ktSj;
    }

    public void setKtSj(Date ktSj) {
        this.ktSj = ktSj;
    }

    public String getYsJg() {
        return ysJg;
    }

    public void setYsJg(String ysJg) {
        this.ysJg = ysJg;
    }

    public Date getSdSj() {
        return sdSj;
    }

    public void setSdSj(Date sdSj) {
        this.sdSj = sdSj;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    public Date getDjSj() {
        return djSj;
    }

    public void setDjSj(Date djSj) {
        this.djSj = djSj;
    }

    public Date getLxQx() {
        return lxQx;
    }

    public void setLxQx(Date lxQx) {
        this.lxQx = lxQx;
    }
}
