/*
 * Turns each Zcdx item into a row listing its mch, sj, dzcJe and zhJe values. It uses the inflater
 * and item access of the project's ListAdapter.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zcdx;

import java.util.List;

class ZcdxAdpter extends ListAdapter<Zcdx> {
    public ZcdxAdpter(Context context, List<Zcdx> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Zcdx zcdx = getItem(position);
        // Each call inflates a new item_zcdx_layout row and fills all four text views. No values
        // linger from earlier positions, because convertView is not reused.
        View mView = layoutInflater.inflate(R.layout.item_zcdx_layout, null);
        TextView tvMch =  mView.findViewById(R.id.tvMch);
        TextView tvSj =  mView.findViewById(R.id.tvSj);
        TextView tvDzcJe = mView.findViewById(R.id.tvDzcJe);
        TextView tvZhJe = mView.findViewById(R.id.tvZhJe);
        tvMch.setText(zcdx.getMch());
        tvSj.setText(zcdx.getSj());
        tvDzcJe.setText(zcdx.getDzcJe());
        tvZhJe.setText(zcdx.getZhJe());
        return mView;
    }
}
