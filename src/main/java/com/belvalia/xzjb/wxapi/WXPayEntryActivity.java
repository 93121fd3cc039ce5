package com.belvalia.xzjb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.KeyConstants;

/**
 * WeChat Pay's result callback; the SDK starts it by this package and name. It passes the result
 * on as a weChat_s broadcast (extra Bool "yes" when paid) and closes. No layout.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ApiConstants.WxPayAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // AuditActivity and DepositTopUpActivity listen for this; errCode ERR_OK means paid.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(KeyConstants.weChat_s);
            intent.putExtra("Bool", resp.errCode == BaseResp.ErrCode.ERR_OK ? "yes" : "no");
            sendBroadcast(intent);
        }
        finish();
    }
}
