/*
 * Request body for changing an existing relative record. It carries the add request's fields
 * except applyid, so the record's application link cannot change through it. Each accessor reads
 * or writes one field with no checks.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

//与伤者关系信息Update
public class RelativeApplyUpdateRequest {

    private String id;//材料id
    private String creatememberid;//代理人memberid
    private String relativename;//与伤者关系人姓名
    /**
     * relativeidcard is the number as text, while relativeidcardpic below holds the picture
     * string.
     */
    private String relativeidcard;
    private String telno;//与伤者关系人电话
    /**
     * Unset picture fields stay null because none has an initializer. ResuceFee differs here,
     * since several of its fields start as empty strings.
     */
    private String injuredidcardpic;//伤者身份证
    private String chengluoshupic;//承诺书
    private String relativeidcardpic;//与伤者关系人身份证
    private String familypic;//与伤者关系人户口簿
    private String weituoshupic;//代理人身份证（存的是委托书url)


    /**
     * id is the only identifier this request carries.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatememberid() {
        return creatememberid;
    }

    public void setCreatememberid(String creatememberid) {
        this.creatememberid = creatememberid;
    }

    public String getRelativename() {
        return relativename;
    }

    public void setRelativename(String relativename) {
        this.relativename = relativename;
    }

    public String getRelativeidcard() {
        return relativeidcard;
    }

    public void setRelativeidcard(String relativeidcard) {
        this.relativeidcard = relativeidcard;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getInjuredidcardpic() {
        return injuredidcardpic;
    }

    public void setInjuredidcardpic(String injuredidcardpic) {
        this.injuredidcardpic = injuredidcardpic;
    }

    public String getChengluoshupic() {
        return chengluoshupic;
    }

    public void setChengluoshupic(String chengluoshupic) {
        this.chengluoshupic = chengluoshupic;
    }

    public String getRelativeidcardpic() {
        return relativeidcardpic;
    }

    public void setRelativeidcardpic(String relativeidcardpic) {
        this.relativeidcardpic = relativeidcardpic;
    }

    public String getFamilypic() {
        return familypic;
    }

    public void setFamilypic(String familypic) {
        this.familypic = familypic;
    }

    public String getWeituoshupic() {
        return weituoshupic;
    }

    public void setWeituoshupic(String weituoshupic) {
        this.weituoshupic = weituoshupic;
    }
}
