/*
 * Recovery-type form under the name "zcpg". setValue builds and binds the views, fills them from
 * the "forms" array, registers the zcLx options and asynchronously loads the cbr options for the
 * stored dfProcInsId. Choosing a zcLx option toggles the dependent layouts; when a ZcdxFormService
 * has been attached, that form's visibility changes too. save and submit post the zcpg fields with
 * the login user id to the approve endpoint, using saveUrl or submitUrl, and show the result as a
 * toast.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ZcpgFormService extends FormService {

  @BindView(R.id.zcLx)
  Spinner zcLx;
  @BindView(R.id.nbZrrXmLayout)
  View nbZrrXmLayout;
  @BindView(R.id.cbrLayout)
  View cbrLayout;
  @BindView(R.id.bkZcYyLayout)
  View bkZcYyLayout;
  @BindView(R.id.dzcJeLayout)
  View dzcJeLayout;
  @BindView(R.id.yzhJeLayout)
  View yzhJeLayout;
  @BindView(R.id.cbr)
  Spinner cbr;

  /**
   * Optional linked form, null until setZcdxFormService is called; while null, zcLx changes affect
   * only this form's layouts.
   */
  private ZcdxFormService zcdxFormService;

  /**
   * Created per form instance and used only for the cbr lookup in initSpinner.
   */
  private EnumService enumService = new EnumService();

  public ZcpgFormService(Context context, LinearLayout mView) {
    super(context, mView);
    formName = "zcpg";
    formLabel = "追偿类型";
  }

  public ZcdxFormService getZcdxFormService() {
    return zcdxFormService;
  }

  public void setZcdxFormService(ZcdxFormService zcdxFormService) {
    this.zcdxFormService = zcdxFormService;
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.form_zcpg_layout;
  }

  @Override
  public void setValue(JSONObject value) {
    initFormItemView();
    // Bound after initFormItemView because the generated binding throws if any required id is
    // missing under mView.
    ButterKnife.bind(this, mView);
    JSONArray jsonArray = value.getJSONArray("forms");
    init(jsonArray, "zcpg");
    initSpinner();
  }

  @OnItemSelected(R.id.zcLx)
  public void onSelectedZcLx() {
    // Requires a selected Option; getSelectedItem returns null when the spinner has no items.
    Option selected = (Option) zcLx.getSelectedItem();
    String id = selected.getId();
    // Id "1" shows the nbZrrXm, cbr, dzcJe and yzhJe layouts and hides bkZcYyLayout. Id "2" shows
    // only bkZcYyLayout. Any other id hides all five.
    boolean isNB = "1".equals(id);
    setVisibility(nbZrrXmLayout, isNB);
    setVisibility(cbrLayout, isNB);
    setVisibility(dzcJeLayout, isNB);
    setVisibility(yzhJeLayout, isNB);
    setVisibility(bkZcYyLayout, "2".equals(id));

    // The linked form follows the same id "1" rule.
    if (zcdxFormService != null) {
      zcdxFormService.setFormVisibility(isNB);
    }
  }

  public JSONObject getValue() {
    return null;
  }

  private void initSpinner() {
    putSelectAdapter("zcLx", SelectAdapterFactory.buildZcLx(getContext()));

    // Read from the values filled by init, so initSpinner must run after init.
    String dfProcInsId = getValue("dfProcInsId");


    // The cbr adapter is registered only when the Handler gets the reply, built from the "id" and
    // "mch" keys of the returned data.
    enumService.queryCbr(dfProcInsId, new Handler() {
      @Override
      public void handleMessage(Message msg) {
        SelectAdapter adapter = SelectAdapterFactory.build(getContext(), "id", "mch", HttpClient.getData(msg));
        putSelectAdapter("cbr", adapter);
      }
    });
  }


  /**
   * Yields null when cbr has no selection, for example before its options have arrived.
   */
  public Option getSelectedCbr() {
    Object selectedItem = cbr.getSelectedItem();
    return selectedItem == null ? null : (Option) selectedItem;
  }

  @Override
  public void save() {
    sendRequest(saveUrl);
  }

  /**
   * Shared by save and submit and returns without a request when url is null or empty. Only the
   * zcpg fields and the login user id are sent, with no workflow ids.
   */
  private void sendRequest(String url) {

    if (TextUtils.isEmpty(url)) {
      return;
    }
    JSONObject formData = new JSONObject();
    formData.put("zcpg", getDataFromElement());
    formData.put("loginUser.id", App.getLoginUser().getId());

    JSONObject params = new JSONObject();
    params.put("url", url);
    params.put("formData", HttpClient.convert2FormData(formData));
    HttpClient.post("/succour/v1/auth/wf/approve", params, new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Only msg is checked for null. The payload is parsed as JSON; code 200 shows a success
        // toast, and any other code shows the server message.
        if (msg != null) {
          JSONObject result = JSONObject.parseObject(msg.obj.toString());
          int code = result.getIntValue("code");
          if (code == 200) {
            toast("提交成功");
          } else {
            toast(result.getString("message"));
          }
        }
        Log.i(App.TAG, "msg");
      }
    });
  }

  @Override
  public void submit() {
    sendRequest(submitUrl);
  }
}
