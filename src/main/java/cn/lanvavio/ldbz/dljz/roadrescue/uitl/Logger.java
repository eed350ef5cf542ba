/*
 * Provides static i and d methods that take a message and return at once without using it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

/**
 * 日志工具类（当前不输出日志）
 */
public class Logger {

    public static void i(String msg) {
    }

    public static void d(String msg) {
    }

}
