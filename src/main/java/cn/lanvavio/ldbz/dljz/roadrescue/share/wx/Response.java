/*
 * Declares an empty class with no fields or methods.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.share.wx;

public class Response {
}
