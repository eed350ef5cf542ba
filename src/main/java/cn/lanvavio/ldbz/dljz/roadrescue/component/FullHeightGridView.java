/*
 * Makes a GridView take the height of all its rows, so that inside a scroll container every cell
 * is shown and the grid does not scroll by itself. After the normal measure pass, it measures each
 * cell at the column width and sums the tallest cell of each row.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 放在 ScrollView 中的宫格：高度为全部行的高度，每一格都显示出来；每行与该行最高的一格同高（标题可能折成两行）
 */
public class FullHeightGridView extends GridView {

    public FullHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound lets the grid size itself freely; shifting right by 2
        // keeps the number inside the size bits of a MeasureSpec, whose top two bits hold the
        // mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        ListAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int columnWidth = MeasureSpec.makeMeasureSpec(getColumnWidth(), MeasureSpec.EXACTLY);
        // Starts one spacing below the padding because the loop adds a spacing after every row:
        // three rows of 100 with spacing 10 and no padding give -10 + 3 × 110 = 320.
        int height = getListPaddingTop() + getListPaddingBottom() - getVerticalSpacing();
        for (int row = 0; row < adapter.getCount(); row += getNumColumns()) {
            int rowHeight = 0;
            for (int i = row; i < Math.min(row + getNumColumns(), adapter.getCount()); i++) {
                // A null convertView makes the adapter build a fresh view; it is measured at the
                // exact column width with unbounded height.
                View item = adapter.getView(i, null, this);
                item.measure(columnWidth, MeasureSpec.UNSPECIFIED);
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            height += rowHeight + getVerticalSpacing();
        }
        // Keeps the width from super and replaces only the height.
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
