/*
 * Renders ZCWorkVO items as list rows that show procName, title and beginTime.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.ZCWorkVO;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

class ZCWorkVOAdapter extends ListAdapter<ZCWorkVO> {

    public ZCWorkVOAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so no row carries
        // text left over from another item.
        View mView = layoutInflater.inflate(R.layout.write_off_item_layout, null);
        ZCWorkVO zcWorkVO = list.get(i);

        TextView procName = (TextView) mView.findViewById(R.id.procName);
        procName.setText(zcWorkVO.getProcName());

        TextView title = (TextView) mView.findViewById(R.id.title);
        title.setText(zcWorkVO.getTitle());

        TextView beginTime = (TextView) mView.findViewById(R.id.beginTime);
        Date beginTimeDate = zcWorkVO.getBeginTime();
        // A null beginTime leaves the field as the layout defines it; otherwise it is formatted as
        // yyyy-MM-dd HH:mm:ss.
        if (beginTimeDate != null) {
            beginTime.setText(DateFormatUtils.format(beginTimeDate, "yyyy-MM-dd HH:mm:ss"));
        }
        return mView;
    }
}
