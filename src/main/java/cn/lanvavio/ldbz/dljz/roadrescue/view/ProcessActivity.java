/*
 * Collects a name, an identity number and a spinner type, checks them, and asks
 * RoadRescueService.queryProcess for the matching application's progress. query(View) is the entry
 * point and stops with a toast at the first failed check. Otherwise it shows the loading indicator
 * and passes the handler to the service. The handler hides the indicator, then either toasts that
 * nothing was found or forwards the raw response string to ProcessResultActivity in the "data"
 * extra.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.service.RoadRescueService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.IdCardUtil;

import org.apache.commons.lang3.StringUtils;

public class ProcessActivity extends BaseActivity {

    @BindView(R.id.spType)
    Spinner spType;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etIdentityNumber)
    EditText etIdentityNumber;

    private RoadRescueService roadRescueService;

    /**
     * Every response ends the loading state first, so an empty reply still dismisses the
     * indicator.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            String data =  HttpClient.getData(msg);

            if (StringUtils.isEmpty(data)){
                toast("对不起，暂无此申请信息！如有疑问，请致电96019");
            }else{

                Intent intent = new Intent(ProcessActivity.this,ProcessResultActivity.class);
                intent.putExtra("data",data);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process);
        ButterKnife.bind(this);

        roadRescueService = RoadRescueService.getInstance();

        // Spinner options come from SelectAdapterFactory; the selected value is read later through
        // getSpinnerValue.
        spType.setAdapter(SelectAdapterFactory.buildSqShortType(this));
    }

    public void query(View view) {
        String name = etName.getText().toString();
        String identityNumber = etIdentityNumber.getText().toString();

        if(StringUtils.isEmpty(name)){
            toast( "请填写受害人姓名");
            return;
        }
        if(StringUtils.isEmpty(identityNumber)){
            toast( "请填写身份证");
            return;
        }

        IdCardUtil idCardUtil = new IdCardUtil(identityNumber);
        // IdCardUtil reports a valid number with 0; any other result shows its error message and
        // no request is sent.
        if(idCardUtil.isCorrect()!=0){
            toast(idCardUtil.getErrMsg());
            return;
        }


        showLoading();
        roadRescueService.queryProcess(identityNumber,name,getSpinnerValue(spType),handler);
    }
}
