/*
 * Renders each Perpetrator as a list row showing the driver name, the driver mobile, the car owner
 * card id and the plate number. Its list and layoutInflater fields come from ListAdapter.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Perpetrator;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class PerpetratorAdapter extends ListAdapter<Perpetrator>{

    public PerpetratorAdapter(Context context, List<Perpetrator> perpetratorList) {
        super(context, perpetratorList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.perpetrator_item_layout, null);

        // position indexes the shared list directly, so it must be within the list size.
        Perpetrator perpetrator = list.get(position);

        TextView tvDriverName = (TextView) view.findViewById(R.id.tvDriverName);
        TextView tvMobile = (TextView) view.findViewById(R.id.tvMobile);
        TextView tvCarPlateNumber = (TextView) view.findViewById(R.id.tvCarPlateNumber);
        TextView tvLine = (TextView) view.findViewById(R.id.tvLine);
        TextView tvCarOwnerCardId = (TextView) view.findViewById(R.id.tvCarOwnerCardId);

        tvDriverName.setText(perpetrator.getDriverName());
        tvMobile.setText(perpetrator.getDriverMobile());

        String carOwnerCardId = perpetrator.getCarOwnerCardId();
        String carPlateNumber = perpetrator.getCarPlateNumber();
        tvCarOwnerCardId.setText(carOwnerCardId);
        tvCarPlateNumber.setText(carPlateNumber);

        // The separator tvLine shows only when both values are present. With card id null and
        // plate number filled, isNotEmpty fails, so the line is GONE and no separator is left
        // beside a single value.
        if(StringUtils.isNotEmpty(carOwnerCardId) && StringUtils.isNotEmpty(carPlateNumber)){
            tvLine.setVisibility(View.VISIBLE);
        }else{
            tvLine.setVisibility(View.GONE);
        }

        return view;

    }
}
