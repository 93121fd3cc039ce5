/*
 * Robolectric tests for the 我的 page and the screens its rows open, checked against the user and
 * feedback tables of the AppTest server. A test logs in, taps the person tab to load the profile,
 * then either reads the intent a click starts or follows into the started screen and works it.
 * User rows are edited in place to change the state, and the profile is reloaded by tapping the
 * tab again. Web pages and the QR link are also fetched over HTTP to confirm the server serves
 * them.
 */
package com.belvalia.xzjb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.login.LoginActivity;
import com.belvalia.xzjb.activity.login.RegActivity;
import com.belvalia.xzjb.activity.order.OfferActivity;
import com.belvalia.xzjb.activity.order.OrderDetailActivity;
import com.belvalia.xzjb.activity.person.FeedbackActivity;
import com.belvalia.xzjb.activity.person.ModifyNickNameActivity;
import com.belvalia.xzjb.activity.person.ModifyPasswordActivity;
import com.belvalia.xzjb.activity.person.ModifyTelActivity;
import com.belvalia.xzjb.activity.person.PersonInfoActivity;
import com.belvalia.xzjb.activity.person.QRCodeActivity;
import com.belvalia.xzjb.activity.person.account.AccountActivity;
import com.belvalia.xzjb.activity.person.activity.ActivityListActivity;
import com.belvalia.xzjb.activity.person.audit.AuditActivity;
import com.belvalia.xzjb.activity.person.audit.AuditReviewActivity;
import com.belvalia.xzjb.activity.person.deposit.DepositActivity;
import com.belvalia.xzjb.activity.person.recuser.PromoteUsersActivity;
import com.belvalia.xzjb.base.WebActivity;
import com.belvalia.xzjb.fragment.PersonFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonTest extends AppTest {

    @Test
    public void profileShowsTheServerDataAndEachRowOpensItsScreen() {
        MainActivity main = profile("13800000001");
        View me = me(main);
        assertEquals("鑫达五金", text(me, R.id.nickName_textView));
        assertEquals("13800000001", text(me, R.id.tel_textView));
        assertEquals("已认证", text(me, R.id.state_textView));
        assertEquals("120.00", text(me, R.id.account_money_textView));
        assertEquals("500.00", text(me, R.id.deposit_money_textView));
        // Pairs each row's layout id with the screen its click must start.
        Object[][] rows = {{R.id.info_layout, PersonInfoActivity.class}, {R.id.activity_layout, ActivityListActivity.class},
                {R.id.eCode_layout, QRCodeActivity.class}, {R.id.pay_layout, AuditActivity.class},
                {R.id.deposit_money_layout, DepositActivity.class}, {R.id.money_layout, AccountActivity.class},
                {R.id.user_layout, PromoteUsersActivity.class}, {R.id.feedback_layout, FeedbackActivity.class},
                {R.id.pc_layout, WebActivity.class}};
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), open(main, (Integer) row[0]).getComponent().getClassName());
        }

        // A main screen that goes before the server answers its profile request drops the reply.
        synchronized (server) {  // the server answers once this is left
            // The main screen is set up and destroyed while the server is held, so its profile
            // request is answered only after the screen is gone.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Delivers the late reply to the destroyed screen; the test passes if nothing fails.
        settle();
    }

    /** State label and the screen pay_layout / deposit_money_layout open, per state. */
    @Test
    public void stateSetsTheLabelAndRoutesVerificationAndDeposit() {
        MainActivity main = profile("13800000001");
        // Columns: state code, expected label, then A, R or D for the screen pay_layout and
        // deposit_money_layout open; for example, state 2 shows 已认证 and sends deposit to
        // DepositActivity.
        String[][] states = {{"0", "未认证", "A", "A"}, {"1", "审核中", "R", "R"}, {"2", "已认证", "A", "D"},
                {"3", "未通过", "A", "A"}, {"4", "未认证", "A", "A"}};
        for (String[] s : states) {
            user("201").put("state", s[0]); // the platform's review moves it on the server
            // Tapping the tab again reloads the profile with the new state.
            click(main, R.id.person_textView);
            assertEquals(s[1], text(me(main), R.id.state_textView));
            assertRoute(s[0], s[2], open(main, R.id.pay_layout));
            assertRoute(s[0], s[3], open(main, R.id.deposit_money_layout));
        }
    }

    private static void assertRoute(String state, String screen, Intent intent) {
        // A maps to AuditActivity, R to AuditReviewActivity, and any other letter to
        // DepositActivity.
        Class<?> expected = screen.equals("A") ? AuditActivity.class
                : screen.equals("R") ? AuditReviewActivity.class : DepositActivity.class;
        assertEquals(state, expected.getName(), intent.getComponent().getClassName());
        // Only an AuditActivity intent carries the state code as its extra; the other two must
        // carry none.
        assertEquals(state, screen.equals("A") ? state : null, intent.getStringExtra("state"));
    }

    @Test
    public void personalInfoChangesReachTheServerAndShowOnReturn() {
        MainActivity main = profile("13800000001");
        click(main, R.id.info_layout);
        ActivityController<PersonInfoActivity> controller =
                Robolectric.buildActivity(PersonInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PersonInfoActivity info = controller.get();
        assertEquals("鑫达五金", text(info, R.id.nickName_textView));
        assertEquals("13800000001", text(info, R.id.tel_textView));

        click(info, R.id.nickname_layout);
        ModifyNickNameActivity nick = follow(info, ModifyNickNameActivity.class);
        type(nick, R.id.nickname_editText, "鑫达建材");
        click(nick, R.id.sure_textView);
        assertTrue(nick.isFinishing());

        click(info, R.id.password_layout);
        ModifyPasswordActivity pass = follow(info, ModifyPasswordActivity.class);
        type(pass, R.id.password_editText, "12345678");
        type(pass, R.id.new_password_editText, "87654321");
        type(pass, R.id.again_password_editText, "87654321");
        click(pass, R.id.sure_textView);
        assertEquals("修改成功", toast());

        click(info, R.id.tel_layout);
        ModifyTelActivity tel = follow(info, ModifyTelActivity.class);
        click(tel, R.id.codeButton);
        // The code is read from the server's record of codes it sent to that number.
        type(tel, R.id.old_code_editText, server.lastCode("13800000001", "3"));
        type(tel, R.id.new_tel_editText, "13800000009");
        click(tel, R.id.codeButton1);
        type(tel, R.id.new_code_editText, server.lastCode("13800000009", "4"));
        click(tel, R.id.sure_textView);
        assertTrue(tel.isFinishing());

        // Pausing and resuming the info screen makes it load the changed nickname and phone.
        controller.pause().resume();
        assertEquals("鑫达建材", text(info, R.id.nickName_textView));
        assertEquals("13800000009", text(info, R.id.tel_textView));
        JSONObject me = user("201");
        assertEquals("鑫达建材", me.getString("nicheng"));
        assertEquals("87654321", me.getString("pass"));
        assertEquals("13800000009", me.getString("tel"));
        // The person tab also shows the changes once it is reloaded.
        click(main, R.id.person_textView);
        assertEquals("鑫达建材", text(me(main), R.id.nickName_textView));
        assertEquals("13800000009", text(me(main), R.id.tel_textView));
    }

    @Test
    public void qrCodeDecodesToMyInvitationLink() throws Exception {
        MainActivity main = profile("13800000001");
        click(main, R.id.eCode_layout);
        QRCodeActivity qr = follow(main, QRCodeActivity.class);
        ImageView image = qr.findViewById(R.id.qrcode_imageView);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Copies the bitmap's pixels into an array and decodes them with the ZXing QR reader.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        // The invitation link carries user 201's id as yaoqingma.
        assertEquals(server.address() + "pages/invite.html?yaoqingma=201", link);
        assertEquals(200, status(link));
    }

    @Test
    public void feedbackRefusesEmptyAndStoresTheText() {
        MainActivity main = profile("13800000001");
        click(main, R.id.feedback_layout);
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        // Taking the size first keeps the test correct whatever rows the table already holds, and
        // the new row lands at index before.
        int before = table("feedback").size();
        click(feedback, R.id.saveButton);
        assertEquals("请输入反馈内容", toast());
        assertEquals(before, table("feedback").size());

        type(feedback, R.id.editText, "希望增加夜间模式");
        click(feedback, R.id.saveButton);
        assertEquals("提交成功!", toast());
        assertTrue(feedback.isFinishing());
        JSONObject row = table("feedback").get(before);
        assertEquals("201", row.getString("userid"));
        assertEquals("希望增加夜间模式", row.getString("neirong"));
    }

    @Test
    public void webPagesLoadWhatTheServerServesUnderTheirTitles() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.reg_textView);
        RegActivity reg = follow(login, RegActivity.class);
        assertPage(reg, R.id.textview1, "用户协议", "registered.html");
        assertPage(reg, R.id.textview3, "隐私政策", "policy.html");

        MainActivity main = loginAs("13800000001");
        // Opens the detail of the first order row on the order page.
        click(main, R.id.detail_textView);
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        assertPage(detail, R.id.instro_imageView, "说明", "download.html");
        click(detail, R.id.pay_layout);
        OfferActivity offer = follow(detail, OfferActivity.class);
        assertPage(offer, R.id.instro_imageView, "说明", "upload.html");

        click(main, R.id.person_textView);
        assertPage(main, R.id.pc_layout, "PC端", "pc.html");
    }

    private static void assertPage(Activity from, int id, String title, String page) throws Exception {
        click(from, id);
        WebActivity web = follow(from, WebActivity.class);
        assertEquals(title, text(web, R.id.title_textView));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.address() + "pages/" + page, url);
        // The loaded URL must also be served, answering 200.
        assertEquals(200, status(url));
    }

    private static int status(String url) throws Exception {
        // getResponseCode sends a GET request and waits for the status.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    private static MainActivity profile(String tel) {
        MainActivity main = loginAs(tel);
        click(main, R.id.person_textView);
        return main;
    }

    /** The 我的 page. */
    private static View me(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) return f.getView();
        }
        // Null when no PersonFragment is attached.
        return null;
    }

    /** Clicks a row of 我的 and returns the intent of the screen it started. */
    private static Intent open(MainActivity main, int id) {
        click(main, id);
        // Reads the start the click just made, if any.
        return shadowOf(main).getNextStartedActivity();
    }

    private static JSONObject user(String userid) {
        return where("users", "userid", userid);
    }
}
