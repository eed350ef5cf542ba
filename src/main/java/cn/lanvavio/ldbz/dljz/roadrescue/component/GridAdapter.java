/*
 * Fills item_grid_layout cells from GridItem resource ids, with the icon above and the title
 * below. It reuses a recycled cell when one is given.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import java.util.List;

/**
 * 宫格菜单适配器：图标在上、标题在下
 */
public class GridAdapter extends ListAdapter<GridItem> {

    public GridAdapter(Context context, List<GridItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot false applies the parent's layout params without adding the view, since the
        // grid adds the view itself.
        View mView = convertView != null ? convertView : layoutInflater.inflate(R.layout.item_grid_layout, parent, false);
        GridItem item = getItem(position);
        ImageView ivIcon = (ImageView) mView.findViewById(R.id.ivGridIcon);
        ivIcon.setImageResource(item.getImage());
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvGridTitle);
        // getTitle is a string resource id, so setText(int) looks it up; an id that is not a
        // string resource throws Resources.NotFoundException.
        tvTitle.setText(item.getTitle());
        return mView;
    }
}
