/*
 * Collects an account, a name and an amount, checks them locally, and submits them to one of two
 * endpoints chosen by isDeposit. On success it fetches the person record again, replaces the
 * shared MWDataSource model and its stored JSON copy, then closes. The loading indicator goes up
 * before the submit and is dismissed on each response path of the two-request chain.
 */
package com.belvalia.xzjb.activity.person.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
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

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.account_editText)
    EditText account_editText;
    @BindView(R.id.name_editText)
    EditText name_editText;
    @BindView(R.id.money_editText)
    EditText money_editText;
    @BindView(R.id.money_textView)
    TextView money_textView;

    /**
     * Fixed in onCreate. It chooses getYajin or getYue for the shown and "all" amounts, skips the
     * 10 minimum and upper-bound checks, and selects the tixianyajin endpoint.
     */
    private boolean isDeposit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);

        // Only a non-empty "isDeposit" string extra turns deposit mode on. AccountActivity passes
        // no extra, so that path always uses getYue.
        if (getIntent().getStringExtra("isDeposit") != null && getIntent().getStringExtra("isDeposit").length() > 0) {
            isDeposit = true;
        }

        if (isDeposit) {
            money_editText.setHint("请输入提现金额");
            money_textView.setText("可提现金额：" + MWDataSource.getInstance().model.getYajin() + "元");
        } else {
            money_textView.setText("可提现金额：" + MWDataSource.getInstance().model.getYue() + "元");
        }

    }

    @OnClick({R.id.saveButton, R.id.all_textView})
    public void onViewClicked(View view) {
        Methods.getInstance().hideKeyBoard(view);

        switch (view.getId()) {
            case R.id.saveButton:
                // Checks run in order, and the first failure shows its message and sends nothing.
                // For example, "0.00" parses to 0 and is rejected. "5" fails the 10 minimum in
                // balance mode, but in deposit mode it passes both bounds checks and is sent.
                if (account_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入支付宝账号");
                } else if (name_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入支付宝姓名");
                } else if (money_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入提现金额");
                } else if (Double.valueOf(money_editText.getText().toString()) == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "提现金额要大于0");
                } else if (!isDeposit && Double.valueOf(money_editText.getText().toString()) < 10) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "提现金额不能小于10元");
                    return;
                } else if (!isDeposit && Double.valueOf(money_editText.getText().toString()) > Double.valueOf(MWDataSource.getInstance().model.getYue())) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "提现金额不能大于可用余额");
                    return;

                } else {

                    Map map = new HashMap();
                    map.put("userid", MWDataSource.getInstance().userId);
                    map.put("zhanghao", account_editText.getText().toString());
                    map.put("xingming", name_editText.getText().toString());
                    // The amount is sent as the typed text, not the parsed number, so "10.0" goes
                    // to the server as "10.0".
                    map.put("jine", money_editText.getText().toString());

                    MBProgressHUD.getInstance().showLoading(WithdrawalActivity.this);

                    // On success the loading indicator is left up. getPersonInfo's callback
                    // dismisses it once the follow-up request returns.
                    HttpUtil.getInstance().networking(isDeposit ? ApiConstants.tixianyajin : ApiConstants.tixian, map, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String responseObject, int statusCode) {
                            if (statusCode == 200) {
                                JSONObject jsonObject = JSON.parseObject(responseObject);
                                BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                                // A parsed reply with resultstutas false shows the server's
                                // resultmessage and leaves the form filled for another try.
                                if (model.resultstutas) {
                                    getPersonInfo();
                                } else {
                                    MBProgressHUD.getInstance().dismissLoading();
                                    MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, model.resultmessage);

                                }
                            } else {
                                MBProgressHUD.getInstance().dismissLoading();
                            }

                        }
                    });
                }
                break;
            case R.id.all_textView:

                if (isDeposit) {
                    money_editText.setText(MWDataSource.getInstance().model.getYajin());
                } else {
                    money_editText.setText(MWDataSource.getInstance().model.getYue());
                }
                break;

        }
    }

    /**
     * Re-fetches the person record with leixing "2", as the code sets it. On success it replaces
     * the shared model and stores the raw result JSON. Only after that does it show the
     * confirmation and finish, so AccountActivity's onStart reads the updated figure.
     */
    private void getPersonInfo() {
        Map map = new HashMap();
        map.put("userid", MWDataSource.getInstance().userId);
        map.put("leixing", "2");


        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String responseObject, int statusCode) {
                // Dismissed before any branching, so every outcome clears the indicator raised
                // before the submit.
                MBProgressHUD.getInstance().dismissLoading();
                if (statusCode == 200) {
                    JSONObject jsonObject = JSON.parseObject(responseObject);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (model.resultstutas) {
                        String result = jsonObject.getString("result");
                        // The "result" field is itself read as a string and parsed again into
                        // PersonModel.
                        MWDataSource.getInstance().model = JSON.toJavaObject(JSON.parseObject(result), PersonModel.class);

                        SharedPreferences sharedPreferences = getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE);
                        // apply writes in the background; the in-memory model above is already
                        // updated for any screen reading MWDataSource.
                        sharedPreferences.edit().putString(KeyConstants.personInfo, result).apply();


                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "提交成功");
                        finish();

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, model.resultmessage);
                    }
                }
            }
        });
    }

}
