/*
 * Shows the current user's activities as a paged pull-to-refresh list and opens a tapped entry in
 * ActivityWebActivity. Pull-to-refresh sets pageindex to 0 and load-more raises it by one. Either
 * way network() sends userid and pageindex to the myhuodong endpoint. On a page 0 reply the
 * callback replaces dataArray; on a later page it appends. It then hands the list to the adapter
 * and switches load-more off once the server's pageindex reaches pageall. pageindex is shared by
 * the listeners and the callback, and it is stepped back by one when a later page fails, so the
 * next load-more asks for that page again.
 */
package com.belvalia.xzjb.activity.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.belvalia.xzjb.adapter.MessageActivityAdapter;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.MessageModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityListActivity extends BaseActivity {

    /**
     * Holds rows in display order. Item clicks index into it by adapter position, so it must stay
     * the list last given to setNewData.
     */
    List<MessageModel> dataArray = new ArrayList<>();
    /**
     * Zero-based page that the next network() call requests.
     */
    private int pageindex = 0;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MessageActivityAdapter messageActivityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        messageActivityAdapter = new MessageActivityAdapter();
        recyclerView.setAdapter(messageActivityAdapter);
        // The adapter shows this layout while it has no rows, for example before the first page
        // arrives or when page 0 comes back empty.
        messageActivityAdapter.setEmptyView(R.layout.empty_record_layout,recyclerView);

        messageActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ActivityListActivity.this, ActivityWebActivity.class);
                // ActivityWebActivity reads both extras. It loads url in its WebView, sends
                // huodongid with its own request and passes huodongid on to
                // BrowsingHistoryActivity.
                intent.putExtra("url",dataArray.get(position).getUrl());
                intent.putExtra("huodongid",dataArray.get(position).getId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 0;
                network();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageindex = pageindex + 1;
                network();
            }
        });
        // Starts the first load through the refresh listener above, so page 0 is fetched when the
        // screen opens.
        refreshLayout.autoRefresh();
    }

    private void network(){
        Map<String, String> params = new HashMap<>();
        params.put("userid", MWDataSource.getInstance().userId);
        params.put("pageindex",String.valueOf(pageindex));
        // Sends the parameters together with this activity; the reply comes back in responseObject
        // as the raw body and the HTTP status.
        HttpUtil.getInstance().networking(ApiConstants.myhuodong, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int httpCode) {
                // 完成下拉刷新
                refreshLayout.finishRefresh();
                // Both indicators end on every reply, because this one callback serves refresh and
                // load-more alike.
                refreshLayout.finishLoadMore();

                if (httpCode ==  200) {
                    JSONObject resultObj = JSON.parseObject(response);
                    BaseModel successModel = JSON.toJavaObject(resultObj, BaseModel.class);
                    if (successModel.resultstutas) {
                        JSONArray listArray = JSON.parseObject(resultObj.getString("result")).getJSONArray("list");

                        // Page 0 starts a fresh list and turns load-more back on after an earlier
                        // last page switched it off.
                        if (pageindex == 0){
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        for (MessageModel model : JSON.parseArray(listArray.toJSONString(), MessageModel.class)) {
                            dataArray.add(model);
                        }

                         String pageindexString= String.valueOf(successModel.result.get("pageindex"));
                         String pageallString = String.valueOf(successModel.result.get("pageall"));

                        // Both values arrive as generic objects turned into strings, so they are
                        // compared as floats. For example, pageindex "3" and pageall "3" give 3.0
                        // >= 3.0, and load-more stays off until the next refresh.
                        if (Float.valueOf(pageindexString) >= Float.valueOf(pageallString)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        messageActivityAdapter.setNewData(dataArray);

                    } else {
                        // A failed load-more asks for the same page again next time.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(ActivityListActivity.this, successModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    // A non-200 reply also rolls back a load-more. If page 2 fails, pageindex goes
                    // back to 1 and the next pull requests page 2 again; page 0 stays at 0.
                    pageindex -= 1;
                }
            }
        });
    }
}
