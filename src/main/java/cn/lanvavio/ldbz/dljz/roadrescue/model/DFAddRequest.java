package cn.lanvavio.ldbz.dljz.roadrescue.model;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Form data for a pending rescue application (待发救助). Every value is held as a String, including
 * times, dates and yes/no flags, and nothing here parses or checks any of them. Most fields are
 * public and can be set without the setters; only xzQh and bankCode are private and need their
 * accessors. KNJZADDRequest extends this class, so any field added here also appears on hardship
 * requests.
 */
public class DFAddRequest {
    public static final long serialVersionUID = 3799677388677851597L;
    /** 登录人员标识 **/
    public String loginUserId;
    /** 当前任务标识 **/
    public String actUserInsId;

    /** 交易标识 **/
    public String tranId;
    /** 电话报案标识 **/
    public String callFlag;
    /** 报案件标识 **/
    public String reportId;
    /** 补充救助标识 **/
    public String applyAgainFlag;

    /** 事故处理编号 **/
    public String flowNumber;
    /** 交接时间 **/
    public String handoverTime;

    /** 事故发生时间 **/
    public String accidentTime;
    /** 报案日期 **/
    public String noticeTime;
    /** 被救援人所在市 **/
    public String accidentCity;
    /** 被救援人所在区县 **/
    public String accidentArea;
    /** 事故地点 **/
    public String accidentAddress;
    /** 所在道路类型 **/
    public String roadType;
    /** 无责事由 **/
    public String reasonType;
    /** 代办人姓名 **/
    public String agentName;
    /** 代办人座机号码 **/
    public String agentPhone;
    /** 代办人手机号码 **/
    public String agentMobile;
    /** 代办人单位名称 **/
    public String agentWorkspace;

    /** 是否匿名救助 **/
    public String anonymousFlag;
    /** 是否联合团队救助 **/
    public String insuranceNoticeFlag;

    /** 被救援人姓名 **/
    public String victimName;
    /** 被救援人座机 **/
    public String victimPhone;
    /** 被救援人手机 **/
    public String victimMobile;
    /** 被救援人证件类型 **/
    public String victimCardType;
    /** 被救援人证件号码 **/
    public String victimCardId;
    /** 被救援人地址 **/
    public String victimAddress;
    /** 被救援人联系人姓名 **/
    public String victimContactsName;
    /** 被救援人联系人座机 **/
    public String victimContactsPhone;
    /** 被救援人联系人手机 **/
    public String victimContactsMobile;

    /** 领款人姓名 **/
    public String payeeName;
    /** 领款人证件号码 **/
    public String payeeId;
    /** 领款人账号 **/
    public String payeeAccount;
    /** 领款账户名 **/
    public String payeeAccountName;
    /** 是否合作机构 **/
    public String coopState;
    /** 开户行 **/
    public String bank;
    /** 开户行所在省 **/
    public String bankProvince;
    /** 开户行所在市 **/
    public String bankCity;
    /** 所在区县 **/
    private String xzQh;
    /** 代码 **/
    private String bankCode;

    /** 申请人姓名:被救助人指定代收人 **/
    public String applyAgentName;
    /** 申请人座机:被救助人指定代收人 **/
    public String applyAgentPhone;
    /** 申请人手机:被救助人指定代收人 **/
    public String applyAgentMobile;
    /** 申请人证件类型:被救助人指定代收人 **/
    public String applyAgentCardType;
    /** 申请人证件号码:被救助人指定代收人 **/
    public String applyAgentCardId;

    /** 家属与被救助人关系**/
    public String victimRelationship;

    /** 事故简图 **/
    public String sketch;
    /** 事故经过和救助经过描述等（补充救助时使用） **/
    public String supplement;
    /** 加害人集合 **/
    public List<Perpetrator> zxList = new ArrayList<>();
    /*********************************以上为待发救助***********************************/

    /**
     * 获取登录人员标识
     * @return loginUserId 登录人员标识
    */
    public String getLoginUserId() {
        return loginUserId;
    }

    /**
     * 设置登录人员标识
     * @param loginUserId 登录人员标识
    */
    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    /**
     * 获取当前任务标识
     * @return actUserInsId 当前任务标识
    */
    public String getActUserInsId() {
        return actUserInsId;
    }

    /**
     * 设置当前任务标识
     * @param actUserInsId 当前任务标识
    */
    public void setActUserInsId(String actUserInsId) {
        this.actUserInsId = actUserInsId;
    }

