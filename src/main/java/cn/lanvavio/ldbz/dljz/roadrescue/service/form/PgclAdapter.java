/*
 * Renders each Zccl processing record as a row: handler name, department, result, formatted time
 * and remarks. The result is stored as a code and shown through a code-to-label map.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zccl;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;

import java.util.List;
import java.util.Map;

class PgclAdapter extends ListAdapter<Zccl> {

    /**
     * Code-to-label map for yjJg, built once in the constructor from the options
     * SelectAdapterFactory supplies.
     */
    private Map<String,String> yjJgMap;
    public PgclAdapter(Context context, List<Zccl> list) {
        super(context, list);
        yjJgMap = SelectAdapterFactory.getMap(SelectAdapterFactory.buildYjJg(context).getList());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Zccl item = getItem(i);
        // Always inflates a new row rather than reusing the passed view.
        view=layoutInflater.inflate(R.layout.item_pgcl_layout,null);
        TextView czrXm = view.findViewById(R.id.czrXm);
        TextView czrDptMch = view.findViewById(R.id.czrDptMch);
        TextView yjJg = view.findViewById(R.id.yjJg);
        TextView czSj = view.findViewById(R.id.czSj);
        TextView yj = view.findViewById(R.id.yj);
        czrXm.setText(item.getCzrXm());
        czrDptMch.setText(item.getCzrDptMch());
        // A code missing from the map yields null, which the TextView shows as empty text.
        yjJg.setText(yjJgMap.get(item.getYjJg()));
        czSj.setText(DateUtil.format(item.getCzSj()));
        yj.setText(item.getYj());
        return view;
    }
}
