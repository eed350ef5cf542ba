/*
 * Holds three summary statistics as Strings, each set and read through its own plain getter and
 * setter. Because the totals are stored as text, they must be parsed before any arithmetic.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 简要说明：统计信息
 */

public class TotalInfo {
    private String paymentTotal; ///支付总金额
    private String difficultyAmount;  //救援及难度划分
    private String personCount; //平台人员总数

    public String getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(String paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public String getDifficultyAmount() {
        return difficultyAmount;
    }

    public void setDifficultyAmount(String difficultyAmount) {
        this.difficultyAmount = difficultyAmount;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }
}
