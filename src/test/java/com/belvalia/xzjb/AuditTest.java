/*
 * Drives the merchant verification screens through Robolectric and checks both the UI and the rows
 * the test server keeps. openAudit logs in afresh and walks 我的 to the verification row, and which
 * screen opens depends on the merchant's state. The first test fills the whole form for a new
 * merchant and checks the saved verification and the single unpaid prepay. The second test visits
 * states 3, 1, 2 and 4 in turn. The helpers pick and image answer the picture pickers with small
 * generated PNG files.
 */
package com.belvalia.xzjb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.person.audit.AuditActivity;
import com.belvalia.xzjb.activity.person.audit.AuditReviewActivity;
import com.belvalia.xzjb.networking.MWDataSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuditTest extends AppTest {

    /** 我的 › 认证 as the given merchant, logged in afresh. */
    private static Activity openAudit(String tel, Class<? extends Activity> expected) {
        // Each openAudit call in a test switches merchant, so clearing the model keeps the next
        // login from starting with the previous merchant's data.
        MWDataSource.getInstance().model = null; // a fresh start: no saved login
        MainActivity main = loginAs(tel);
        click(main, R.id.person_textView);
        click(main, R.id.pay_layout);
        // Which class opens here depends on the merchant's state; the second test opens
        // AuditReviewActivity for state 1 and AuditActivity for the other states.
        return follow(main, expected);
    }

    /**
     * Writes a blank 8×8 RGB PNG into the app's cache directory and returns its file Uri; calling
     * it again with the same name overwrites the same file.
     */
    private static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Answers the picker the screen opened last with the given pictures. */
    private static void pick(Activity activity, Uri... uris) {
        // Takes the latest startActivityForResult request so the result goes back with its request
        // code; it throws if the screen started nothing.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // uris must hold at least one Uri; for example, shop1 and shop2 give a clip of two items,
        // as a multiple selection would.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** The row of wheels under root. */
    private static ViewGroup wheels(View root) {
        // Depth-first search for the first NumberPicker; returning its parent assumes the wheels
        // share one row, so index 0 and index 1 in turn address its siblings. Returns null if
        // there is no wheel.
        if (root instanceof NumberPicker) return (ViewGroup) root.getParent();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ViewGroup found = wheels(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Turns a wheel of the region picker up to the given item, as a finger would. */
    private static void turn(ViewGroup wheels, int index, int to) {
        NumberPicker wheel = (NumberPicker) wheels.getChildAt(index);
        // scrollBy moves a wheel only after layout, which is why the test calls settle before it.
        assertTrue("wheel not laid out", wheel.getHeight() > 0);
        while (wheel.getValue() < to) wheel.scrollBy(0, -10);
    }

    /**
     * The verification tests look up users by userid, not by phone number.
     */
    private static JSONObject user(String userid) {
        return where("users", "userid", userid);
    }

    private static JSONObject verification(String userid) {
        return where("verifications", "userid", userid);
    }

    @Test
    public void verifyInState0SendsTheFormAndRequestsPayment() throws Exception {
        // Granted before the screen opens, so the picture clicks below reach the picker straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuditActivity audit = (AuditActivity) openAudit("13800000002", AuditActivity.class);
        assertEquals("200.00元", text(audit, R.id.money_textView));

        click(audit, R.id.gj_layout);
        RecyclerView keywords = audit.findViewById(R.id.keywords_recyclerView);
        // Clicking rows 0 and 2 is what is later saved as guanjianci "1,3".
        assertEquals(8, keywords.getChildCount());
        assertEquals("纺织服装", text(keywords.getChildAt(7), R.id.name_textView));
        keywords.getChildAt(0).performClick();
        keywords.getChildAt(2).performClick();

        click(audit, R.id.layout3);
        // The region picker is the dialog shown last; settle lets it lay out so turn's height
        // check holds.
        Dialog picker = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        settle();
        ViewGroup wheels = wheels(picker.getWindow().getDecorView());
        // Wheel 0 turned to item 2 and wheel 1 to item 1 give the region 广东省深圳市 asserted below.
        turn(wheels, 0, 2);
        turn(wheels, 1, 1);
        find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("广东省深圳市", text(audit, R.id.address_textView));

        ((RecyclerView) audit.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Two pictures come back from the picker; the list then has three children, one more than
        // the pictures picked.
        pick(audit, image("shop1"), image("shop2"));
        settle();
        assertEquals(3, ((RecyclerView) audit.findViewById(R.id.recyclerView)).getChildCount());

        type(audit, R.id.intro_editText, "专营五金工具");
        click(audit, R.id.saveButton);
        // This refused save sends nothing, which is why only one prepay exists at the end.
        assertEquals("请上传营业执照", toast());

        click(audit, R.id.license_imageView);
        pick(audit, image("licence"));
        click(audit, R.id.saveButton);

        // The prepay went to WeChat Pay; nothing is paid, so the screen waits.
        assertFalse(audit.isFinishing());
        // State "4" is the unpaid state; it is the same one the second test pays again.
        assertEquals("4", user("202").getString("state"));
        List<JSONObject> prepays = table("prepays");
        assertEquals(1, prepays.size());
        assertEquals("202", prepays.get(0).getString("userid"));
        assertEquals("未支付", prepays.get(0).getString("state"));
        JSONObject saved = verification("202");
        assertEquals("专营五金工具", saved.getString("jieshao"));
        assertEquals("广东省深圳市", saved.getString("chengshi"));
        assertEquals("1,3", saved.getString("guanjianci"));
        // The licence is stored as a URL under the server's files/ path, so it was uploaded rather
        // than saved as a local Uri.
        assertTrue(saved.getString("pic").startsWith(server.address() + "files/"));
        assertEquals(2, saved.getString("pics").split(",").length);
    }

    @Test
    public void eachStateLoadsAndSubmitsItsOwnWay() {
        // When the keywords can't be had, the spinner goes all the same.
        failing("guanjiancilist", () -> openAudit("13800000003", AuditActivity.class));
        assertFalse(dialog().isShowing());

        // 3 (rejected): the saved form and the reason; submit sends it back for review.
        Activity audit = openAudit("13800000003", AuditActivity.class);
        assertEquals("营业执照照片不清晰，请重新上传", text(audit, R.id.reason_textView));
        assertEquals("华美包装提供纸箱、气泡膜、托盘等包装材料。", text(audit, R.id.intro_editText));
        assertEquals("浙江省宁波市", text(audit, R.id.address_textView));
        assertEquals(View.VISIBLE, audit.findViewById(R.id.layout6).getVisibility());
        // Read before submitting, to show that a resubmission without a new licence keeps the old
        // picture.
        String pic = verification("203").getString("pic");
        click(audit, R.id.saveButton);
        assertEquals("提交成功", toast());
        assertTrue(audit.isFinishing());
        assertEquals("1", user("203").getString("state"));
        assertEquals(pic, verification("203").getString("pic"));
        // Resubmitting sets the state back to "1" (under review) and clears the saved rejection
        // reason yuanyin to "".
        assertEquals("", verification("203").getString("yuanyin"));

        // 1 (under review): the review screen instead of the form.
        openAudit("13800000004", AuditReviewActivity.class);

        // 2 (verified): the licence stays; submit only saves.
        audit = openAudit("13800000001", AuditActivity.class);
        assertEquals("保存", text(audit, R.id.submit_textView));
        // A verified merchant's licence is fixed: layout1 is hidden and tapping the licence starts
        // nothing.
        assertEquals(View.GONE, audit.findViewById(R.id.layout1).getVisibility());
        click(audit, R.id.license_imageView);
        assertNull(shadowOf(audit).peekNextStartedActivity());
        click(audit, R.id.saveButton);
        assertEquals("保存成功", toast());
        assertTrue(audit.isFinishing());
        assertEquals("2", user("201").getString("state"));
        // Saving in state 2 creates no prepay and leaves the state at "2".
        assertTrue(table("prepays").isEmpty());

        // 4 (unpaid): pay again; only a paid result closes the screen.
        audit = openAudit("13800000005", AuditActivity.class);
        assertEquals("支付", text(audit, R.id.submit_textView));
        click(audit, R.id.saveButton);
        assertEquals("205", table("prepays").get(0).getString("userid"));
        assertEquals("4", user("205").getString("state"));
        // A result of -2 leaves the screen open; only 0 closes it.
        payResult(-2);
        assertFalse(audit.isFinishing());
        payResult(0);
        assertTrue(audit.isFinishing());
    }
}
