/*
 * Shows a list of complaint reasons for another user and submits the one the user picks. onCreate
 * reads the target user's id and display name from the Intent, fills the list through network from
 * the yuanyinlist endpoint, and records taps in selPosition. The submit click sends the selected
 * reason's neirong to the tousu endpoint, together with the current user's id, the target id and
 * the Intent's id extra, and closes the screen on success. listArray and selPosition are the state
 * shared by the list, the tap handler and submit.
 */
package com.belvalia.xzjb.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.adapter.ComplaintsAdapter;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.ComplaintsModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintsActivity extends BaseActivity {
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ComplaintsAdapter complaintsAdapter;

    private String userid = "";
    private String nicheng = "";
    private List<ComplaintsModel> listArray = new ArrayList<>();
    /**
     * Index into listArray of the reason to send. It starts at 0, so submitting without a tap
     * sends the first reason.
     */
    private int selPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        ButterKnife.bind(this);
        //设置RecyclerView管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        complaintsAdapter = new ComplaintsAdapter();
        recyclerView.setAdapter(complaintsAdapter);
        complaintsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selPosition = position;
                // Both the activity and the adapter keep the tapped index, but submit reads only
                // selPosition.
                complaintsAdapter.setSelItem(position);
            }
        });
        // userid is sent later as touser, and nicheng is only shown in name_textView.
        userid = getIntent().getStringExtra("userid");
        nicheng = getIntent().getStringExtra("nicheng");
        name_textView.setText(nicheng);
        network();
    }

    private void network() {
        Map<String, String> map = new HashMap<>();
        map.put("leixing", "1");
        HttpUtil.getInstance().networking(ApiConstants.yuanyinlist, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                if (status == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // The result field is read as a string and parsed again before its list
                        // array is mapped to ComplaintsModel. The adapter then receives that same
                        // list object, which also replaces listArray.
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray jsonArray = resultObject.getJSONArray("list");
                        listArray = JSON.parseArray(jsonArray.toJSONString(), ComplaintsModel.class);
                        complaintsAdapter.setNewData(listArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ComplaintsActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }


    @OnClick(R.id.submit_textView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_textView: {
                // Guards listArray.get(selPosition), so nothing is sent until the reason list has
                // loaded, or if it came back empty.
                if (listArray.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "投诉列表为空");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userid", MWDataSource.getInstance().userId);
                map.put("touser", userid);
                map.put("yuanyin", listArray.get(selPosition).neirong);
                map.put("leixing", "1");
                // Read from the Intent at submit time, unlike userid and nicheng, which onCreate
                // stores.
                map.put("id", getIntent().getStringExtra("id"));
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.tousu, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int status) {
                        MBProgressHUD.getInstance().dismissLoading();
                        // Only status 200 is handled. When the server's success flag is set the
                        // screen finishes; otherwise its resultmessage is shown and the user can
                        // pick another reason and retry.
                        if (status == 200) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                            if (baseModel.resultstutas) {
                                MBProgressHUD.getInstance().MBHUDShow(ComplaintsActivity.this, "投诉提交成功");
                                finish();
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(ComplaintsActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;

            }
            default:
                break;
        }
    }
}
