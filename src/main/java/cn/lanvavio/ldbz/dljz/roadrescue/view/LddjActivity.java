/*
 * Screen that hands its root LinearLayout to LddjService, which sets the layout up in init. The
 * submit handler submits through the service only when checkData returns true.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.service.LddjService;

public class LddjActivity extends BaseActivity {

    @BindView(R.id.lddjLayout)
    LinearLayout lddjLayout;

    private LddjService lddjService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lddj);
        ButterKnife.bind(this);
        lddjService = new LddjService(this,lddjLayout);
        lddjService.init();

    }

    public void submit(View view) {
        if(lddjService.checkData())
            lddjService.submit();
    }
}
