/*
 * Robolectric tests that drive the public screens against the local backend: the news list and its
 * paging, policy pages, the office search, the progress and case queries, the about page, sharing
 * and a process screen built from extras. Each test builds an activity and uses waitFor to wait
 * out its asynchronous load. It then follows the intent that activity started into the next screen
 * through next, and asserts on the text, toasts and dialogs shown.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.clickText;
import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PublicInfoTest {

    @Before
    public void setUp() {
        // The store is reset before every test, so rows one test inserts, such as the extra news
        // items, are gone before the next test runs.
        TestSupport.startServer();
        BackendServer.reset();
    }

    /** Starts the screen the activity started last, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each started screen can be taken
        // only once. Checking the component class first makes a wrong navigation fail with a clear
        // message. setup() then drives the new activity through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView list, int position, int id) {
        // Asks the adapter for a freshly inflated row (null convertView), so reading a row does
        // not depend on the list having laid out its children.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Clicks and lets ButterKnife's debounce re-enable clicks (it posts to the main looper). */
    private static void tap(View view) {
        view.performClick();
        // Running the main looper executes the posted re-enable, so a later tap in the same test
        // is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(ListView list, int position) {
        // Passes the position as the row id as well, with a freshly built row view as the clicked
        // view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void newsItemOpensItsContent() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = (ListView) news.findViewById(R.id.lvList);
        // The list fills from an HTTP reply, so the test polls until at least one row exists
        // before reading row 0.
        waitFor("news list", () -> list.getAdapter().getCount() > 0);
        String title = rowText(list, 0, R.id.tvTitle);
        clickRow(list, 0);
        NewsContentActivity content = next(news, NewsContentActivity.class);
        waitFor("news content", () -> text(content, R.id.tvNewsContent).length() > 0);
        assertEquals(title, text(content, R.id.txt_title));
    }

    @Test
    public void newsListLoadsTheNextPageAtItsEnd() {
        // Inserts 21 items on top of whatever news the reset store already holds. The total is
        // read back afterwards so the last assertion does not depend on the seed. For example,
        // with 3 seeded items the total is 24, and the pages show 10, then 20, then 24 rows.
        for (int i = 0; i < 21; i++) {
            JSONObject item = new JSONObject();
            item.put("title", "通知" + i);
            item.put("createDate", "2020-01-01");
            BackendServer.store().insert("news", item);
        }
        int total = BackendServer.store().list("news").size();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = (ListView) news.findViewById(R.id.lvList);
        waitFor("first page", () -> list.getAdapter().getCount() == 10);
        scrollToEnd(list);
        waitFor("second page", () -> list.getAdapter().getCount() == 20);
        scrollToEnd(list);
        waitFor("last page", () -> list.getAdapter().getCount() == total);
    }

    private static void scrollToEnd(ListView list) {
        // Selecting the last row alone is not enough here. The list also needs a real size and a
        // layout pass so that its last row is actually placed on screen, and idling runs the work
        // that layout posts.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void policyOpensItsPage() {
        PolicyActivity policies = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        ListView list = (ListView) policies.findViewById(R.id.lvPolicy);
        waitFor("policy list", () -> list.getAdapter().getCount() > 0);
        assertEquals("道路交通事故社会救助基金管理办法", rowText(list, 0, R.id.tvTitle));
        clickRow(list, 0);
        PolicyDetailActivity detail = next(policies, PolicyDetailActivity.class);
        assertEquals("道路交通事故社会救助基金管理办法", text(detail, R.id.txt_title));
        WebView web = (WebView) detail.findViewById(R.id.webView);
        // The WebView shadow only records the URL it was asked to load, which is what the
        // assertion compares.
        assertEquals("https://portal.example:18000/regulation/1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void contactUsLeadsToOfficesAndSearchKeepsOnlyMatches() {
        // The appended city has no office. It is counted in the first listing (9 rows) but not
        // after the search has run, so clearing the search gives 8.
        BackendServer.store().list("offices").add(JSONObject.parseObject("{\"cityName\":\"常州市\"}")); // no office yet
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        tap(contact.findViewById(R.id.officeLayout));
        OfficeActivity offices = next(contact, OfficeActivity.class);
        ListView list = (ListView) offices.findViewById(R.id.lvOffice);
        waitFor("offices", () -> list.getAdapter().getCount() > 0);
        assertEquals(9, list.getAdapter().getCount());

        ((EditText) offices.findViewById(R.id.etSearch)).setText("吴中");
        // Asserted right after setText with no wait, so the filter is expected to apply
        // synchronously as the text changes. Row 0 is the matching city as a plain TextView, and
        // row 1 is its one matching office.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("苏州市", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("吴中区受理点", rowText(list, 1, R.id.tvOfficeName));

        clickText(offices, "清除");
        assertEquals(8, list.getAdapter().getCount()); // the search lists cities with offices
    }

    /**
     * Fills both fields and taps 查询, then returns without waiting, so each caller waits for the
     * outcome it expects: a started screen or a toast.
     */
    private static <T extends Activity> T query(Class<T> screen, String name, String idCard) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        ((EditText) activity.findViewById(R.id.etIdentityNumber)).setText(idCard);
        clickText(activity, "查询");
        return activity;
    }

    @Test
    public void progressQueryShowsTheSeededCase() {
        ProcessActivity process = query(ProcessActivity.class, "李建国", "320102198001011238");
        // peekNextStartedActivity leaves the intent in place, so next can still consume it
        // afterwards.
        waitFor("result", () -> shadowOf(process).peekNextStartedActivity() != null);
        ProcessResultActivity result = next(process, ProcessResultActivity.class);
        assertEquals("李建国", text(result, R.id.shrName));
        assertEquals("已支付", text(result, R.id.status));
        assertEquals("52000 元", text(result, R.id.lsAmount));
    }

    @Test
    public void caseQueryShowsTheSeededCase() {
        QueryInfoActivity info = query(QueryInfoActivity.class, "李建国", "320102198001011238");
        waitFor("result", () -> shadowOf(info).peekNextStartedActivity() != null);
        QueryInfoResultActivity result = next(info, QueryInfoResultActivity.class);
        assertEquals("李建国", text(result, R.id.shrName));
        assertEquals("2024-03-01 08:30", text(result, R.id.accidentTime));
        assertTrue(text(result, R.id.location).startsWith("南京市/"));
        assertTrue(text(result, R.id.location).endsWith("/中山路与北京东路交叉口"));
        assertEquals("南京市第一医院", text(result, R.id.jgmc));
    }

    @Test
    public void invalidIdCardIsRefusedBeforeAnyCall() {
        // The id number differs from the seeded one only in its last digit. The toast is asserted
        // at once, with no wait, so the check is made on the device.
        ProcessActivity process = query(ProcessActivity.class, "李建国", "320102198001011239");
        assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
        // No dialog and no started screen: the query stopped at validation.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(process).getNextStartedActivity());
    }

    @Test
    public void unknownPersonGetsNoInformationMessage() {
        ProcessActivity process = query(ProcessActivity.class, "张三", "320102198001011238");
        // The message comes from the server's reply, so the test waits for a toast before
        // comparing its text.
        waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("对不起，暂无此申请信息！如有疑问，请致电96019", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(process).getNextStartedActivity());
    }

    @Test
    public void aboutPageAndShareWithoutWeChat() {
        // fastjson's lenient syntax accepts the unquoted keys and single-quoted values. A saved
        // user is needed before MainActivity is built.
        App.saveUser(JSON.parseObject("{id:'1',mobile:'13800000001',userName:'13800000001',nickName:'张明'}", User.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "我的");
        clickText(main, "关于我们");
        WebViewActivity about = next(main, WebViewActivity.class);
        WebView web = (WebView) about.findViewById(R.id.webView);
        assertEquals("https://rescue-server.example:18000/#/about", shadowOf(web).getLastLoadedUrl());

        // With no WeChat client present under Robolectric, tapping the first share button in the
        // dialog only shows the not-installed toast.
        clickText(main, "分享");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btnWx1));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatReplyReachesTheOpenShareDialog() {
        App.saveUser(JSON.parseObject("{id:'1',mobile:'13800000001',userName:'13800000001',nickName:'张明'}", User.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "分享");
        // The share dialog must still be open when the reply arrives. WXEntryActivity finishes
        // itself during setup, yet onResp is still called directly on that instance, first with
        // success and then with user-cancel, reusing the same response object.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void processShowDisplaysItsExtras() {
        // All extras are strings. The status extra is passed but not asserted.
        Intent intent = new Intent().putExtra("pointName", "初审理算").putExtra("shrName", "周海")
                .putExtra("lsAmount", "18000").putExtra("status", "办理中");
        ProcessShowActivity show = Robolectric.buildActivity(ProcessShowActivity.class, intent).setup().get();
        assertEquals("初审理算", text(show, R.id.tv_pointName));
        assertEquals("周海", text(show, R.id.tv_shrName));
        assertEquals("18000", text(show, R.id.tv_lsAmount));
    }
}
