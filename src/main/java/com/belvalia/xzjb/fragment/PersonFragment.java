/*
 * Shows the current user's profile: picture, nickname, phone, certification state, both money
 * amounts and an unread-count badge. refresh reads all of these from the shared MWDataSource
 * model. initView draws the cached model at once. onStart fetches the profile from the server,
 * stores it in MWDataSource and SharedPreferences, and draws it again. Taps on menu rows open
 * screens, the certification and deposit rows pick their screen from the model's state, and the
 * order row broadcasts an action instead of opening a screen.
 */
package com.belvalia.xzjb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.activity.person.FeedbackActivity;
import com.belvalia.xzjb.activity.person.PersonInfoActivity;
import com.belvalia.xzjb.activity.person.QRCodeActivity;
import com.belvalia.xzjb.activity.person.account.AccountActivity;
import com.belvalia.xzjb.activity.person.activity.ActivityListActivity;
import com.belvalia.xzjb.activity.person.audit.AuditActivity;
import com.belvalia.xzjb.activity.person.audit.AuditReviewActivity;
import com.belvalia.xzjb.activity.person.deposit.DepositActivity;
import com.belvalia.xzjb.activity.person.recuser.PromoteUsersActivity;
import com.belvalia.xzjb.base.WebActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.PersonModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

//个人
public class PersonFragment extends Fragment {

    /**
     * Not assigned in this class, yet showBadgeView uses it, so it must be set before initView
     * calls refresh.
     */
    public QBadgeView qBadgeView;

    @BindView(R.id.head_imageView)
    RoundImageView head_imageView;
    @BindView(R.id.nickName_textView)
    TextView nickName_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.account_money_textView)
    TextView account_money_textView;
    @BindView(R.id.deposit_money_textView)
    TextView deposit_money_textView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        // Draws the cached model right away, before the server reply arrives.
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back from another screen reloads the profile.
        getPersonInfo();
    }

    /**
     * Public entry point that does the same fetch as onStart.
     */
    public void refreshPersonInfo() {

        getPersonInfo();
    }

    private void getPersonInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", MWDataSource.getInstance().userId);
        map.put("leixing", "2");
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String responseObject, int code) {
                // A reply that comes after the fragment has left its screen has no views to draw.
                if (!isAdded()) return;
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(responseObject);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String result = jsonObject.getString("result");
                        // Replaces the shared model, so later state checks, such as the quote
                        // check in OrderListFragment, see the new state.
                        MWDataSource.getInstance().model = JSON.toJavaObject(JSON.parseObject(result), PersonModel.class);
                        // The raw result JSON is stored under KeyConstants.personInfo in the app's
                        // private preferences.
                        getActivity().getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE)
                                .edit().putString(KeyConstants.personInfo, result).apply();
                        refresh();
                    } else {
                        // If the server rejects the request, the stored user data is cleared and
                        // the server's message is shown. A non-200 code changes nothing.
                        MWDataSource.getInstance().cleanData(getActivity());
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }

    private void refresh() {
        PersonModel model = MWDataSource.getInstance().model;

        // The logo shows while the picture loads or when none is set.
        Glide.with(getContext())
                .load(model.getUserpic())
                .placeholder(R.mipmap.logo)
                .into(head_imageView);

        nickName_textView.setText(model.getNicheng());
        tel_textView.setText(model.getTel());

        // States "0" and "4" both read as not certified, "1" as under review, "2" as certified and
        // "3" as not passed. Any other value shows the unknown-state text.
        if (model.getState().equals("0") || model.getState().equals("4")) {
            state_textView.setText("未认证");
        } else if (model.getState().equals("1")) {
            state_textView.setText("审核中");
        } else if (model.getState().equals("2")) {
            state_textView.setText("已认证");
        } else if (model.getState().equals("3")) {
            state_textView.setText("未通过");
        } else {
            state_textView.setText("未知状态");
        }

        account_money_textView.setText(model.getYue());
        deposit_money_textView.setText(model.getYajin());

        // An empty count is written back into the model as "0" so that Integer.valueOf can parse
        // it. For example, "" becomes "0", which gives a badge of 0.
        if (model.getMesscount().length() == 0) model.setMesscount("0");
        showBadgeView(Integer.valueOf(model.getMesscount()));
    }

    private void showBadgeView(int number) {
        // The same number goes to the badge set through Methods and to the on-screen badge.
        Methods.getInstance().setBadge(number, getContext());
        qBadgeView.setBadgeNumber(number);
    }

    /**
     * One handler serves all ten rows, switching on the clicked view's id.
     */
    @OnClick({R.id.info_layout, R.id.order_layout, R.id.activity_layout, R.id.eCode_layout, R.id.pay_layout,
            R.id.deposit_money_layout, R.id.money_layout, R.id.user_layout, R.id.feedback_layout, R.id.pc_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.info_layout:
                startActivity(new Intent(getContext(), PersonInfoActivity.class));
                break;
            case R.id.order_layout:
                // Opens no screen here. It broadcasts jumpOrder with a "refresh" extra for a
                // receiver elsewhere.
                Intent intent = new Intent(KeyConstants.jumpOrder);
                intent.putExtra("refresh", "refresh");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.activity_layout:
                startActivity(new Intent(getContext(), ActivityListActivity.class));
                break;
            case R.id.eCode_layout:
                startActivity(new Intent(getContext(), QRCodeActivity.class));
                break;
            case R.id.pay_layout:
                // State "1" goes to the review screen. Every other state opens the audit screen
                // and passes the state along.
                if (MWDataSource.getInstance().model.getState().equals("1")) {
                    startActivity(new Intent(getContext(), AuditReviewActivity.class));
                } else {
                    Intent auditIntent = new Intent(getContext(), AuditActivity.class);
                    auditIntent.putExtra("state", MWDataSource.getInstance().model.getState());
                    startActivity(auditIntent);
                }
                break;
            case R.id.deposit_money_layout:
                // Only state "2" reaches the deposit screen. Other states are routed the same way
                // as the pay_layout row.
                if (MWDataSource.getInstance().model.getState().equals("2")) {
                    startActivity(new Intent(getContext(), DepositActivity.class));
                } else {
                    if (MWDataSource.getInstance().model.getState().equals("1")) {
                        startActivity(new Intent(getContext(), AuditReviewActivity.class));
                    } else {
                        Intent auditIntent = new Intent(getContext(), AuditActivity.class);
                        auditIntent.putExtra("state", MWDataSource.getInstance().model.getState());
                        startActivity(auditIntent);
                    }
                }
                break;
            case R.id.money_layout:
                startActivity(new Intent(getContext(), AccountActivity.class));
                break;
            case R.id.user_layout:
                startActivity(new Intent(getContext(), PromoteUsersActivity.class));
                break;
            case R.id.feedback_layout:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.pc_layout:
                // Opens the web screen on ApiConstants.pcUrl with a fixed title.
                Intent pcIntent = new Intent(getContext(), WebActivity.class);
                pcIntent.putExtra("url", ApiConstants.pcUrl);
                pcIntent.putExtra("title", "PC端");
                startActivity(pcIntent);
                break;

        }
    }
}
