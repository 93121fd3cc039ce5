// Stand-in for the phone (the host): runs the app under Robolectric against the backend stand-in.
package stub.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.xzjb.activity.login.LoginActivity;
import com.belvalia.xzjb.networking.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.os.Looper;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import stub.server.StubServer;

/**
 * Stand-in for the phone: starts the backend stand-in on loopback and the app's launcher under
 * Robolectric, and prints the texts on the screen. With -Dtel and -Dpass it logs in and prints the
 * main screen too. Run: mvn -B -q test -Dtest=Start [-Dtel=13800000001 -Dpass=12345678]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("xzjb.server", server.address());
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            print("登录", login);
            String tel = System.getProperty("tel");
            if (tel == null) return;
            ((EditText) login.findViewById(com.belvalia.xzjb.R.id.tel_editText)).setText(tel);
            ((EditText) login.findViewById(com.belvalia.xzjb.R.id.password_editText)).setText(System.getProperty("pass", ""));
            login.findViewById(com.belvalia.xzjb.R.id.login_textView).performClick();
            settle();
            android.content.Intent next = Shadows.shadowOf(login).getNextStartedActivity();
            if (next == null) {
                System.out.println("未登录: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                return;
            }
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
            print("主页", main);
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until no request is in flight. */
    private static void settle() throws Exception {
        Field field = HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(HttpUtil.getInstance());
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (client.dispatcher().runningCallsCount() == 0) return;
            }
            Thread.sleep(20);
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Views off the screen (the pager's other pages) are left out.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (shown.trim().length() > 0) System.out.println("  " + shown.trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
