/*
 * Covers a case's electronic documents end to end. UpdatePhotoActivity uploads a picked JPEG under
 * a chosen document sub-type, and SeeFormPhotoActivity lists the types with per-sub-type counts
 * and opens the stored image. Both screens are opened through open() with the same case extras,
 * and the test reads the backend store to find the upload it then expects to see listed. The row
 * helpers render adapter views directly, and tapRow idles the main looper so work posted by a
 * click runs before the next check.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import static cn.lanvavio.ldbz.dljz.roadrescue.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.TestSupport;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** A document uploaded to a case, then listed and shown in 查看电子单证. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicDocumentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        BackendServer.reset();
        App.saveUser(BackendServer.store().find("users", "id", "2").toJavaObject(User.class));
    }

    /**
     * Renders the row and joins its name with its count when the count view is visible, e.g.
     * "垫付申请书 1". A hidden count gives the bare name.
     */
    private static String row(ListView list, int position) {
        View v = list.getAdapter().getView(position, null, list);
        TextView count = (TextView) v.findViewById(R.id.tv_img_num);
        return ((TextView) v.findViewById(R.id.tvName)).getText()
                + (count.getVisibility() == View.VISIBLE ? " " + count.getText() : "");
    }

    private static boolean counted(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tv_img_num).getVisibility() == View.VISIBLE;
    }

    private static void tapRow(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every screen here gets procDefId "2", procInsId "1001" and the case's own id, which must
     * belong to the case found in the store.
     */
    private static <T extends Activity> T open(Class<T> cls, JSONObject c) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("procDefId", "2").putExtra("procInsId", "1001").putExtra("id", c.getString("id"));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void uploadedDocumentIsListedAndShown() throws Exception {
        JSONObject c = BackendServer.store().find("cases", "procInsId", "1001");
        UpdatePhotoActivity upload = open(UpdatePhotoActivity.class, c);
        assertEquals("上传电子单证", ((TextView) upload.findViewById(R.id.txt_title)).getText().toString());
        ListView types = (ListView) upload.findViewById(R.id.lvList);
        // The types load asynchronously, and three top-level rows are expected before any tap.
        waitFor("document types", () -> types.getAdapter().getCount() == 3);
        // Tapping row 0 is expected to open its sub-types below it, so row 1 then reads 垫付申请书 with
        // no count shown.
        tapRow(types, 0);
        assertEquals("垫付申请书", row(types, 1));
        // Tapping a sub-type starts a content picker for a result, which is checked below.
        tapRow(types, 1);

        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // Writes a 40x30 JPEG into the cache directory; its file Uri is returned as the
            // picker's result.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // The result opens a naming dialog prefilled with the sub-type name. The test renames the
        // file so the upload can be found by that name afterwards.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText nameText = ApplyWizardTest.find(name.getWindow().getDecorView(), EditText.class);
        assertEquals("垫付申请书", nameText.getText().toString());
        nameText.setText("垫付申请书第1页");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject stored = BackendServer.store().find("uploads", "name", "垫付申请书第1页");
        // The stored upload records sub-type id 1011, the DF_QJF namespace and the case's process
        // instance.
        assertEquals("1011", stored.getString("typeMxId"));
        assertEquals("DF_QJF", stored.getString("nameSpace"));
        assertEquals("1001", stored.getString("procInsId"));

        // 医疗材料 without sub-types
        BackendServer.store().obj("attachmentTypes").getJSONArray("DF_QJF").getJSONObject(2).getJSONArray("attachmentTypeMxes").clear();
        SeeFormPhotoActivity see = open(SeeFormPhotoActivity.class, c);
        ListView list = (ListView) see.findViewById(R.id.lvList);
        waitFor("document types", () -> list.getAdapter().getCount() == 3);
        tapRow(list, 0);
        // Once row 0 expands into two sub-types, the rows shift and 医疗材料 lands at row 4. The
        // counts arrive later, so the wait covers all three rows.
        waitFor("the counts of rows 1, 2 and 4", () -> counted(list, 1) && counted(list, 2) && counted(list, 4));
        assertEquals("垫付申请书 1", row(list, 1));
        assertEquals("受害人身份证明 0", row(list, 2));
        tapRow(list, 1);
        Intent big = shadowOf(see).getNextStartedActivity();
        // The big-image intent carries the print-image address, with the upload's id as uuid.
        assertEquals("https://attach.example:18000/dljz/app/APPAttachment_printImg?uuid=" + stored.getString("id"),
                big.getStringExtra("urls"));
        Activity image = Robolectric.buildActivity(TaskBigImgActivity.class, big).setup().get();
        // The title joins the upload's name with its position among the images, here 1 of 1.
        assertEquals("垫付申请书第1页 1/1", ((TextView) image.findViewById(R.id.txt_title)).getText().toString());

        tapRow(list, 2);
        // Tapping a sub-type whose count is 0 shows this toast.
        assertEquals("没有该分类电子表单", ShadowToast.getTextOfLatestToast());
        assertEquals("医疗材料 0", row(list, 4));
        tapRow(list, 4);
        // Tapping the emptied 医疗材料 row adds no rows. The count stays 5: three types plus the two
        // sub-types of row 0.
        assertEquals(5, list.getAdapter().getCount());
    }
}
