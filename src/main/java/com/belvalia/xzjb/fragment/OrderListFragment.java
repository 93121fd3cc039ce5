/*
 * Shows the user's orders one page at a time, filtered by selItem. Pull-to-refresh and load-more
 * both call orderNetwork through the shared pageindex. orderNetwork replaces dataArray when page 0
 * arrives, appends to it otherwise, and then gives the whole list to the adapter. Row buttons open
 * the quote, detail, offer or complaint screens with fields read from dataArray at the tapped
 * position. The ignore button asks for confirmation in a dialog before orderOperation drops the
 * order from the list. A receiver registered in initView and unregistered in onDestroyView reloads
 * the list when either of two actions is broadcast.
 */
package com.belvalia.xzjb.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.belvalia.xzjb.activity.order.ComplaintsActivity;
import com.belvalia.xzjb.activity.order.OfferActivity;
import com.belvalia.xzjb.activity.order.OfferListDetailActivity;
import com.belvalia.xzjb.activity.order.OrderDetailActivity;
import com.belvalia.xzjb.adapter.OrderListAdapter;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.OrderModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单列表
public class OrderListFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Gets its rows only through setNewData(dataArray), so adapter positions match dataArray
     * indexes.
     */
    OrderListAdapter adapter;
    /**
     * Replaced on every ignore tap. The dialog's click listeners dismiss whatever dialog this
     * field holds when they are clicked.
     */
    public Dialog dialog;
    private View popUpView;
    /**
     * Rows on screen, read by position in the row-button handlers. A reply for page 0 swaps in a
     * new list, and a reply for a later page appends to it.
     */
    List<OrderModel> dataArray = new ArrayList<>();
    /**
     * Zero-based page for the next request. A refresh sets it to 0, load-more adds one before the
     * request, and a failed request takes one back. For example, at 1 a load-more asks for 2, and
     * if that fails it returns to 1.
     */
    private int pageindex = 0;

    /**
     * Sent as the request's "type" field and read only when a request is built, so a change shows
     * after the next load.
     */
    public int selItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds it
        // itself.
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(View view) {
        // Must run before anything touches recyclerView or refreshLayout, which stay null until
        // they are bound.
        ButterKnife.bind(this, view);

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 设置RecyclerView 布局
        recyclerView.setLayoutManager(layoutManager);
        // 设置Adapter
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);

        // Shown in place of the rows while the adapter has no data.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);

        //子控件点击的监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                //报价
                if (view.getId() == R.id.pay_textView) {
                    // Quoting is allowed only when the cached profile state is "2", the state
                    // PersonFragment labels as certified. Any other state shows a message and
                    // opens nothing.
                    if (!MWDataSource.getInstance().model.getState().equals("2")) {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), "商家认证通过后，才能进行报价!");
                        return;
                    }
                    Intent intent = new Intent(getContext(), OfferActivity.class);
                    intent.putExtra("ordernum", dataArray.get(position).getOrdernum());
                    startActivity(intent);
                }
                //详情
                if (view.getId() == R.id.detail_textView) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("ordernum", dataArray.get(position).getOrdernum());
                    startActivity(intent);
                }
                //查看
                if (view.getId() == R.id.watch_textView) {
                    Intent intent = new Intent(getContext(), OfferListDetailActivity.class);
                    // The offer detail screen gets four fields of the row, with the order id under
                    // "orderId".
                    intent.putExtra("baojiaid", dataArray.get(position).getBaojiaid());
                    intent.putExtra("orderId", dataArray.get(position).getOrderId());
                    intent.putExtra("userid", dataArray.get(position).getUserid());
                    intent.putExtra("nicheng", dataArray.get(position).getNicheng());
                    startActivity(intent);
                }
                //忽略
                if (view.getId() == R.id.ignore_textView) {
                    // Inflated fresh on each tap, so each dialog has its own views and listeners.
                    popUpView = LayoutInflater.from(getContext()).inflate(R.layout.box_delete_layout, null);
                    dialog = new Dialog(getContext(), R.style.Dialog);
                    dialog.setContentView(popUpView);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();

                    final String ordernum = dataArray.get(position).getOrdernum();
                    TextView content_textView = popUpView.findViewById(R.id.content_textView);
                    content_textView.setText("是否忽略该订单?");
                    TextView sure_textView = popUpView.findViewById(R.id.sure_textView);
                    sure_textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Dismiss first, then send operation type "3" for the order tapped,
                            // whose number was read at tap time.
                            orderOperation(ordernum, "3", position);
                        }
                    });
                    // Cancelling closes the dialog without sending anything. The close icon below
                    // does the same.
                    TextView delete_textView = popUpView.findViewById(R.id.delete_textView);
                    delete_textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    ImageView close_textView = popUpView.findViewById(R.id.close_textView);
                    close_textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                //投诉
                if (view.getId() == R.id.complaints_textView) {
                    Intent intent = new Intent(getContext(), ComplaintsActivity.class);
                    intent.putExtra("userid", dataArray.get(position).getUserid());
                    intent.putExtra("nicheng", dataArray.get(position).getNicheng());
                    // The complaints screen receives the order id under the key "id".
                    intent.putExtra("id", dataArray.get(position).getOrderId());
                    startActivity(intent);


                }
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 0 makes orderNetwork replace the list instead of appending to
                // it.
                pageindex = 0;
                //网络请求
                orderNetwork();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. orderNetwork takes it back if the load fails.
                pageindex++;
                //网络请求
                orderNetwork();
            }
        });
        //自动刷新
        refreshLayout.autoRefresh();

        //注册监听
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refreshOrder);
        filter.addAction(KeyConstants.loginRefresh);
        // Registered on each view creation and paired with the unregister in onDestroyView, so
        // only one registration exists per view.
        getContext().registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initView. Without it, each new view would add another
        // receiver.
        getContext().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Both actions do the same thing: reload from page 0 through autoRefresh.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(KeyConstants.refreshOrder)) refreshLayout.autoRefresh();
            if (action.equals(KeyConstants.loginRefresh)) refreshLayout.autoRefresh();
        }
    };

    //网络请求
    private void orderNetwork() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", MWDataSource.getInstance().userId);
        maps.put("pageindex", String.valueOf(pageindex));
        maps.put("type", String.valueOf(selItem));

        // The callback handles every result code, and only code 200 with a true resultstutas
        // changes the list.
        HttpUtil.getInstance().networking(ApiConstants.MyOrderssj, maps, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String responseObject, int code) {
                // Both indicators are stopped before any check, so whichever one is spinning stops
                // even on failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(responseObject);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (baseModel.resultstutas) {

                        // The order rows are read from the raw JSON's result object under
                        // "orderlist", not from baseModel.
                        JSONArray array = JSON.parseObject(jsonObject.getString("result")).getJSONArray("orderlist");
                        // Page 0 starts a new list and clears the no-more-data flag, so load-more
                        // works again after a refresh that follows the last page.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        for (OrderModel model : JSON.parseArray(array.toJSONString(), OrderModel.class)) {
                            dataArray.add(model);
                        }
                        // The server's current page and page count are compared as numbers. For
                        // example, "2" and "2" give 2.0 >= 2.0, which closes load-more, while "1"
                        // of "3" leaves it open.
                        String pageindexString = String.valueOf(baseModel.result.get("pageindex"));
                        String pageall = String.valueOf(baseModel.result.get("pageall"));
                        float pagenum = Float.valueOf(pageindexString);
                        float pageallnum = Float.valueOf(pageall);
                        if (pagenum >= pageallnum) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        adapter.setNewData(dataArray);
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

    //订单操作
    private void orderOperation(final String ordernum, final String type, final int position) {
        // Sends an operation of the given type for one order. On success it removes the order's
        // row locally instead of reloading the list; a refresh meanwhile may have moved it from
        // position.
        Map<String, String> maps = new HashMap<>();
        // The order is named by its number, and the operation by the type string passed in.
        maps.put("userid", MWDataSource.getInstance().userId);
        maps.put("type", type);
        maps.put("ordernum", ordernum);
        // The loading indicator stays up until the callback, which dismisses it for every result
        // code.
        MBProgressHUD.getInstance().showLoading(getActivity());

        HttpUtil.getInstance().networking(ApiConstants.DoOrder, maps, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String responseObject, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(responseObject);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (baseModel.resultstutas) {
                        // Finds the order by its number and removes only the first match. The
                        // break right after remove stops the loop before the iterator moves on
                        // over the changed list.
                        for (OrderModel model : dataArray) {
                            if (model.getOrdernum().equals(ordernum)) {
                                dataArray.remove(model);
                                break;
                            }
                        }
                        // The adapter gets the shortened list. On a non-200 code nothing changes,
                        // and only the loading indicator is dismissed.
                        adapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }
}