    /**
     * 获取交易标识
     * @return tranId 交易标识
    */
    public String getTranId() {
        return tranId;
    }

    /**
     * 设置交易标识
     * @param tranId 交易标识
    */
    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    /**
     * 获取电话报案标识
     * @return callFlag 电话报案标识
    */
    public String getCallFlag() {
        return callFlag;
    }

    /**
     * 设置电话报案标识
     * @param callFlag 电话报案标识
    */
    public void setCallFlag(String callFlag) {
        // callFlag is a String like the other flags, and any value is stored; which values mark a
        // phone report is decided outside this class.
        this.callFlag = callFlag;
    }

    /**
     * 获取报案件标识
     * @return reportId 报案件标识
    */
    public String getReportId() {
        return reportId;
    }

    /**
     * 设置报案件标识
     * @param reportId 报案件标识
    */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * 获取补充救助标识
     * @return applyAgainFlag 补充救助标识
    */
    public String getApplyAgainFlag() {
        return applyAgainFlag;
    }

    /**
     * 设置补充救助标识
     * @param applyAgainFlag 补充救助标识
    */
    public void setApplyAgainFlag(String applyAgainFlag) {
        this.applyAgainFlag = applyAgainFlag;
    }

    /**
     * 获取事故处理编号
     * @return flowNumber 事故处理编号
    */
    public String getFlowNumber() {
        return flowNumber;
    }

    /**
     * 设置事故处理编号
     * @param flowNumber 事故处理编号
    */
    public void setFlowNumber(String flowNumber) {
        this.flowNumber = flowNumber;
    }

    /**
     * 获取交接时间
     * @return handoverTime 交接时间
    */
    public String getHandoverTime() {
        return handoverTime;
    }

    /**
     * 设置交接时间
     * @param handoverTime 交接时间
    */
    public void setHandoverTime(String handoverTime) {
        this.handoverTime = handoverTime;
    }

    /**
     * 获取事故发生时间
     * @return accidentTime 事故发生时间
    */
    public String getAccidentTime() {
        return accidentTime;
    }

    /**
     * 设置事故发生时间
     * @param accidentTime 事故发生时间
    */
    public void setAccidentTime(String accidentTime) {
        // Times and dates are stored as given. Nothing here checks their format, or that
        // noticeTime falls after accidentTime.
        this.accidentTime = accidentTime;
    }

    /**
     * 获取报案日期
     * @return noticeTime 报案日期
    */
    public String getNoticeTime() {
        return noticeTime;
    }

    /**
     * 设置报案日期
     * @param noticeTime 报案日期
    */
    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    /**
     * 获取被救援人所在市
     * @return accidentCity 被救援人所在市
    */
    public String getAccidentCity() {
        return accidentCity;
    }

    /**
     * 设置被救援人所在市
     * @param accidentCity 被救援人所在市
    */
    public void setAccidentCity(String accidentCity) {
        this.accidentCity = accidentCity;
    }

    /**
     * 获取被救援人所在区县
     * @return accidentArea 被救援人所在区县
    */
    public String getAccidentArea() {
        return accidentArea;
    }

    /**
     * 设置被救援人所在区县
     * @param accidentArea 被救援人所在区县
    */
    public void setAccidentArea(String accidentArea) {
        this.accidentArea = accidentArea;
    }

    /**
     * 获取事故地点
     * @return accidentAddress 事故地点
    */
    public String getAccidentAddress() {
        return accidentAddress;
    }

    /**
     * 设置事故地点
     * @param accidentAddress 事故地点
    */
    public void setAccidentAddress(String accidentAddress) {
        this.accidentAddress = accidentAddress;
    }

    /**
     * 获取所在道路类型
     * @return roadType 所在道路类型
    */
    public String getRoadType() {
        return roadType;
    }

    /**
     * 设置所在道路类型
     * @param roadType 所在道路类型
    */
    public void setRoadType(String roadType) {
        this.roadType = roadType;
    }

    /**
     * 获取无责事由
     * @return reasonType 无责事由
    */
    public String getReasonType() {
        return reasonType;
    }

    /**
     * 设置无责事由
     * @param reasonType 无责事由
    */
    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    /**
     * 获取代办人姓名
     * @return agentName 代办人姓名
    */
    public String getAgentName() {
        return agentName;
    }

