/*
 * Opens an application form whose kind comes from the "applyType" intent extra and builds that
 * kind's request object. Two spinners are filled by SelectAdapterFactory.buildEnable and start at
 * index 1. Picking the option with id "1" in callFlag makes the report id layout visible, and in
 * applyAgainFlag the flow number layout; any other choice passes false to setVisibility.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.factory.SelectAdapterFactory;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ApplyType;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;

public class ApplyActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.callFlag)
    Spinner callFlag;

    @BindView(R.id.reportId)
    EditText reportId;

    @BindView(R.id.reportIdLayout)
    View reportIdLayout;

    @BindView(R.id.applyAgainFlag)
    Spinner applyAgainFlag;

    @BindView(R.id.flowNumber)
    EditText flowNumber;

    @BindView(R.id.flowNumberLayout)
    View flowNumberLayout;

    public final static String APPLY_TYPE_KEY = "applyType";

    DFAddRequest dfAddRequest;

    /**
     * Static, so every instance shares it and it holds whatever the latest onCreate assigned.
     */
    public static ApplyType applyType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);

        // Enum.valueOf throws NullPointerException if the extra is missing and
        // IllegalArgumentException if it names no constant.
        applyType = ApplyType.valueOf(getIntent().getStringExtra(APPLY_TYPE_KEY));

        setApplyTitle(title);

        dfAddRequest = applyType.getDataInstance();

        callFlag.setAdapter(SelectAdapterFactory.buildEnable(this));
        // ButterKnife.bind above has already attached the selection listener, so this default
        // choice also sets the report id layout's visibility.
        callFlag.setSelection(1);

        applyAgainFlag.setAdapter(SelectAdapterFactory.buildEnable(this));
        applyAgainFlag.setSelection(1);
    }

    @OnItemSelected(R.id.applyAgainFlag)
    public void onSelectedFlowNumber() {
        setEditTextEabled(applyAgainFlag, flowNumberLayout);
    }

    @OnItemSelected(R.id.callFlag)
    public void onSelectedCallFlag() {
        setEditTextEabled(callFlag, reportIdLayout);
    }

    private void setEditTextEabled(Spinner s, View v) {
        // The cast assumes the adapter holds Option items; a null selection would throw at
        // getId().
        Option selectedItem = (Option) s.getSelectedItem();
        setVisibility(v, "1".equals(selectedItem.getId()));
    }
}
