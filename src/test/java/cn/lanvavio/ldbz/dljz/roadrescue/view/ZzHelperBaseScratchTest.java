package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ConfirmDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.component.CountDown;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ApplyType;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Message;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ResuceFee;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.service.ApplyService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.PicUtil;

import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZzHelperBaseScratchTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void appStores() {
        assertNull(App.getUser_2().getId());
        User u = new User();
        u.setId("7");
        u.setToken("t");
        u.setWorker(true);
        App.saveUser(u);
        assertEquals("7", App.getUser_2().getId());
        assertTrue(App.getUser_2().isWorker());
        App.removeUser();
        assertNull(App.getUser_2().getToken());
        Message m = new Message();
        m.setTitle("a");
        App.saveMessage(m);
        Message m2 = new Message();
        m2.setTitle("b");
        App.saveMessage(m2);
        assertEquals(2, App.getNewMessageCount());
        assertEquals("b", App.getMessages().get(0).getTitle());
        App.hasRead();
        assertEquals(0, App.getNewMessageCount());
        assertEquals(2, App.getMessages().size());
        App.removeMessage();
        assertEquals(0, App.getMessages().size());
    }

    @Test
    public void victimDataBinding() {
        ApplyActivity.applyType = ApplyType.RESUCE_FEE;
        ResuceFee fee = new ResuceFee();
        fee.setVictimName("张三");
        fee.setVictimCardType("1");
        new ApplyService().saveResuceFee(fee);
        VictimActivity a = Robolectric.buildActivity(VictimActivity.class).setup().get();
        assertEquals("抢救费申请", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("张三", ((EditText) a.findViewById(R.id.etVictimName)).getText().toString());
        final Spinner cardType = (Spinner) a.findViewById(R.id.spVictimCardType);
        TestSupport.waitFor("card types", () -> cardType.getAdapter().getCount() > 0);
        a.next(null);
        assertEquals("请输入受害人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etVictimMobile)).setText("123");
        a.next(null);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etVictimMobile)).setText("13900000001");
        ((EditText) a.findViewById(R.id.etVictimCardId)).setText("320000190001010004");
        ((EditText) a.findViewById(R.id.etVictimAddress)).setText("南京");
        ((EditText) a.findViewById(R.id.etVictimContactsName)).setText("李四");
        ((EditText) a.findViewById(R.id.etVictimContactsMobile)).setText("13900000002");
        ((EditText) a.findViewById(R.id.etInjuredNumber)).setText("1");
        a.next(null);
        assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etVictimCardId)).setText("320000190001010003");
        a.next(null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        DFAddRequest saved = new ApplyService().getApplyData();
        assertEquals("13900000001", saved.getVictimMobile());
        assertEquals("1", saved.getVictimCardType());
        assertEquals("320000190001010003", saved.getVictimCardId());
        assertEquals("0", saved.getAnonymousFlag());
    }

    @Test
    public void photoUpload() throws Exception {
        ApplyNewActivity a = Robolectric.buildActivity(ApplyNewActivity.class).setup().get();
        File f = new File(a.getCacheDir(), "p.jpg");
        Bitmap bm = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        FileOutputStream os = new FileOutputStream(f);
        bm.compress(Bitmap.CompressFormat.JPEG, 90, os);
        os.close();
        a.showLoading();
        PicUtil.takePhoto(a, 66);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        final FlexboxLayout flex = (FlexboxLayout) a.findViewById(R.id.flexShenQinShu);
        TestSupport.waitFor("upload", () -> flex.getChildCount() == 1);
        String url = a.getPhotoByFlex(flex);
        System.out.println("URL " + url);
        assertTrue(url.startsWith("http://upload.example:18000/"));
        assertEquals("共1张", ((TextView) a.findViewById(R.id.tvPhotoNum)).getText().toString());
        a.showDetailPic(url + ",http://x/y.jpg", 66, false);
        assertEquals(url + "," + url + ",http://x/y.jpg", a.getPhotoByFlex(flex));
        flex.getChildAt(0).findViewById(R.id.ivPhoto).performClick();
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(url, big.getStringExtra("urls"));
        flex.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals("共2张", ((TextView) a.findViewById(R.id.tvPhotoNum)).getText().toString());
    }

    @Test
    public void dialogAndCountDown() {
        ProcessActivity a = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        final boolean[] ok = {false};
        ConfirmDialog d = new ConfirmDialog(a);
        d.setOkListener(v -> ok[0] = true);
        d.show("确定？");
        assertTrue(d.isShowing());
        assertEquals("确定？", ((TextView) d.findViewById(R.id.confirm_message)).getText().toString());
        d.findViewById(R.id.confirm_ok).performClick();
        assertTrue(ok[0]);
        assertFalse(d.isShowing());
        TextView tv = new TextView(a);
        tv.setText("获取验证码");
        CountDown c = new CountDown(tv);
        assertTrue(c.enable());
        c.start();
        assertFalse(c.enable());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        System.out.println("CD " + tv.getText());
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertTrue(c.enable());
        assertEquals("获取验证码", tv.getText().toString());
        a.toast(R.string.victimName);
        assertEquals("请输入受害人姓名", ShadowToast.getTextOfLatestToast());
    }
}
