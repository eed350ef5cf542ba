/*
 * Shows each menu item's name as one text row in a list, using the list and inflater inherited
 * from ListAdapter.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MenuItem;

/**
 * 弹出菜单列表适配器，显示菜单名称
 */
public class MenuAdapter extends ListAdapter<MenuItem> {

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is, so item_menu_layout's root must be a TextView.
        TextView tvName = convertView != null ? (TextView) convertView
                : (TextView) layoutInflater.inflate(R.layout.item_menu_layout, parent, false);
        tvName.setText(list.get(position).getName());
        return tvName;
    }
}
