/*
 * Backs the funeral-expense settlement section: setValue fills the form from the "qjSzf" entry of
 * the "forms" array, looks up four amount and description views, and makes bhlJe open an amount
 * dialog. submitLsJe copies those views into the held Ls, posts it through the shared approve
 * endpoint, and on success replaces ls with the server's copy and refreshes the views. It then
 * calls loadLjJe, which uses that copy's application id to fetch the cumulative amount into ljJe.
 * Both requests answer on a Handler, so the view updates run on the thread that created it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Ls;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class QjSzfFormService extends FormService {

    /**
     * Action name sent as "url" inside the request body; the HTTP path stays the common approve
     * route.
     */
    String lsUrl = "APPSqqjf_ls";

    /**
     * Action name for the cumulative-amount lookup done by loadLjJe.
     */
    String lsjeUrl = "APPSqSzf_takeLjLsJe";

    /**
     * Settlement record that submitLsJe sends, replaced by the server's reply on success; loadLjJe
     * reads its application id.
     */
    Ls ls;

    TextView bhlJe;

    TextView lsJe;

    TextView ljJe;

    TextView lsMs;

    public QjSzfFormService(Context context, LinearLayout mView) {
        super(context, mView);
        formName = "qjSzf";
        formLabel = "理算信息-丧葬费";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.form_qjszf_layout;
    }

    @Override
    public void setValue(JSONObject value) {
        // The item views must be built before init fills them from the "qjSzf" form object.
        initFormItemView();
        JSONArray jsonArray = value.getJSONArray("forms");
        init(jsonArray, "qjSzf");
        initSpinner();
        bhlJe = formView.findViewById(R.id.bhlJe);
        lsJe = formView.findViewById(R.id.lsJe);
        ljJe = formView.findViewById(R.id.ljJe);
        lsMs = formView.findViewById(R.id.lsMs);

        // Tapping the field opens a dialog built from dialog_form_lsje; cancel dismisses it.
        bhlJe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setView(LayoutInflater.from(QjSzfFormService.this.getContext()).inflate(R.layout.dialog_form_lsje, null));
                dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Reads this form's stored value as JSON and maps it onto an Ls.
        String json = getValue(formName);
        Ls lsInfo = JSONObject.parseObject(json, Ls.class);
    }

    /**
     * Field values are written into ls before serialising, so the request carries what is on
     * screen. The Ls is converted to JSON and flattened under the "ls" prefix for form encoding.
     */
    private void submitLsJe(){
        ls.setBhlJe(bhlJe.getText().toString());
        ls.setLsJe(lsJe.getText().toString());
        ls.setLsMs(lsMs.getText().toString());
        JSONObject param = new JSONObject();
        param.put("url", lsUrl);
        param.put("formData", HttpClient.convert2FormData("ls", (JSONObject) JSON.toJSON(ls)));
        HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only HttpClient.SUCCESS counts as success; any other arg1 shows a retry toast
                // and leaves ls and the views unchanged.
                if (msg != null) {
                    if (msg.arg1 == HttpClient.SUCCESS) {
                        JSONObject response = JSONObject.parseObject(msg.obj.toString());
                        Ls ls = response.toJavaObject(Ls.class);
                        // The field must be replaced before loadLjJe runs, since that call reads
                        // the application id from ls.
                        QjSzfFormService.this.ls = ls;

                        // String.valueOf turns each amount into text whatever its type.
                        bhlJe.setText(String.valueOf(ls.getBhlJe()));
                        lsJe.setText(String.valueOf(ls.getLsJe()));
                        lsMs.setText(String.valueOf(ls.getLsMs()));

                        loadLjJe();
                    } else {
                        toast("提交失败，请稍候重试");
                    }
                }
                Log.i(App.TAG, "msg");
            }
        });
    }

    private void initSpinner() {
    }


    /**
     * Posts the current application id as "sqid" and writes the reply's "ljJe" string into the
     * cumulative-amount view. A failed call leaves that view as it was.
     */
    private void loadLjJe(){
        JSONObject data = new JSONObject();
        data.put("sqid", ls.getSqId());

        JSONObject param = new JSONObject();
        param.put("url", lsjeUrl);
        param.put("formData", HttpClient.convert2FormData(data));
        HttpClient.post("/succour/v1/auth/wf/approve", param, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null && msg.arg1 == HttpClient.SUCCESS) {
                    String ljJe = JSONObject.parseObject(msg.obj.toString()).getString("ljJe");
                    QjSzfFormService.this.ljJe.setText(ljJe);
                }
                Log.i(App.TAG, "msg");
            }
        });
    }



}
