/*
 * Robolectric tests of two rules of the send-code button, walked through the app's screens by
 * clicking views and following the intent each click starts. A countdown started on the register
 * screen shows on a later change-phone screen until that screen is destroyed. A request to an
 * unreachable server leaves the button idle and ready to press again.
 */
package com.belvalia.xzjb;

import android.app.Activity;

import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.login.LoginActivity;
import com.belvalia.xzjb.activity.login.RegActivity;
import com.belvalia.xzjb.activity.person.ModifyTelActivity;
import com.belvalia.xzjb.activity.person.PersonInfoActivity;
import com.belvalia.xzjb.networking.ApiConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RulesTest extends AppTest {

    @Test
    public void codeCountdownResumesTheLastSendUntilThePhoneScreenCloses() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.reg_textView);
        RegActivity reg = follow(login, RegActivity.class);
        type(reg, R.id.tel_editText, "13800000099");
        click(reg, R.id.code_textView);
        assertCounting(reg, R.id.code_textView);
        // A new register screen cancels its resumed timer (see RegActivity.onCreate).
        click(login, R.id.reg_textView);
        // The second register screen is followed from the same login screen and starts idle, even
        // though the first send is still counting.
        assertEquals("获取验证码", text(follow(login, RegActivity.class), R.id.code_textView));

        // Within the minute the phone screen resumes the rest, on both of its buttons.
        MainActivity main = loginAs("13800000001");
        // The controller is kept, not just the activity, so the screen can be taken through pause,
        // stop and destroy below.
        ActivityController<ModifyTelActivity> first = openModifyTel(main);
        assertCounting(first.get(), R.id.codeButton);
        assertCounting(first.get(), R.id.codeButton1);
        // Closing it ends the minute; a fresh send then counts only its own button.
        first.pause().stop().destroy();
        ModifyTelActivity second = openModifyTel(main).get();
        assertEquals("获取验证码", text(second, R.id.codeButton));
        click(second, R.id.codeButton);
        assertCounting(second, R.id.codeButton);
        assertEquals("获取验证码", text(second, R.id.codeButton1));
    }

    @Test
    public void unreachableServerStopsTheSpinnerAndLeavesTheCodeButtonUsable() throws IOException {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.reg_textView);
        RegActivity reg = follow(login, RegActivity.class);
        type(reg, R.id.tel_editText, "13800000099");
        String sendcode = ApiConstants.sendcode;
        // Port 0 asks the system for a free port, and the socket closes when this block ends, so
        // the URL points at a loopback port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiConstants.sendcode = "http://127.0.0.1:" + closed.getLocalPort() + "/api/sendcode";
        }
        // The finally block restores the URL even if the click throws, so the second click below
        // and later tests reach the original address.
        try {
            click(reg, R.id.code_textView);
        } finally {
            ApiConstants.sendcode = sendcode;
        }
        assertFalse(dialog().isShowing());
        assertNull(toast());
        // The failed call is logged under the MW tag with ConnectException in its message, and no
        // dialog or toast is left behind.
        assertTrue(ShadowLog.getLogsForTag("MW").get(0).msg.contains("ConnectException"));
        assertEquals("获取验证码", text(reg, R.id.code_textView));

        click(reg, R.id.code_textView);
        assertCounting(reg, R.id.code_textView);
    }

    private static void assertCounting(Activity activity, int id) {
        // A counting button reads whole seconds followed by s, such as 59s, and is disabled.
        assertTrue(text(activity, id).matches("\\d+s"));
        assertFalse(activity.findViewById(id).isEnabled());
    }

    /** 我的 › 个人信息 › 手机号. */
    private static ActivityController<ModifyTelActivity> openModifyTel(MainActivity main) {
        click(main, R.id.info_layout);
        PersonInfoActivity info = follow(main, PersonInfoActivity.class);
        click(info, R.id.tel_layout);
        // The change-phone screen is built from the intent the info screen started, and setup
        // creates, starts and resumes it.
        ActivityController<ModifyTelActivity> controller = Robolectric
                .buildActivity(ModifyTelActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        settle();
        return controller;
    }
}
