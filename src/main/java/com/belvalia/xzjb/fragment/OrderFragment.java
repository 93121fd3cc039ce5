/*
 * Shows four order-list tabs in a ViewPager under a MagicIndicator title strip. initView creates
 * the child lists once and builds the titles with a fixed-width underline. It also wires a
 * FragmentPagerAdapter over the child fragment manager. ViewPagerHelper.bind keeps the strip and
 * the pager in step while scrolling and selecting. setSelItem moves the pager to a tab and works
 * only once the view exists.
 */
package com.belvalia.xzjb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.belvalia.xzjb.R;
import com.belvalia.xzjb.untils.Methods;

import java.util.ArrayList;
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

public class OrderFragment extends Fragment {
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    /**
     * Kept across view rebuilds, so the loop in initView adds children only while fewer than four
     * exist.
     */
    private final List<OrderListFragment> fragmentList = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();
    /**
     * Remembers the last tab requested through setSelItem.
     */
    private int selItem = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        String[] names = {"全部", "未报价", "已报价", "已查看"};
        // The bound 4 must match the length of names. Index i becomes the child's selItem, so tab
        // 0 passes 0 and tab 3 passes 3. Reordering names therefore also changes which list each
        // child loads. The lists outlive the view, so a rebuilt view keeps the children the pager
        // already holds.
        for (int i = nameList.size(); i < 4; i++) {
            nameList.add(names[i]);
            OrderListFragment orderListFragment = new OrderListFragment();
            orderListFragment.selItem = i;
            fragmentList.add(orderListFragment);
        }
        // These two views are looked up by hand; ButterKnife.bind has no annotated fields to fill
        // in this class.
        viewPager = view.findViewById(R.id.view_pager);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode gives the four titles equal shares of the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(nameList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gary));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 33dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(Methods.dip2px(2));//圆角
                indicator.setLineHeight(Methods.dip2px(2));//高
                indicator.setLineWidth(Methods.dip2px(33));//宽
                indicator.setYOffset(Methods.dip2px(1));//距离底部
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        //ViewPage切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //ViewPage
        FragmentManager fragmentManager = getChildFragmentManager();
        // FragmentPagerAdapter calls getItem only for a position its manager does not already
        // hold. A restored page may therefore be a different instance from the entry in
        // fragmentList.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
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
        viewPager.setAdapter(pagerAdapter);
        // Forwards the pager's scroll and selection events to the strip so the underline follows
        // the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * viewPager is assigned in initView, so this needs the view to exist. Valid values are 0 to 3,
     * matching the four tabs.
     */
    public void setSelItem(int selItem) {
        this.selItem = selItem;
        viewPager.setCurrentItem(selItem);
    }
}
