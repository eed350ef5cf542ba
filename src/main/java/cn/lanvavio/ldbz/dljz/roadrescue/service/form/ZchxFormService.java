/*
 * Form for write-off data stored under the name "hx". setValue builds the item views, fills them
 * from the "forms" array of the given JSON under "hx", then registers the hxLx select adapter.
 * getValue here returns null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.widget.LinearLayout;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ZchxFormService extends FormService {

  static String saveUrl = "Zc_saveHx";

  public ZchxFormService(Context context, LinearLayout mView) {
    super(context, mView);
    formName = "hx";
    formLabel = "核销信息";
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.form_zchxinfo_layout;
  }

  @Override
  public void setValue(JSONObject value) {
    initFormItemView();
    JSONArray jsonArray = value.getJSONArray("forms");
    init(jsonArray, "hx");
    // Runs after init, so the hxLx adapter is registered once the item views have been built and
    // filled.
    initSpinner();
  }

  public JSONObject getValue() {
    return null;
  }

  private void initSpinner() {
    putSelectAdapter("hxLx", SelectAdapterFactory.buildHxLx(getContext()));
  }
}
