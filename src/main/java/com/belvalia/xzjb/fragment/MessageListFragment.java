/*
 * Shows one paged list of messages, either system messages or activity messages, inside a
 * pull-to-refresh list, and selItem decides which before the view is built. Pull-to-refresh sets
 * the page counter to 0 and load-more advances it. Each reply ends the refresh animation, then
 * replaces or extends dataArray, passes the server's isnew value to the listener and asks for the
 * user's profile. The profile reply is stored in MWDataSource and shared preferences, and its
 * message count goes to Methods.setBadge and the optional qBadgeView. A broadcast receiver lives
 * as long as the view and can start a refresh or a profile reload.
 */
package com.belvalia.xzjb.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.activity.MyApplication;
import com.belvalia.xzjb.adapter.MessageActivityAdapter;
import com.belvalia.xzjb.adapter.MessageAdapter;
import com.belvalia.xzjb.base.WebActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.MessageModel;
import com.belvalia.xzjb.model.PersonModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;
import com.belvalia.xzjb.untils.XQLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class MessageListFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MessageAdapter adapter;
    MessageActivityAdapter messageActivityAdapter;
    /**
     * Has to be set before onCreateView, because initView creates only the adapter for this value
     * and the refresh listeners pick the request by the same value.
     */
    public int selItem = 0;//0系统消息 1活动消息

    /**
     * Replaced by a new list when page 0 arrives and extended for later pages. The same list is
     * handed to the adapter, so a click position indexes it directly.
     */
    public List<MessageModel> dataArray = new ArrayList<>();
    /**
     * Zero-based page sent to the server. It is 0 on refresh, raised before a load-more request
     * and lowered again when that request fails.
     */
    private int pageindex = 0;
    private onListener listener;
    /**
     * Assigned from outside; while it is null, only Methods.setBadge receives the count.
     */
    public QBadgeView qBadgeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views, creates the adapter that selItem calls for, and wires refresh, load-more
     * and the broadcasts. Registering the receiver here ties it to the view's lifetime.
     */
    private void initView(View view) {
        ButterKnife.bind(this, view);

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        if (selItem == 0) {
            adapter = new MessageAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setEmptyView(R.layout.empty_message_layout, recyclerView);
        } else {
            messageActivityAdapter = new MessageActivityAdapter();
            recyclerView.setAdapter(messageActivityAdapter);
            messageActivityAdapter.setEmptyView(R.layout.empty_message_layout, recyclerView);
            messageActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    // dataArray is the list last passed to setNewData, so the clicked position
                    // opens that message's own url.
                    intent.putExtra("url", dataArray.get(position).getUrl());
                    intent.putExtra("title", "活动详情");
                    startActivity(intent);
                }
            });
        }


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 0 makes the reply replace dataArray and clear the no-more-data state.
                pageindex = 0;
                if (selItem == 0) {
                    messageNetwork();
                } else {
                    network();
                }
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; the reply handler lowers it again on failure, so the
                // next load-more asks for the same page.
                pageindex++;
                if (selItem == 0) {
                    messageNetwork();
                } else {
                    network();
                }
            }
        });


        //注册广播：跳转消息、刷新用户信息
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.personRefresh);
        intentFilter.addAction(KeyConstants.jumpMessage);
        // Registered on the fragment's context every time the view is built, and unregistered
        // when it is destroyed.
        getContext().registerReceiver(mBroadcastReceiver, intentFilter);
        // Logs the push registration id held by MyApplication.
        XQLogger.d("XQ_log", MyApplication.registrationId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView. A rebuilt view registers the receiver again.
        getContext().unregisterReceiver(mBroadcastReceiver);
    }

    public void startRefresh() {
        // Runs the same OnRefreshListener as a manual pull, which resets the page to 0.
        refreshLayout.autoRefresh();
    }

    /**
     * Loads one page of activity messages into messageActivityAdapter.
     */
    private void network() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MWDataSource.getInstance().userId);
        params.put("pageindex", String.valueOf(pageindex));
        HttpUtil.getInstance().networking(ApiConstants.huodongmesslist, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String body, int status) {
                // Both calls are made whatever the status, since either a refresh or a load-more
                // may be running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (status == 200) {
                    JSONObject json = JSON.parseObject(body);
                    BaseModel baseModel = JSON.toJavaObject(json, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String result = json.getString("result");
                        JSONArray array = JSON.parseObject(result).getJSONArray("list");
                        // On page 0 the earlier pages are dropped and the no-more-data footer is
                        // reset. Any other page is appended.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        List<MessageModel> models = JSON.parseArray(array.toJSONString(), MessageModel.class);
                        for (MessageModel model : models) {
                            dataArray.add(model);
                        }
                        // String.valueOf turns a missing key into "null", which Float.valueOf
                        // below cannot parse, so a successful reply must carry pageindex and
                        // pageall as numbers.
                        String indexstr = String.valueOf(baseModel.result.get("pageindex"));
                        String pageall = String.valueOf(baseModel.result.get("pageall"));
                        String isnew = String.valueOf(baseModel.result.get("isnew"));
                        if (listener != null) {
                            listener.onListener(isnew);
                        }
                        // The values are compared as floats, so "3" against "3" ends paging, and
                        // "2" against "3" keeps load-more active.
                        if ((Float.valueOf(indexstr)) >= (Float.valueOf(pageall))) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        messageActivityAdapter.setNewData(dataArray);
                        //刷新用户信息
                        getPersonInfo();
                    } else {
                        // A failed load-more asks for the same page again next time.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    pageindex -= 1;
                }
            }
        });
    }

    /**
     * Uses the same flow as network(), but with the system-message endpoint and the
     * MessageAdapter.
     */
    private void messageNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MWDataSource.getInstance().userId);
        params.put("pageindex", String.valueOf(pageindex));
        HttpUtil.getInstance().networking(ApiConstants.messlist, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String body, int status) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (status == 200) {
                    JSONObject json = JSON.parseObject(body);
                    BaseModel baseModel = JSON.toJavaObject(json, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String result = json.getString("result");
                        JSONArray array = JSON.parseObject(result).getJSONArray("list");
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        List<MessageModel> models = JSON.parseArray(array.toJSONString(), MessageModel.class);
                        for (MessageModel model : models) {
                            dataArray.add(model);
                        }
                        String indexstr = String.valueOf(baseModel.result.get("pageindex"));
                        String pageall = String.valueOf(baseModel.result.get("pageall"));
                        String isnew = String.valueOf(baseModel.result.get("isnew"));
                        if (listener != null) {
                            listener.onListener(isnew);
                        }
                        if ((Float.valueOf(indexstr)) >= (Float.valueOf(pageall))) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.setNewData(dataArray);
                        //刷新用户信息
                        getPersonInfo();
                    } else {
                        // A failed load-more asks for the same page again next time.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    pageindex -= 1;
                }
            }
        });
    }

    /**
     * Fetches the current user's profile, stores it, and updates the badges through refresh().
     */
    private void getPersonInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MWDataSource.getInstance().userId);
        params.put("leixing", "2");
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String body, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                // A reply that comes after the fragment has left its screen has no views to draw.
                if (!isAdded()) return;
                if (status == 200) {
                    JSONObject json = JSON.parseObject(body);
                    BaseModel baseModel = JSON.toJavaObject(json, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String result = json.getString("result");
                        PersonModel model = JSON.toJavaObject(JSON.parseObject(result), PersonModel.class);
                        // Stores the parsed model for the rest of the app and saves the raw result
                        // string under personInfo, so the profile can be read later without a
                        // request.
                        MWDataSource.getInstance().model = model;
                        SharedPreferences preferences = getActivity().getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE);
                        preferences.edit().putString(KeyConstants.personInfo, result).apply();
                        refresh();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Reads the message count from the stored profile. An empty count becomes "0" so that
     * Integer.valueOf can parse it; for example, "" gives 0 and "5" gives 5 for both badges.
     */
    private void refresh() {
        PersonModel model = MWDataSource.getInstance().model;
        if (model.getMesscount().length() == 0) {
            model.setMesscount("0");
        }
        Methods.getInstance().setBadge(Integer.valueOf(model.getMesscount()), getContext());//角标
        showBadgeView(Integer.valueOf(model.getMesscount()));//角标显隐
    }

    private void showBadgeView(int num) {
        if (qBadgeView != null) {
            qBadgeView.setBadgeNumber(num);
        }
    }

    /**
     * The two actions are checked on their own. jumpMessage reloads whichever list this is, while
     * personRefresh reloads the profile only for the system list.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(KeyConstants.jumpMessage)) {
                refreshLayout.autoRefresh();
            }
            if (action.equals(KeyConstants.personRefresh)) {
                if (selItem == 0) {
                    getPersonInfo();
                }
            }
        }
    };

    /**
     * The listener is called after each successful page with String.valueOf of the reply's isnew
     * value, so a missing value arrives as the text "null".
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        void onListener(String isNew);
    }
}
