/*
 * Holds one record as fourteen String fields, each with a plain getter and setter and no other
 * logic. Nothing is checked or converted, so each value stays null until its setter runs, and any
 * text, including an empty string, is kept exactly as given.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class Evaluate {

    private String id;
    // 申请类别
    private String sqLb;
    // 申请类别名称
    private String sqLbMch;
    // 申请编号
    private String sqBh;
    // 审核人
    private String shrXm;
    // 打款时间
    private String dfSj;
    // 打付金额
    private String dfJe;
    // 登记单位
    private String djrDptMch;
    // 登记人
    private String djrXm;
    // 登记人
    private String djr;
    /**
     * This field has no label of its own; it is stored separately from procDefId, and nothing here
     * keeps the two consistent.
     */
    private String procInsId;
    // 事项
    private String sx;
    // 部门
    private String dptBm;
    // 流程ID
    private String procDefId;
    
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getSqBh() {
        return sqBh;
    }
    public void setSqBh(String sqBh) {
        this.sqBh = sqBh;
    }
    public String getShrXm() {
        return shrXm;
    }
    public void setShrXm(String shrXm) {
        this.shrXm = shrXm;
    }
    /**
     * The payment time is plain text, and no date format is enforced here.
     */
    public String getDfSj() {
        return dfSj;
    }
    public void setDfSj(String dfSj) {
        this.dfSj = dfSj;
    }
    /**
     * The payment amount is kept as text, so any numeric parsing, rounding or format check happens
     * in the caller.
     */
    public String getDfJe() {
        return dfJe;
    }
    public void setDfJe(String dfJe) {
        this.dfJe = dfJe;
    }
    public String getDjrDptMch() {
        return djrDptMch;
    }
    public void setDjrDptMch(String djrDptMch) {
        this.djrDptMch = djrDptMch;
    }
    /**
     * djr and djrXm carry the same label but are separate fields, and setting one leaves the other
     * unchanged.
     */
    public String getDjr() {
        return djr;
    }
    public void setDjr(String djr) {
        this.djr = djr;
    }
    public String getProcInsId() {
        return procInsId;
    }
    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }
    public String getSqLbMch() {
        return sqLbMch;
    }
    public void setSqLbMch(String sqLbMch) {
        this.sqLbMch = sqLbMch;
    }
    public String getDptBm() {
        return dptBm;
    }
    public void setDptBm(String dptBm) {
        this.dptBm = dptBm;
    }
    public String getSqLb() {
        return sqLb;
    }
    public void setSqLb(String sqLb) {
        this.sqLb = sqLb;
    }
    public String getDjrXm() {
        return djrXm;
    }
    public void setDjrXm(String djrXm) {
        this.djrXm = djrXm;
    }
    public String getSx() {
        return sx;
    }
    public void setSx(String sx) {
        this.sx = sx;
    }
    public String getProcDefId() {
        return procDefId;
    }
    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }
    
}
