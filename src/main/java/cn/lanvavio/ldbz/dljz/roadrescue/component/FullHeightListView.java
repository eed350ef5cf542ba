/*
 * Lets the ListView size itself to the height of all its rows, up to a very large AT_MOST bound,
 * so that inside a scroll container every row is shown and the list does not scroll by itself. The
 * shifted bound keeps the number inside the size bits of a MeasureSpec.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 中的列表：高度为全部行的高度，每一行都显示出来
 */
public class FullHeightListView extends ListView {

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
