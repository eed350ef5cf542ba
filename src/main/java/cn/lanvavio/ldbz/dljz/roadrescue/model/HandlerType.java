/*
 * Holds a single static int code, CLEAN, used for clearing the cache.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class HandlerType {

    /** 清除缓存 */
    public static int CLEAN = 3001;
}
