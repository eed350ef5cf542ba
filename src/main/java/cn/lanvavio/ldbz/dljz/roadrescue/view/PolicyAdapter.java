/*
 * Builds one list row per Policy, showing its title, its creation date and a block image chosen by
 * row position. The item data and the inflater come from the ListAdapter base class.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Policy;

class PolicyAdapter extends ListAdapter<Policy> {

    private static int[] blockArray =  {R.mipmap.block1,R.mipmap.block2,R.mipmap.block3,R.mipmap.block4,R.mipmap.block5,R.mipmap.block6};

    public PolicyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Policy policy = getItem(i);
        // A fresh row is inflated on every call; the recycled view passed in is ignored.
        view = layoutInflater.inflate(R.layout.policy_item_layout, null);

        ImageView ivBlock = (ImageView) view.findViewById(R.id.ivBlock);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCreateTime = (TextView) view.findViewById(R.id.tvCreateTime);

        // Images cycle through the six entries: position 7 gives 7 % 6 = 1, which is the second
        // image.
        ivBlock.setImageResource(blockArray[i % blockArray.length]);
        tvTitle.setText(policy.getTitle());
        tvCreateTime.setText(policy.getCreateDate());

        return view;
    }

}
