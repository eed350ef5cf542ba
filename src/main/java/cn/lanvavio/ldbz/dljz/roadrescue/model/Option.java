/*
 * Holds an id and a display name for choice lists, built either from fixed yes/no or result sets
 * or from any JSON array. toString returns the name, so widgets that render items through toString
 * show it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Option {
    private String id;
    private String name;

    public Option() {
    }

    public Option(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Id "1" is yes and "0" is no.
     */
    public static List<Option> buildEnableList() {
        List<Option> options = new ArrayList<>(2);
        options.add(new Option("1", "是"));
        options.add(new Option("0", "否"));
        return options;
    }

    /**
     * Ids do not follow list positions: index 0 holds "1" and index 1 holds "0", so look options
     * up by id, not by index.
     */
    public static List<Option> buildYjJg() {
        List<Option> options = new ArrayList<>(2);
        options.add(new Option("1", "同意"));
        options.add(new Option("0", "不同意"));
        options.add(new Option("2", "退回修改"));
        options.add(new Option("3", "财务处理"));
        options.add(new Option("4", "结案处理"));
        return options;
    }


    /**
     * Reads the two given keys from each element, so a missing key leaves that option's id or name
     * null. A null array gives an empty list.
     */
    public static List<Option> buildOptionList(String idField, String nameField, JSONArray array) {
        List<Option> options = new ArrayList<>();
        if (array != null) {
            int size = array.size();
            for (int i = 0; i < size; i++) {
                JSONObject json = array.getJSONObject(i);
                Option option = new Option();
                option.setId(json.getString(idField));
                option.setName(json.getString(nameField));
                options.add(option);
            }
        }
        return options;
    }

    @Override
    public String toString() {
        return name;
    }
}
