/*
 * Mutable record tied to a parent by zcId that gathers contact strings, three optional amounts, a
 * handling person and time, and a nested WorkInfo. Every field starts null, and nothing here
 * relates the amounts to one another.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class ZchxInfo {

    private static final long serialVersionUID = -1843046096284442283L;
    private Integer id;
    private Integer zcId;
    private String hxMs;
    private String cbrXm;
    private String shrDh;
    private String cbrDh;
    /**
     * Boxed Double, so null means unset. Unboxing a null amount into a double, for example in
     * arithmetic, throws NullPointerException, so callers must check dzcJe, yzhJe and hxJe before
     * computing with them.
     */
    private Double dzcJe;
    private Double yzhJe;
    private Double hxJe;
    private String jhr;
    private String jhrXm;
    /**
     * The getter returns the stored Date instance, so mutating it afterwards changes this record.
     */
    private Date jhSj;
    /**
     * Held by reference and null until set. The getter returns that same WorkInfo, so changes made
     * through it are seen by every holder of the instance.
     */
    private WorkInfo workInfo;
    /**
     * A free string; no allowed values are checked.
     */
    private String hxLx;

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

    public String getHxLx() {
        return hxLx;
    }

    public void setHxLx(String hxLx) {
        this.hxLx = hxLx;
    }

    public String getHxMs() {
        return hxMs;
    }

    public void setHxMs(String hxMs) {
        this.hxMs = hxMs;
    }

    public String getCbrDh() {
        return cbrDh;
    }

    public void setCbrDh(String cbrDh) {
        this.cbrDh = cbrDh;
    }

    public String getShrDh() {
        return shrDh;
    }

    public void setShrDh(String shrDh) {
        this.shrDh = shrDh;
    }

    public String getCbrXm() {
        return cbrXm;
    }

    public void setCbrXm(String cbrXm) {
        this.cbrXm = cbrXm;
    }

    public Double getDzcJe() {
        return dzcJe;
    }

    public void setDzcJe(Double dzcJe) {
        this.dzcJe = dzcJe;
    }

    public Double getYzhJe() {
        return yzhJe;
    }

    public void setYzhJe(Double yzhJe) {
        this.yzhJe = yzhJe;
    }

    public Double getHxJe() {
        return hxJe;
    }

    public void setHxJe(Double hxJe) {
        this.hxJe = hxJe;
    }

    public String getJhr() {
        return jhr;
    }

    public void setJhr(String jhr) {
        this.jhr = jhr;
    }

    public String getJhrXm() {
        return jhrXm;
    }

    public void setJhrXm(String jhrXm) {
        this.jhrXm = jhrXm;
    }

    public Date getJhSj() {
        return jhSj;
    }

    public void setJhSj(Date jhSj) {
        this.jhSj = jhSj;
    }

    public WorkInfo getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(WorkInfo workInfo) {
        this.workInfo = workInfo;
    }
}