    /**
     * 设置代办人姓名
     * @param agentName 代办人姓名
    */
    public void setAgentName(String agentName) {
        // The agent (代办人) fields are separate from the applyAgent and payee fields; setting one
        // group never fills another.
        this.agentName = agentName;
    }

    /**
     * 获取代办人座机号码
     * @return agentPhone 代办人座机号码
    */
    public String getAgentPhone() {
        return agentPhone;
    }

    /**
     * 设置代办人座机号码
     * @param agentPhone 代办人座机号码
    */
    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    /**
     * 获取代办人手机号码
     * @return agentMobile 代办人手机号码
    */
    public String getAgentMobile() {
        return agentMobile;
    }

    /**
     * 设置代办人手机号码
     * @param agentMobile 代办人手机号码
    */
    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    /**
     * 获取代办人单位名称
     * @return agentWorkspace 代办人单位名称
    */
    public String getAgentWorkspace() {
        return agentWorkspace;
    }

    /**
     * 设置代办人单位名称
     * @param agentWorkspace 代办人单位名称
    */
    public void setAgentWorkspace(String agentWorkspace) {
        this.agentWorkspace = agentWorkspace;
    }

    /**
     * 获取是否匿名救助
     * @return anonymousFlag 是否匿名救助
    */
    public String getAnonymousFlag() {
        return anonymousFlag;
    }

    /**
     * 设置是否匿名救助
     * @param anonymousFlag 是否匿名救助
    */
    public void setAnonymousFlag(String anonymousFlag) {
        // The flag is a String and any value is stored; which values mean yes is decided outside
        // this class.
        this.anonymousFlag = anonymousFlag;
    }

    /**
     * 获取被救援人姓名
     * @return victimName 被救援人姓名
    */
    public String getVictimName() {
        return victimName;
    }

    /**
     * 设置被救援人姓名
     * @param victimName 被救援人姓名
    */
    public void setVictimName(String victimName) {
        this.victimName = victimName;
    }

    /**
     * 获取被救援人座机
     * @return victimPhone 被救援人座机
    */
    public String getVictimPhone() {
        return victimPhone;
    }

    /**
     * 设置被救援人座机
     * @param victimPhone 被救援人座机
    */
    public void setVictimPhone(String victimPhone) {
        this.victimPhone = victimPhone;
    }

    /**
     * 获取被救援人手机
     * @return victimMobile 被救援人手机
    */
    public String getVictimMobile() {
        return victimMobile;
    }

    /**
     * 设置被救援人手机
     * @param victimMobile 被救援人手机
    */
    public void setVictimMobile(String victimMobile) {
        this.victimMobile = victimMobile;
    }

    /**
     * 获取被救援人证件类型
     * @return victimCardType 被救援人证件类型
    */
    public String getVictimCardType() {
        return victimCardType;
    }

    /**
     * 设置被救援人证件类型
     * @param victimCardType 被救援人证件类型
    */
    public void setVictimCardType(String victimCardType) {
        this.victimCardType = victimCardType;
    }

    /**
     * 获取被救援人证件号码
     * @return victimCardId 被救援人证件号码
    */
    public String getVictimCardId() {
        return victimCardId;
    }

    /**
     * 设置被救援人证件号码
     * @param victimCardId 被救援人证件号码
    */
    public void setVictimCardId(String victimCardId) {
        // Card type and card number are set independently; nothing checks that the number fits the
        // type.
        this.victimCardId = victimCardId;
    }

    /**
     * 获取是否联合团队救助
     * @return insuranceNoticeFlag 是否联合团队救助
    */
    public String getInsuranceNoticeFlag() {
        return insuranceNoticeFlag;
    }

    /**
     * 设置是否联合团队救助
     * @param insuranceNoticeFlag 是否联合团队救助
    */
    public void setInsuranceNoticeFlag(String insuranceNoticeFlag) {
        // The accessors keep the field name insuranceNoticeFlag, so binders and serializers use
        // that property name.
        this.insuranceNoticeFlag = insuranceNoticeFlag;
    }

    /**
     * 获取被救援人地址
     * @return victimAddress 被救援人地址
    */
    public String getVictimAddress() {
        return victimAddress;
    }

    /**
     * 设置被救援人地址
     * @param victimAddress 被救援人地址
    */
    public void setVictimAddress(String victimAddress) {
        this.victimAddress = victimAddress;
    }

    /**
     * 获取被救援人联系人姓名
     * @return victimContactsName 被救援人联系人姓名
    */
    public String getVictimContactsName() {
        return victimContactsName;
    }

