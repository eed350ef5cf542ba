/*
 * Tests the staff workbench, reached from MainActivity's 工作台 tab while logged in as stored user 2.
 * openTile looks up a tile by its resolved title across the three grids and starts the screen its
 * intent names. listed and openRow wait for lists and screens that appear only after HTTP replies,
 * and acceptUpload confirms the prompt shown after a save or submit. Tests cover the tile set and
 * how it refreshes, saving then submitting a recovery evaluation, editing recovery targets, a
 * write-off and the three queries. They assert on both the UI and the case records in the server's
 * store.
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
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.component.GridItem;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.model.form.Zcdx;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The staff workbench: its tiles, recovery evaluation, write-off and the three queries. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        BackendServer.reset();
        // The logged-in user is read straight from the reset store, so it matches the server's
        // user 2.
        App.saveUser(BackendServer.store().find("users", "id", "2").toJavaObject(User.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "工作台");
        // The query grid getting an adapter is the sign that the menu reply has been applied.
        waitFor("menu tiles", () -> grid(R.id.gvQuery).getAdapter() != null);
    }

    private AdapterView<?> grid(int id) {
        return (AdapterView<?>) main.findViewById(id);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the workbench tile with this title and starts the screen it opens. */
    private <T extends Activity> T openTile(String title, Class<T> screen) {
        for (int id : new int[]{R.id.gvTodo, R.id.gvApply, R.id.gvQuery}) {
            AdapterView<?> grid = grid(id);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (main.getString(((GridItem) grid.getAdapter().getItem(i)).getTitle()).equals(title)) {
                    grid.performItemClick(null, i, i);
                    Intent intent = next(main);
                    assertEquals(screen.getName(), intent.getComponent().getClassName());
                    return Robolectric.buildActivity(screen, intent).setup().get();
                }
            }
        }
        // Reached only when no grid holds a tile with this title.
        throw new AssertionError("no tile " + title);
    }

    private static ListView listed(Activity activity, int count) {
        ListView list = (ListView) activity.findViewById(R.id.lvList);
        // The adapter is set only after the reply, so it is checked for null. The wait ends only
        // at the exact count, not at any count.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Taps row {@code row} of the list and starts the screen it opens (after its HTTP answer). */
    private static <T extends Activity> T openRow(Activity activity, ListView list, int row, Class<T> screen) {
        list.performItemClick(null, row, row);
        // A one-element array holds the intent because the lambda cannot assign a local variable,
        // and next consumes the intent, so it must be kept once seen.
        Intent[] intent = new Intent[1];
        waitFor("next screen", () -> (intent[0] = next(activity)) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    private static void select(Activity activity, int id, String text) {
        Spinner spinner = (Spinner) activity.findViewById(id);
        // Spinner options arrive from the server, so the wait comes first. The match is on
        // Option.getName(), and idling lets the selection listener run before returning. A missing
        // option throws.
        waitFor("options of " + text, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(((Option) spinner.getAdapter().getItem(i)).getName())) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the upload prompt with 确定 and returns the upload screen's intent. */
    private static Intent acceptUpload(Activity activity) {
        // Waits for a dialog that has the confirm button, not just any dialog. Clicking it must
        // start UpdatePhotoActivity and finish the current screen.
        waitFor("upload prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok) != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        Intent upload = next(activity);
        assertEquals(UpdatePhotoActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return upload;
    }

    @Test
    public void workbenchShowsTheTilesOfTheServerMenu() throws Exception {
        List<String> titles = new ArrayList<>();
        for (int id : new int[]{R.id.gvTodo, R.id.gvApply, R.id.gvQuery}) {
            for (int i = 0; i < grid(id).getAdapter().getCount(); i++) {
                titles.add(main.getString(((GridItem) grid(id).getAdapter().getItem(i)).getTitle()));
            }
        }
        // Titles run grid by grid in adapter order. The screens array below is matched to them
        // index by index, with three 申请 tiles sharing ApplyResuceFeeActivity.
        assertEquals("[待办事项, 申请初审, 咨询登记, 申请抢救费, 申请丧葬费, 申请困难救助, 评估立案, 申请核销, 垫付查询, 追偿查询, 核销查询]",
                titles.toString());
        // Advancing the main looper by 100 ms lets the apply grid lay out its children.
        // getChildCount counts only laid-out views, not adapter items.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("all 6 申请 tiles are laid out, 评估立案 and 申请核销 too", 6, grid(R.id.gvApply).getChildCount());
        Class<?>[] screens = {ToDoListActivity.class, UserTodoListActivity.class, LddjActivity.class,
                ApplyResuceFeeActivity.class, ApplyResuceFeeActivity.class, ApplyResuceFeeActivity.class,
                EvaluateActivity.class, ApplayWriteOffActivity.class, AdvancePaymentProgressActivity.class,
                EvaluateProgressActivity.class, WriteOffProgressActivity.class};
        for (int i = 0; i < screens.length; i++) {
            openTile(titles.get(i), screens[i].asSubclass(Activity.class));
        }
        // pulled down again after the queries left the menu: their section goes
        synchronized (BackendServer.store()) {
            BackendServer.store().list("menus").removeIf(m -> String.valueOf(m).endsWith("查询"));
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout);
        // Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh
        // directly, as a pull-down gesture would. The field name ties this step to the support
        // library's internals.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor("refreshed", () -> !swipe.isRefreshing());
        // After the refresh the menu has no query entries, so the whole query section is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layout_Query).getVisibility());
    }

    private EvaluateDetailActivity openEvaluation() {
        EvaluateActivity list = openTile("评估立案", EvaluateActivity.class);
        ListView rows = listed(list, 1);
        // Serializes the row item to JSON so the name can be found without knowing the item's
        // type.
        assertTrue(JSONObject.toJSONString(rows.getAdapter().getItem(0)).contains("李建国"));
        EvaluateDetailActivity detail = openRow(list, rows, 0, EvaluateDetailActivity.class);
        // The payment amount arrives in a separate reply, so the test waits for it before the
        // caller reads it.
        waitFor("垫付 info", () -> text(detail, R.id.dfJe).length() > 0);
        return detail;
    }

    /** Saves the evaluation of the seeded payment and returns the upload screen's intent. */
    private Intent saveEvaluation() {
        EvaluateDetailActivity detail = openEvaluation();
        assertEquals("52000", text(detail, R.id.dfJe));
        select(detail, R.id.zcLx, "非肇事逃逸案件");
        select(detail, R.id.cbr, "王建军");
        clickText(detail, "保存");
        return acceptUpload(detail);
    }

    private static JSONObject evaluationCase() {
        // The evaluation case is the one with procDefId 5 that points at payment process 1001.
        // get(0) throws if the save created no such case.
        return BackendServer.store().where("cases", c -> "5".equals(c.getString("procDefId"))
                && "1001".equals(c.getString("dfProcInsId"))).get(0);
    }

    @Test
    public void evaluationIsSavedThenSubmitted() {
        Intent upload = saveEvaluation();
        JSONObject zc = evaluationCase();
        assertEquals(zc.getString("id"), upload.getStringExtra("id"));
        assertEquals("5", upload.getStringExtra("procDefId"));
        // zc is taken from the store. The checks after submitting rely on the server updating this
        // same object, which still holds the draft flag and the saved choice, stored as "1" for
        // 非肇事逃逸案件.
        assertTrue(zc.getBooleanValue("draft"));
        assertEquals("1", zc.getJSONObject("forms").getJSONObject("zcpg").getString("zcLx"));

        EvaluateDetailActivity again = openEvaluation();
        Spinner zcLx = (Spinner) again.findViewById(R.id.zcLx);
        // Reopening preselects the saved option. Submitting then clears the draft flag, moves the
        // case to 评估审核 and stores the selected undertaker's name as cbrXm.
        assertEquals("非肇事逃逸案件", ((Option) zcLx.getSelectedItem()).getName());
        clickText(again, "提交");
        waitFor("submitted", again::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(zc.getBooleanValue("draft"));
        assertEquals("评估审核", zc.getString("pointName"));
        assertEquals("王建军", zc.getJSONObject("forms").getJSONObject("zcpg").getString("cbrXm"));
    }

    /** Opens 追偿对象 row {@code row} (添加 when -1), lets {@code edit} fill or delete it, and hands its answer back. */
    private static void target(EvaluateDetailActivity detail, int row, java.util.function.Consumer<ZcdxActivity> edit) {
        // A negative row taps the add button; otherwise the given list row is tapped.
        if (row < 0) {
            detail.findViewById(R.id.addLayout).performClick();
        } else {
            ((ListView) detail.findViewById(R.id.lvList)).performItemClick(null, row, row);
        }
        Intent intent = next(detail);
        ZcdxActivity zcdx = Robolectric.buildActivity(ZcdxActivity.class, intent).setup().get();
        edit.accept(zcdx);
        waitFor("answered", zcdx::isFinishing);
        // The two activities are built separately, so the editor's result code and intent are fed
        // back to the detail by hand with the original request intent.
        shadowOf(detail).receiveResult(intent, shadowOf(zcdx).getResultCode(), shadowOf(zcdx).getResultIntent());
    }

    private static void save(ZcdxActivity zcdx, String mch, String dh) {
        ((EditText) zcdx.findViewById(R.id.mch)).setText(mch);
        ((EditText) zcdx.findViewById(R.id.dh)).setText(dh);
        zcdx.findViewById(R.id.saveBtn).performClick();
    }

    @Test
    public void recoveryTargetsEditedAndRemovedInTheSameVisitAreListedAsTheServerHoldsThem() {
        saveEvaluation();
        JSONObject zc = evaluationCase();
        EvaluateDetailActivity detail = openEvaluation();
        // Adds two targets, edits the first and then deletes a row. The list must then match the
        // single target the server holds, with the edited phone number.
        target(detail, -1, z -> save(z, "人保财险南京分公司", "025-96518"));
        target(detail, -1, z -> save(z, "韩立军", "13912345678"));
        listed(detail, 2);
        target(detail, 0, z -> save(z, "人保财险南京分公司", "025-96519"));
        target(detail, 0, z -> z.findViewById(R.id.deleteBtn).performClick());
        ListView rows = listed(detail, 1);
        assertEquals("025-96519", ((Zcdx) rows.getAdapter().getItem(0)).getDh());
        assertEquals(1, zc.getJSONObject("forms").getJSONArray("zcdx").size());
        assertEquals("025-96519", zc.getJSONObject("forms").getJSONArray("zcdx").getJSONObject(0).getString("dh"));
    }

    private void writeOff() {
        ApplayWriteOffActivity list = openTile("申请核销", ApplayWriteOffActivity.class);
        WriteOffDetailActivity detail = openRow(list, listed(list, 1), 0, WriteOffDetailActivity.class);
        // Checks that the amount view exists before reading it, since the amounts section appears
        // only after the reply.
        waitFor("amounts", () -> detail.findViewById(R.id.hxJe) != null && text(detail, R.id.hxJe).length() > 0);
        assertEquals("5000", text(detail, R.id.yzhJe));
        String hxJe = text(detail, R.id.hxJe);
        clickText(detail, "提交");
        // Submitting without a description is refused on the device with a toast. The second
        // submit succeeds and stores a non-draft case with procDefId 15, the chosen type and the
        // amount shown on screen.
        assertEquals("请填写核销信息中的核销说明", ShadowToast.getTextOfLatestToast());
        select(detail, R.id.hxLx, "赔偿义务人家庭困难");
        ((EditText) detail.findViewById(R.id.hxMs)).setText("肇事方无力偿还");
        clickText(detail, "提交");
        Intent upload = acceptUpload(detail);
        assertEquals("15", upload.getStringExtra("procDefId"));
        JSONObject hx = BackendServer.store().where("cases", c -> "15".equals(c.getString("procDefId"))).get(0);
        assertEquals(hx.getString("procInsId"), upload.getStringExtra("procInsId"));
        assertFalse(hx.getBooleanValue("draft"));
        JSONObject info = hx.getJSONObject("forms").getJSONObject("zchxInfo");
        assertEquals("赔偿义务人家庭困难", info.getString("hxLx"));
        assertEquals(hxJe, info.getString("hxJe"));
    }

    @Test
    public void writeOffIsSubmitted() {
        writeOff();
    }

    @Test
    public void eachQueryListsWhatTheServerHoldsAndOpensItsFile() {
        // Runs the write-off first, so the expected counts are those after a write-off has been
        // submitted.
        writeOff();
        // Each entry gives the tile title, the expected row count and a name to find. The loop
        // keeps the last matching row, and all three queries open AdvancePaymentInfoActivity.
        String[][] queries = {{"垫付查询", "3", "李建国"}, {"追偿查询", "1", "陈秀英"}, {"核销查询", "1", "陈秀英"}};
        Class<?>[] screens = {AdvancePaymentProgressActivity.class, EvaluateProgressActivity.class,
                WriteOffProgressActivity.class};
        for (int q = 0; q < queries.length; q++) {
            Activity list = openTile(queries[q][0], screens[q].asSubclass(Activity.class));
            ListView rows = listed(list, Integer.parseInt(queries[q][1]));
            int row = -1;
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (JSONObject.toJSONString(rows.getAdapter().getItem(i)).contains(queries[q][2])) {
                    row = i;
                }
            }
            AdvancePaymentInfoActivity file = openRow(list, rows, row, AdvancePaymentInfoActivity.class);
            assertTrue(text(file, R.id.tvTitle).contains(queries[q][2]));
            // A non-empty form area means the file's sections were built from the reply.
            assertTrue(((android.view.ViewGroup) file.findViewById(R.id.formItemLayout)).getChildCount() > 0);
        }
    }

    @Test
    public void todoSearchListsTheOpenCasesOfTheVictim() {
        // The search screen is built directly, not through a tile. The intent it starts is handed
        // to SearchListActivity so the result screen receives the typed name.
        SearchSqActivity search = Robolectric.buildActivity(SearchSqActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etUserName)).setText("周海");
        clickText(search, "查询");
        SearchListActivity result = Robolectric.buildActivity(SearchListActivity.class, next(search)).setup().get();
        assertEquals("申请查询", text(result, R.id.txt_title));
        listed(result, 1);
        // Builds the row with a null parent, since only its text views are read.
        View row = ((ListView) result.findViewById(R.id.lvList)).getAdapter().getView(0, null, null);
        assertTrue(((TextView) row.findViewById(R.id.tvTitle)).getText().toString().contains("周海"));
        assertEquals("初审理算", ((TextView) row.findViewById(R.id.tvActName)).getText().toString());
    }
}
