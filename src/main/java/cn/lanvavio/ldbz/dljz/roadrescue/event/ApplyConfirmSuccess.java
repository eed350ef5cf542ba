/*
 * Has no fields or methods; its type alone is the whole signal.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.event;

public class ApplyConfirmSuccess {
}
