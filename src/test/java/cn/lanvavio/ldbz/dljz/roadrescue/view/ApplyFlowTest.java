/*
 * Runs the application flow end to end under Robolectric against BackendServer. Each test resets
 * the server's store, saves user 1 as the app user, then drives screens by tapping views, taking
 * started intents and feeding activity results back by hand. It checks both what the screens show
 * and the rows the server saved. The helpers next and open chain screens, because Robolectric
 * never launches a started activity itself. Uploads read a real JPEG that setUp writes into the
 * cache directory.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.clickText;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ShareDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Address;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.Store;

/**
 * setUp resets BackendServer before every test, so counts such as the single seeded application
 * hold within each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyFlowTest {

    /**
     * The JPEG file handed back as the picker result by photo; it is rewritten before every test.
     */
    private File jpeg;
    /**
     * The server's store, read directly to check what the screens sent.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        BackendServer.reset();
        store = BackendServer.store();
        // Saves the store's user row 1 through App.saveUser before any screen is built, so every
        // screen reads that user.
        App.saveUser(store.find("users", "id", "1").toJavaObject(User.class));
        jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // An 800 by 600 bitmap compressed at quality 80 gives a real JPEG file for the upload
            // path to read.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }

    @Test
    public void homeShowsStatisticsNewsAndOpensItsTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView persons = (TextView) main.findViewById(R.id.tvPersonCount);
        ListView news = (ListView) main.findViewById(R.id.newsList);
        // The count text and the news adapter are set only after their answers arrive, so both are
        // awaited together.
        waitFor("statistics and news", () -> persons.length() > 0 && news.getAdapter() != null);
        // seed base plus the paid seed cases, amounts in 万元
        assertEquals("1271", persons.getText().toString());
        assertEquals("3570.2", text(main, R.id.tvPaymentTotal));
        assertEquals("218", text(main, R.id.tvDifficultyAmount));
        assertEquals(3, news.getAdapter().getCount());
        // The banner's first child holds one child per page; the wait compares that count with the
        // store's banner rows.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner", () -> bannerPages.getChildCount() == store.list("banners").size());
        // tiles and screens are parallel arrays: tapping tiles[i] must start screens[i]. Because
        // getNextStartedActivity consumes each intent, every loop round sees only its own start.
        int[] tiles = {R.id.queryInfoLayout, R.id.tvMore, R.id.applyFlowLayout, R.id.officeLayout, R.id.myApplyLayout,
                R.id.processLayout, R.id.policyLayout};
        Class<?>[] screens = {QueryInfoActivity.class, NewsActivity.class, WebViewActivity.class, OfficeActivity.class,
                ApplyQueryActivity.class, ProcessActivity.class, PolicyActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.shareBtn).performClick();
        // The share button must show a ShareDialog right away, with no server round trip.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void victimAppliesFromHomeWithPhotosAndFindsItInMyApplications() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myApplyLayout).performClick();
        // The myApplyLayout tile opens a screen that starts the chooser by itself, without a tap,
        // so next and open are chained twice.
        Activity chooser = open(next(open(next(main))));
        chooser.findViewById(R.id.tvShouHaiRen).performClick();
        Activity type = open(next(chooser));
        type.findViewById(R.id.llQiangQiuFei).performClick();
        Activity query = open(next(type));
        type(query, R.id.etIdCard, "320102199001010010");
        type(query, R.id.tvBeginTime, "2024-06-01");
        type(query, R.id.etName, "钱小伟");
        clickText(query, "查询并申请");
        Activity apply = open(next(query));
        // After 查询并申请, the chooser, type and query screens all finish, leaving only the apply
        // screen.
        assertTrue(chooser.isFinishing() && type.isFinishing() && query.isFinishing());
        assertEquals("320102199001010010", text(apply, R.id.etIdCard));
        // Overwrites the id card and date carried over from the query screen, so the saved row
        // below must hold the edited values.
        type(apply, R.id.etIdCard, "320102199001010037");
        type(apply, R.id.etBeginTime, "2024-06-02");

        clickText(apply, "下一步");
        assertEquals("请输入受害地点（市）", ShadowToast.getTextOfLatestToast());
        // Without a city, 下一步 only toasts; the store still holds just the one seeded application.
        assertEquals(1, store.list("applies").size());
        apply.findViewById(R.id.etCity).performClick();
        Intent pickAddress = next(apply);
        Activity address = open(pickAddress);
        waitFor("areas of the first city", () -> ((Spinner) address.findViewById(R.id.spArea)).getCount() > 0);
        choose(address, R.id.spCity, "苏州市");
        choose(address, R.id.spArea, "姑苏区");
        type(address, R.id.etAddress, "人民路100号");
        clickText(address, "确定");
        // Robolectric does not route results between activities, so the address screen's result
        // code and intent are delivered to apply by hand.
        shadowOf(apply).receiveResult(pickAddress, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertEquals("苏州市", text(apply, R.id.etCity));
        assertEquals("姑苏区", text(apply, R.id.etArea));
        type(apply, R.id.etNotifyNo, "JJ20240601007");
        photo(apply, R.id.ivShenQinShu, R.id.flexShenQinShu);
        clickText(apply, "下一步");
        Activity victim = open(next(apply));
        JSONObject saved = store.find("applies", "notifyno", "JJ20240601007");
        // The screen shows the chosen names, while the saved row keeps the codes for that city and
        // area.
        assertEquals("3205", saved.getString("city"));
        assertEquals("320508", saved.getString("area"));
        assertEquals(1, saved.getIntValue("applytype"));
        assertEquals("320102199001010037", saved.getString("idcard"));
        assertEquals("2024-06-02", saved.getString("begintime"));
        // applypic must hold the address that the photo upload returned; only its prefix is
        // checked.
        assertTrue(saved.getString("applypic").startsWith("https://upload.example:18000/"));

        waitFor("accident data", () -> text(victim, R.id.etNotifyNo).length() > 0);
        assertEquals("钱小伟", text(victim, R.id.etName));
        clickText(victim, "提交");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Without a phone number, 提交 toasts and the injured collection keeps only its seeded row.
        assertEquals(1, store.list("injured").size());
        type(victim, R.id.etTelNo, "13800000001");
        type(victim, R.id.etHopitalName, "苏州市立医院");
        photo(victim, R.id.ivIdCard, R.id.flexIdCard);
        sign(victim, R.id.ivChenLuoShu, R.id.flexChenLuoShu);
        clickText(victim, "提交");
        // The victim screen finishes once the submit answer arrives, and the apply screen behind
        // it finishes too.
        waitFor("申请成功", victim::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        JSONObject part = store.find("injured", "applyid", saved.getString("id"));
        assertEquals("苏州市立医院", part.getString("hospitalname"));
        assertTrue(part.getString("chengluoshupic").startsWith("https://upload.example:18000/"));

        ListView list = (ListView) Robolectric.buildActivity(MyApplyActivity.class).setup().get().findViewById(R.id.lvList);
        // Two rows are expected: the seeded application and the one just filed, with the new one
        // at position 0.
        waitFor("my applications", () -> list.getAdapter().getCount() == 2);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("钱小伟", ((TextView) item.findViewById(R.id.tvInjuredName)).getText().toString());
        assertEquals("抢救费", ((TextView) item.findViewById(R.id.tvFeeName)).getText().toString());
    }

    @Test
    public void rejectedApplicationIsEditedAndSubmittedAgain() {
        // Status 3 with a reason makes the seeded application appear as 审核拒绝 with that reason.
        Activity apply = reopen(3, "身份证照片不清晰");
        assertEquals("我的申请", text(apply, R.id.txt_title));
        clickText(apply, "下一步");
        Activity victim = open(next(apply));
        waitFor("review result", () -> text(victim, R.id.tvApproveStatus).length() > 0);
        assertEquals("审核拒绝", text(victim, R.id.tvApproveStatus));
        assertEquals("处理过程:身份证照片不清晰", text(victim, R.id.tvApproveComment));
        ((ViewGroup) victim.findViewById(R.id.flexIdCard)).getChildAt(0).findViewById(R.id.ivPhoto).performClick();
        Intent big = next(victim);
        assertTrue(big.getStringExtra("urls").endsWith("/idcard1.png"));
        assertEquals("1/1", text(open(big), R.id.txt_title));
        type(victim, R.id.etTelNo, "13800000009");
        photo(victim, R.id.ivIdCard, R.id.flexIdCard);
        clickText(victim, "再次提交");
        waitFor("申请成功", victim::isFinishing);
        JSONObject part = store.find("injured", "applyid", "1");
        assertEquals("13800000009", part.getString("telno"));
        // The new photo is added to the seeded one, giving two comma-separated entries.
        assertEquals(2, part.getString("injuredidcardpic").split(",").length);
        // Resubmitting sets both the injured part and the application back to status 1.
        assertEquals(1, part.getIntValue("status"));
        assertEquals(1, store.find("applies", "id", "1").getIntValue("status"));
    }

    @Test
    public void approvedApplicationReopenedShowsItsResultWithoutFilingAgain() {
        Activity apply = reopen(2, null);
        clickText(apply, "下一步");
        Intent role = next(apply);
        // The role screen receives the existing row's id as the string extra applyId, so reopening
        // files no new application.
        assertEquals("1", role.getStringExtra("applyId"));
        Activity victim = open(role);
        waitFor("review result", () -> text(victim, R.id.tvApproveStatus).length() > 0);
        assertEquals("审核通过", text(victim, R.id.tvApproveStatus));
        // Still one application: the approved case is shown, not filed again.
        assertEquals(1, store.list("applies").size());
    }

    @Test
    public void eachOtherRoleSubmitsItsPart() {
        Activity relative = role(ApplyRelativeConfirmActivity.class);
        clickText(relative, "提交");
        // Each role screen validates before sending anything; the first missing field's prompt is
        // toasted.
        assertEquals("请输入受害人近亲属姓名", ShadowToast.getTextOfLatestToast());
        type(relative, R.id.etRelativeName, "赵刚");
        type(relative, R.id.etRelativeIdCard, "320102199001010010");
        type(relative, R.id.etRelativeTelNo, "13700000001");
        photo(relative, R.id.ivFamilyPic, R.id.flexFamilyPic);
        sign(relative, R.id.ivChenLuoShu, R.id.flexChenLuoShu);
        submitted(relative, "relative", "familypic");

        Activity trouble = role(ApplyTroublemakerConfirmActivity.class);
        clickText(trouble, "提交");
        assertEquals("至少添加一个肇事人", ShadowToast.getTextOfLatestToast());
        clickText(trouble, "添加肇事方");
        Activity driver = open(next(trouble));
        type(driver, R.id.etSjName, "孙强");
        type(driver, R.id.etSjTelNo, "13600000001");
        type(driver, R.id.etCarNum, "苏A12345");
        // Waits until the screen has built typePickerView before tapping etType, since the tap
        // needs it.
        waitFor("liability types", () -> ((AddTroublemakerActivity) driver).typePickerView != null);
        driver.findViewById(R.id.etType).performClick();
        // Picks item 0 of the dialog the tap shows; the typename check below expects that item to
        // be 全责.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        clickText(driver, "保存");
        // After 保存, the driver's name appears on the trouble screen.
        assertEquals("孙强", ((TextView) trouble.findViewById(R.id.tvSjName)).getText().toString());
        photo(trouble, R.id.ivCarSafePic, R.id.flexCarSafePic);
        submitted(trouble, "troublePics", "carsafepics");
        JSONObject t = store.find("trouble", "applyid", "1");
        assertEquals("苏A12345", t.getString("carnum"));
        assertEquals("全责", t.getString("typename"));

        Activity hospital = role(ApplyHospitalConfirmActivity.class);
        // fields and values are parallel arrays filled pairwise into the hospital screen.
        int[] fields = {R.id.etHopitalName, R.id.etJbrName, R.id.etJbrTelNo, R.id.etDepartment, R.id.etBedNo,
                R.id.etDiagnosisResult, R.id.etComments};
        String[] values = {"南京市第一医院", "吴敏", "02588888888", "骨科", "12床", "右腿骨折", "住院治疗"};
        for (int i = 0; i < fields.length; i++) {
            type(hospital, fields[i], values[i]);
        }
        photo(hospital, R.id.ivIbrPic, R.id.flexIbrPic);
        submitted(hospital, "hospital", "jbrpics");

        Activity police = role(ApplyPoliceConfirmActivity.class);
        type(police, R.id.etPoliceName, "周警官");
        type(police, R.id.etPoliceTelNo, "13500000001");
        clickText(police, "提交");
        // With the company left empty, 提交 stops at that prompt even though name and phone are
        // filled.
        assertEquals("请输入处理人单位", ShadowToast.getTextOfLatestToast());
        type(police, R.id.etCompany, "南京市公安局交通管理局");
        photo(police, R.id.ivRenDingShuPic, R.id.flexRenDingShuPic);
        submitted(police, "police", "rendingshupic");
    }

    @Test
    public void addressScreenPreselectsAndReturnsCityAndArea() {
        // The extras preselect a city and area; the wait below checks the area spinner by the name
        // 梁溪区.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllAddressSelectActivity.class)
                .putExtra("city", "3202").putExtra("cityName", "无锡市").putExtra("area", "x").putExtra("areaName", "梁溪区");
        Activity address = Robolectric.buildActivity(AllAddressSelectActivity.class, intent).setup().get();
        // Tapped before the area spinner is filled, 确定 toasts the area prompt and keeps the screen
        // open.
        clickText(address, "确定");
        assertEquals("请输入受害地点（区）", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        Spinner area = (Spinner) address.findViewById(R.id.spArea);
        waitFor("preselected area", () -> "梁溪区".equals(String.valueOf(area.getSelectedItem())));
        clickText(address, "确定");
        // Callers read the result code 10 and the JSON under Address.KEY carrying city and
        // areaName.
        assertEquals(10, shadowOf(address).getResultCode());
        JSONObject chosen = JSONObject.parseObject(shadowOf(address).getResultIntent().getStringExtra(Address.KEY));
        assertEquals("3202", chosen.getString("city"));
        assertEquals("梁溪区", chosen.getString("areaName"));
    }

    /** Gives the seeded application 1 this review result and reopens it from 我的申报, once its accident data is shown. */
    private Activity reopen(int status, String reason) {
        // Locks the store while editing rows that the server's threads may read at the same time.
        synchronized (store) {
            // Both the application row and its injured part get the same status and reason.
            for (JSONObject row : new JSONObject[]{store.find("applies", "id", "1"), store.find("injured", "applyid", "1")}) {
                row.put("status", status);
                row.put("approveresult", reason);
            }
        }
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        ListView list = (ListView) myApply.findViewById(R.id.lvList);
        waitFor("my applications", () -> list.getAdapter().getCount() == 1);
        // Taps row 0 through the list's item-click listener; the null view and zero id are enough
        // for that.
        list.performItemClick(null, 0, 0);
        Activity apply = open(next(myApply));
        waitFor("accident data", () -> text(apply, R.id.etNotifyNo).length() > 0);
        return apply;
    }

    /** A role screen for the seeded application 1, once its accident data is shown. */
    private Activity role(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("applyId", "1");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Role screens fill etNotifyNo from the loaded application, so its text marks the load as
        // done.
        waitFor("accident data", () -> text(activity, R.id.etNotifyNo).length() > 0);
        return activity;
    }

    private void submitted(Activity activity, String collection, String pic) {
        clickText(activity, "提交");
        waitFor("申请成功", activity::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The named picture field must hold the uploaded address; only its prefix is checked.
        assertTrue(store.find(collection, "applyid", "1").getString(pic).startsWith("https://upload.example:18000/"));
    }

    private void photo(Activity activity, int button, int flex) {
        ViewGroup photos = (ViewGroup) activity.findViewById(flex);
        // The child count is taken before the tap, so the wait detects exactly one new thumbnail
        // after the upload.
        int before = photos.getChildCount();
        activity.findViewById(button).performClick();
        // The picker intent the tap started is answered with the JPEG's file URI, as a picker
        // would return it.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        waitFor("uploaded photo", () -> photos.getChildCount() == before + 1);
    }

    private void sign(Activity activity, int button, int flex) {
        ViewGroup photos = (ViewGroup) activity.findViewById(flex);
        activity.findViewById(button).performClick();
        Intent request = next(activity);
        Activity commitment = open(request);
        ((CheckBox) commitment.findViewById(R.id.checkbox_readed)).setChecked(true);
        clickText(commitment, "下一步");
        type(commitment, R.id.etSignName, "张明");
        clickText(commitment, "确认签名");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(commitment).getResultIntent());
        // Waits for exactly one child, so it expects the flex to have been empty before signing.
        waitFor("uploaded commitment", () -> photos.getChildCount() == 1);
    }

    private static void choose(Activity activity, int spinnerId, String name) {
        Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        // waitFor retries the scan until the spinner's options have loaded and include name; the
        // match is then selected.
        waitFor(name, () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (name.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
    }

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda, whose captured locals must be
        // effectively final.
        waitFor("next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // Builds whatever screen the intent names; an unknown class becomes
            // IllegalStateException.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Returns the text of any TextView, so it also reads EditText contents.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