    /**
     * 设置被救援人联系人姓名
     * @param victimContactsName 被救援人联系人姓名
    */
    public void setVictimContactsName(String victimContactsName) {
        this.victimContactsName = victimContactsName;
    }

    /**
     * 获取被救援人联系人座机
     * @return victimContactsPhone 被救援人联系人座机
    */
    public String getVictimContactsPhone() {
        return victimContactsPhone;
    }

    /**
     * 设置被救援人联系人座机
     * @param victimContactsPhone 被救援人联系人座机
    */
    public void setVictimContactsPhone(String victimContactsPhone) {
        this.victimContactsPhone = victimContactsPhone;
    }

    /**
     * 获取被救援人联系人手机
     * @return victimContactsMobile 被救援人联系人手机
    */
    public String getVictimContactsMobile() {
        return victimContactsMobile;
    }

    /**
     * 设置被救援人联系人手机
     * @param victimContactsMobile 被救援人联系人手机
    */
    public void setVictimContactsMobile(String victimContactsMobile) {
        this.victimContactsMobile = victimContactsMobile;
    }

    /**
     * 获取领款人证件号码
     * @return payeeId 领款人证件号码
    */
    public String getPayeeId() {
        return payeeId;
    }

    /**
     * 设置领款人证件号码
     * @param payeeId 领款人证件号码
    */
    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    /**
     * 获取领款人姓名
     * @return payeeName 领款人姓名
    */
    public String getPayeeName() {
        return payeeName;
    }

    /**
     * 设置领款人姓名
     * @param payeeName 领款人姓名
    */
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    /**
     * 获取领款人账号
     * @return payeeAccount 领款人账号
    */
    public String getPayeeAccount() {
        return payeeAccount;
    }

    /**
     * 设置领款人账号
     * @param payeeAccount 领款人账号
    */
    public void setPayeeAccount(String payeeAccount) {
        // payeeId, payeeAccount and the bank fields stay Strings so leading zeros and long digit
        // runs survive; a numeric type would drop them.
        this.payeeAccount = payeeAccount;
    }

    /**
     * 获取领款账户名
     * @return payeeAccountName 领款账户名
    */
    public String getPayeeAccountName() {
        return payeeAccountName;
    }

    /**
     * 设置领款账户名
     * @param payeeAccountName 领款账户名
    */
    public void setPayeeAccountName(String payeeAccountName) {
        this.payeeAccountName = payeeAccountName;
    }

    /**
     * 获取是否合作机构
     * @return coopState 是否合作机构
    */
    public String getCoopState() {
        return coopState;
    }

    /**
     * 设置是否合作机构
     * @param coopState 是否合作机构
    */
    public void setCoopState(String coopState) {
        this.coopState = coopState;
    }

    /**
     * 获取开户行
     * @return bank 开户行
    */
    public String getBank() {
        return bank;
    }

    /**
     * 设置开户行
     * @param bank 开户行
    */
    public void setBank(String bank) {
        // bank and bankCode are set separately, and nothing keeps the two consistent.
        this.bank = bank;
    }

    /**
     * 获取开户行所在省
     * @return bankProvince 开户行所在省
    */
    public String getBankProvince() {
        return bankProvince;
    }

    /**
     * 设置开户行所在省
     * @param bankProvince 开户行所在省
    */
    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    /**
     * 获取开户行所在市
     * @return bankCity 开户行所在市
    */
    public String getBankCity() {
        return bankCity;
    }

    /**
     * 设置开户行所在市
     * @param bankCity 开户行所在市
    */
    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    /**
     * 获取所在区县
     * @return xzQh 所在区县
    */
    public String getXzQh() {
        return xzQh;
    }

    /**
     * 设置所在区县
     * @param xzQh 所在区县
    */
    public void setXzQh(String xzQh) {
        // xzQh is private, so unlike most fields here it can only be reached through this pair.
        this.xzQh = xzQh;
    }

    /**
     * 获取代码
     * @return bankCode 代码
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * 设置代码
     * @param bankCode 代码
     */
    public void setBankCode(String bankCode) {
        // bankCode is likewise private and reachable only through its accessors.
        this.bankCode = bankCode;
    }

    /**
     * 获取申请人姓名:被救助人指定代收人
     * @return applyAgentName 申请人姓名
    */
    public String getApplyAgentName() {
        return applyAgentName;
    }

