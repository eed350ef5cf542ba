/*
 * Walks the staff advance-payment wizard for each fee type under Robolectric against
 * BackendServer, logged in as user 2. firstSteps fills the shared accident, optional at-fault
 * party and victim screens; each test fills its fee screen; agentSaveAndSubmit fills the agent
 * screen, saves a draft, submits, and checks the cases the server stored. follow chains screens by
 * building whatever the current screen last started. select, pickTime and pickInstitution wait for
 * or idle the main looper, because options and dialogs appear only after server answers or posted
 * work.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.clickText;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ConfirmDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ApplyType;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.SqActivity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The staff advance-payment wizard of each fee type, from MyAppFragment's start to 申请成功. */
@RunWith(RobolectricTestRunner.class)
public class ApplyWizardTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        BackendServer.reset();
        // User row 2 is saved as the app user before any screen is built.
        App.saveUser(BackendServer.store().find("users", "id", "2").toJavaObject(User.class));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs the work the click posted before the test reads the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a spinner item once the dictionary has come. */
    static void select(Activity a, int id, int position) {
        Spinner spinner = (Spinner) a.findViewById(id);
        // getResourceEntryName turns the id into its layout name for the timeout message. The
        // adapter needs more than position items, so the index exists.
        waitFor("options of " + a.getResources().getResourceEntryName(id),
                () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a time field and accepts the date (and time) dialogs. */
    static void pickTime(Activity a, int id) {
        click(a, id);
        // Loops while the latest dialog still shows: accepting a date dialog may open a time
        // dialog, which the next round accepts.
        for (Dialog d = ShadowDialog.getLatestDialog(); d != null && d.isShowing(); d = ShadowDialog.getLatestDialog()) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the institution field and picks the first one in the searchable picker. */
    static void pickInstitution(Activity a, int id) {
        // The tap sits inside the condition, so it repeats each round until a showing dialog
        // appears.
        waitFor("institutions", () -> {
            click(a, id);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Taps row 0 of the first ListView found in the picker dialog's window.
        shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)).performItemClick(0);
        // Picking an institution must make the bank block visible; the wait covers any answer it
        // needs.
        waitFor("bank block", () -> a.findViewById(R.id.layout_bank).getVisibility() == View.VISIBLE);
    }

    /**
     * Depth-first search that returns v itself when it matches, the first matching descendant
     * otherwise, or null.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity consumes the intent, so only one follow is possible per start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails as an AssertionError, like the null check above.
            throw new AssertionError(e);
        }
    }

    /** The steps every fee type shares: accident, (at-fault party), victim; returns the type's own screen. */
    private Activity firstSteps(ApplyType applyType, boolean escaped) {
        // The fee type travels as the enum's name string in the applyType extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyResuceFeeActivity.class)
                .putExtra("applyType", applyType.name());
        Activity a = Robolectric.buildActivity(ApplyResuceFeeActivity.class, start).setup().get();
        // The heading is the type's name plus 申请, which proves the extra was read.
        assertEquals(applyType.getName() + "申请", ((TextView) a.findViewById(R.id.title)).getText().toString());
        pickTime(a, R.id.etHandoverTime);
        pickTime(a, R.id.etAccidentTime);
        pickTime(a, R.id.etNoticeTime);
        click(a, R.id.etLocation);
        // The intent is kept so the address result can be delivered to it by receiveResult.
        ShadowActivity.IntentForResult toAddress = shadowOf(a).getNextStartedActivityForResult();
        Activity address = Robolectric.buildActivity(AddressSelectActivity.class, toAddress.intent).setup().get();
        clickText(address, "确定");
        // 确定 before an area is chosen only toasts and returns nothing.
        assertEquals("请输入受害地点（区）", ShadowToast.getTextOfLatestToast());
        select(address, R.id.spArea, 0);
        type(address, R.id.etAddress, "中山路100号");
        clickText(address, "确定");
        shadowOf(a).receiveResult(toAddress.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // Drops any other recorded start so the later follow reads only the screen 下一步 starts.
        shadowOf(a).clearNextStartedActivities();
        assertEquals("中山路100号", ((TextView) a.findViewById(R.id.etAddress)).getText().toString());
        if (escaped) {
            // With escaped, reason option 2 is picked, and 下一步 then leads straight to the victim
            // screen instead of PerpetratorActivity.
            select(a, R.id.spReasonType, 2);
        }
        type(a, R.id.etAgentName, "李警官");
        type(a, R.id.etAgentMobile, "13700001111");
        type(a, R.id.etAgentWorkspace, "交警一大队");
        clickText(a, "下一步");
        Activity victimOrParty = follow(a);
        if (!escaped) {
            assertTrue(victimOrParty instanceof PerpetratorActivity);
            clickText(victimOrParty, "添加肇事方");
            type(victimOrParty, R.id.etDriverName, "赵大");
            type(victimOrParty, R.id.etDriverMobile, "13700002222");
            clickText(victimOrParty, "保存");
            clickText(victimOrParty, "下一步");
            victimOrParty = follow(victimOrParty);
        }
        Activity v = victimOrParty;
        select(v, R.id.spVictimCardType, 0);
        type(v, R.id.etVictimName, "钱小二");
        type(v, R.id.etVictimMobile, "13700003333");
        type(v, R.id.etVictimCardId, "11010519491231002X");
        select(v, R.id.spInsuranceNoticeFlag, 1);
        type(v, R.id.etVictimAddress, "南京市玄武区");
        type(v, R.id.etVictimContactsName, "钱大");
        type(v, R.id.etVictimContactsMobile, "13700004444");
        type(v, R.id.etInjuredNumber, "1");
        clickText(v, "下一步");
        // The victim screen's 下一步 starts the fee type's own screen, which is returned.
        return follow(v);
    }

    /** Agent, then save as draft (prompt, 否) and submit (prompt, 是 → document upload); returns the upload screen. */
    private JSONObject agentSaveAndSubmit(Activity typeScreen, String procDefId) {
        clickText(typeScreen, "下一步");
        Activity worker = follow(typeScreen);
        type(worker, R.id.etApplyAgentName, "孙经办");
        select(worker, R.id.spApplyAgentCardType, 3);
        type(worker, R.id.etApplyAgentCardId, "E12345678");
        type(worker, R.id.etVictimRelationship, "同事");
        clickText(worker, "下一步");

        SqActivity sq = follow(worker);
        type(sq, R.id.etSketch, "事故简述");
        clickText(sq, "保存");
        Dialog prompt = waitForPrompt();
        // Answering 否 still saves the case as a draft, toasts 申请成功 and finishes the sq, worker and
        // type screens.
        click(prompt, R.id.confirm_cancel);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sq.isFinishing() && worker.isFinishing() && typeScreen.isFinishing());

        // A fresh SqActivity without extras submits; the second, non-draft case of the same victim
        // shows the filled forms still reach the server.
        sq = Robolectric.buildActivity(SqActivity.class).setup().get();
        clickText(sq, "提交");
        click(waitForPrompt(), R.id.confirm_ok);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Intent upload = shadowOf(sq).getNextStartedActivity();
        assertEquals(UpdatePhotoActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(procDefId, upload.getStringExtra("procDefId"));

        // Cases are matched on the victim name at $.forms.sq.sqInfo.shrXm. The first is the draft
        // and the second the submitted case, whose procInsId goes to the upload screen.
        List<JSONObject> cases = BackendServer.store().where("cases", c -> "钱小二".equals(
                JSONPath.eval(c, "$.forms.sq.sqInfo.shrXm")));
        assertEquals(2, cases.size());
        assertTrue(cases.get(0).getBooleanValue("draft"));
        assertFalse(cases.get(1).getBooleanValue("draft"));
        assertEquals(cases.get(1).getString("procInsId"), upload.getStringExtra("procInsId"));
        assertEquals(procDefId, cases.get(1).getString("procDefId"));
        return cases.get(1).getJSONObject("forms");
    }

    private static Dialog waitForPrompt() {
        waitFor("是否上传电子单证", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof ConfirmDialog && d.isShowing()
                    && "是否上传电子单证".equals(((TextView) d.findViewById(R.id.confirm_message)).getText().toString());
        });
        // Returns the prompt that the wait found showing.
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rescueFee() {
        // Not escaped, so this path includes the at-fault party screen, whose driver appears in
        // zsxx below.
        Activity fee = firstSteps(ApplyType.RESUCE_FEE, false);
        assertTrue(fee instanceof ResuceFeeActivity);
        type(fee, R.id.etApplyAmount, "5000");
        select(fee, R.id.spApplyType, 0);
        pickInstitution(fee, R.id.spMedicalInstitution);
        // Picking the institution fills the payee account name with its name.
        assertEquals("南京市第一医院", ((TextView) fee.findViewById(R.id.payeeAccountName)).getText().toString());
        type(fee, R.id.etDepartments, "骨科");
        type(fee, R.id.etDiagnosis, "骨折");
        type(fee, R.id.etFeeWithin72, "3000");
        type(fee, R.id.etFeeWithout72, "2500.5");
        // The sum is 3000 + 2500.5 = 5500.50, shown with two decimals.
        assertEquals("5500.50", ((TextView) fee.findViewById(R.id.etSalvageFeeSum)).getText().toString());
        pickTime(fee, R.id.etRescueTime);
        JSONObject forms = agentSaveAndSubmit(fee, "2");
        assertEquals("5500.50", forms.getJSONObject("sq").getString("fyHj"));
        assertEquals("南京市第一医院", forms.getJSONObject("skr").getString("payeeName"));
        assertEquals("赵大", forms.getJSONArray("zsxx").getJSONObject(0).getJSONObject("sj").getString("xm"));
    }

    @Test
    public void funeralFee() {
        Activity fee = firstSteps(ApplyType.FUNERAL_EXPENSES, true);
        type(fee, R.id.applyAmount, "3000");
        select(fee, R.id.applyType, 0);
        pickInstitution(fee, R.id.medicalInstitution);
        // A lone "." and "-" are typed first; the total must survive these unparsable inputs
        // before the real values arrive.
        type(fee, R.id.refrigeratingFee, ".");
        type(fee, R.id.refrigeratingDay, "-");
        type(fee, R.id.refrigeratingFee, "240");
        type(fee, R.id.refrigeratingDay, "2");
        type(fee, R.id.refrigeratingHour, "12");
        type(fee, R.id.movedFee, "300");
        type(fee, R.id.parkedFee, "100");
        type(fee, R.id.cremationFee, "1000");
        // 2000.00 equals 240 × 2.5 (2 days 12 hours) + 300 + 100 + 1000.
        assertEquals("2000.00", ((TextView) fee.findViewById(R.id.totalCost)).getText().toString());
        JSONObject forms = agentSaveAndSubmit(fee, "3");
        assertEquals("2000.00", forms.getJSONObject("sq").getString("fyHj"));
        assertEquals("南京市殡仪馆", forms.getJSONObject("skr").getString("payeeName"));
        // The escaped path skips the at-fault party, so no zsxx entries are sent.
        assertTrue(forms.getJSONArray("zsxx").isEmpty());
    }

    @Test
    public void hardshipAid() {
        Activity fee = firstSteps(ApplyType.BAILOUT, false);
        type(fee, R.id.sqInfo_sqJe, "8000");
        type(fee, R.id.sqr_xm, "钱大");
        select(fee, R.id.sqr_zjLx, 0);
        type(fee, R.id.sqr_zjh, "110105194912310021");
        clickText(fee, "下一步");
        // The rejected number differs from the accepted one only in its last character; the screen
        // toasts and starts nothing.
        assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fee).getNextStartedActivity());
        type(fee, R.id.sqr_zjh, "11010519491231002X");
        type(fee, R.id.sqr_sj, "13700004444");
        select(fee, R.id.sqr_sqrLb, 0);
        select(fee, R.id.shCd, 0);
        // Selecting option 0 for shCd fills shrGx with 本人.
        assertEquals("本人", ((TextView) fee.findViewById(R.id.shrGx)).getText().toString());
        select(fee, R.id.scDj, 2);
        type(fee, R.id.payeeAccountName, "钱大");
        type(fee, R.id.payeeAccount, "6222000011112222");
        type(fee, R.id.bank, "中国银行南京分行");
        type(fee, R.id.bankProvince, "江苏省");
        type(fee, R.id.bankCity, "南京市");
        select(fee, R.id.bankCode, 0);
        select(fee, R.id.xzqh, 0);
        click(fee, R.id.btn_add);
        AlertDialog dependant = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dependant.findViewById(R.id.fyrs)).setText("2");
        ((EditText) dependant.findViewById(R.id.fyxs)).setText("1");
        // The dependant entry is kept through the negative button, as the fyqk count of 2 below
        // confirms.
        dependant.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject forms = agentSaveAndSubmit(fee, "4");
        assertEquals("钱大", forms.getJSONObject("sq").getJSONObject("sqr").getString("xm"));
        assertEquals(2, forms.getJSONObject("sq").getJSONArray("fyqk").getJSONObject(0).getIntValue("fyNumber"));
        assertEquals("6222000011112222", forms.getJSONObject("skr").getString("zh"));
    }

    @Test
    public void emptyRequiredFieldShowsItsTipAndCallsNothing() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyResuceFeeActivity.class)
                .putExtra("applyType", ApplyType.RESUCE_FEE.name());
        Activity a = Robolectric.buildActivity(ApplyResuceFeeActivity.class, start).setup().get();
        clickText(a, "下一步");
        // With every field empty, the first check fails on the handover time and shows that
        // string's tip.
        assertEquals(a.getString(R.string.handoverTime), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
