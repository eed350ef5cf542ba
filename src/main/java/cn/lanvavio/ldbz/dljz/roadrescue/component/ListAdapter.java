/*
 * Adapts a List to a BaseAdapter. Each mutator changes the list and then calls
 * notifyDataSetChanged so the attached view redraws. The default getView shows String.valueOf of
 * the item in a simple_list_item_1 row. PaginationSearch casts the ListView's adapter to this type
 * and uses setList and addList.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，子类实现 getView
 */
public class ListAdapter<T> extends BaseAdapter {

    protected LayoutInflater layoutInflater;
    protected List<T> list;

    public ListAdapter(Context context) {
        this(context, null);
    }

    public ListAdapter(Context context, List<T> list) {
        this.layoutInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount never sees null; a non-null list is kept
        // as the same object, not copied.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void addList(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list object; like the constructor, it turns null into an empty list.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it show only after notifyDataSetChanged.
     */
    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * 默认显示一行文字（条目的 toString）
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused; null or any other view type leads to a new inflate.
        TextView textView = convertView instanceof TextView ? (TextView) convertView
                : (TextView) layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        // String.valueOf renders a null item as the text "null" instead of throwing.
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
