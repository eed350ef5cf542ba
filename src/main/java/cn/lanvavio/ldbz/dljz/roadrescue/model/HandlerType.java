package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class HandlerType {

    /** 送检无人认领救助 */
    public static int CLEAN = 3001;
}
