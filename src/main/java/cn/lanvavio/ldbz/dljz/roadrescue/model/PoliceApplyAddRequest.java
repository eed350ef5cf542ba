/*
 * Request body for adding a police proof record to an application: the officer's name and phone,
 * the unit, and four picture fields for the accident documents. applyid ties the record to its
 * application and creatememberid to the acting member. The update request carries the same fields
 * except applyid, so that request cannot move a record to another application.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

//公安证明信息Add请求参数
public class PoliceApplyAddRequest {

    private String id;
    private String applyid;
    private String creatememberid;//代理人memberid
    private String policename;
    private String policetelno;
    private String company;//公安所属单位
    /**
     * Each picture field holds the string the client sends, and no format is enforced here.
     */
    private String rendingshupic;//认定书
    private String simplenotepic;//简易道路交通事故认定书
    private String injurednofacepic;//无脸部伤害证明
    private String jqxnotifypic;//交强险理赔尽职调查通知单




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The applyid getter and setter are split around the creatememberid pair, but each pair still
     * reads or writes only its own field.
     */
    public String getApplyid() {
        return applyid;
    }

    public String getCreatememberid() {
        return creatememberid;
    }

    public void setCreatememberid(String creatememberid) {
        this.creatememberid = creatememberid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getPolicename() {
        return policename;
    }

    public void setPolicename(String policename) {
        this.policename = policename;
    }

    public String getPolicetelno() {
        return policetelno;
    }

    public void setPolicetelno(String policetelno) {
        this.policetelno = policetelno;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRendingshupic() {
        return rendingshupic;
    }

    public void setRendingshupic(String rendingshupic) {
        this.rendingshupic = rendingshupic;
    }

    public String getSimplenotepic() {
        return simplenotepic;
    }

    public void setSimplenotepic(String simplenotepic) {
        this.simplenotepic = simplenotepic;
    }

    public String getInjurednofacepic() {
        return injurednofacepic;
    }

    public void setInjurednofacepic(String injurednofacepic) {
        this.injurednofacepic = injurednofacepic;
    }

    public String getJqxnotifypic() {
        return jqxnotifypic;
    }

    public void setJqxnotifypic(String jqxnotifypic) {
        this.jqxnotifypic = jqxnotifypic;
    }
}
