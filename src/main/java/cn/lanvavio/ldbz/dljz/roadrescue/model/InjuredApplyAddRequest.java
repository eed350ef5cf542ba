package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * Data for adding a handling record for an injured person at a hospital. id is this record,
 * applyid the application and hospitalid the hospital. The ID card picture and the commitment
 * letter picture are each one String, and none of the values is checked here.
 */
public class InjuredApplyAddRequest {
    //代办记录id
    private String id;
    //申请记录id
    private String applyid;
    //医院id
    private String hospitalid;
    //医院名称
    private String hospitalname;
    //伤者姓名
    private String injuredname;
    //收集伤者身份证图片
    private String injuredidcardpic;
    //承诺书图片
    private String chengluoshupic;
    //伤者电话
    private String telno;
    //创建人
    private String creatememberid;


    /**
     * 获取代办记录ID
     * @return id 代办记录ID
     */
    public String getId() {
        return id;
    }

    /**
     * 设置代办记录ID
     * @param id 代办记录ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取创建人
     * @return creatememberid 创建人
     */
    public String getCreatememberid() {
        return creatememberid;
    }

    /**
     * 设置创建人
     * @param creatememberid 创建人
     */
    public void setCreatememberid(String creatememberid) {
        this.creatememberid = creatememberid;
    }

    /**
     * 获取申请记录id
     * @return applyid 申请记录id
     */
    public String getApplyid() {
        return applyid;
    }

    /**
     * 设置申请记录id
     * @param applyid 申请记录id
     */
    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    /**
     * 获取医院id
     * @return hospitalid 医院id
     */
    public String getHospitalid() {
        return hospitalid;
    }

    /**
     * 设置医院id
     * @param hospitalid 医院id
     */
    public void setHospitalid(String hospitalid) {
        this.hospitalid = hospitalid;
    }

    /**
     * 获取医院名称
     * @return hospitalname 医院名称
     */
    public String getHospitalname() {
        return hospitalname;
    }

    /**
     * 设置医院名称
     * @param hospitalname 医院名称
     */
    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    /**
     * 获取收集伤者身份证图片
     * @return injuredidcardpic 收集伤者身份证图片
     */
    public String getInjuredidcardpic() {
        // The two picture fields are independent; either may be null while the other is set.
        return injuredidcardpic;
    }

    /**
     * 设置收集伤者身份证图片
     * @param injuredidcardpic 收集伤者身份证图片
     */
    public void setInjuredidcardpic(String injuredidcardpic) {
        this.injuredidcardpic = injuredidcardpic;
    }

    /**
     * 获取承诺书图片
     * @return chengluoshupic 承诺书图片
     */
    public String getChengluoshupic() {
        return chengluoshupic;
    }

    /**
     * 设置承诺书图片
     * @param chengluoshupic 承诺书图片
     */
    public void setChengluoshupic(String chengluoshupic) {
        this.chengluoshupic = chengluoshupic;
    }

    /**
     * 获取伤者姓名
     * @return injuredname 伤者姓名
     */
    public String getInjuredname() {
        // injuredname is the injured person; creatememberid records who made the entry, and the
        // two are set separately.
        return injuredname;
    }

    /**
     * 设置伤者姓名
     * @param injuredname 伤者姓名
     */
    public void setInjuredname(String injuredname) {
        this.injuredname = injuredname;
    }

    /**
     * 获取伤者电话
     * @return telno 伤者电话
     */
    public String getTelno() {
        return telno;
    }

    /**
     * 设置伤者电话
     * @param telno 伤者电话
     */
    public void setTelno(String telno) {
        this.telno = telno;
    }
}
