/*
 * Carries the editable fields of one rescue application: the creator id, the vehicle role, the
 * assisted person, the owner and the vehicle details. It mirrors TroubleApplyAddRequest, but drops
 * uuid, applyid, typename and the four other name labels paired with codes, adds id, and does not
 * implement Serializable. Each field has a getter and setter that store or return it unchanged, so
 * any field left unset stays null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 简要说明：更新救助信息
 */

public class TroubleApplyUpdateRequest {
    /**
     * Identifies which application to update. It is a String separate from the add request's
     * applyid and uuid, and it is stored as given.
     */
    private String id;//处理过的id
    private String creatememberid;//创建救助申请的司机id
    /**
     * A nullable Integer with no typename field beside it, so only the code is carried, and null
     * is stored like any other value.
     */
    private Integer type;//1 被保险车  2第三方车

    private String sjname;//受助人姓名
    /**
     * Only the Integer code is carried for the card type; the add request's sjcardtypename has no
     * counterpart here.
     */
    private Integer sjcardtype;//受助人证件类型
    private String sjcardno;//受助人证件号码
    private String sjfixtel;//受助人固定电话
    private String sjtelno;//受助人联系电话
    private String sjaddress;//受助人居住地

    private String czname;//车主姓名
    private Integer czcardtype;//车主证件类型
    private String czcardno;//车主证件号码
    private String czfixtel;//车主固定电话
    private String cztelno;//车主联系电话
    private String czaddress;//车主居住地
    private String carnum;//车牌号码
    private String carframenum;//车辆车架号
    private String carenginenum;//车辆发动机号
    /**
     * cartype and carclass are Integer codes with no label fields beside them, so this request
     * carries no names for them.
     */
    private Integer cartype;//车辆类型
    private Integer carclass;//车辆种类
    private String carinitaddr;//出厂地点
    private String safecomp;//案件所属保险公司
    /**
     * Stored as text, as in the add request, and not as a Boolean.
     */
    private String thirdsafe;//三者险是否足够



    /**
     * Like every accessor in this class, these return or replace the field with no checks, so an
     * empty or null id is kept unchanged.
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSjname() {
        return sjname;
    }

    public void setSjname(String sjname) {
        this.sjname = sjname;
    }

    public Integer getSjcardtype() {
        return sjcardtype;
    }

    public void setSjcardtype(Integer sjcardtype) {
        this.sjcardtype = sjcardtype;
    }

    public String getSjcardno() {
        return sjcardno;
    }

    public void setSjcardno(String sjcardno) {
        this.sjcardno = sjcardno;
    }

    public String getSjfixtel() {
        return sjfixtel;
    }

    public void setSjfixtel(String sjfixtel) {
        this.sjfixtel = sjfixtel;
    }

    public String getSjtelno() {
        return sjtelno;
    }

    public void setSjtelno(String sjtelno) {
        this.sjtelno = sjtelno;
    }

    public String getSjaddress() {
        return sjaddress;
    }

    public void setSjaddress(String sjaddress) {
        this.sjaddress = sjaddress;
    }

    public String getCzname() {
        return czname;
    }

    public void setCzname(String czname) {
        this.czname = czname;
    }

    public Integer getCzcardtype() {
        return czcardtype;
    }

    public void setCzcardtype(Integer czcardtype) {
        this.czcardtype = czcardtype;
    }

    public String getCzcardno() {
        return czcardno;
    }

    public void setCzcardno(String czcardno) {
        this.czcardno = czcardno;
    }

    public String getCzfixtel() {
        return czfixtel;
    }

    public void setCzfixtel(String czfixtel) {
        this.czfixtel = czfixtel;
    }

    public String getCztelno() {
        return cztelno;
    }

    public void setCztelno(String cztelno) {
        this.cztelno = cztelno;
    }

    public String getCzaddress() {
        return czaddress;
    }

    public void setCzaddress(String czaddress) {
        this.czaddress = czaddress;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getCarframenum() {
        return carframenum;
    }

    public void setCarframenum(String carframenum) {
        this.carframenum = carframenum;
    }

    public String getCarenginenum() {
        return carenginenum;
    }

    public void setCarenginenum(String carenginenum) {
        this.carenginenum = carenginenum;
    }

    public Integer getCartype() {
        return cartype;
    }

    public void setCartype(Integer cartype) {
        this.cartype = cartype;
    }

    public Integer getCarclass() {
        return carclass;
    }

    public void setCarclass(Integer carclass) {
        this.carclass = carclass;
    }

    public String getCarinitaddr() {
        return carinitaddr;
    }

    public void setCarinitaddr(String carinitaddr) {
        this.carinitaddr = carinitaddr;
    }

    public String getSafecomp() {
        return safecomp;
    }

    public void setSafecomp(String safecomp) {
        this.safecomp = safecomp;
    }

    public String getThirdsafe() {
        return thirdsafe;
    }

    public void setThirdsafe(String thirdsafe) {
        this.thirdsafe = thirdsafe;
    }

}
