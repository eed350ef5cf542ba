package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * One relationship group within a hardship request's fyList.
 */
public class KNJZFYRequest {

    private static final long serialVersionUID = 11693482695505518L;
    /** 家属与被救助人关系 */
    private String fyRelationship;
    /** 人数:分项 */
    private Integer fyNumber;
    /** 负担人数:分项统计累加 */
    private Integer fyBurdenNumber;
    /** 申请ID */
    private Integer sqId;

    /**
     * Both counts start at 0 rather than null, so an item serialized before being filled still
     * shows them. sqId stays null until set, and fastjson omits null fields by default.
     */
    public KNJZFYRequest(){
        this.fyNumber=0;
        this.fyBurdenNumber=0;
    }

    /**
     * 获取家属与被救助人关系
     * @return fyRelationship 家属与被救助人关系
    */
    public String getFyRelationship() {
        return fyRelationship;
    }

    /**
     * 设置家属与被救助人关系
     * @param fyRelationship 家属与被救助人关系
    */
    public void setFyRelationship(String fyRelationship) {
        this.fyRelationship = fyRelationship;
    }

    /**
     * 获取人数:分项
     * @return fyNumber 人数:分项
    */
    public Integer getFyNumber() {
        return fyNumber;
    }

    /**
     * 设置人数:分项
     * @param fyNumber 人数:分项
    */
    public void setFyNumber(Integer fyNumber) {
        this.fyNumber = fyNumber;
    }

    /**
     * 获取负担人数:分项统计累加
     * @return fyBurdenNumber 负担人数:分项统计累加
    */
    public Integer getFyBurdenNumber() {
        return fyBurdenNumber;
    }

    /**
     * 设置负担人数:分项统计累加
     * @param fyBurdenNumber 负担人数:分项统计累加
    */
    public void setFyBurdenNumber(Integer fyBurdenNumber) {
        this.fyBurdenNumber = fyBurdenNumber;
    }

    /**
     * 获取申请ID
     * @return sqId 申请ID
    */
    public Integer getSqId() {
        return sqId;
    }

    /**
     * 设置申请ID
     * @param sqId 申请ID
    */
    public void setSqId(Integer sqId) {
        this.sqId = sqId;
    }
}
