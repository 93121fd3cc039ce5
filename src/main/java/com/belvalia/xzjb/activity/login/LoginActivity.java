/*
 * Acts as the login entry: if a user id and profile model are already held, it opens the main
 * screen and closes itself without showing a layout. Otherwise it shows the phone and password
 * form, checks the fields locally, then posts them with a role value to the login endpoint. A
 * successful reply's result is stored as the login, a loginRefresh broadcast is sent, and the main
 * screen replaces this one. The register button opens the registration screen and leaves this one
 * underneath, so onResume can prefill the phone that screen leaves behind.
 */
package com.belvalia.xzjb.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;

import java.util.HashMap;
import java.util.Map;

/**
 * Launcher. A saved login goes straight to the main screen; otherwise the merchant logs in with
 * phone and password, or opens the registration screen.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind, which runs only on the path that sets the layout.
     */
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MyApplication has already restored the saved login from the preferences.
        if (MWDataSource.getInstance().userId != null && MWDataSource.getInstance().model != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning skips setContentView and bind; because finish() is called inside onCreate,
            // Android goes straight to onDestroy, so onResume never touches the unbound fields.
            return;
        }

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // RegActivity leaves the registered phone here; it is used once.
        if (MWDataSource.getInstance().regTel != null) {
            tel_editText.setText(MWDataSource.getInstance().regTel);
            MWDataSource.getInstance().regTel = null;
        }
    }

    @OnClick({R.id.login_textView, R.id.reg_textView})
    public void onViewClicked(View view) {
        // Hides the keyboard before any check, so error messages are not covered by it.
        Methods.getInstance().hideKeyBoard(view);

        switch (view.getId()) {
            case R.id.login_textView: {
                // Same order as RegActivity: one message per tap.
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                    return;
                }
                // Only the length is checked: "1380013800" (10 characters) gives the wrong-number
                // message, while any 11 characters pass.
                if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                    return;
                }
                if (password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("tel", tel_editText.getText().toString());
                map.put("pass", password_editText.getText().toString());
                // jiaose is always sent as "2" from this screen.
                map.put("jiaose", "2");
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.userlogin, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String value, int status) {
                        // Dismissed on every reply before the status test, so the spinner never
                        // stays up after a response.
                        MBProgressHUD.getInstance().dismissLoading();
                        // For any status other than 200 nothing else happens; the form stays as it
                        // was, with no message.
                        if (status == 200) {
                            JSONObject jsonObject = JSON.parseObject(value);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                            // A false resultstutas shows the server's resultmessage and keeps the
                            // user on this screen.
                            if (baseModel.resultstutas) {
                                // The raw result is the profile plus userid; it is saved as
                                // personInfo, as getuserinfo's result is elsewhere.
                                String result = jsonObject.getString("result");
                                // result is itself a JSON string, so it is parsed a second time to
                                // read userid.
                                String userid = JSON.parseObject(result).getString("userid");
                                // Saved before the broadcast and the screen change, so anything
                                // reacting to either runs after the login is stored.
                                MWDataSource.getInstance().save(LoginActivity.this, userid, result);
                                sendBroadcast(new Intent(KeyConstants.loginRefresh));
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // Finishing removes the login screen from the back stack, so back
                                // from the main screen does not return here.
                                finish();
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
            }
            case R.id.reg_textView: {
                // This screen is not finished, so returning from registration triggers onResume
                // and its regTel prefill.
                startActivity(new Intent(this, RegActivity.class));
                break;
            }
            default:
                break;
        }
    }
}
