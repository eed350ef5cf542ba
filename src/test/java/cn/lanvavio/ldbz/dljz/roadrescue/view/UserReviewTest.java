package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserReviewTest {

    /**
     * One image URL serves as both uploaded pictures. It comes back as the urls extra of the
     * big-image screen.
     */
    private static final String PIC = "https://upload.example:18000/Resource/fileserver/file/apply1.png";

    private String applyId;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        BackendServer.reset();
        JSONObject police = new JSONObject();
        police.put("mobile", "13700000003");
        police.put("userName", "13700000003");
        police.put("password", "123456");
        BackendServer.store().insert("users", police);
        // the victim's side files the application, a traffic policeman (user 3) adds the police part
        applyId = post("/succour/v1/accident/apply", "creatememberid", "1", "idcard", "320102199001011234",
                "injuredname", "孙丽", "begintime", "2024-06-01 08:30", "notifyno", "JJ20240601001",
                "cityname", "南京市", "areaname", "玄武区", "address", "中山路", "applytype", "1").getJSONObject("data").getString("id");
        post("/succour/v1/injured/apply", "applyid", applyId, "creatememberid", "1", "telno", "13800000001",
                "hospitalname", "鼓楼医院", "chengluoshupic", PIC);
        post("/succour/v1/trouble/apply/addList", "applyid", applyId, "troubleApplyList",
                "[{\"creatememberid\":\"1\",\"sjname\":\"钱刚\",\"sjtelno\":\"13600000006\",\"carnum\":\"苏A12345\"}]");
        post("/succour/v1/police/apply", "applyid", applyId, "creatememberid", "3", "policename", "李警官",
                "policetelno", "025-88888888", "company", "玄武交警大队", "jqxnotifypic", PIC);
    }

    /**
     * kv alternates keys and values. An odd count makes kv[i + 1] throw
     * ArrayIndexOutOfBoundsException. The request goes out synchronously on the test thread
     * through a new OkHttpClient, sharing only HttpClient.HOST with the app, and the reply body is
     * parsed as JSON.
     */
    private static JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().post(form.build())
                .url(HttpClient.HOST + path).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return JSONObject.parseObject(body);
    }

    private static void login(String userId) {
        // Works on a copy, so removing the password leaves the stored user record untouched.
        JSONObject user = (JSONObject) BackendServer.store().find("users", "id", userId).clone();
        user.remove("password");
        App.saveUser(user.toJavaObject(User.class));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity activity, ListView list) {
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The staff opens 申请初审, finds the application by name and opens it. */
    private UserTodoDetailActivity openAsStaff() {
        login("2");
        UserTodoListActivity todo = Robolectric.buildActivity(UserTodoListActivity.class).setup().get();
        ListView list = (ListView) todo.findViewById(R.id.lvList);
        // The staff list holds two applications. The search, triggered through the IME search
        // action rather than by a text change, must narrow it to the one filed in setUp.
        waitFor("staff list", () -> list.getAdapter().getCount() == 2);
        ((EditText) todo.findViewById(R.id.etSearch)).setText("孙");
        ((EditText) todo.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search by name", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("孙丽", text(row, R.id.injuredname));
        assertEquals("申请抢救费", text(row, R.id.applytype));
        assertEquals("待审核", text(row, R.id.status));
        tapRow(todo, list);
        UserTodoDetailActivity detail = next(todo, UserTodoDetailActivity.class);
        // The detail sections fill from an HTTP reply. The police name showing up is the sign that
        // the reply has been applied.
        View police = detail.userPoliceFormService.getFormItemView();
        waitFor("detail", () -> text(police, R.id.etPoliceName).equals("李警官"));
        return detail;
    }

    /** The policeman opens his application from My applications: the police role screen. */
    private static ApplyPoliceConfirmActivity policeRoleScreen() {
        login("3");
        MyApplyActivity mine = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.lvList);
        waitFor("my applications", () -> list.getAdapter().getCount() == 1);
        tapRow(mine, list);
        ApplyPoliceConfirmActivity role = next(mine, ApplyPoliceConfirmActivity.class);
        // The status text is filled from the server's answer, so a non-empty status means the
        // screen has loaded.
        waitFor("role screen", () -> role.tvApproveStatus.length() > 0);
        return role;
    }

    @Test
    public void detailShowsEachRolesPart() {
        // Drops the update time from the stored police part, so the detail must still show a part
        // that was never updated.
        BackendServer.store().find("police", "applyid", applyId).remove("lastupdatetime"); // a part never updated
        UserTodoDetailActivity detail = openAsStaff();
        assertEquals("JJ20240601001", text(detail.userSgxxFormService.getFormItemView(), R.id.etNotifyNo));
        assertEquals("鼓楼医院", text(detail.userShrxxFormService.getFormItemView(), R.id.hospitalname));
        // The userYljgFormService section is expected to be hidden for this application.
        assertEquals(View.GONE, detail.userYljgFormService.getFormItemView().getVisibility());

        View police = detail.userPoliceFormService.getFormItemView();
        // The police part has one picture. Tapping its thumbnail opens TaskBigImgActivity with
        // that picture's URL as the urls extra.
        assertEquals("共1张", text(police, R.id.tvJqxNotifyPicNum));
        police.findViewById(R.id.flexJqxNotifyPic).findViewById(R.id.ivPhoto).performClick();
        assertEquals(PIC, next(detail, TaskBigImgActivity.class).getIntent().getStringExtra("urls"));

        ListView drivers = (ListView) detail.userZsxxFormService.getFormItemView().findViewById(R.id.list);
        // The driver list holds the single trouble entry posted in setUp. Tapping it opens its
        // detail with the driver's name filled in.
        assertEquals(1, drivers.getAdapter().getCount());
        tapRow(detail, drivers);
        UserZsxxDetailActivity driver = next(detail, UserZsxxDetailActivity.class);
        assertEquals("钱刚", driver.etSjName.getText().toString());
    }

    @Test
    public void approveShowsPassedToTheApplicant() {
        UserTodoDetailActivity detail = openAsStaff();
        TestSupport.clickText(detail, "审批通过");
        // The detail finishes once the approval reply arrives. Only then does the policeman's
        // screen read the new status.
        waitFor("approved", detail::isFinishing);
        assertEquals("审批通过", ShadowToast.getTextOfLatestToast());

        assertEquals("审核通过", policeRoleScreen().tvApproveStatus.getText().toString());
    }

    @Test
    public void rejectASectionWithAReason() {
        UserTodoDetailActivity detail = openAsStaff();
        View police = detail.userPoliceFormService.getFormItemView();
        // With an empty reason the rejection is refused on the device. The toast appears and the
        // stored police part keeps status 1.
        police.findViewById(R.id.btnReject).performClick();
        assertEquals("驳回理由不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.store().find("police", "applyid", applyId).getIntValue("status"));

        ((EditText) police.findViewById(R.id.edit_reject_txt)).setText("交通事故认定书不清晰");
        police.findViewById(R.id.btnReject).performClick();
        // The second tap sends the reason to the server, so the test waits for the success toast
        // before checking the button's new label.
        waitFor("rejected", () -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已驳回", text(police, R.id.btnReject));

        ApplyPoliceConfirmActivity role = policeRoleScreen();
        assertEquals("审核拒绝", role.tvApproveStatus.getText().toString());
        // The policeman sees the rejection and the reason, prefixed with 处理过程:.
        assertEquals("处理过程:交通事故认定书不清晰", role.tvApproveComment.getText().toString());
    }
}
