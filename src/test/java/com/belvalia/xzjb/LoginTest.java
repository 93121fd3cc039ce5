/*
 * Covers registration, login and logout against the test server. Registration checks the phone
 * number first, then starts a countdown, uses the code the server issued, and creates a user with
 * jiaose "2". LoginActivity shows the new phone number when it resumes. Login refuses a wrong
 * password, then opens the three-page main screen, and a restarted process logs in again from the
 * saved preferences. The profile's order row resets both pagers, and a user removed on the server
 * clears the login and returns to a new login task.
 */
package com.belvalia.xzjb;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.login.LoginActivity;
import com.belvalia.xzjb.activity.login.RegActivity;
import com.belvalia.xzjb.fragment.OrderFragment;
import com.belvalia.xzjb.fragment.PersonFragment;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void registerSendsACodeCreatesTheUserAndFillsTheLoginPhone() {
        // Keeps the controller rather than using start, so that the lifecycle cycle further down
        // can run on this same LoginActivity.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login, R.id.reg_textView);
        RegActivity reg = follow(login, RegActivity.class);

        // Ten digits are refused before any request is made: the toast shows and the code label
        // keeps its text.
        type(reg, R.id.tel_editText, "1380000009");
        click(reg, R.id.code_textView);
        assertEquals("手机号码不正确", toast());
        assertEquals("获取验证码", text(reg, R.id.code_textView));

        type(reg, R.id.tel_editText, "13800000099");
        click(reg, R.id.code_textView);
        // The label becomes a countdown such as "60s", and the button stays disabled while it
        // runs.
        assertTrue(text(reg, R.id.code_textView).matches("\\d+s"));
        assertFalse(reg.findViewById(R.id.code_textView).isEnabled());
        // The code is read back from what the server issued for this phone number, so the test
        // does not depend on how codes are made.
        String code = server.lastCode("13800000099", "1");

        type(reg, R.id.password_editText, "abcdefgh");
        type(reg, R.id.vCode_editText, code);
        // choose_textView is clicked before reg_layout; this test registers only in that order.
        click(reg, R.id.choose_textView);
        click(reg, R.id.reg_layout);
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        JSONObject user = user("13800000099");
        assertEquals("2", user.getString("jiaose"));
        assertEquals("abcdefgh", user.getString("pass"));

        // Pausing, stopping and restarting LoginActivity makes it resume and show the phone number
        // that was just registered.
        controller.pause().stop().restart().resume();
        assertEquals("13800000099", text(login, R.id.tel_editText));
    }

    @Test
    public void loginRefusesAWrongPasswordThenOpensTheMainScreenAndIsRemembered() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tel_editText, "13800000001");
        type(login, R.id.password_editText, "87654321");
        click(login, R.id.login_textView);
        assertEquals("手机号或密码错误", toast());
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.password_editText, "12345678");
        click(login, R.id.login_textView);
        MainActivity main = follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("订单", text(main, R.id.order_textView));
        assertEquals("消息", text(main, R.id.message_textView));
        assertEquals("我的", text(main, R.id.person_textView));

        // Next start: the process begins again from the saved preferences.
        MWDataSource.getInstance().userId = null;
        MWDataSource.getInstance().model = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("201", MWDataSource.getInstance().userId);
        LoginActivity again = start(LoginActivity.class);
        // With a restored login, LoginActivity finishes at once and forwards to MainActivity.
        assertTrue(again.isFinishing());
        follow(again, MainActivity.class);
    }

    @Test
    public void profileOrderRowShowsTheOrderTabAtAll() {
        MainActivity main = loginAs("13800000001");
        ViewPager pager = main.findViewById(R.id.view_pager);
        View orders = fragment(main, OrderFragment.class).getView();
        ViewPager tabs = orders.findViewById(R.id.view_pager);
        // Switches the order page's own tabs to item 2, so that the reset to 0 further down can be
        // seen.
        find(orders, "已报价").performClick();
        assertEquals(2, tabs.getCurrentItem());
        click(main, R.id.person_textView);
        assertEquals(2, pager.getCurrentItem());

        click(fragment(main, PersonFragment.class).getView(), R.id.order_layout);
        // The order row moves the main pager from page 2 back to page 0 and the order tabs back to
        // their first tab.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getCurrentItem());
    }

    @Test
    public void refusedUserInfoClearsTheLoginAndShowsTheLoginScreen() {
        MainActivity main = loginAs("13800000001");
        // Removing the row on the server makes the next user-info request fail.
        table("users").remove(user("13800000001"));
        click(main, R.id.person_textView);

        assertEquals("用户不存在", toast());
        assertNull(MWDataSource.getInstance().userId);
        assertTrue(main.getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE).getAll().isEmpty());
        Intent next = shadowOf(main).peekNextStartedActivity();
        // The flags are masked so that only NEW_TASK and CLEAR_TASK are compared; any other flag
        // on the intent does not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        LoginActivity login = follow(main, LoginActivity.class);
        assertFalse(login.isFinishing());
    }

    private static JSONObject user(String tel) {
        return where("users", "tel", tel);
    }

    /**
     * Searches only the activity's top-level fragments and returns the first one of the given
     * type, or null.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
