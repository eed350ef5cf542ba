/*
 * Drives the road-rescue workflow screens end to end under Robolectric against an in-process
 * backend whose case store the tests read directly. Each test starts by resetting that backend and
 * saving a staff user as the logged-in account. Cases are filed through ApplyService or gateway
 * posts, then opened from the to-do list as WorkflowActivity instances. Menu entries, dialogs and
 * child screens are tapped, and the stored case is checked afterwards. Child screens are built by
 * hand from the intents the parent started, so results are handed back with receiveResult wherever
 * the parent must react.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.settle;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.model.KNJZADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.MenuItem;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ResuceFee;
import cn.lanvavio.ldbz.dljz.roadrescue.model.SZFADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.service.form.FormService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import server.BackendServer;

/**
 * Tests share the static server and the EventBus default instance, so each must leave no pending
 * work behind; turnedDown waits for the screen to finish for that reason.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {

    @Before
    public void setUp() {
        // spinners select as on a device (Robolectric's default reports setSelection(-1) as a selection)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The server must be running before reset and the store lookup below.
        TestSupport.startServer();
        BackendServer.reset();
        // The record is cloned first so that dropping the password changes only the copy, and the
        // stored user keeps it for later logins.
        JSONObject staff = (JSONObject) BackendServer.store().find("users", "id", "2").clone();
        staff.remove("password");
        // Every screen below acts as this user, so the staff record with id "2" must exist in the
        // reset seed data.
        App.saveUser(staff.toJavaObject(User.class));
    }

    @After
    public void tearDown() {
        // Clears the spinner property so it does not carry into other test classes run in the same
        // JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Files a funeral-fee advance payment as the wizard does; answers its procInsId. */
    private static String fileSzf(String victim, String reasonType) {
        SZFADDRequest r = new SZFADDRequest();
        r.setVictimName(victim);
        r.setVictimCardId("320102199001011234");
        r.setApplyAmount("8000");
        r.setAccidentAddress("龙蟠路1号");
        r.setAccidentTime("2026-01-02 08:00");
        r.setReasonType(reasonType);
        // A one-slot array lets the anonymous handler hand the id back, because a local captured
        // by an inner class must be effectively final.
        final String[] answer = new String[1];
        new ApplyService().applySzf(r, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                // The reply is parsed as JSON, and the id is read from its data object.
                answer[0] = JSONObject.parseObject(msg.obj.toString()).getJSONObject("data").getString("procInsId");
            }
        });
        // The handler runs on the main looper, so waitFor must let that looper run until the slot
        // is filled.
        waitFor("filed", () -> answer[0] != null);
        return answer[0];
    }

    /**
     * Searches depth-first through a view tree and matches on any TextView (EditTexts and Buttons
     * included) whose text contains the given text, not only whole-text matches.
     */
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

    /** Whether a list (of any form) has a row showing the text. */
    private static boolean listed(View v, String text) {
        // Rows of a ListView are inflated fresh from its adapter with no convert view, so rows
        // that are not laid out on screen are still searched.
        if (v instanceof ListView) {
            ListView lv = (ListView) v;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (shows(lv.getAdapter().getView(i, null, lv), text)) {
                    return true;
                }
            }
        }
        // Non-list groups are walked too, so a list nested anywhere inside a form is found.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (listed(((ViewGroup) v).getChildAt(i), text)) {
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
        // The list loads asynchronously, so the row search below only starts once some row shows
        // the title.
        waitFor("to-do listed", () -> shows(lv, title));
        int i = 0;
        // The match here is exact while the wait above uses contains, so a longer title that
        // merely contains this one is skipped.
        while (!title.equals(((cn.lanvavio.ldbz.dljz.roadrescue.model.ToDo) lv.getAdapter().getItem(i)).getTitle())) {
            i++;
        }
        // The click passes no view and uses the position as the id; the activity is expected to
        // start WorkflowActivity for that row.
        lv.performItemClick(null, i, i);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkflowActivity.class.getName(), next.getComponent().getClassName());
        WorkflowActivity wf = Robolectric.buildActivity(WorkflowActivity.class, next).setup().get();
        // Returns only after the workflow screen has inflated at least one form, because callers
        // look forms up by label straight away.
        waitFor("forms", () -> ((ViewGroup) wf.findViewById(R.id.formItemLayout)).getChildCount() > 0);
        return wf;
    }

    /** Taps a popup-menu entry of the workflow screen. */
    private static void menu(WorkflowActivity wf, String name) {
        wf.onMenu();
        // The popup menu is read from the application shadow, which records the last popup shown.
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = (ListView) pop.getContentView().findViewById(R.id.lvMenu);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((MenuItem) lv.getAdapter().getItem(i)).getName())) {
                lv.performItemClick(null, i, i);
                // Runs the work the item click posted, so the chosen action has started before the
                // caller waits on its outcome.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    private static JSONObject stored(String procInsId) {
        // The backend row as it is now, not a snapshot, so each call sees later changes.
        return BackendServer.store().find("cases", "procInsId", procInsId);
    }

    /** Opens the to-do, gives the opinion 同意 and taps the button. */
    private static void agree(String title, String button, String field, String value) {
        WorkflowActivity wf = open(title);
        settle();
        if (field != null) {
            // The field name is turned into a view id at run time, so callers pass resource id
            // names as plain strings.
            EditText e = (EditText) wf.findViewById(wf.getResources().getIdentifier(field, "id", wf.getPackageName()));
            e.setText(value);
        }
        // With real spinner selection set in setUp, position 0 raises a real selection on the
        // opinion spinner.
        wf.yjJg.setSelection(0);
        wf.clyj.setText("同意");
        settle();
        menu(wf, button);
        waitFor("submitted", wf::isFinishing);
        // The toast is read only after the screen finishes, so this is the success message of this
        // submit.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the to-do, fills the fields (id, text, ...) and taps 提交: the server turns the amount down and it is told. */
    private static void turnedDown(String title, String... fields) {
        WorkflowActivity wf = open(title);
        settle();
        // The fields alternate id name and text, so the array must hold an even count.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) wf.findViewById(wf.getResources().getIdentifier(fields[i], "id", wf.getPackageName()))).setText(fields[i + 1]);
        }
        wf.yjJg.setSelection(0);
        wf.clyj.setText("同意");
        settle();
        menu(wf, "提交");
        // showedToast looks through every toast since the last reset, which is why callers reset
        // between calls.
        waitFor("turned down", () -> ShadowToast.showedToast("金额格式不正确"));
        waitFor("the approval's own answer", wf::isFinishing); // else it lands in the next test
    }

    @Test
    public void agreedPaymentMovesOnUntilPaidAndLeavesTheList() {
        String title = "丧葬费垫付申请-周海";
        // The case id is taken from the seed data before any action, because later steps look it
        // up by id.
        String procInsId = BackendServer.store().find("cases", "title", title).getString("procInsId");
        // The first approval stores the unreasonable amount in the settlement form and moves the
        // case to node "27".
        agree(title, "提交", "bhlJe", "500");
        assertEquals("27", stored(procInsId).getString("actDefId"));
        assertEquals("500", stored(procInsId).getJSONObject("forms").getJSONObject("lsszf").getString("bhlJe"));
        // Reopening and tapping the amount field must bring up its detail dialog, so the saved
        // value reopens as detail and not as a plain entry.
        form(open(title), "理算信息-丧葬费").findViewById(R.id.bhlJe).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不合理金额明细"));
        agree(title, "提交", null, null);
        assertEquals("28", stored(procInsId).getString("actDefId"));
        // The closing step needs the invoice amount filled in; after it, the case is marked paid.
        agree(title, "结案", "fpje", "99999");
        assertEquals("已支付", stored(procInsId).getString("status"));
        // Filing and waiting for a new case proves the list has loaded, so the paid case being
        // absent below means it left the list and not that the list was still empty.
        fileSzf("孙立", "3");
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        waitFor("list", () -> shows(list.findViewById(R.id.lvList), "孙立"));
        assertFalse(shows(list.findViewById(R.id.lvList), title));
    }

    @Test
    public void returnSendsTheCaseBackToTheChosenNode() {
        String title = "丧葬费垫付申请-周海";
        WorkflowActivity wf = open(title);
        menu(wf, "退回");
        // A return dialog may appear only after a call to the server, so the test waits for it to
        // be both created and showing.
        waitFor("return dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must offer the node named in the assertion as a return target.
        assertTrue(shows(dialog.getWindow().getDecorView(), "受理"));
        ((EditText) dialog.findViewById(R.id.clyj)).setText("材料不齐，请补充");
        // On this dialog the negative button is the one that sends the case back.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("returned", wf::isFinishing);
        assertEquals("已退回", ShadowToast.getTextOfLatestToast());
        JSONObject c = BackendServer.store().find("cases", "title", title);
        // The case goes back to node "25", which is the same node newly filed cases sit at in the
        // other tests.
        assertEquals("25", c.getString("actDefId"));
        assertEquals("退回修改", c.getString("status"));
    }

    @Test
    public void atFaultPartyAddedInTheFormIsSavedAndListed() {
        String procInsId = fileSzf("孙立", "1");
        WorkflowActivity wf = open("丧葬费垫付申请-孙立");
        // Adding an at-fault party starts ZsxxActivity, which is built here from that intent.
        wf.findViewById(R.id.addZsxxLayout).performClick();
        Intent next = shadowOf(wf).getNextStartedActivity();
        ZsxxActivity zsxx = Robolectric.buildActivity(ZsxxActivity.class, next).setup().get();
        settle();
        ((EditText) zsxx.findViewById(R.id.sj_xm)).setText("吴刚");
        ((EditText) zsxx.findViewById(R.id.sj_zjh)).setText("320106198811080038");
        ((EditText) zsxx.findViewById(R.id.syp_zjh)).setText("320106198811080038");
        ((EditText) zsxx.findViewById(R.id.cph)).setText("苏A12345");
        zsxx.findViewById(R.id.saveBtn).performClick();
        waitFor("saved", zsxx::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved party is the first entry of the case's zsxx array, with the driver's details
        // nested under sj.
        JSONObject saved = stored(procInsId).getJSONObject("forms").getJSONArray("zsxx").getJSONObject(0);
        assertEquals("吴刚", saved.getJSONObject("sj").getString("xm"));
        assertEquals("苏A12345", saved.getString("cph"));
        // The workflow screen must refresh its party list without being reopened.
        assertTrue(listed(wf.findViewById(R.id.formItemLayout), "吴刚"));
        ((ListView) form(wf, "肇事人信息").findViewById(R.id.lvList)).performItemClick(null, 0, 0);
        // Tapping the listed row opens the same screen filled with the saved values.
        ZsxxActivity opened = Robolectric.buildActivity(ZsxxActivity.class, shadowOf(wf).getNextStartedActivity()).setup().get();
        assertEquals("吴刚", ((EditText) opened.findViewById(R.id.sj_xm)).getText().toString());
    }

    @Test
    public void requiredFieldLeftEmptyShowsItsMessageAndSendsNothing() {
        String procInsId = fileSzf("孙立", "3");
        WorkflowActivity wf = open("丧葬费垫付申请-孙立");
        ((EditText) wf.findViewById(R.id.shp_xm)).setText("");
        menu(wf, "提交");
        settle();
        assertEquals("请填写受害人信息中的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(wf.isFinishing());
        // Neither the node nor the stored name changes, which shows no request reached the server.
        assertEquals("25", stored(procInsId).getString("actDefId"));
        assertEquals("孙立", stored(procInsId).getJSONObject("forms").getJSONObject("shrxx").getJSONObject("shp").getString("xm"));
    }

    @Test
    public void amountTheServerTurnsDownIsTold() {
        String procInsId = fileSzf("孙立", "3");
        // Amounts with a unit suffix are sent as typed and refused by the server, and the case
        // stays at its node.
        turnedDown("丧葬费垫付申请-孙立", "mch", "孙立", "ysJe", "100元");
        assertEquals("25", stored(procInsId).getString("actDefId"));
        // Resetting the toasts stops the next turnedDown from matching the message left by this
        // call.
        ShadowToast.reset();
        turnedDown("丧葬费垫付申请-周海", "bhlJe", "500元");
        ShadowToast.reset();
        // Recovery case moved through transitions "101" and "510" before its to-do is opened.
        recovery("101", "510");
        turnedDown("追偿评估-李建国", "tzJe", "100元");
    }

    @Test
    public void serverTimesShowTheirHourWhateverTheOffsetForm() {
        // Formats a fixed instant in the JVM default zone, so the expectation follows the zone the
        // test runs in; both offset spellings must parse to that same text.
        String noon = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1767328200000L));
        assertEquals(noon, FormService.parseDate("2026-01-02T12:30:00.000+0800"));
        assertEquals(noon, FormService.parseDate("2026-01-02T12:30:00.000+08:00"));
    }

    /** A url-style gateway call, as the evaluation screens make it. */
    private static void gateway(String url, String formData) {
        JSONObject p = new JSONObject();
        p.put("url", url);
        p.put("formData", formData);
        final int[] code = new int[1];
        // Every such call goes to the one approve path, with the target named in url and its
        // fields sent as a form-encoded string.
        HttpClient.post("/succour/v1/auth/wf/approve", p, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                code[0] = JSONObject.parseObject(msg.obj.toString()).getIntValue("code");
            }
        });
        // Only a code of 200 ends the wait; any other reply code leaves the condition false.
        waitFor(url, () -> code[0] == 200);
    }

    /** The collapsible form of the workflow screen labelled so. */
    private static View form(WorkflowActivity wf, String label) {
        ViewGroup forms = (ViewGroup) wf.findViewById(R.id.formItemLayout);
        for (int i = 0; i < forms.getChildCount(); i++) {
            View f = forms.getChildAt(i);
            // Each collapsible form carries its label in a tvName view; the label must match
            // exactly.
            if (label.equals(((TextView) f.findViewById(R.id.tvName)).getText().toString())) {
                return f;
            }
        }
        throw new AssertionError("no form " + label);
    }

    /** A recovery case of the paid seed 1001 with one target (平安保险), moved on by the given transitions. */
    private static JSONObject recovery(String... trans) {
        // Opens a recovery case for paid seed case 1001 as user 2.
        gateway("APPZc_saveWfZcpg", "zcpg.dfProcInsId=1001&zcpg.zcLx=1&loginUser.id=2");
        List<JSONObject> zcs = BackendServer.store().where("cases", c -> "5".equals(c.getString("procDefId")));
        // The last matching case in the store is taken to be the one just created.
        JSONObject zc = zcs.get(zcs.size() - 1);
        // Adds a single target to the new case, keyed by the recovery case's id.
        gateway("APPZc_saveOrUpdateZcdx", "zcdx.zcId=" + zc.getString("id") + "&zcdx.mch=平安保险&zcdx.dxFl=1&loginUser.id=2");
        for (String tran : trans) {
            // Each transition is approved with result 1 and the opinion 同意, in the order given.
            gateway("APPZc_saveWfCl", "workFlowProcess.procInsId=" + zc.getString("procInsId") + "&workFlowProcess.tranId="
                    + tran + "&zccl.zcId=" + zc.getString("id") + "&zccl.yjJg=1&zccl.yj=同意&loginUser.id=2");
        }
        return zc;
    }

    /** 添加 in 追回明细 of the to-do, with the amount and a date filled. */
    private static ZhmxActivity newAmount(WorkflowActivity wf, String zhJe) {
        form(wf, "追回明细").findViewById(R.id.addLayout).performClick();
        // The entry screen is built from the intent the add tap started.
        ZhmxActivity zhmx = Robolectric.buildActivity(ZhmxActivity.class, shadowOf(wf).getNextStartedActivity()).setup().get();
        ((EditText) zhmx.findViewById(R.id.zhJe)).setText(zhJe);
        ((TextView) zhmx.findViewById(R.id.zhSj)).setText("2026-04-01");
        return zhmx;
    }

    @Test
    public void recoveredAmountConfirmedByFinanceIsListed() {
        JSONObject zc = recovery("101", "510");
        WorkflowActivity wf = open("追偿评估-李建国");
        ZhmxActivity zhmx = newAmount(wf, "20000");
        // The starting intent is kept because receiveResult matches the result to the request by
        // this intent.
        Intent next = zhmx.getIntent();
        zhmx.findViewById(R.id.saveBtn).performClick();
        waitFor("saved", zhmx::isFinishing);
        // Screens built on their own don't route results to their parent, so the result is passed
        // on by hand.
        shadowOf(wf).receiveResult(next, shadowOf(zhmx).getResultCode(), shadowOf(zhmx).getResultIntent());
        waitFor("listed", () -> listed(form(wf, "追回明细"), "20000"));
        ((ListView) form(wf, "追回明细").findViewById(R.id.lvList)).performItemClick(null, 0, 0);
        next = shadowOf(wf).getNextStartedActivity();
        ZhmxActivity confirm = Robolectric.buildActivity(ZhmxActivity.class, next).setup().get();
        confirm.findViewById(R.id.confirmBtn).performClick();
        waitFor("confirmed", confirm::isFinishing);
        // The current form view is kept so the check below can show that the forms were rebuilt.
        View before = form(wf, "追回明细");
        shadowOf(wf).receiveResult(next, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        assertEquals(-1, ((ViewGroup) wf.findViewById(R.id.formItemLayout)).indexOfChild(before)); // reloads
        JSONObject saved = stored(zc.getString("procInsId")).getJSONObject("forms").getJSONArray("zhmx").getJSONObject(0);
        // The confirmer is expected to be filled in by the confirmation itself, because the test
        // never types it.
        assertEquals("王建军", saved.getString("qrr"));
        waitFor("reloaded", () -> listed(form(wf, "追回明细"), "20000"));
    }

    @Test
    public void newRecoveredAmountConfirmedAtOnceIsHeldConfirmed() {
        JSONObject zc = recovery("101", "510");
        ZhmxActivity zhmx = newAmount(open("追偿评估-李建国"), "900");
        // Confirming without saving first must still store the new amount together with its
        // confirmer.
        zhmx.findViewById(R.id.confirmBtn).performClick();
        waitFor("confirmed", zhmx::isFinishing);
        JSONObject saved = stored(zc.getString("procInsId")).getJSONObject("forms").getJSONArray("zhmx").getJSONObject(0);
        assertEquals("900", saved.getString("zhJe"));
        assertEquals("王建军", saved.getString("qrr"));
    }

    @Test
    public void recoveryConfirmedWithSubmitEndsAndIsOfferedForWriteOff() {
        JSONObject zc = recovery("101", "510");
        // Submitting with an adjusted amount of 0 ends the recovery case.
        agree("追偿评估-李建国", "提交", "tzJe", "0");
        assertEquals("追偿完成", stored(zc.getString("procInsId")).getString("status"));
        ApplayWriteOffActivity writeOff = Robolectric.buildActivity(ApplayWriteOffActivity.class).setup().get();
        // The ended case must then appear in the write-off list.
        waitFor("offered for write-off", () -> listed(writeOff.findViewById(R.id.lvList), "李建国"));
    }

    @Test
    public void recoveryToDoShowsItsFormsAndKeepsProgressNotes() {
        // Only transition "101" is applied, which leaves the case at the node that shows these
        // forms.
        JSONObject zc = recovery("101");
        WorkflowActivity wf = open("追偿评估-李建国");
        for (String label : new String[]{"是否诉讼", "一审判决信息", "二审判决信息", "强制执行", "当事人或保险偿还计划",
                "案件进展情况说明", "偿还义务人", "情况说明", "处理和审批信息列表"}) {
            // form throws if a label is missing, so this loop checks that every named form is
            // shown.
            form(wf, label);
        }
        // The adapter must hold exactly three entries.
        assertEquals(3, ((android.widget.Spinner) form(wf, "情况说明").findViewById(R.id.zrrId)).getAdapter().getCount());
        form(wf, "案件进展情况说明").findViewById(R.id.addLayout).performClick();
        Intent next = shadowOf(wf).getNextStartedActivity();
        TjsmActivity tjsm = Robolectric.buildActivity(TjsmActivity.class, next).setup().get();
        ((TextView) tjsm.findViewById(R.id.rq)).setText("2026-03-01");
        ((EditText) tjsm.findViewById(R.id.smNr)).setText("已向法院起诉");
        tjsm.findViewById(R.id.saveBtn).performClick();
        waitFor("saved", tjsm::isFinishing);
        // The result is passed back so the screen lists the new note without being reopened.
        shadowOf(wf).receiveResult(next, shadowOf(tjsm).getResultCode(), shadowOf(tjsm).getResultIntent());
        assertEquals("已向法院起诉", stored(zc.getString("procInsId")).getJSONObject("forms").getJSONArray("tjsm")
                .getJSONObject(0).getString("smNr"));
        waitFor("listed", () -> listed(wf.findViewById(R.id.formItemLayout), "已向法院起诉"));

        ListView targets = (ListView) form(wf, "追偿对象").findViewById(R.id.lvList);
        targets.performItemClick(null, 0, 0);
        ZcdxActivity zcdx = Robolectric.buildActivity(ZcdxActivity.class, shadowOf(wf).getNextStartedActivity()).setup().get();
        assertEquals("平安保险", ((EditText) zcdx.findViewById(R.id.mch)).getText().toString());
        // The target opens with its save button hidden, so it cannot be edited from this to-do.
        assertEquals(View.GONE, zcdx.findViewById(R.id.saveBtn).getVisibility());
        form(wf, "偿还义务人").findViewById(R.id.addLayout).performClick();
        next = shadowOf(wf).getNextStartedActivity();
        ChywrActivity chywr = Robolectric.buildActivity(ChywrActivity.class, next).setup().get();
        ((EditText) chywr.findViewById(R.id.chJe)).setText("3000");
        chywr.findViewById(R.id.saveBtn).performClick();
        waitFor("saved", chywr::isFinishing);
        JSONObject saved = stored(zc.getString("procInsId")).getJSONObject("forms").getJSONArray("chywr").getJSONObject(0);
        // The repayment entry takes the target's name as its party, although the test types only
        // the amount.
        assertEquals("平安保险", saved.getString("dxXm"));
        assertEquals("3000", saved.getString("chJe"));
    }

    @Test
    public void advancePaymentOpensReadOnlyFromTheToDo() {
        WorkflowActivity wf = open("丧葬费垫付申请-周海");
        menu(wf, "查看垫付");
        // The info screen may start after a server reply, so the test waits until an intent is
        // queued.
        waitFor("info", () -> shadowOf(wf).peekNextStartedActivity() != null);
        Intent next = shadowOf(wf).getNextStartedActivity();
        ActivityController<AdvancePaymentInfoActivity> shown = Robolectric.buildActivity(AdvancePaymentInfoActivity.class, next).setup();
        View forms = shown.get().findViewById(R.id.formItemLayout);
        assertTrue(shows(forms, "周海"));
        // The victim's name field is shown but not focusable, so it cannot be edited.
        assertFalse(((EditText) forms.findViewById(R.id.shp_xm)).isFocusable());
        // The formServiceMap field is read by reflection to get the zsxx form service before the
        // screen goes away.
        Object zsxx = ReflectionHelpers.<java.util.Map<String, Object>>getField(shown.get(), "formServiceMap").get("zsxx");
        shown.destroy();
        // Destroying the screen must take that form service off the EventBus, or it would keep
        // getting events after its screen is gone.
        assertFalse(EventBus.getDefault().isRegistered(zsxx));
    }

    @Test
    public void acceptedHardshipAidKeepsItsDependants() {
        KNJZADDRequest r = new KNJZADDRequest();
        r.setVictimName("王林");
        r.setAccidentTime("2026-01-05 09:00");
        r.setAccidentAddress("中山北路8号");
        r.setReasonType("3");
        r.setApplyName("陈红");
        r.setPayeeAccountName("陈红");
        r.setApplyAmount("5000");
        final boolean[] filed = new boolean[1];
        new ApplyService().applyKnjz(r, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                filed[0] = true;
            }
        });
        waitFor("filed", () -> filed[0]);
        WorkflowActivity wf = open("困难救助申请-王林");
        // The add button opens a dialog for a dependant entry.
        wf.findViewById(R.id.btn_add).performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.fyrs)).setText("2");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the count was filled, so the dialog refuses the entry and shows the message asking
        // for both values.
        assertEquals("请输入正确的扶养人数和扶养系数", ShadowToast.getTextOfLatestToast());
        wf.findViewById(R.id.btn_add).performClick();
        dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.fyrs)).setText("2");
        ((EditText) dialog.findViewById(R.id.fyxs)).setText("1");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) form(wf, "困难救助")).getChildAt(0).performClick(); // unfolds it: its header row and the dependant lay out
        // A short idle gives the unfold time to finish laying out before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ListView dependants = (ListView) wf.findViewById(R.id.knjzFyqk);
        // Two children are the header row plus the one dependant.
        assertEquals(2, dependants.getChildCount());
        assertTrue(shows(dependants.getChildAt(0), "关系") && shows(dependants.getChildAt(1), "2"));
        menu(wf, "提交");
        // Acceptance is seen as the case reaching node "46" in the store.
        waitFor("accepted", () -> "46".equals(BackendServer.store().find("cases", "title", "困难救助申请-王林").getString("actDefId")));
        JSONObject sq = BackendServer.store().find("cases", "title", "困难救助申请-王林").getJSONObject("forms").getJSONObject("sq");
        // The dependant is stored with the application form as a single fyqk entry, with its count
        // kept as 2.
        waitFor("dependants", () -> sq.getJSONArray("fyqk").size() == 1);
        assertEquals(2, sq.getJSONArray("fyqk").getJSONObject(0).getIntValue("fyrs"));
        View ls = form(open("困难救助申请-王林"), "理算信息");
        // The accumulated settlement shows the applied 5000 formatted with two decimals.
        waitFor("accumulated", () -> "5000.00".equals(((EditText) ls.findViewById(R.id.ljLsJe)).getText().toString()));
    }

    @Test
    public void acceptedRescueFeeComesToSettlement() {
        ResuceFee r = new ResuceFee();
        r.setVictimName("赵六");
        r.setAccidentTime("2026-02-01 10:00");
        r.setAccidentAddress("汉中路2号");
        r.setReasonType("3");
        r.setApplyAmount("30000");
        r.setMedicalInstitution("11");
        r.setPayeeAccountName("南京市第一医院");
        // The reply is not needed; the wait below watches the store for the new case instead.
        new ApplyService().applyResuceFee(r, new Handler(Looper.getMainLooper()));
        waitFor("filed", () -> BackendServer.store().find("cases", "title", "抢救费垫付申请-赵六") != null);
        WorkflowActivity wf = open("抢救费垫付申请-赵六");
        form(wf, "抢救费");
        menu(wf, "提交");
        // After acceptance the case stands at node "6", where the settlement form appears.
        waitFor("accepted", () -> "6".equals(BackendServer.store().find("cases", "title", "抢救费垫付申请-赵六").getString("actDefId")));
        View ls = form(open("抢救费垫付申请-赵六"), "理算信息");
        ((EditText) ls.findViewById(R.id.jqxJe)).setText("0");
        ((EditText) ls.findViewById(R.id.yfkJe)).setText("0");
        ((EditText) ls.findViewById(R.id.qjfBhlmx_dhf)).setText("-");
        // The settlement text is worked out after a delay, so the looper is run on past it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor("calculated", () -> ((TextView) ls.findViewById(R.id.lsMs)).getText().toString().contains("不合理费用0元"));
        // The settlement note is sent as typed, and the prepaid amount with a unit suffix is
        // refused by the server.
        turnedDown("抢救费垫付申请-赵六", "lsMs", "按申请理算", "yfkJe", "100元");
    }

    @Test
    public void filedPaymentIsListedAndItsFormsShowWhatWasFiled() {
        fileSzf("孙立", "1");
        WorkflowActivity wf = open("丧葬费垫付申请-孙立");
        View forms = wf.findViewById(R.id.formItemLayout);
        assertTrue(shows(forms, "受害人信息"));
        assertTrue(shows(forms, "孙立"));
        // The opened forms must show the section title and the values entered at filing.
        assertTrue(shows(forms, "龙蟠路1号"));
        ((EditText) forms.findViewById(R.id.ysJe)).setText("100");
        ((EditText) forms.findViewById(R.id.hhJe)).setText("300");
        // The total field adds the two amounts as they are typed, so 100 plus 300 shows as 400.00.
        assertEquals("400.00", ((EditText) forms.findViewById(R.id.fyHj)).getText().toString());
    }
}
