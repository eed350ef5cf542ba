/*
 * Renders each Evaluate in the list as a row showing its application category, application number,
 * evaluator and formatted evaluation time.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Evaluate;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;

class EvaluateAdapter extends ListAdapter<Evaluate> {
    public EvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View mView = layoutInflater.inflate(R.layout.evaluate_item_layout, null);
        // Reads from the inherited list field by position, so i must be within its size.
        Evaluate evaluate = list.get(i);
        //申请类别
        TextView sqLbMch=mView.findViewById(R.id.sqLbMch);
        sqLbMch.setText(evaluate.getSqLbMch());
        //申请编号
        TextView sqBh = mView.findViewById(R.id.sqBh);
        sqBh.setText(evaluate.getSqBh());
        //评价人
        TextView shrXm = mView.findViewById(R.id.shrXm);
        shrXm.setText(evaluate.getShrXm());
        //评价时间
        TextView dfSj = mView.findViewById(R.id.dfSj);
        // The time goes through DateUtil.format before display, while the other three fields are
        // set exactly as the getters return them.
        dfSj.setText(DateUtil.format(evaluate.getDfSj()));
        return mView;
    }
}
