/*
 * Renders a flat list where items marked as titles become city headers and all other items become
 * office rows with name, address and phone. Each call chooses the row layout from the item itself.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Office;

import java.util.List;

/**
 * 服务网点列表：城市标题下列出该市的网点（名称、地址、电话）
 */
public class OfficeAdapter extends ListAdapter<Office> {

    public OfficeAdapter(Context context, List<Office> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Office office = list.get(position);
        // Header rows use their own layout and show only the city name.
        if (office.isTitle()) {
            TextView tvCity = (TextView) layoutInflater.inflate(R.layout.item_office_title_layout, parent, false);
            tvCity.setText(office.getCityName());
            return tvCity;
        }
        // Inflated anew on every call; convertView is not reused here.
        View mView = layoutInflater.inflate(R.layout.item_office_layout, parent, false);
        TextView tvName = (TextView) mView.findViewById(R.id.tvOfficeName);
        tvName.setText(office.getAddressName());
        TextView tvAddress = (TextView) mView.findViewById(R.id.tvOfficeAddress);
        // Fixed labels are prefixed to the address and phone values.
        tvAddress.setText("地址：" + office.getAddressDetail());
        TextView tvPhone = (TextView) mView.findViewById(R.id.tvOfficePhone);
        tvPhone.setText("电话：" + office.getAddressPhone());
        return mView;
    }
}
