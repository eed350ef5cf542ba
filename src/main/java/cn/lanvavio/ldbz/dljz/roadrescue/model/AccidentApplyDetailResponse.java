/*
 * Adds a display-ready accident time and a numeric review status to the application fields
 * inherited from AccidentApplyRequest.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 事故申请详情（/succour/v1/accident/apply/{id} 的 data）
 */
public class AccidentApplyDetailResponse extends AccidentApplyRequest {

    // 事故时间（显示用）
    private String begintimeShow;
    // 审核状态 1 待受理 2 审核通过 3 审核拒绝
    private int status;

    public String getBegintimeShow() {
        return begintimeShow;
    }

    public void setBegintimeShow(String begintimeShow) {
        this.begintimeShow = begintimeShow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
