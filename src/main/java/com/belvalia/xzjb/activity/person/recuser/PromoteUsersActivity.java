/*
 * Builds a two-tab pager in which each page is a UserListFragment whose selItem is its tab index,
 * 0 or 1. A CommonNavigator draws the tab titles and a line indicator, and ViewPagerHelper.bind
 * ties pager scrolling to the indicator, while a title click moves the pager. nameList and
 * fragmentList are filled in the same loop, so index i in one always matches index i in the other,
 * which both adapters rely on.
 */
package com.belvalia.xzjb.activity.person.recuser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.fragment.UserListFragment;
import com.belvalia.xzjb.untils.Methods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PromoteUsersActivity extends BaseActivity {
    /**
     * Assigned by findViewById in onCreate, not by ButterKnife annotations.
     */
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * Filled once in onCreate; the pager adapter reads it by position.
     */
    private final List<UserListFragment> fragmentList = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_users);
        ButterKnife.bind(this);

        // Adding a title here is enough to add a tab, because the loop creates the matching
        // fragment.
        List<String> names = new ArrayList<>(Arrays.asList("用户", "商家"));
        for (int i = 0; i < names.size(); i++) {
            nameList.add(names.get(i));

            UserListFragment frag = new UserListFragment();
            // Set before the fragment is attached: 0 for the first tab, 1 for the second.
            frag.selItem = i;
            fragmentList.add(frag);
        }

        viewPager = findViewById(R.id.view_pager);
        magicIndicator = findViewById(R.id.magic_indicator);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the page
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(nameList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gary));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorTheme));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final index, so a tap on the second title
                        // selects page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 33dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(Methods.dip2px(2));
                indicator.setLineHeight(Methods.dip2px(2));
                indicator.setLineWidth(Methods.dip2px(33));
                indicator.setYOffset(Methods.dip2px(1));
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // All three callbacks are empty; keeping the indicator in step is done by
        // ViewPagerHelper.bind.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        // getItem hands out the fragments built above, so position p is always the fragment whose
        // selItem is p.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return nameList.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        // Bound after setAdapter, so the indicator follows the pager's page events from the first
        // layout.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
