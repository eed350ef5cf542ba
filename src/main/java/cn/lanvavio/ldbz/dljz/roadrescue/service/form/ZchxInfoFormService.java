/*
 * Follows the same steps as the "hx" form with the same layout, but files its data under the name
 * "zchxInfo". setValue builds the item views, fills them from the "forms" array of its argument,
 * then registers the hxLx select adapter. getValue here returns null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ZchxInfoFormService extends FormService {

  public ZchxInfoFormService(Context context, LinearLayout mView) {
    super(context, mView);
    formName = "zchxInfo";
    formLabel = "核销信息";
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.form_zchxinfo_layout;
  }

  @Override
  public void setValue(JSONObject value) {
    initFormItemView();
    // value must carry a "forms" array; fastjson's getJSONArray yields null when the key is
    // absent.
    JSONArray jsonArray = value.getJSONArray("forms");
    init(jsonArray, "zchxInfo");
    initSpinner();
  }

  public JSONObject getValue() {
    return null;
  }

  private void initSpinner() {
    putSelectAdapter("hxLx", SelectAdapterFactory.buildHxLx(getContext()));
  }
}
