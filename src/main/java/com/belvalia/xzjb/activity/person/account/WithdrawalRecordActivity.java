/*
 * Shows a paged list of MoneyModel records from one of two endpoints, driven by pull-to-refresh
 * and load-more around a single pageindex counter. Refresh sets the counter to 0, and the response
 * then replaces the list. Load-more raises the counter first, and the response appends to the
 * list. The server's pageindex and pageall values decide when load-more is shut off.
 */
package com.belvalia.xzjb.activity.person.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.adapter.WithdrawalRecordAdapter;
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

public class WithdrawalRecordActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Its isCapitalSubsidiary flag is set to match this screen's mode in onCreate.
     */
    WithdrawalRecordAdapter adapter;

    /**
     * Replaced with a fresh list when page 0 arrives and handed whole to the adapter after each
     * successful response.
     */
    private List<MoneyModel> dataArray = new ArrayList<>();
    private int pageindex = 0;
    private Boolean isCapitalSubsidiary = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WithdrawalRecordAdapter();
        recyclerView.setAdapter(adapter);
        // The empty layout shows whenever the adapter holds no rows, including after a refresh
        // that returns an empty list.
        adapter.setEmptyView(R.layout.empty_record_layout, recyclerView);

        // Any non-empty extra switches the endpoint, the adapter's flag and the title together.
        // AccountActivity's pay_layout passes "true".
        if (getIntent().getStringExtra("isCapitalSubsidiary") != null && getIntent().getStringExtra("isCapitalSubsidiary").length() > 0) {
            isCapitalSubsidiary = true;
            adapter.isCapitalSubsidiary = true;
            TextView title_nav = findViewById(R.id.title_nav);
            title_nav.setText("资金明细");
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at 0 is what makes network() discard the rows already shown.
                pageindex = 0;
                network();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so network() sends the next page. The callback lowers
                // it again if the request fails.
                pageindex += 1;
                network();
            }
        });

        // Triggers the refresh listener, so the first load takes the same page-0 path as a manual
        // pull.
        refreshLayout.autoRefresh();

    }

    private void network() {
        Map map = new HashMap();
        map.put("userid", MWDataSource.getInstance().userId);
        map.put("pageindex", String.valueOf(pageindex));

        HttpUtil.getInstance().networking(isCapitalSubsidiary ? ApiConstants.zijinlist : ApiConstants.tixianlist, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String responseObject, int statusCode) {
                // Both spinners are stopped on every response, failed ones included, whichever
                // gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (statusCode == 200) {
                    JSONObject jsonObject = JSON.parseObject(responseObject);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (model.resultstutas) {
                        JSONObject resultDict = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray list = resultDict.getJSONArray("list");

                        // Page 0 starts a new list and re-enables load-more, in case an earlier
                        // response marked it as having no more data.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        List<MoneyModel> array = JSON.parseArray(list.toJSONString(), MoneyModel.class);
                        for (MoneyModel itemModel : array) {
                            dataArray.add(itemModel);
                        }
                        // Page fields come from model.result and pass through String.valueOf and
                        // Float.valueOf, so a number or a numeric string both work. For example,
                        // pageindex 2 with pageall 2 stops load-more, while 1 with 3 leaves it on.
                        String pageindexString = String.valueOf(model.result.get("pageindex"));
                        String pagecountString = String.valueOf(model.result.get("pageall"));
                        float pageindexF = Float.valueOf(pageindexString);
                        float pagecountF = Float.valueOf(pagecountString);

                        if (pageindexF >= pagecountF) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The whole accumulated list is passed each time, not just the new page.
                        adapter.setNewData(dataArray);


                    } else {
                        // A failed load-more asks for the same page again next time.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalRecordActivity.this, model.resultmessage);
                    }
                } else if (pageindex > 0) {
                    // A non-200 load-more is rolled back the same way but shows no message. A
                    // failed refresh stays at page 0.
                    pageindex -= 1;
                }
            }
        });

    }
}
