/*
 * Callback for an operation that ends in success, failure with a message, or cancellation.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.share.wx;

public interface OnResponseListener {
    void onSuccess();
    void onFail(String msg);
    void onCancel();
}
