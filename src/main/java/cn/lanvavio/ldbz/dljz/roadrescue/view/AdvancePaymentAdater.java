/*
 * Renders AdvancePayment items as list rows, each showing the item's title and its process name.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AdvancePayment;

class AdvancePaymentAdater extends ListAdapter<AdvancePayment> {
    public AdvancePaymentAdater(Context context) {
        super(context);
    }

    /**
     * A new row is inflated from advance_payment_item_layout for the item at position; title
     * receives getTitle and the beginTime view receives getProcName.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        View mView = layoutInflater.inflate(R.layout.advance_payment_item_layout,null);
        AdvancePayment advancePayment=list.get(position);
        TextView title = (TextView) mView.findViewById(R.id.title);
        title.setText(advancePayment.getTitle());
        TextView beginTime = (TextView) mView.findViewById(R.id.beginTime);
        beginTime.setText(advancePayment.getProcName());
        return mView;

    }


}
