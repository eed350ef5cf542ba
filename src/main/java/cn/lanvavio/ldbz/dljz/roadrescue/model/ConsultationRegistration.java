package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * Plain data holder with public mutable fields and no accessors. Every field starts as null.
 */
public class ConsultationRegistration {
    public String noticeId;//报案号
    public String name;//报案人
    public String sex;//性别
    public String phone;//座机电话
    public String mobile;//手机电话
    public String owner;//被救助人
    public String addressOwner;//被救助人地址
    public String callPhone;//救助人电话
    public String content;//救助原因
    public String callType;
    public String callTime;//电话时间
    public String applyType;//救助类型
    public String reviewTime;//流程审核时间
    public String applyPeopleType;//申请人类型
    public String applyPeopleFlag;//申请人标识
    public String title;//标题
    public String loginUserId;//用户id
}
