/*
 * Renders each Zsxx in a list as one row showing the driver's name and phone number from its sj
 * person, plus the plate number.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Person;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zsxx;

import java.util.List;

class PerpetratorAdapter extends ListAdapter<Zsxx> {

    public PerpetratorAdapter(Context context, List<Zsxx> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored.
        View mView = layoutInflater.inflate(R.layout.perpetrator_item_layout, null);
        Zsxx zsxx = list.get(i);

        TextView tvDriverName = (TextView)mView.findViewById(R.id.tvDriverName);
        TextView tvMobile = (TextView)mView.findViewById(R.id.tvMobile);
        TextView tvCarPlateNumber = (TextView)mView.findViewById(R.id.tvCarPlateNumber);

        Person sj = zsxx.getSj();
        // With no sj person, the name and phone views keep whatever the layout defines.
        if(sj!=null){
            tvDriverName.setText(sj.getXm());
            tvMobile.setText(sj.getSj());
        }

        String cph = zsxx.getCph();

        // A null or empty plate is shown as "--" after the label.
        if(TextUtils.isEmpty(cph))
            cph = "--";
        tvCarPlateNumber.setText("车牌号："+cph);

        return mView;
    }
}
