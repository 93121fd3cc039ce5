/*
 * Shows a paged list of PromoteModel rows in a RecyclerView, with pull-to-refresh and load-more.
 * onCreateView inflates the layout, and initView binds the views, sets up the adapter and
 * listeners, and starts an automatic refresh. A refresh resets pageindex to 0 and a load-more adds
 * 1; either way network then posts userid, pageindex and leixing to myuserlist. The response
 * callback adds rows to dataArray, replacing it first on page 0, gives the list to the adapter,
 * and turns off load-more once the server's page number reaches its page count.
 */
package com.belvalia.xzjb.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.adapter.UserListAdapter;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.PromoteModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserListFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    UserListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Selects the list type: 0 sends leixing "0" and any other value sends "1". initView copies it
     * into the adapter and every request reads it, so set it before the view is created.
     */
    public int selItem = 0;
    /**
     * Rows from all pages loaded so far. It is replaced by a new list when page 0 arrives and
     * appended to for each later page.
     */
    List<PromoteModel> dataArray = new ArrayList<>();
    /**
     * Zero-based page to ask for next. The listeners change it before each request.
     */
    private int pageindex = 0;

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

    private void initView(View view) {
        // Binding must come first, because recyclerView and refreshLayout stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this,view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new UserListAdapter();
        adapter.selType = selItem;
        recyclerView.setAdapter(adapter);
        // The empty layout shows while the adapter has no rows, which includes the time before the
        // first response arrives.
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
                pageindex = pageindex +1;
                network();
            }
        });

        // autoRefresh runs the refresh listener above, so page 0 loads as soon as the view is
        // built, with no separate call.
        refreshLayout.autoRefresh();
    }


    private void network(){
        Map<String,String> param = new HashMap<>();
        param.put("userid", MWDataSource.getInstance().userId);
        param.put("pageindex",String.valueOf(pageindex));
        String selType = selItem == 0 ? "0" : "1";
        param.put("leixing", selType);

        HttpUtil.getInstance().networking(ApiConstants.myuserlist, param, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String body, int code) {
                // Both finish calls run on every response, whatever its code, so the spinner that
                // started the request always stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (code == 200){
                    JSONObject object = JSON.parseObject(body);
                    BaseModel baseModel = JSON.toJavaObject(object,BaseModel.class);
                    if (baseModel.resultstutas){
                        // The rows are read from result.list in the raw JSON object, not from
                        // baseModel.result.
                        JSONArray jsonArray = JSON.parseObject(object.getString("result")).getJSONArray("list");
                        if (pageindex == 0){
                            // A new list is made here instead of calling clear(), so the list
                            // object the adapter already holds is not emptied before setNewData.
                            // resetNoMoreData then turns load-more back on after an earlier end.
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        List<PromoteModel> models = JSON.parseArray(jsonArray.toJSONString(), PromoteModel.class);
                        for (PromoteModel model:models){
                            dataArray.add(model);
                        }

                        // The server's pageindex and pageall come from the raw result map and are
                        // compared as floats, so both "2" and 2.0 parse. With pageindex 2 and
                        // pageall 2, 2.0 >= 2.0 and load-more turns off; with pageindex 1 it stays
                        // on.
                        String sPage = String.valueOf(baseModel.result.get("pageindex"));
                        String sPageAll = String.valueOf(baseModel.result.get("pageall"));
                        if (Float.valueOf(sPage) >= Float.valueOf(sPageAll)){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        // On later pages the same list object is passed again, now with the new
                        // rows appended.
                        adapter.setNewData(dataArray);

                    }else {

                        // When resultstutas is false, the server's message is shown and the
                        // current rows stay. A failed load-more asks for the same page again next
                        // time.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(),baseModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    // A non-200 code shows no message and keeps the rows; only the page number is
                    // stepped back here.
                    pageindex -= 1;
                }
            }
        });
    }

}
