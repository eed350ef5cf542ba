/*
 * Converts an object to a fastjson JSONObject: a String is parsed directly, any other object is
 * serialised to JSON and parsed back, and null yields null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import com.alibaba.fastjson.JSONObject;

/**
 * json工具类
 */
public class JsonUtil {

    public static JSONObject toJsonObject(Object obj) {
        JSONObject json = null;
        if (obj != null) {
            if (obj instanceof String) {
                json = JSONObject.parseObject(obj.toString());
            } else {
                json = JSONObject.parseObject(JSONObject.toJSONString(obj));
            }
        }
        return json;
    }

}
