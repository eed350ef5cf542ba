/*
 * Holds one row of the applications list as a plain bean, with getter and setter pairs that let
 * fastjson fill it by property name. applytype and queryPersonRoleType carry the numeric codes
 * listed beside them; an int missing from the JSON keeps Java's default of 0, which neither list
 * uses.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 我的申请列表项
 */
public class AccidentApplyVo {

    /**
     * Kept as a String, so the id is handed on as received, without any numeric conversion.
     */
    private String id;
    // 受伤人员姓名
    private String injuredname;
    // 申请类型 1 抢救费 2 丧葬费 3 困难补助
    private int applytype;
    // 事故时间（显示用）
    private String begintimeShow;
    // 身份证号
    private String idcard;
    // 创建人id
    private String creatememberid;
    // 查询人角色 1 受害人 2 亲属 3 肇事人 4 医院 5 交警
    private int queryPersonRoleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInjuredname() {
        return injuredname;
    }

    public void setInjuredname(String injuredname) {
        this.injuredname = injuredname;
    }

    public int getApplytype() {
        return applytype;
    }

    public void setApplytype(int applytype) {
        this.applytype = applytype;
    }

    public String getBegintimeShow() {
        return begintimeShow;
    }

    public void setBegintimeShow(String begintimeShow) {
        this.begintimeShow = begintimeShow;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCreatememberid() {
        return creatememberid;
    }

    public void setCreatememberid(String creatememberid) {
        this.creatememberid = creatememberid;
    }

    public int getQueryPersonRoleType() {
        return queryPersonRoleType;
    }

    public void setQueryPersonRoleType(int queryPersonRoleType) {
        this.queryPersonRoleType = queryPersonRoleType;
    }
}
