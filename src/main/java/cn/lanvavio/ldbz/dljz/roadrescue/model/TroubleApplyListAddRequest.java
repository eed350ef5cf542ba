/*
 * Pairs an application id with its vehicle damage list, which travels as a single String. The
 * class stores and returns that text as given and never parses or checks it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 简要说明：添加/上传车辆受损信息
 */

public class TroubleApplyListAddRequest {
    private String applyid;//申请id
    private String troubleApplyList;//车损信息 (集合数据-车的左方向、右方向、前方向、后方向)

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getTroubleApplyList() {
        return troubleApplyList;
    }

    public void setTroubleApplyList(String troubleApplyList) {
        this.troubleApplyList = troubleApplyList;
    }
}
