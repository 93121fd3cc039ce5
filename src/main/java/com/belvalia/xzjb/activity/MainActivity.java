/*
 * Builds the main screen: a three-page pager of order, message and profile fragments, with three
 * text tabs that switch pages and colour the current tab. A single unread badge is created here,
 * attached to the message tab and handed to the message and profile fragments, and the pager is
 * handed to the message fragment; both are set before the adapter exists. Tapping the message or
 * profile tab also asks that fragment to reload. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, listens for the jumpOrder action and brings the order page forward on
 * its first sub-tab.
 */
package com.belvalia.xzjb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.fragment.MessageFragment;
import com.belvalia.xzjb.fragment.OrderFragment;
import com.belvalia.xzjb.fragment.PersonFragment;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.untils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Main screen: orders (0), messages (1) and profile (2) in a pager switched by the bottom tabs.
 * MessageFragment must stay on page 1, its onStart checks for it.
 */
public class MainActivity extends BaseActivity {

    NoScrollViewPager viewPager;
    TextView order_textView;
    TextView message_textView;
    TextView person_textView;

    private final List<Fragment> fragmentList = new ArrayList<>();
    private OrderFragment orderFragment;
    private MessageFragment messageFragment;
    private PersonFragment personFragment;
    /**
     * One badge object shared by this activity and two fragments, so whichever fragment updates it
     * changes the same mark on the message tab.
     */
    private QBadgeView qBadgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.view_pager);
        order_textView = findViewById(R.id.order_textView);
        message_textView = findViewById(R.id.message_textView);
        person_textView = findViewById(R.id.person_textView);

        //未读消息角标
        qBadgeView = new QBadgeView(this);
        // Attached to the message tab view, so the badge is drawn over that tab rather than over
        // the whole screen.
        qBadgeView.bindTarget(message_textView);

        // The fragments read these fields while building their views, so they are set before the
        // adapter is.
        orderFragment = new OrderFragment();
        messageFragment = new MessageFragment();
        // Set on the fragment directly rather than passed as arguments, so these references exist
        // only because this activity wires them here.
        messageFragment.qBadgeView = qBadgeView;
        messageFragment.mainViewPager = viewPager;
        personFragment = new PersonFragment();
        personFragment.qBadgeView = qBadgeView;
        fragmentList.add(orderFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(personFragment);

        // getItem returns the prebuilt instance at that position instead of creating a new one, so
        // the fields above and the page positions stay the same objects.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                // Always 3, as exactly three fragments are added above.
                return fragmentList.size();
            }
        });
        // All three pages stay alive, so the public refresh methods always find their views.
        viewPager.setOffscreenPageLimit(2);

        // Tells the tabs apart by object identity; the else branch catches person_textView, the
        // only other view this listener is set on.
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == order_textView) {
                    selectTab(0);
                } else if (view == message_textView) {
                    selectTab(1);
                    // Runs after the page switch, so the reload happens while the message page is
                    // the current item.
                    messageFragment.startFresh();
                } else {
                    selectTab(2);
                    personFragment.refreshPersonInfo();
                }
            }
        };
        order_textView.setOnClickListener(tabListener);
        message_textView.setOnClickListener(tabListener);
        person_textView.setOnClickListener(tabListener);
        // Starts on the order page with only the order tab coloured.
        selectTab(0);

        //注册广播：跳转订单
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.jumpOrder);
        // Registered for the activity's whole life; onDestroy removes it, so a jumpOrder broadcast
        // only acts while this screen exists.
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Shows page index and colours its tab; the other two go grey.
     */
    private void selectTab(int index) {
        // false switches without the scroll animation, so tab taps jump straight to the page.
        viewPager.setCurrentItem(index, false);
        // Each tab is coloured by comparing its own position: for index 1, the order and profile
        // tabs get R.color.gary and the message tab gets R.color.colorTheme.
        order_textView.setTextColor(getResources().getColor(index == 0 ? R.color.colorTheme : R.color.gary));
        message_textView.setTextColor(getResources().getColor(index == 1 ? R.color.colorTheme : R.color.gary));
        person_textView.setTextColor(getResources().getColor(index == 2 ? R.color.colorTheme : R.color.gary));
    }

    // PersonFragment's 订单 row: show the order tab on 全部
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only jumpOrder, but the action is still checked before acting.
            if (KeyConstants.jumpOrder.equals(intent.getAction())) {
                selectTab(0);
                orderFragment.setSelItem(0);
            }
        }
    };
}
