/*
 * Shows a top-up amount taken from the cached person model and, when the save button is tapped,
 * asks the server for WeChat payment parameters and hands them to the WeChat SDK. The payment
 * outcome comes back later as a broadcast with the weChat_s action. A "yes" result reloads the
 * user record, which replaces the shared model in MWDataSource, is stored as JSON in shared
 * preferences, and then closes the screen. The receiver is registered in onCreate and unregistered
 * in onDestroy, so results are heard only while this activity exists.
 */
package com.belvalia.xzjb.activity.person.deposit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.PersonModel;
import com.belvalia.xzjb.model.WxPayModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class DepositTopUpActivity extends BaseActivity {
    @BindView(R.id.money_textView)
    TextView money_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_top_up);
        ButterKnife.bind(this);

        // The amount is read from the cached model once, at creation; the screen finishes after a
        // successful refresh, so the text is never updated in place.
        money_textView.setText(MWDataSource.getInstance().model.getBuchong() + "元");

        // Only the weChat_s action passes this filter. The register here must stay paired with the
        // unregister in onDestroy, or Android reports a leaked receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.weChat_s);
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick(R.id.saveButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveButton:
                // The request carries only the user id, so the amount to pay is decided on the
                // server side.
                Map<String, String> param = new HashMap<>();
                param.put("userid", MWDataSource.getInstance().userId);

                // The loading HUD is dismissed first thing in the callback, whatever the response
                // code is.
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.chongzhi, param, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        // For a non-200 code nothing is shown beyond hiding the HUD.
                        if (code == 200) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                            // On success the "result" field is itself read as a JSON string and
                            // parsed a second time into WxPayModel; on failure the server's
                            // resultmessage is shown and no payment starts.
                            if (baseModel.resultstutas) {
                                WxPayModel wxPayModel = JSON.toJavaObject(JSON.parseObject(jsonObject.getString("result")), WxPayModel.class);
                                startWechatPay(wxPayModel);
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(DepositTopUpActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
        }
    }

    // Refreshes the user info after a successful WeChat payment
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The filter admits only this action, but the check keeps the receiver tied to it if
            // more actions are added.
            if (action.equals(KeyConstants.weChat_s)) {
                String payResult = intent.getStringExtra("Bool");
                // Only the extra "Bool" equal to "yes" triggers the refresh; any other value
                // leaves the screen open with no message.
                if (payResult.equals("yes")) {
                    getPersonInfo();
                }
            }
        }
    };

    /**
     * Fetches the user record with leixing "2". The model is replaced before finish() so the
     * screen underneath sees the new data, and the raw result JSON is saved under personInfo so it
     * can be restored later.
     */
    private void getPersonInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("userid", MWDataSource.getInstance().userId);
        param.put("leixing", "2");

        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (baseModel.resultstutas) {
                        String result = jsonObject.getString("result");

                        MWDataSource.getInstance().model = JSON.toJavaObject(JSON.parseObject(result), PersonModel.class);

                        SharedPreferences.Editor editor = getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).edit();
                        editor.putString(KeyConstants.personInfo, result);
                        // apply() writes to disk in the background, so finish() below does not
                        // wait for the save.
                        editor.apply();

                        MBProgressHUD.getInstance().MBHUDShow(DepositTopUpActivity.this, "充值成功");
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(DepositTopUpActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Builds a PayReq from the server's prepay fields and sends it to WeChat. sendReq returns
     * before the user pays; the outcome arrives through the broadcast receiver.
     */
    private void startWechatPay(WxPayModel model) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, ApiConstants.WxPayAppId);
        // The app id is registered with the SDK before the request is sent.
        api.registerApp(ApiConstants.WxPayAppId);

        PayReq request = new PayReq();
        // The app id comes from the constant rather than from the server model, so the server's
        // sign must be computed for this same app id.
        request.appId = ApiConstants.WxPayAppId;
        request.partnerId = model.partnerid;
        request.prepayId = model.prepayid;
        // The package value is the fixed string the WeChat app-pay request expects, not a value
        // from the server.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.noncestr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;
        api.sendReq(request);
    }
}
