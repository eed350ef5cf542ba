/*
 * Mutable record linked to a parent by zcId, holding who acted, when, and the text of the action,
 * plus a Long instance id. It exposes only getters and setters and defines no equality, so
 * instances compare by identity.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class Zccl {

    private static final long serialVersionUID = -9030559763806372587L;
    private Integer id;
    private Integer zcId;
    /**
     * The time is held as a String rather than a Date, so no parsing or ordering check happens
     * here. Whoever sets it chooses the format.
     */
    private String czSj;
    private String czr;
    private String czrXm;
    private String czrDptMch;
    /**
     * yj, yjJg, yjLb and thyy are independent free strings; nothing here requires one to be set
     * when another is.
     */
    private String yj;
    private String yjJg;
    private String yjLb;
    private String thyy;
    /**
     * A boxed Long that stays null until set. Zhmx keeps a field of the same name as a String, so
     * copying between the two needs an explicit conversion.
     */
    private Long actUserInsId;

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

    public String getYjLb() {
        return yjLb;
    }

    public void setYjLb(String yjLb) {
        this.yjLb = yjLb;
    }

    public String getYjJg() {
        return yjJg;
    }

    public void setYjJg(String yjJg) {
        this.yjJg = yjJg;
    }

    public String getYj() {
        return yj;
    }

    public void setYj(String yj) {
        this.yj = yj;
    }

    public String getCzr() {
        return czr;
    }

    public void setCzr(String czr) {
        this.czr = czr;
    }

    public String getCzrXm() {
        return czrXm;
    }

    public void setCzrXm(String czrXm) {
        this.czrXm = czrXm;
    }

    public String getCzSj() {
        return czSj;
    }

    public void setCzSj(String czSj) {
        this.czSj = czSj;
    }

    public String getCzrDptMch() {
        return czrDptMch;
    }

    public void setCzrDptMch(String czrDptMch) {
        this.czrDptMch = czrDptMch;
    }

    public Long getActUserInsId() {
        return actUserInsId;
    }

    public void setActUserInsId(Long actUserInsId) {
        this.actUserInsId = actUserInsId;
    }

    public String getThyy() {
        return thyy;
    }

    public void setThyy(String thyy) {
        this.thyy = thyy;
    }
}
