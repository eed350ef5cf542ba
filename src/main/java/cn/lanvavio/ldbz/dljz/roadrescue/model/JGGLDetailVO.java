/*
 * Holds an institution's payee and bank details as String properties with getter and setter pairs,
 * so fastjson maps JSON fields to them by property name. Every value, coopState included, stays a
 * String; codes are not parsed or checked here, and any field missing from the JSON stays null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 机构（医院/殡葬机构）收款信息（/succour/v1/df/jg/{payeeId} 的 data）
 */
public class JGGLDetailVO {

    // 机构id
    private String payeeId;
    // 机构名称
    private String payeeName;
    // 收款账号
    private String payeeAccount;
    // 收款户名
    private String payeeAccountName;
    // 合作状态
    private String coopState;
    // 开户行
    private String bank;
    // 开户行所在省
    private String bankProvince;
    // 开户行所在市
    private String bankCity;
    // 行政区划
    private String xzQh;
    // 银行代码
    private String bankCode;

    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getPayeeAccountName() {
        return payeeAccountName;
    }

    public void setPayeeAccountName(String payeeAccountName) {
        this.payeeAccountName = payeeAccountName;
    }

    public String getCoopState() {
        return coopState;
    }

    public void setCoopState(String coopState) {
        this.coopState = coopState;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    /**
     * With the lower-case first letter, the property name for this pair is xzQh, matching the
     * field name.
     */
    public String getXzQh() {
        return xzQh;
    }

    public void setXzQh(String xzQh) {
        this.xzQh = xzQh;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
