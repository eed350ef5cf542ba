/*
 * Shows the contact page and opens OfficeActivity when the office row is tapped. ButterKnife.bind
 * in onCreate wires that click to toOffice, so it must follow setContentView.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.officeLayout)
    public void toOffice() {
        startActivity(new Intent(this, OfficeActivity.class));
    }
}
