/*
 * List adapter for to-do items that draws a title, process name, receive time and activity name on
 * each row. Lists given to setList or addList are first filtered so that only items whose
 * procDefId is "2", "3", "4", "5" or "15" reach the base ListAdapter. Row positions therefore
 * index the filtered list, not the list the caller passed in.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ToDo;

import java.util.ArrayList;
import java.util.List;

class ToDoAdapter extends ListAdapter<ToDo> {

    public ToDoAdapter(Context context, List<ToDo> list) {
        super(context, list);

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the recycled view parameter, so no row
        // state carries over between positions.
        View mView = layoutInflater.inflate(R.layout.to_do_list_item_layout, null);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView tvProcName = (TextView) mView.findViewById(R.id.tvProcName);
        TextView tvReceiveTime = (TextView) mView.findViewById(R.id.tvReceiveTime);
        TextView tvActName = (TextView) mView.findViewById(R.id.tvActName);
        ToDo toDo = list.get(i);
        tvTitle.setText(toDo.getTitle());
        tvProcName.setText(toDo.getProcName());
        tvReceiveTime.setText(toDo.getReceiveTime());
        tvActName.setText(toDo.getActName());
        return mView;
    }

    @Override
    public void setList(List<ToDo> list) {
        // Filtering happens before the base class stores the items. A null list passes through
        // unchanged.
        super.setList(checkList(list));
    }

    @Override
    public void addList(List<ToDo> list) {
        super.addList(checkList(list));
    }

    /**
     * 校验规则
     * 只保留流程定义ID为2 3 4 5 15的待办
     */
    private List checkList(List<ToDo> list){
        // A non-null input produces a new list and leaves the caller's list as it was. For
        // example, items with procDefId "2", "7" and "15" yield the first and third.
        if(list != null){
            List result = new ArrayList();
            for (int i = 0; i < list.size(); i++){
                if(isValition(list.get(i).getProcDefId())){
                    result.add(list.get(i));
                }
            }
            return result;
        } else {
            return list;
        }
    }

    /**
     * Comparison is exact string equality, so "02" or " 2" is rejected. A null procId gives false
     * because equals is called on the literal.
     */
    private boolean isValition(String procId){
        return ("2".equals(procId) ||
                "3".equals(procId) ||
                "4".equals(procId) ||
                "5".equals(procId) ||
                "15".equals(procId) );
    }

}
