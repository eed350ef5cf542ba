/*
 * Holds one person's entries on a form (name, mobile, certificate type and certificate number) as
 * plain strings, with getters and setters and no checks of its own.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

/**
 * 人员信息（肇事司机、车辆所有人、受害人、经办人）
 */
public class Person {

    // 姓名
    private String xm;
    // 手机
    private String sj;
    // 证件类型
    private String zjLx;
    // 证件号
    private String zjh;

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getZjLx() {
        return zjLx;
    }

    public void setZjLx(String zjLx) {
        this.zjLx = zjLx;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }
}
