/*
 * Carries the photos attached to one rescue application for one vehicle, linked through applyid
 * and troubleid. Each of the nine fields is a String with a plain getter and setter. Unset fields
 * stay null, and nothing is validated or parsed.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class TroubleApplyPicsAddRequest {
    private String creatememberid;//创建救助申请的司机id
    /**
     * Unlike the pics update request, this one identifies the application through applyid and has
     * no id field.
     */
    private String applyid;//救助申请id
    private String troubleid;//被保险车或第三方车id

    /**
     * Each photo field holds its whole set of images as one String. This class does not split or
     * decode it, so the format is fixed by whatever code builds and reads the request.
     */
    private String sjidcardpics;//受助人身份证照片 (化属性)
    private String czidcardpics;//车主身份证照片 (化属性)
    private String czdrivelicpics;//车主驾驶证照片 (化属性)
    private String carsafepics;//车辆交强险保单照片（化属性）
    private String caragreepics; //车辆处置协议照片（化属性）
    private String chengluoshupic; //城路署协议照片（化属性）

    public String getCreatememberid() {
        return creatememberid;
    }

    public void setCreatememberid(String creatememberid) {
        this.creatememberid = creatememberid;
    }

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getTroubleid() {
        return troubleid;
    }

    public void setTroubleid(String troubleid) {
        this.troubleid = troubleid;
    }

    public String getSjidcardpics() {
        return sjidcardpics;
    }

    public void setSjidcardpics(String sjidcardpics) {
        this.sjidcardpics = sjidcardpics;
    }

    public String getCzidcardpics() {
        return czidcardpics;
    }

    public void setCzidcardpics(String czidcardpics) {
        this.czidcardpics = czidcardpics;
    }

    public String getCzdrivelicpics() {
        return czdrivelicpics;
    }

    public void setCzdrivelicpics(String czdrivelicpics) {
        this.czdrivelicpics = czdrivelicpics;
    }

    public String getCarsafepics() {
        return carsafepics;
    }

    public void setCarsafepics(String carsafepics) {
        this.carsafepics = carsafepics;
    }

    public String getCaragreepics() {
        return caragreepics;
    }

    public void setCaragreepics(String caragreepics) {
        this.caragreepics = caragreepics;
    }

    public String getChengluoshupic() {
        return chengluoshupic;
    }

    public void setChengluoshupic(String chengluoshupic) {
        this.chengluoshupic = chengluoshupic;
    }
}
