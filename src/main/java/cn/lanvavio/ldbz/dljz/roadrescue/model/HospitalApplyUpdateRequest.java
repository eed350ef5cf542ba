package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * Data for updating a hospital handling record found by id. It holds no applyid or hospitalid, so
 * an update through this type cannot relink the record to another application or hospital.
 * hospitalname can still change on its own.
 */
public class HospitalApplyUpdateRequest {
    //代办记录id
    private String id;
    //医院名称
    private String hospitalname;
    //经办人姓名
    private String jbrname;
    //经办人电话
    private String jbrtelno;
    //所属科室
    private String department;
    //床位号
    private String bedno;
    //诊断结果
    private String diagnosisresult;
    //经办人图片
    private String jbrpics;
    //备注
    private String comments;
    //创建人
    private String creatememberid;


    /**
     * 获取代办记录ID
     * @return id 代办记录ID
     */
    public String getId() {
        // id is the only key this request carries, and it is not checked for null here.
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
     * 获取经办人姓名
     * @return jbrname 经办人姓名
     */
    public String getJbrname() {
        return jbrname;
    }

    /**
     * 设置经办人姓名
     * @param jbrname 经办人姓名
     */
    public void setJbrname(String jbrname) {
        this.jbrname = jbrname;
    }

    /**
     * 获取经办人电话
     * @return jbrtelno 经办人电话
     */
    public String getJbrtelno() {
        return jbrtelno;
    }

    /**
     * 设置经办人电话
     * @param jbrtelno 经办人电话
     */
    public void setJbrtelno(String jbrtelno) {
        this.jbrtelno = jbrtelno;
    }

    /**
     * 获取所属科室
     * @return department 所属科室
     */
    public String getDepartment() {
        return department;
    }

    /**
     * 设置所属科室
     * @param department 所属科室
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * 获取床位号
     * @return bedno 床位号
     */
    public String getBedno() {
        return bedno;
    }

    /**
     * 设置床位号
     * @param bedno 床位号
     */
    public void setBedno(String bedno) {
        this.bedno = bedno;
    }

    /**
     * 获取诊断结果
     * @return diagnosisresult 诊断结果
     */
    public String getDiagnosisresult() {
        return diagnosisresult;
    }

    /**
     * 设置诊断结果
     * @param diagnosisresult 诊断结果
     */
    public void setDiagnosisresult(String diagnosisresult) {
        this.diagnosisresult = diagnosisresult;
    }

    /**
     * 获取备注
     * @return comments 备注
     */
    public String getComments() {
        return comments;
    }

    /**
     * 设置备注
     * @param comments 备注
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * 获取经办人图片
     * @return jbrpics 经办人图片
     */
    public String getJbrpics() {
        // jbrpics is a single String, and this class imposes no format on it.
        return jbrpics;
    }

    /**
     * 设置经办人图片
     * @param jbrpics 经办人图片
     */
    public void setJbrpics(String jbrpics) {
        this.jbrpics = jbrpics;
    }
}
