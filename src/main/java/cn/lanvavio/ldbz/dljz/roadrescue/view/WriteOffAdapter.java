/*
 * Shows a list of WriteOff items, with each row giving the process name, the title and a formatted
 * begin time. The list and the layout inflater come from the ListAdapter base class.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.WriteOff;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;

import org.apache.commons.lang3.StringUtils;

class WriteOffAdapter extends ListAdapter<WriteOff> {


    public WriteOffAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position, so convertView is not reused.
        View mView = layoutInflater.inflate(R.layout.write_off_item_layout, null);
        WriteOff writeOff = list.get(position);
        TextView procName = (TextView) mView.findViewById(R.id.procName);
        procName.setText(writeOff.getProcName());
        TextView title = (TextView) mView.findViewById(R.id.title);
        title.setText(writeOff.getTitle());
        TextView beginTime = (TextView) mView.findViewById(R.id.beginTime);
        String beginTimeStr = writeOff.getBeginTime();
        // An empty or null begin time leaves the row's begin time text as the layout defines it,
        // and DateUtil.format is not called.
        if (StringUtils.isNotEmpty(beginTimeStr)){
            beginTime.setText(DateUtil.format(beginTimeStr));
        }
        return mView;
    }
}
