/*
 * Shows the merchant's yajin and buchong amounts from the shared MWDataSource model, and a paged
 * list of records from yajinlist. Pull-to-refresh sets pageindex to 0 and load-more adds one; both
 * then call network(). network() posts userid and pageindex, and on the main thread either
 * replaces dataArray (page 0) or appends to it, then hands it to the adapter. pageindex is moved
 * forward before the request and moved back when a load-more reply fails, so the next load-more
 * retries that page.
 */
package com.belvalia.xzjb.activity.person.deposit;

import android.content.Intent;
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
import com.belvalia.xzjb.activity.person.account.WithdrawalActivity;
import com.belvalia.xzjb.adapter.DepositRecordAdapter;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.MoneyModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deposit screen for verified merchants: the deposit and top-up amounts, top-up and withdrawal,
 * and the paged deposit records (yajinlist).
 */
public class DepositActivity extends BaseActivity {

    @BindView(R.id.deposit_money_textView)
    TextView deposit_money_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in onCreate before any request, so the callback in network() can always reach it.
     */
    DepositRecordAdapter adapter;

    private List<MoneyModel> dataArray = new ArrayList<>();
    /**
     * Pages count from zero. Page 0 means a full reload that replaces dataArray.
     */
    private int pageindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DepositRecordAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter shows empty_record_layout whenever the list it holds is empty, for example
        // after page 0 returns no rows.
        adapter.setEmptyView(R.layout.empty_record_layout, recyclerView);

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
                // Incremented before the request so network() sends the new page; the callback
                // undoes it if the load fails.
                pageindex += 1;
                network();
            }
        });

        // Triggers onRefresh, which loads page 0.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A withdrawal or top-up replaces the shared model, so the amounts are read again here.
        deposit_money_textView.setText(MWDataSource.getInstance().model.getYajin() + "元");
        money_textView.setText(MWDataSource.getInstance().model.getBuchong() + "元");
    }

    private void network() {
        // All values are strings; pageindex goes as text, e.g. page 2 is sent as "2".
        Map map = new HashMap();
        map.put("userid", MWDataSource.getInstance().userId);
        map.put("pageindex", String.valueOf(pageindex));

        // The callback runs on the main thread once per request, with status -1 when no reply
        // came, so touching views and pageindex here needs no locking.
        HttpUtil.getInstance().networking(ApiConstants.yajinlist, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String responseObject, int statusCode) {
                // Both are stopped before any check, so the header or footer spinner ends whether
                // the reply succeeds or fails.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (statusCode == 200) {
                    JSONObject jsonObject = JSON.parseObject(responseObject);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    // A 200 reply can still carry resultstutas false; only then is resultmessage
                    // shown.
                    if (model.resultstutas) {
                        JSONObject resultDict = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray list = resultDict.getJSONArray("list");

                        if (pageindex == 0) {
                            // A new list rather than clear(), so the adapter stops sharing the old
                            // rows; resetNoMoreData lets load-more work again after an earlier end
                            // of data.
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        List<MoneyModel> array = JSON.parseArray(list.toJSONString(), MoneyModel.class);
                        for (MoneyModel itemModel : array) {
                            dataArray.add(itemModel);
                        }
                        // The server's own pageindex and pageall decide the end. Example: "2" and
                        // "2" give 2.0 >= 2.0, so the footer switches to no more data and
                        // load-more stops.
                        String pageindexString = String.valueOf(model.result.get("pageindex"));
                        String pagecountString = String.valueOf(model.result.get("pageall"));
                        float pageindexF = Float.valueOf(pageindexString);
                        float pagecountF = Float.valueOf(pagecountString);

                        if (pageindexF >= pagecountF) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Passes the whole accumulated list, so earlier pages stay visible after a
                        // load-more.
                        adapter.setNewData(dataArray);
                    } else {
                        // A failed load-more asks for the same page again next time.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(DepositActivity.this, model.resultmessage);
                    }
                } else if (pageindex > 0) {
                    // Covers non-200 replies, including -1 for a network failure, where no message
                    // is shown.
                    pageindex -= 1;
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.topUp_textView, R.id.withdrawal_textView})
    public void onViewClicked(View view) {
        // Top-up and withdrawal only open other screens; onResume re-reads the amounts when this
        // screen returns.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.topUp_textView:
                startActivity(new Intent(this, DepositTopUpActivity.class));
                break;
            case R.id.withdrawal_textView:
                // Any non-empty isDeposit switches WithdrawalActivity to the deposit.
                Intent intent = new Intent(this, WithdrawalActivity.class);
                intent.putExtra("isDeposit", "true");
                startActivity(intent);
                break;
        }
    }
}
