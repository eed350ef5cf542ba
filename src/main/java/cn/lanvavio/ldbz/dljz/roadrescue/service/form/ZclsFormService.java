/*
 * Second-settlement form under the name "zcls", with four amount fields bound through ButterKnife.
 * setValue builds and binds the views, fills them from the "forms" array, and locks lsJe, rtJe and
 * ljRtJe so that only tzJe stays editable. Each change to tzJe calls reset, which adds the entered
 * amount to stored amounts to refresh rtJe and ljRtJe. submit posts the form fields plus the login
 * user and workflow ids to the approve endpoint and shows the server message for any code other
 * than 200.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.NumberUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ZclsFormService extends FormService {
  @BindView(R.id.tzJe)
  EditText tzJe;

  @BindView(R.id.lsJe)
  EditText lsJe;

  @BindView(R.id.rtJe)
  EditText rtJe;

  @BindView(R.id.ljRtJe)
  EditText ljRtJe;

  public ZclsFormService(Context context, LinearLayout mView) {
    super(context, mView);
    formName = "zcls";
    formLabel = "二次理算描述";
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.form_zcls_layout;
  }

  @Override
  public void setValue(JSONObject value) {
    initFormItemView();
    // The generated binding throws if any of the four ids is missing under mView, so it runs after
    // initFormItemView.
    ButterKnife.bind(this, mView);
    JSONArray jsonArray = value.getJSONArray("forms");
    init(jsonArray, "zcls");

    // These three are filled from stored data or computed by reset, so the user cannot edit them.
    lsJe.setEnabled(false);
    rtJe.setEnabled(false);
    ljRtJe.setEnabled(false);
  }

  @Override
  public void submit() {
    String url = submitUrl;
    // With a null or empty submitUrl no request is sent and the method returns silently.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    JSONObject formData = new JSONObject();
    formData.put(formName, getDataFromElement());
    formData.put("loginUser.id", App.getLoginUser().getId());
    formData.put("workFlowProcess.actUserInsId", actUserInsId);
    formData.put("workFlowProcess.procInsId", procInsId);
    formData.put("workFlowProcess.tranId", tranId);

    JSONObject params = new JSONObject();
    params.put("url", url);
    // The nested form data is flattened by convert2FormData and sent, together with the target
    // url, to the single approve endpoint.
    params.put("formData", HttpClient.convert2FormData(formData));
    HttpClient.post("/succour/v1/auth/wf/approve", params, new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A null message or payload is ignored. Otherwise the payload is parsed as JSON, and only
        // a non-200 code shows the server message, so success is silent.
        if (msg != null && msg.obj != null ) {
          JSONObject result = JSONObject.parseObject(msg.obj.toString());
          int code = result.getIntValue("code");
          if (code != 200) {
            toast(result.getString("message"));
          }
        }
        Log.i(App.TAG, "msg");
      }
    });
  }

  @Override
  public JSONObject getDataFromElement() {
    return super.getDataFromElement();
  }

  /**
   * Sums are built from the stored lsJe and ljRtJe, not the field contents, so repeated edits do
   * not accumulate. Example: tzJe 100 with stored lsJe 50 and ljRtJe 200 gives rtJe 150 and ljRtJe
   * 300, formatted by NumberUtil.format.
   */
  @OnTextChanged(R.id.tzJe)
  public void reset() {
    Double tzJeDouble = NumberUtil.string2Double(tzJe);
    JSONObject data = getFromDataObj();
    // Each sum has its own try, so a failure in one still lets the other field update.
    try {
      rtJe.setText(NumberUtil.format(tzJeDouble + NumberUtil.string2Double(data.getString("lsJe"))));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      ljRtJe.setText(NumberUtil.format(tzJeDouble + NumberUtil.string2Double(data.getString("ljRtJe"))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
