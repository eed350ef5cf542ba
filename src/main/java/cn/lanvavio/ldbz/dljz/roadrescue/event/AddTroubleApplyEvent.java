/*
 * Pairs an integer index with a TroubleApplyAddRequest so both travel as one object; both fields
 * are package-visible and can be changed through setters.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.event;

import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyAddRequest;

public class AddTroubleApplyEvent{
    int index;

    /**
     * Keeps the request reference as given rather than a copy, so later changes to that request
     * show through the getter.
     */
    public AddTroubleApplyEvent(int index,TroubleApplyAddRequest troubleApplyAddRequest) {
        this.index = index;
        this.troubleApplyAddRequest=troubleApplyAddRequest;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public TroubleApplyAddRequest getTroubleApplyAddRequest() {
        return troubleApplyAddRequest;
    }

    public void setTroubleApplyAddRequest(TroubleApplyAddRequest troubleApplyAddRequest) {
        this.troubleApplyAddRequest = troubleApplyAddRequest;
    }

    TroubleApplyAddRequest troubleApplyAddRequest;

}
