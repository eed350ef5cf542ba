/*
 * Renders each Tjsm record of a list as one row showing its rq and smNr text. It builds on the
 * project's ListAdapter, which supplies the items, the layout inflater and the list operations.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Tjsm;

import java.util.List;

class TjsmAdapter extends ListAdapter<Tjsm> {
    public TjsmAdapter(Context context, List<Tjsm> list) {
        super(context, list);
    }

    public TjsmAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Tjsm tjsm = getItem(position);
        // A fresh item_tjsm_layout row is inflated for every position instead of reusing
        // convertView. Each returned view therefore holds only this position's two texts.
        View mView = layoutInflater.inflate(R.layout.item_tjsm_layout, null);
        TextView rq =  mView.findViewById(R.id.rq);
        rq.setText(tjsm.getRq());
        TextView smNr =  mView.findViewById(R.id.smNr);
        smNr.setText(tjsm.getSmNr());
        return mView;
    }
}
