/*
 * List adapter for recovery detail rows. The constructor turns the zhtj select options into an
 * id-to-name map. getView inflates a fresh item layout for each row and fills it with the row's
 * zcdxXm, the mapped zhTj label, the formatted zhSj date and the zhJe amount.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zhmx;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ZhmxAdpter extends ListAdapter<Zhmx> {

  /**
   * Built once per adapter; a zhTj id with no matching option maps to null and shows as empty
   * text.
   */
  private Map<String, String> zhtjMap;

  public ZhmxAdpter(Context context, List<Zhmx> list) {
    super(context, list);
    SelectAdapter adapter = SelectAdapterFactory.buildZhtj(context);

    zhtjMap = new HashMap<>();
    for (Option option : adapter.getList()) {
      // If option ids repeat, the later name overwrites the earlier one.
      zhtjMap.put(option.getId(), option.getName());
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Zhmx model = getItem(position);
    // convertView is not reused, so every call inflates a new row, and no parent is passed to
    // inflate.
    View mView = layoutInflater.inflate(R.layout.item_zhmx_layout, null);
    TextView zcdxXm = (TextView) mView.findViewById(R.id.zcdxXm);
    TextView zhTj = (TextView) mView.findViewById(R.id.zhTj);
    TextView zhSj = (TextView) mView.findViewById(R.id.zhSj);
    TextView zhJe = (TextView) mView.findViewById(R.id.zhJe);

    zcdxXm.setText(model.getZcdxXm());
    zhTj.setText(zhtjMap.get(model.getZhTj()));
    zhSj.setText(DateUtil.format(model.getZhSj()));
    zhJe.setText(model.getZhJe());
    return mView;
  }
}
