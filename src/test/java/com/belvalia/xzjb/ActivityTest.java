/*
 * Drives two screens of the personal area end to end against the test server that AppTest reseeds.
 * The first test walks the activity list, one activity's web page and its viewer history. The
 * second opens the promoted-users pager with its customer and merchant tabs. Each test logs in as
 * the same seeded merchant, moves on by click and follow, and checks rows and texts built from the
 * server's tables. A failing load-more is then shown to leave the next pull able to fetch the same
 * page.
 */
package com.belvalia.xzjb;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.person.activity.ActivityListActivity;
import com.belvalia.xzjb.activity.person.activity.ActivityWebActivity;
import com.belvalia.xzjb.activity.person.activity.BrowsingHistoryActivity;
import com.belvalia.xzjb.activity.person.recuser.PromoteUsersActivity;
import com.belvalia.xzjb.fragment.UserListFragment;
import com.kproduce.roundcorners.CircleImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityTest extends AppTest {

    @Test
    public void activityPageViewersAndHistory() {
        MainActivity main = loginAs("13800000001");
        click(main, R.id.person_textView);
        click(main, R.id.activity_layout);
        ActivityListActivity list = follow(main, ActivityListActivity.class);
        RecyclerView activities = list.findViewById(R.id.recyclerView);
        // The seeded activities table holds exactly these three.
        assertEquals(3, rows(activities));
        assertNotNull(find(activities, "双十二促销活动"));
        assertNotNull(find(activities, "新客推荐有礼"));
        assertNotNull(find(activities, "冬季清仓特惠"));

        // The first row is the first activity, whose page URL is relative to the server address.
        activities.getChildAt(0).performClick();
        ActivityWebActivity page = follow(list, ActivityWebActivity.class);
        assertEquals(server.address() + "pages/huodong1.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The 13 viewers here match the 13人 in the history and the 13 rows it reaches after
        // paging.
        assertEquals("13", text(page, R.id.des_textView1));
        ViewGroup heads = page.findViewById(R.id.head_layout);
        assertEquals(4, heads.getChildCount());
        assertTrue(heads.getChildAt(3) instanceof CircleImageView);

        click(page, R.id.more_layout);
        BrowsingHistoryActivity history = follow(page, BrowsingHistoryActivity.class);
        assertEquals("13人", text(history, R.id.number_textView));
        assertEquals("1000.00元", text(history, R.id.money_textView));
        RecyclerView viewers = history.findViewById(R.id.recyclerView);
        // The first page holds 10 viewers, so the second pull adds the remaining 3: 10 + 3 = 13.
        assertEquals(10, rows(viewers));
        View first = viewers.getChildAt(0);
        assertEquals("何勇", text(first, R.id.name_textView));
        assertEquals("137****0013", text(first, R.id.tel_textView));
        // A load-more that fails leaves its page to be asked for again.
        failing("liulanlist", () -> pull(viewers, -120));
        assertEquals(10, rows(viewers));
        // A negative dy drags up at the list's end, which asks for the next page.
        pull(viewers, -120);
        assertEquals(13, rows(viewers));
    }

    @Test
    public void promotedCustomersAndMerchants() {
        MainActivity main = loginAs("13800000001");
        click(main, R.id.person_textView);
        click(main, R.id.user_layout);
        PromoteUsersActivity promote = follow(main, PromoteUsersActivity.class);
        // Tapping the tab's text moves the pager to page 1; settle lets any load it starts finish.
        find(promote.getWindow().getDecorView(), "商家").performClick();
        settle();
        assertEquals(1, ((ViewPager) promote.findViewById(R.id.view_pager)).getCurrentItem());

        View customers = null, merchants = null;
        // selItem tells the pages apart: 0 is the customer list, and any other value counts as
        // merchants.
        for (Fragment fragment : promote.getSupportFragmentManager().getFragments()) {
            if (((UserListFragment) fragment).selItem == 0) customers = fragment.getView();
            else merchants = fragment.getView();
        }
        assertEquals(2, rows(customers));
        assertNotNull(find(customers, "李女士"));
        assertNotNull(find(customers, "张先生"));
        // Checks the second customer row, in the order the server returns.
        assertEquals("订单总量：7", text(((RecyclerView) customers.findViewById(R.id.recyclerView)).getChildAt(1), R.id.total_textView));
        assertEquals(1, rows(merchants));
        assertNotNull(find(merchants, "恒通机械"));
        assertNotNull(find(merchants, "报价总量：2"));

        // Ten more customers make a second page; a load-more that fails leaves it to be asked for again.
        for (int i = 0; i < 10; i++) {
            // Each copy gets its own userid, 900 to 909, for 12 customers in all.
            JSONObject customer = (JSONObject) where("users", "nicheng", "李女士").clone();
            customer.put("userid", "90" + i);
            table("users").add(customer);
        }
        RecyclerView list = customers.findViewById(R.id.recyclerView);
        // A downward pull at the top reloads the first page, which now shows only 10 of the 12
        // customers.
        pull(list, 120);
        assertEquals(10, rows(customers));
        failing("myuserlist", () -> pull(list, -120));
        pull(list, -120);
        // The second page brings the remaining 2: 10 + 2 = 12.
        assertEquals(12, rows(customers));
    }
}
