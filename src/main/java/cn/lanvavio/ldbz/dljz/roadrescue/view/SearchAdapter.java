/*
 * Fills one list row per SearchResponse. Each row is a fresh inflation of the search row layout,
 * showing the title, proc name, receive time, act name and user from the item at that position.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.SearchResponse;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

class SearchAdapter extends ListAdapter<SearchResponse> {

    public SearchAdapter(Context context, List<SearchResponse> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so no earlier row is reused.
        View mView = layoutInflater.inflate(R.layout.search_list_item_layout, null);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView tvProcName = (TextView) mView.findViewById(R.id.tvProcName);
        TextView tvReceiveTime = (TextView) mView.findViewById(R.id.tvReceiveTime);
        TextView tvActName = (TextView) mView.findViewById(R.id.tvActName);
        TextView tvUser = (TextView) mView.findViewById(R.id.tvUserName);

        // position must lie within list; list and layoutInflater are inherited from ListAdapter.
        SearchResponse searchResponse = list.get(position);
        tvTitle.setText(searchResponse.getTitle());
        tvProcName.setText(searchResponse.getProcName());

        // Formats the receive time to minute precision with the pattern yyyy-MM-dd HH:mm.
        String time = DateFormatUtils.format(searchResponse.getReceiveTime(), "yyyy-MM-dd HH:mm");
        tvReceiveTime.setText(time);
        tvUser.setText(searchResponse.getDqCzr());
        tvActName.setText(searchResponse.getActName());

        return mView;
    }
}
