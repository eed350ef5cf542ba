/*
 * Fills a list with hospital options, one row per Option showing its name; layoutInflater and
 * getItem are inherited from ListAdapter.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;

class HospitalAdapter extends ListAdapter<Option> {

    public HospitalAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the passed-in view is not reused.
        View mView = layoutInflater.inflate(R.layout.item_hospital_layout, null);
        Option option = getItem(i);
        TextView tvName = (TextView) mView.findViewById(R.id.tvName);
        tvName.setText(option.getName());
        return mView;
    }
}
