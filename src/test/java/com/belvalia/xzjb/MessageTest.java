package com.belvalia.xzjb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.fragment.MessageFragment;
import com.belvalia.xzjb.fragment.MessageListFragment;
import com.belvalia.xzjb.networking.KeyConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTest {

    @Test
    public void messagesShowUnreadAndDeleteClearsTheTabInView() throws Exception {
        MainActivity main = loginAs("13800000001");
        Field field = MainActivity.class.getDeclaredField("qBadgeView");
        field.setAccessible(true);
        QBadgeView badge = (QBadgeView) field.get(main);
        assertEquals(5, badge.getBadgeNumber());

        click(main, R.id.message_textView);
        View notices = tab(main, 0), activities = tab(main, 1);
        TextView title = find(main.getWindow().getDecorView(), "活动消息");
        View dot = ((ViewGroup) title.getParent()).getChildAt(1);
        assertNotNull(find(notices, "您有一笔提现正在审核中。"));
        assertEquals(10, count(notices));
        assertNotNull(find(activities, "双十二促销活动"));
        assertEquals(3, count(activities));
        // Loading the notices marks them read.
        assertEquals(0, badge.getBadgeNumber());

        pull(notices.findViewById(R.id.recyclerView), -120);
        assertEquals(14, count(notices));

        delete(main);
        assertEquals(0, count(notices));
        assertTrue(table("notices").stream().noneMatch(r -> r.getString("userid").equals("201")));
        assertEquals(3, table("activitymess").stream().filter(r -> r.getString("userid").equals("201")).count());
        // The activity messages were read when they loaded, so the notices' reload hides the 活动消息 dot.
        assertEquals(View.GONE, dot.getVisibility());

        // An unread activity message shows it again when its list reloads.
        title.performClick();
        where("activitymess", "huodongid", "2").put("isread", "0");
        pull(activities.findViewById(R.id.recyclerView), 120);
        assertEquals(View.VISIBLE, dot.getVisibility());
        delete(main);
        assertEquals(0, count(activities));
        assertTrue(table("activitymess").stream().noneMatch(r -> r.getString("userid").equals("201")));
        assertEquals(View.GONE, dot.getVisibility());
        // An empty tab has nothing to delete: no dialog opens.
        int shown = ShadowDialog.getShownDialogs().size();
        click(main, R.id.delete_imageView);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // The main pager rebuilds the message page's view: still two tabs, each list listening once.
        int listening = receivers(KeyConstants.jumpMessage);
        Fragment messages = messages(main);
        rebuild(main, messages);
        assertEquals(2, ((ViewPager) messages.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(listening, receivers(KeyConstants.jumpMessage));
    }

    private static Fragment messages(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f;
        }
        throw new AssertionError("no message page");
    }

    private static View tab(MainActivity main, int selItem) {
        for (Fragment c : messages(main).getChildFragmentManager().getFragments()) {
            if (((MessageListFragment) c).selItem == selItem) return c.getView();
        }
        return null;
    }

    /** The rows of the message list under list, the empty view left out. */
    private static int count(View list) {
        return find(list, "暂无消息") != null ? 0 : rows(list);
    }

    /** 删除, then 确定 in its dialog. */
    private static void delete(MainActivity main) {
        click(main, R.id.delete_imageView);
        click(dialog().getWindow().getDecorView(), R.id.sure_textView);
    }
}
