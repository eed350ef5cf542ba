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
        View mView = layoutInflater.inflate(R.layout.search_list_item_layout, null);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView tvProcName = (TextView) mView.findViewById(R.id.tvProcName);
        TextView tvReceiveTime = (TextView) mView.findViewById(R.id.tvReceiveTime);
        TextView tvActName = (TextView) mView.findViewById(R.id.tvActName);
        TextView tvUser = (TextView) mView.findViewById(R.id.tvUserName);

        SearchResponse toDo = list.get(position);
        tvTitle.setText(toDo.getTitle());
        tvProcName.setText(toDo.getProcName());

        String time = DateFormatUtils.format(toDo.getReceiveTime(), "yyyy-MM-dd HH:mm");
        tvReceiveTime.setText(time);
        tvUser.setText(toDo.getDqCzr());
        tvActName.setText(toDo.getActName());

        return mView;
    }
}
