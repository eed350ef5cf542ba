/*
 * Holds one step of a processing history as pointName, shrName, handoverTime, lsAmount and status,
 * all plain strings. Times and amounts are not parsed here, so sorting or summing them needs
 * conversion first.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class ProgressVO {
    private String pointName;
    private String shrName;
    private String handoverTime;
    private String lsAmount;
    private String status;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getShrName() {
        return shrName;
    }

    public void setShrName(String shrName) {
        this.shrName = shrName;
    }

    public String getHandoverTime() {
        return handoverTime;
    }

    public void setHandoverTime(String handoverTime) {
        this.handoverTime = handoverTime;
    }

    public String getLsAmount() {
        return lsAmount;
    }

    public void setLsAmount(String lsAmount) {
        this.lsAmount = lsAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
