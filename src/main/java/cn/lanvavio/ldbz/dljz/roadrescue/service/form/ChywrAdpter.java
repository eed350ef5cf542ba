/*
 * Fills each row of the 偿还义务人 list with the obligor's dxXm and chJe, taking both from the Chywr at
 * the row's position.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Chywr;

import java.util.List;

/**
 * 偿还义务人列表适配器
 */

class ChywrAdpter extends ListAdapter<Chywr> {


    public ChywrAdpter(Context context, List<Chywr> listData) {
        super(context, listData);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Chywr chywr = getItem(position);
        // A fresh row is inflated on every call and the passed convertView is not used, so each
        // row gets its own views.
        View mView = layoutInflater.inflate(R.layout.item_chywr_layout, null);
        TextView dxXm = (TextView) mView.findViewById(R.id.dxXm);
        TextView chJe = (TextView) mView.findViewById(R.id.chJe);
        dxXm.setText(chywr.getDxXm());
        // chJe is set as text directly, so the row shows exactly what the model holds.
        chJe.setText(chywr.getChJe());
        return mView;
    }
}
