/*
 * Maps a null string to an empty one and returns any other string unchanged.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

public class FormatUtil {
    /***
     * 处理返回为null的情况
     * */
    public static String format(String args) {
        return args == null ? "" : args;
    }
}
