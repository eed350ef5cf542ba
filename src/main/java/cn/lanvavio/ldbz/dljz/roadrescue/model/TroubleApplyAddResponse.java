/*
 * Extends the add request with approval details. One object then carries both the submitted rescue
 * data and its review outcome, through the inherited accessors and six added pairs. None of these
 * accessors validate their input.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 简要说明：添加救助信息返回
 */

public class TroubleApplyAddResponse extends TroubleApplyAddRequest {
    /**
     * approvetimeshow and approvetime are two separate Strings. Nothing here derives one from the
     * other, so each must be set on its own.
     */
    private String approvetimeshow;
    private String approveresult;
    private String approvetime;
    private String approveuserid;
    private String approveusername;
    /**
     * A nullable Integer, so null means the status was never set rather than any particular status
     * value.
     */
    private Integer status;


    public String getApproveuserid() {
        return approveuserid;
    }

    public void setApproveuserid(String approveuserid) {
        this.approveuserid = approveuserid;
    }

    public String getApproveusername() {
        return approveusername;
    }

    public void setApproveusername(String approveusername) {
        this.approveusername = approveusername;
    }

    public String getApprovetime() {
        return approvetime;
    }

    public void setApprovetime(String approvetime) {
        this.approvetime = approvetime;
    }

    public String getApprovetimeshow() {
        return approvetimeshow;
    }

    public void setApprovetimeshow(String approvetimeshow) {
        this.approvetimeshow = approvetimeshow;
    }

    public String getApproveresult() {
        return approveresult;
    }

    public void setApproveresult(String approveresult) {
        this.approveresult = approveresult;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
