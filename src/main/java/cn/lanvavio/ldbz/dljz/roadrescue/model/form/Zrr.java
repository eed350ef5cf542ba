/*
 * Holds one record's values as a plain mutable bean. Each field is set and read only through its
 * own getter and setter, with no validation, defaults or derived values, so any field can be null
 * until something sets it. Amounts use Double, the registration time uses Date, and codes, names
 * and phone numbers are kept as free Strings.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Zrr {

    private static final long serialVersionUID = 346489752974545823L;

    /**
     * Integer rather than int, so null marks an id that has not been assigned, which is distinct
     * from 0.
     */
    private Integer id;
    private Integer zcId; //直赔申请表id
    private String zcFs; //直赔方式
    private String cbr; //承保人代码
    private String cbrXm; //承保人姓名
    private String cbrDh; //承保人电话
    private String cbrSj; //承保人手机
    private String ssJg; //所属机构
    private String dlFs; //代理方式
    private String nbZrr; //内部责任人
    private String nbZrrXm; //内部责任人姓名
    private String jhCs; //救护措施
    private String djr; //登记人
    /**
     * The setter stores the given Date object and the getter hands that same object back, so
     * changing a returned Date changes this record too.
     */
    private Date djSj; //登记时间
    /**
     * Amounts are Double wrappers, so null means no value and is distinct from 0.0. Nothing here
     * rounds them, so sums of them carry ordinary floating-point rounding.
     */
    private Double dzcJe;//定责次金额
    private Double  bczhJe;//保次赔款金额
    /**
     * Free text; no set of allowed state values is checked here.
     */
    private String state;
    /**
     * ygJe, fsJe, yygJe and yfsJe are four separate fields; nothing in this class computes one
     * from another or keeps them in step.
     */
    private Double ygJe;
    private Double fsJe;
    private Double yygJe;
    private Double yfsJe;

    /**
     * A plain String like the rest, read and written only through getBxwb and setBxwb.
     */
    private String bxwb;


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

    public String getZcFs() {
        return zcFs;
    }

    public void setZcFs(String zcFs) {
        this.zcFs = zcFs;
    }

    public String getCbr() {
        return cbr;
    }

    public void setCbr(String cbr) {
        this.cbr = cbr;
    }

    public String getCbrXm() {
        return cbrXm;
    }

    public void setCbrXm(String cbrXm) {
        this.cbrXm = cbrXm;
    }

    public String getCbrDh() {
        return cbrDh;
    }

    public void setCbrDh(String cbrDh) {
        this.cbrDh = cbrDh;
    }

    public String getCbrSj() {
        return cbrSj;
    }

    public void setCbrSj(String cbrSj) {
        this.cbrSj = cbrSj;
    }

    public String getSsJg() {
        return ssJg;
    }

    public void setSsJg(String ssJg) {
        this.ssJg = ssJg;
    }

    public String getDlFs() {
        return dlFs;
    }

    public void setDlFs(String dlFs) {
        this.dlFs = dlFs;
    }

    public String getNbZrr() {
        return nbZrr;
    }

    public void setNbZrr(String nbZrr) {
        this.nbZrr = nbZrr;
    }

    public String getNbZrrXm() {
        return nbZrrXm;
    }

    public void setNbZrrXm(String nbZrrXm) {
        this.nbZrrXm = nbZrrXm;
    }

    public String getJhCs() {
        return jhCs;
    }

    public void setJhCs(String jhCs) {
        this.jhCs = jhCs;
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

    public Double getDzcJe() {
        return dzcJe;
    }

    public void setDzcJe(Double dzcJe) {
        this.dzcJe = dzcJe;
    }

    public Double getBczhJe() {
        return bczhJe;
    }

    public void setBczhJe(Double bczhJe) {
        this.bczhJe = bczhJe;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Double getYgJe() {
        return ygJe;
    }

    public void setYgJe(Double ygJe) {
        this.ygJe = ygJe;
    }

    public Double getFsJe() {
        return fsJe;
    }

    public void setFsJe(Double fsJe) {
        this.fsJe = fsJe;
    }

    public Double getYygJe() {
        return yygJe;
    }

    public void setYygJe(Double yygJe) {
        this.yygJe = yygJe;
    }

    public Double getYfsJe() {
        return yfsJe;
    }

    public void setYfsJe(Double yfsJe) {
        this.yfsJe = yfsJe;
    }

    public String getBxwb() {
        return bxwb;
    }

    public void setBxwb(String bxwb) {
        this.bxwb = bxwb;
    }
}
