package cn.lanvavio.ldbz.dljz.roadrescue.model;

import com.alibaba.fastjson.JSONObject;

public class MenuItem {

    private String name;
    /**
     * Held by reference, so changes to the JSONObject returned by getNextAction or passed to
     * setNextAction show in this item.
     */
    private JSONObject nextAction;
    
    /**
     * 获取菜单名称
     * @return name 菜单名称
     */
    public String getName() {
        return name;
    }
    /**
     * 设置菜单名称
     * @param name 菜单名称
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取菜单跳转动作
     * @return nextAction 菜单跳转动作
     */
    public JSONObject  getNextAction() {
        return nextAction;
    }
    /**
     * 设置菜单跳转动作
     * @param nextAction 菜单跳转动作
     */
    public void setNextAction(JSONObject  nextAction) {
        this.nextAction = nextAction;
    }
    
}
