/*
 * Drives two consultation forms under Robolectric against the local backend. TestSupport starts
 * the backend and reset clears it before each test. setUp saves the seed user with id 2 as the
 * logged-in user, so the records the forms post carry that id. Each test fills fields through
 * ApplyWizardTest's helpers, taps 提交 and then reads the backend store to check what was saved.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.clickText;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static cn.lanvavio.ldbz.dljz.roadrescue.view.ApplyWizardTest.pickTime;
import static cn.lanvavio.ldbz.dljz.roadrescue.view.ApplyWizardTest.select;
import static cn.lanvavio.ldbz.dljz.roadrescue.view.ApplyWizardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** 咨询登记 (LddjActivity) and the alternative consultation form (ConsultationRegistrationActivity). */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        BackendServer.reset();
        App.saveUser(BackendServer.store().find("users", "id", "2").toJavaObject(User.class));
    }

    @Test
    public void consultationIsSavedAndAnEmptyRequiredFieldIsNamed() {
        Activity lddj = Robolectric.buildActivity(LddjActivity.class).setup().get();
        // Position 0 of ldrLb is expected to keep the layout_shrXm row hidden. The second pass
        // picks position 1 before typing into shrXm.
        select(lddj, R.id.ldrLb, 0);
        assertEquals(View.GONE, lddj.findViewById(R.id.layout_shrXm).getVisibility());
        // ldSj has not been picked yet, so submitting must name that field in a toast and post
        // nothing to the lddj table.
        clickText(lddj, "提交");
        assertEquals("请填写来电时间", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().list("lddj").isEmpty());

        pickTime(lddj, R.id.ldSj);
        select(lddj, R.id.ldrLb, 1);
        type(lddj, R.id.shrXm, "钱小二");
        pickTime(lddj, R.id.sgSj);
        select(lddj, R.id.dlXz, 2);
        select(lddj, R.id.dfYy, 1);
        select(lddj, R.id.fyLx, 1);
        clickText(lddj, "提交");
        waitFor("saved", lddj::isFinishing);
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = BackendServer.store().list("lddj").getJSONObject(0);
        assertEquals("钱小二", saved.getString("shrXm"));
        // Spinner positions are stored one higher. ldrLb position 1 gives "2", dlXz position 2
        // gives "3" and fyLx position 1 gives "2".
        assertEquals("2", saved.getString("ldrLb"));
        assertEquals("3", saved.getString("dlXz"));
        assertEquals("2", saved.getString("fyLx"));
        // djr holds the id of the user saved in setUp.
        assertEquals("2", saved.getString("djr"));
    }

    @Test
    public void alternativeConsultationFormPostsTheCall() {
        Activity form = Robolectric.buildActivity(ConsultationRegistrationActivity.class).setup().get();
        pickTime(form, R.id.etCallTime);
        select(form, R.id.spCallType, 0);
        type(form, R.id.etName, "周来电");
        type(form, R.id.etMobile, "13700005555");
        type(form, R.id.etContent, "咨询垫付条件");
        clickText(form, "提交");
        // The test waits for the ld table to fill rather than for the activity to finish.
        waitFor("stored", () -> !BackendServer.store().list("ld").isEmpty());
        JSONObject saved = BackendServer.store().list("ld").getJSONObject(0);
        assertEquals("周来电", saved.getString("name"));
        // callType likewise stores spinner position 0 as "1".
        assertEquals("1", saved.getString("callType"));
        assertEquals("咨询垫付条件", saved.getString("content"));
    }
}
