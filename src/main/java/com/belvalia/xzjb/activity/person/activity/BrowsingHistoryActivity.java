/*
 * Lists who viewed one activity, page by page with pull-to-refresh, and shows the total amount and
 * the visitor count above the list. Refresh sets pageindex to 0 and load-more raises it by one.
 * Both call network(), which posts the huodongid extra from ActivityWebActivity and pageindex to
 * the liulanlist endpoint. The callback rebuilds or extends dataArray, rewrites both totals from
 * each successful reply and switches load-more off once pageindex reaches pageall. pageindex steps
 * back by one when a later page fails, so that page can be asked for again; the back button closes
 * the screen.
 */
package com.belvalia.xzjb.activity.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.adapter.BrowsingHistoryAdapter;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.MessageModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowsingHistoryActivity extends BaseActivity {

    /**
     * Holds the rows of every page loaded so far; the whole list goes to the adapter after each
     * page.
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
    BrowsingHistoryAdapter adapter;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.number_textView)
    TextView number_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsing_history);
        ButterKnife.bind(this);
        setStatusBarColor(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new BrowsingHistoryAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter shows this layout while it has no rows.
        adapter.setEmptyView(R.layout.empty_record_layout,recyclerView);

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
        // Fetches page 0 through the refresh listener above when the screen opens.
        refreshLayout.autoRefresh();
    }

    private void network(){
        Map<String, String> params = new HashMap<>();
        params.put("huodongid", getIntent().getStringExtra("huodongid"));
        params.put("pageindex",String.valueOf(pageindex));
        HttpUtil.getInstance().networking(ApiConstants.liulanlist, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int httpCode) {
                // 完成下拉刷新
                refreshLayout.finishRefresh();
                // Both indicators end on every reply, because one callback serves both gestures.
                refreshLayout.finishLoadMore();

                if (httpCode ==  200) {
                    JSONObject resultObj = JSON.parseObject(response);
                    BaseModel successModel = JSON.toJavaObject(resultObj, BaseModel.class);
                    if (successModel.resultstutas) {
                        JSONArray listArray = JSON.parseObject(resultObj.getString("result")).getJSONArray("list");

                        // Page 0 replaces the list and clears the no-more-data state, so load-more
                        // works again after a refresh.
                        if (pageindex == 0){
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        for (MessageModel model : JSON.parseArray(listArray.toJSONString(), MessageModel.class)) {
                            dataArray.add(model);
                        }

                        String pageindexString= String.valueOf(successModel.result.get("pageindex"));
                        String pageallString = String.valueOf(successModel.result.get("pageall"));
                        String allCount= String.valueOf(successModel.result.get("allcount"));
                        String totalAmount = String.valueOf(successModel.result.get("zongjine"));

                        // Both totals are rewritten from every successful page, each shown exactly
                        // as the server sent it and followed by its unit character.
                        money_textView.setText(totalAmount+"元");
                        number_textView.setText(allCount+"人");


                        // For example, pageindex 1 and pageall 1 give 1.0 >= 1.0, so load-more
                        // stays off until the next refresh.
                        if (Float.valueOf(pageindexString) >= Float.valueOf(pageallString)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.setNewData(dataArray);

                    } else {
                        // A failed load-more asks for the same page again next time.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(BrowsingHistoryActivity.this, successModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    // A non-200 reply also rolls back a load-more; page 0 never goes below 0.
                    pageindex -= 1;
                }
            }
        });
    }

    /**
     * Only the title_back view is routed here, and it closes the screen.
     */
    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
