/*
 * Shows a two-tab message list: a ViewPager of two MessageListFragment children under a tab strip,
 * with a red-dot badge on the second tab. Each child reports a value through its listener; "1"
 * shows the dot and anything else hides it. The delete icon asks for confirmation, then posts a
 * delete for the current tab, sending its index as leixing, and refreshes that tab on success.
 * startFresh and onStart refresh both children, but onStart does so only while mainViewPager is on
 * page 1.
 */
package com.belvalia.xzjb.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;
import com.belvalia.xzjb.untils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import q.rorbin.badgeview.QBadgeView;

public class MessageFragment extends Fragment {

    /**
     * Both are set from the inflated layout in initView. The pager index, 0 or 1, also picks the
     * child in onViewClicked and messageOperation.
     */
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    /**
     * Index i here, in nameList and in the pager all mean the same tab, so both lists must grow
     * together.
     */
    private final List<MessageListFragment> fragmentList = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();

    /**
     * getTitleView creates it for tab 1 only, and both children's listeners share it, so either
     * child can show or hide the same dot.
     */
    private ImageView badgeImageView;
    /**
     * Copied into each child when initView creates it, so it must be set before the first initView
     * to reach the children.
     */
    public QBadgeView qBadgeView;
    /**
     * Read only in onStart. It has to be set before onStart finds both child adapters ready.
     */
    public NoScrollViewPager mainViewPager;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.delete_imageView)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.delete_imageView) {
            // No dialog opens when the current tab's child has an empty dataArray: tab 0 checks
            // child 0 and tab 1 checks child 1.
            if(viewPager.getCurrentItem() == 0 && fragmentList.get(0).dataArray.size() == 0){
                return;
            }else if(viewPager.getCurrentItem() == 1 && fragmentList.get(1).dataArray.size() == 0){
                return;
            }
            // Each tap inflates a fresh dialog and overwrites the dialog and popUpView fields,
            // which the button listeners read when tapped.
            popUpView = LayoutInflater.from(getContext()).inflate(R.layout.box_delete_layout, null);
            dialog = new Dialog(getContext(), R.style.Dialog);
            dialog.setContentView(popUpView);
            dialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
            dialog.setCancelable(true);//设置可用返回键关闭Dialog
            dialog.show();

            TextView tips_textView = popUpView.findViewById(R.id.content_textView);
            tips_textView.setText("是否删除全部消息?");
            popUpView.findViewById(R.id.sure_textView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // messageOperation reads the current tab again, so the tab in view at confirm
                    // time is the one cleared.
                    messageOperation();
                }
            });
            // The delete_textView and close buttons only dismiss the dialog; only sure_textView
            // sends the request.
            popUpView.findViewById(R.id.delete_textView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //弹框关闭按钮
            ImageView close_textView = popUpView.findViewById(R.id.close_textView);
            close_textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Posts the delete for the current tab to ApiConstants.delmess with the user id. A loading
     * spinner covers the call and is dismissed on every callback before the code is checked. Tab 0
     * sends leixing "0" and tab 1 sends "1".
     */
    private void messageOperation(){
        Map<String, String> options = new HashMap<>();
        options.put("userid", MWDataSource.getInstance().userId);
        options.put("leixing",String.valueOf(viewPager.getCurrentItem()));

        MBProgressHUD.getInstance().showLoading(getActivity());
        HttpUtil.getInstance().networking(ApiConstants.delmess, options, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                // Any other code only closes the spinner and shows no message.
                if (code == 200) {
                    //转换Json格式
                    JSONObject jsonObject = JSON.parseObject(value);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    // On success only the tab still in view when the reply arrives is refreshed.
                    // On failure the server's resultmessage is shown.
                    if(baseModel.resultstutas){
                        if(viewPager.getCurrentItem() == 0){
                            fragmentList.get(0).startRefresh();
                        }else{
                            fragmentList.get(1).startRefresh();
                        }
                    }else{
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Creates the children on the first call, then wires the tab strip, the pager and the badge
     * listeners to the freshly inflated view. ButterKnife.bind here attaches the delete click.
     */
    private void initView(View view) {
        ButterKnife.bind(this,view);
        String[] names = new String[]{"通知","活动消息"};
        // The order of the tabs sets each child's selItem and the leixing sent on delete. The lists
        // outlive the view, so a rebuilt view keeps the children the pager already holds.
        for(int index = nameList.size(); index < names.length; index++){
            nameList.add(names[index]);
            MessageListFragment fragment = new MessageListFragment();
            fragment.selItem = index;
            fragment.qBadgeView = qBadgeView;
            fragmentList.add(fragment);
        }

        viewPager = view.findViewById(R.id.view_pager);
        magicIndicator = view.findViewById(R.id.magic_indicator);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            // index is final, so each title's click handler moves the pager to its own tab.
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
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
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                //红点
                if(index == 1){
                    // Only tab 1 gets the badge view. It starts hidden until a child listener
                    // reports "1".
                    badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgePagerTitleView.setBadgeView(badgeImageView);
                    badgeImageView.setVisibility(View.GONE);

                    // Places the dot 30dp from the title's horizontal centre and 2dp from the top
                    // of its content.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CENTER_X, UIUtil.dip2px(context, 30)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 2)));
                }

                // With auto-cancel off, selecting the tab does not remove the dot; only the
                // listeners hide it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 33dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(Methods.dip2px(2f));
                indicator.setLineHeight(Methods.dip2px(2f));
                indicator.setLineWidth(Methods.dip2px(33f));
                indicator.setYOffset(Methods.dip2px(1f));
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                return indicator;
            }

        });
        //设置指示器
        magicIndicator.setNavigator(commonNavigator);

        FragmentManager fragmentManager = getChildFragmentManager();
        // getItem hands back the kept instances, so any child the pager creates is one whose
        // selItem, qBadgeView and listener were set here.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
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

        viewPager.setAdapter(fragmentPagerAdapter);

        // Ties tab selection and scroll offsets in the strip to the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //设置监听事件
        fragmentList.get(0).setListener(new MessageListFragment.onListener() {
            @Override
            public void onListener(String value) {
                // Both children drive the one dot on tab 1, so the last report wins. If child 0
                // reports "1" and child 1 then reports "0", the dot is hidden.
                if(value != null && value.equals("1")){
                    badgeImageView.setVisibility(View.VISIBLE);
                }else{
                    badgeImageView.setVisibility(View.GONE);
                }
            }
        });

        //设置监听事件
        fragmentList.get(1).setListener(new MessageListFragment.onListener() {
            @Override
            public void onListener(String value) {
                if(value != null && value.equals("1")){
                    badgeImageView.setVisibility(View.VISIBLE);
                }else{
                    badgeImageView.setVisibility(View.GONE);
                }
            }
        });
    }


    public Dialog dialog;
    private View popUpView;

    /**
     * Refreshes both tabs. initView must have created the children first, otherwise get(0) throws.
     */
    public void startFresh(){
        fragmentList.get(0).startRefresh();
        fragmentList.get(1).startRefresh();
    }

    @Override
    public void onStart(){
        super.onStart();
        // Both children must exist and have their adapters set before refreshing. The two checks
        // read different fields: adapter on child 0 and messageActivityAdapter on child 1.
        if(fragmentList.size() == 2 && fragmentList.get(0).adapter != null && fragmentList.get(1).messageActivityAdapter != null){
            // Runs only while mainViewPager is on page 1; on any other page, starting this
            // fragment does not reload.
            if(mainViewPager.getCurrentItem() == 1){
                fragmentList.get(0).startRefresh();
                fragmentList.get(1).startRefresh();
            }
        }
    }
}
