/*
 * Adapts AccidentApplyVo records to list rows for MyApplyActivity. getView inflates a row, binds
 * its text views through ApplyViewHolder and fills them from the record, turning the numeric apply
 * type into a fee label with getFeeName.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AccidentApplyVo;

import java.util.List;

class MyApplyAdapter extends ListAdapter<AccidentApplyVo> {

    public MyApplyAdapter(Context context, List<AccidentApplyVo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed convertView is never reused, so
        // each row gets its own new holder.
        convertView = layoutInflater.inflate(R.layout.item_myapply, null);
        AccidentApplyVo accidentApplyVo = list.get(position);
        ApplyViewHolder holder = new ApplyViewHolder(convertView);
        holder.tvInjuredName.setText(accidentApplyVo.getInjuredname());
        // This line is built from the injured person's name plus a fixed suffix, not from a notice
        // number.
        holder.tvNotifyNo.setText(accidentApplyVo.getInjuredname() + "的事故申请");
        holder.tvFeeName.setText(getFeeName(accidentApplyVo.getApplytype()));
        holder.tvAccidentTime.setText(accidentApplyVo.getBegintimeShow());
        return convertView;
    }

    private String getFeeName(Integer applytype) {
        // Maps apply types 1, 2 and 3 to their fee labels and any other value to an empty string;
        // a null applytype throws NullPointerException when unboxed.
        return 1 == applytype ? "抢救费" : 2 == applytype ? "丧葬费" : 3 == applytype ? "困难补助" : "";
    }

    static class ApplyViewHolder {
        @BindView(R.id.tvInjuredName)
        TextView tvInjuredName;
        @BindView(R.id.tvNotifyNo)
        TextView tvNotifyNo;
        @BindView(R.id.tvFeeName)
        TextView tvFeeName;
        @BindView(R.id.tvAccidentTime)
        TextView tvAccidentTime;

        ApplyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
