/*
 * Recovery-detail form under the name "zhmx". setValue keeps the given JSON as formData, loads the
 * form configuration from the asset named after formName, and fills values through setJsonValue.
 * It skips the initFormItemView and init steps used by the other forms.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.AssetsUtil;

import com.alibaba.fastjson.JSONObject;

public class ZhmxDetailService extends FormService {

  public ZhmxDetailService(Context context, LinearLayout mView) {
    super(context, mView);
    formName = "zhmx";
    formLabel = "追回明细";
    this.mView = mView;
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.form_zhmx_layout;
  }

  @Override
  public void setValue(JSONObject value) {
    this.formData = value;
    // The asset name is built from formName, so here it reads "zhmx.json", and changing formName
    // changes which file is loaded.
    formConfig = AssetsUtil.getJson(getContext(), formName+".json");
    setJsonValue(value);
  }

  private void initSpinner() {
  }
}
