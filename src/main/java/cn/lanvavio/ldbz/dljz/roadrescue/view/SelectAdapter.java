/*
 * Supplies Option items to a spinner, showing each option's name in both the closed view and the
 * drop-down. Options come from a list or from a JSON array read with configurable id and name
 * keys, and getPosition maps an id back to its index so a stored value can be preselected. Every
 * path that replaces the options goes through setList, which refreshes the spinner.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框适配器：选项为 Option（id 为值，name 为显示文字）
 */
public class SelectAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    /**
     * Never null: it starts empty and setList turns null into an empty list.
     */
    private List<Option> list = new ArrayList<>();

    public SelectAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * @param json 选项数组 [{id, name}, ...]
     */
    public SelectAdapter(Context context, String json) {
        // Each constructor chains to the one-argument form so the inflater is always set.
        this(context);
        initOptionList(json);
    }

    public SelectAdapter(Context context, List<Option> list) {
        this(context);
        setList(list);
    }

    /**
     * 由选项数组 [{id, name}, ...] 生成选项
     */
    public void initOptionList(String json) {
        // Defaults the keys to "id" and "name".
        initOptionList("id", "name", json);
    }

    /**
     * 由选项数组生成选项，id 与名称取自给定的键（如 "id", "mch"）
     */
    public void initOptionList(String idKey, String nameKey, String json) {
        setList(Option.buildOptionList(idKey, nameKey, JSONArray.parseArray(json)));
    }

    public void setList(List<Option> list) {
        // The given list is stored as is and not copied, so later changes by the caller show after
        // the next refresh.
        this.list = list == null ? new ArrayList<Option>() : list;
        notifyDataSetChanged();
    }

    public List<Option> getList() {
        return list;
    }

    /**
     * @return id 对应选项的位置，没有该 id 时为 0（第一项）
     */
    public int getPosition(String id) {
        for (int i = 0; i < list.size(); i++) {
            // Options with a null id are skipped, so getPosition(null) returns 0.
            if (list.get(i).getId() != null && list.get(i).getId().equals(id)) {
                return i;
            }
        }
        // Example: with ids "a" and "b", getPosition("b") is 1, and both getPosition("x") and
        // getPosition("a") are 0, so callers cannot tell a miss from the first item.
        return 0;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Option getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner uses the platform's simple_spinner_item layout, and the drop-down
        // uses simple_spinner_dropdown_item.
        return bindView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View bindView(int layoutId, int position, View convertView, ViewGroup parent) {
        // Both platform layouts have a TextView as their root, which is what makes the cast of a
        // recycled convertView hold.
        TextView textView = convertView != null ? (TextView) convertView
                : (TextView) layoutInflater.inflate(layoutId, parent, false);
        textView.setText(list.get(position).getName());
        return textView;
    }
}
