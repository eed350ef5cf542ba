package cn.lanvavio.ldbz.dljz.roadrescue.model;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Hardship rescue request. It inherits every pending-rescue field from DFAddRequest and adds the
 * claimant, amount, disability grade and fyList. applyAmount and the coded fields are Strings, and
 * neither the grade range of 1 to 10 nor the listed codes is enforced here. The confirm fields
 * have no accessors, and nothing here compares them with payeeAccount, payeeAccountName or bank.
 */
public class KNJZADDRequest extends DFAddRequest {
    /*********************************以下为困难救助***********************************/
    /** 申请项目 */
    public String applyType;
    /** 申请人手机号:代收款人 */
    public String applyMobile;
    /** 申请人证件号码:代收款人 */
    public String applyCardId;
    /** 申请人证件类型:代收款人 */
    public String applyCardType;
    /** 申请人座机:代收款人 */
    public String applyPhone;
    /**申请人姓名:代收款人*/
    public String applyName;
    /**申请金额*/
    public String applyAmount;
    /**
     * 致残等级 cclx
     * 1.一级
     * 2.二级
     * 3,三级
     * 4.四级
     * 5.五级
     * 6,六级
     * 7.七级
     * 8.八级
     * 9.九级
     * 10.十级*/
    public String disabilityGrade;
    /**
     * 家属与被救援人关系
     * 1.本人
     * 2.父母
     * 3.家属
     * 4.其它*/
    public String applyVictimRelationship;
    /**
     * 弱势群体类型
     * 1.独居老人，2.儿童，3.其他*/
    public String vulnerability;
    /**领款人账号*/
    public String payeeAccountConfirm;
    /**领款账户名*/
    public String payeeAccountNameConfirm;
    /**开户行*/
    public String bankConfirm;
    /**
     * Starts empty, so getFyListJson gives "[]" until a list is set.
     */
    public List<KNJZFYRequest> fyList = new ArrayList<>();

    /**
     * 设置分摊对象
     * @param fyList 分摊对象集合
     */
    public void setFyList(List<KNJZFYRequest> fyList) {
        // Stores the caller's list itself, so later changes to it show here. Null is accepted and
        // makes getFyListJson return null.
        this.fyList = fyList;
    }

    /**
     * 获取分摊对象JSON
     * @return 分摊对象集合JSON，集合为空时返回null
     */
    public String getFyListJson() {
        // Null only when fyList is null, not when it is empty. Because it is named as a getter,
        // getter-based serializers also emit it as fyListJson.
        String fyJSON = null;
        if (this.fyList != null) {
            fyJSON = JSONArray.toJSONString(this.fyList);
        }
        return fyJSON;
    }

    /**
     * 获取致残等级
     * @return disabilityGrade 致残等级
    */
    public String getDisabilityGrade() {
        return disabilityGrade;
    }

    /**
     * 设置致残等级
     * @param disabilityGrade 致残等级
    */
    public void setDisabilityGrade(String disabilityGrade) {
        this.disabilityGrade = disabilityGrade;
    }

    /**
     * 获取弱势群体类型
     * @return vulnerability 弱势群体类型
    */
    public String getVulnerability() {
        return vulnerability;
    }

    /**
     * 设置弱势群体类型
     * @param vulnerability 弱势群体类型
    */
    public void setVulnerability(String vulnerability) {
        this.vulnerability = vulnerability;
    }

    /**
     * 获取申请项目
     * @return applyType 申请项目
    */
    public String getApplyType() {
        return applyType;
    }

    /**
     * 设置申请项目
     * @param applyType 申请项目
    */
    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    /**
     * 获取申请人手机号:代收款人
     * @return applyMobile 申请人手机号
    */
    public String getApplyMobile() {
        return applyMobile;
    }

    /**
     * 设置申请人手机号:代收款人
     * @param applyMobile 申请人手机号
    */
    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    /**
     * 获取申请人证件号码:代收款人
     * @return applyCardId 申请人证件号码
    */
    public String getApplyCardId() {
        return applyCardId;
    }

    /**
     * 设置申请人证件号码:代收款人
     * @param applyCardId 申请人证件号码
    */
    public void setApplyCardId(String applyCardId) {
        this.applyCardId = applyCardId;
    }

    /**
     * 获取申请人证件类型:代收款人
     * @return applyCardType 申请人证件类型
    */
    public String getApplyCardType() {
        return applyCardType;
    }

    /**
     * 设置申请人证件类型:代收款人
     * @param applyCardType 申请人证件类型
    */
    public void setApplyCardType(String applyCardType) {
        this.applyCardType = applyCardType;
    }

    /**
     * 获取申请人座机:代收款人
     * @return applyPhone 申请人座机
    */
    public String getApplyPhone() {
        return applyPhone;
    }

    /**
     * 设置申请人座机:代收款人
     * @param applyPhone 申请人座机
    */
    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    /**
     * 获取申请人姓名:代收款人
     * @return applyName 申请人姓名
    */
    public String getApplyName() {
        return applyName;
    }

    /**
     * 设置申请人姓名:代收款人
     * @param applyName 申请人姓名
    */
    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    /**
     * 获取申请救助金额
     * @return applyAmount 申请救助金额
    */
    public String getApplyAmount() {
        return applyAmount;
    }

    /**
     * 设置申请救助金额
     * @param applyAmount 申请救助金额
    */
    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }
}
