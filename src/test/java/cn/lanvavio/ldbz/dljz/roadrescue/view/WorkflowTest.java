package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.model.SZFADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        BackendServer.reset();
        JSONObject staff = (JSONObject) BackendServer.store().find("users", "id", "2").clone();
        staff.remove("password");
        App.saveUser(staff.toJavaObject(User.class));
    }

    /** Files a funeral-fee advance payment as the wizard does; answers its procInsId. */
    private static String fileSzf(String victim) {
        SZFADDRequest r = new SZFADDRequest();
        r.setVictimName(victim);
        r.setVictimCardId("320102199001011234");
        r.setApplyAmount("8000");
        r.setAccidentAddress("龙蟠路1号");
        final String[] answer = new String[1];
        new ApplyService().applySzf(r, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                answer[0] = JSONObject.parseObject(msg.obj.toString()).getJSONObject("data").getString("procInsId");
            }
        });
        waitFor("filed", () -> answer[0] != null);
        return answer[0];
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the to-do titled so from the to-do list. */
    private static WorkflowActivity open(String title) {
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.lvList);
        waitFor("to-do listed", () -> shows(lv, title));
        int i = 0;
        while (!title.equals(((cn.lanvavio.ldbz.dljz.roadrescue.model.ToDo) lv.getAdapter().getItem(i)).getTitle())) {
            i++;
        }
        lv.performItemClick(null, i, i);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkflowActivity.class.getName(), next.getComponent().getClassName());
        WorkflowActivity wf = Robolectric.buildActivity(WorkflowActivity.class, next).setup().get();
        waitFor("forms", () -> ((ViewGroup) wf.findViewById(R.id.formItemLayout)).getChildCount() > 0);
        return wf;
    }

    @Test
    public void filedPaymentIsListedAndItsFormsShowWhatWasFiled() {
        fileSzf("孙立");
        WorkflowActivity wf = open("丧葬费垫付申请-孙立");
        View forms = wf.findViewById(R.id.formItemLayout);
        assertTrue(shows(forms, "受害人信息"));
        assertTrue(shows(forms, "孙立"));
        assertTrue(shows(forms, "龙蟠路1号"));
    }
}
