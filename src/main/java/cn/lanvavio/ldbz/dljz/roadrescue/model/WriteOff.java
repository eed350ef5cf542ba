/*
 * Describes one row of a write-off work list: title, process name, start time, a recovery id, and
 * the ids of the process definition and process instance. Every value is a plain string, including
 * beginTime, which ZCWorkVO holds as a Date, so nothing here is parsed or formatted.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 核销工作列表项
 */
public class WriteOff {

    // 标题
    private String title;
    // 流程名称
    private String procName;
    // 开始时间
    private String beginTime;
    // 追偿id
    private String zcId;
    // 流程定义id
    private String procDefId;
    // 流程实例id
    private String procInsId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProcName() {
        return procName;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getZcId() {
        return zcId;
    }

    public void setZcId(String zcId) {
        this.zcId = zcId;
    }

    public String getProcDefId() {
        return procDefId;
    }

    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }

    public String getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }
}