    /**
     * 设置申请人姓名:被救助人指定代收人
     * @param applyAgentName 申请人姓名
    */
    public void setApplyAgentName(String applyAgentName) {
        // The applyAgent fields describe the collector the rescued person named; they are separate
        // from the agent and payee fields.
        this.applyAgentName = applyAgentName;
    }

    /**
     * 获取申请人座机:被救助人指定代收人
     * @return applyAgentPhone 申请人座机
    */
    public String getApplyAgentPhone() {
        return applyAgentPhone;
    }

    /**
     * 设置申请人座机:被救助人指定代收人
     * @param applyAgentPhone 申请人座机
    */
    public void setApplyAgentPhone(String applyAgentPhone) {
        this.applyAgentPhone = applyAgentPhone;
    }

    /**
     * 获取申请人手机:被救助人指定代收人
     * @return applyAgentMobile 申请人手机
    */
    public String getApplyAgentMobile() {
        return applyAgentMobile;
    }

    /**
     * 设置申请人手机:被救助人指定代收人
     * @param applyAgentMobile 申请人手机
    */
    public void setApplyAgentMobile(String applyAgentMobile) {
        this.applyAgentMobile = applyAgentMobile;
    }

    /**
     * 获取申请人证件类型:被救助人指定代收人
     * @return applyAgentCardType 申请人证件类型
    */
    public String getApplyAgentCardType() {
        return applyAgentCardType;
    }

    /**
     * 设置申请人证件类型:被救助人指定代收人
     * @param applyAgentCardType 申请人证件类型
    */
    public void setApplyAgentCardType(String applyAgentCardType) {
        this.applyAgentCardType = applyAgentCardType;
    }

    /**
     * 获取申请人证件号码:被救助人指定代收人
     * @return applyAgentCardId 申请人证件号码
    */
    public String getApplyAgentCardId() {
        return applyAgentCardId;
    }

    /**
     * 设置申请人证件号码:被救助人指定代收人
     * @param applyAgentCardId 申请人证件号码
    */
    public void setApplyAgentCardId(String applyAgentCardId) {
        this.applyAgentCardId = applyAgentCardId;
    }

    /**
     * Separate from applyVictimRelationship in KNJZADDRequest. A hardship request carries both,
     * and nothing syncs them.
     */
    public String getVictimRelationship() {
        return victimRelationship;
    }

    public void setVictimRelationship(String victimRelationship) {
        this.victimRelationship = victimRelationship;
    }

    /**
     * 获取事故简图
     * @return sketch 事故简图
    */
    public String getSketch() {
        return sketch;
    }

    /**
     * 设置事故简图
     * @param sketch 事故简图
    */
    public void setSketch(String sketch) {
        // The sketch is one String; this class puts no limit on its length or form.
        this.sketch = sketch;
    }

    /**
     * 获取事故经过和救助经过描述等（补充救助时使用）
     * @return supplement 事故经过和救助经过描述等（补充救助时使用）
    */
    public String getSupplement() {
        return supplement;
    }

    /**
     * 设置事故经过和救助经过描述等（补充救助时使用）
     * @param supplement 事故经过和救助经过描述等（补充救助时使用）
    */
    public void setSupplement(String supplement) {
        // supplement is labelled for supplementary rescue, but nothing here ties it to
        // applyAgainFlag; it is stored whatever that flag holds.
        this.supplement = supplement;
    }

    /**
     * 设置加害人集合
     * @param zxList 加害人集合
    */
    public void setZxList(List<Perpetrator> zxList) {
        // Stores the caller's list itself, not a copy, so later changes to that list show here.
        // Null is accepted and makes getZxListJson return null.
        this.zxList = zxList;
    }

    /**
     * 获取加害人集合
     * @return zxList 加害人集合
    */
    public List<Perpetrator> getZxList() {
        // Returns the live list; adding to it changes this request.
        return this.zxList;
    }

    /**
     * 获取加害人集合JSON
     * @return 加害人集合JSON，集合为空时返回null
    */
    public String getZxListJson() {
        // Null only when zxList is null; the default empty list serializes to "[]". Because it is
        // named as a getter, getter-based JSON serializers also emit it as a zxListJson property
        // next to zxList.
        String zxJSON = null;
        if (this.zxList != null) {
            zxJSON = JSONArray.toJSONString(this.zxList);
        }
        return zxJSON;
    }
}
