/*
 * Drives the sign-up screen, where the user enters a phone number, a password and an SMS code,
 * ticks the agreement, and submits. onViewClicked routes every bound click. The code button calls
 * codeNetwork, and a successful send starts the myCountDownTimer that disables that button and
 * shows the seconds left. Registration posts the three fields to userreg and, on success, stores
 * the phone in MWDataSource.regTel and closes the screen.
 */
package com.belvalia.xzjb.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.base.WebActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;
import com.belvalia.xzjb.untils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class RegActivity extends BaseActivity {
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.vCode_editText)
    EditText vCode_editText;
    @BindView(R.id.code_textView)
    TextView codeButton;
    @BindView(R.id.choose_imageView)
    ImageView choose_imageView;

    /**
     * Replaced, not reset, each time setCountDownTimer runs. onCreate, codeNetwork's callback and
     * onDestroy all act on whichever instance the field holds at that moment.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Agreement checkbox state. Registration is refused while it is false, and only the
     * choose_textView click toggles it.
     */
    private Boolean isChoose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);

        // Any timer initCountDownTimer starts here is cancelled on the next line and swapped for a
        // fresh, unstarted 60-second one, so the countdown only runs after a code request
        // succeeds.
        initCountDownTimer();
        myCountDownTimer.cancel();
        setCountDownTimer(60000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would keep ticking on this screen's views.
        myCountDownTimer.cancel();
    }

    @OnClick({R.id.title_back, R.id.reg_layout, R.id.code_textView, R.id.textview1, R.id.textview3, R.id.choose_textView})
    public void onViewClicked(View view) {
        // Runs for every bound click before the switch, so the soft keyboard also closes for the
        // back and link taps.
        Methods.getInstance().hideKeyBoard(view);

        switch (view.getId()) {
            case R.id.title_back: {
                finish();
                break;
            }
            case R.id.code_textView: {
                codeNetwork();
                break;
            }
            case R.id.reg_layout: {
                // Checks run in a fixed order and stop at the first failure with a single prompt:
                // agreement, empty phone, phone length of exactly 11, empty password, password
                // shorter than 8, empty code. Only lengths are checked, not the characters.
                if (!isChoose) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "阅读并同意《用户协议》与《隐私政策》");
                    return;
                }
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                    return;
                }
                if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                    return;
                }
                if (password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入密码");
                    return;
                }
                if (password_editText.getText().length() < 8) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能少于8位");
                    return;
                }
                if (vCode_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入验证码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("pass", password_editText.getText().toString());
                map.put("tel", tel_editText.getText().toString());
                map.put("code", vCode_editText.getText().toString());
                map.put("yaoqingma", "");
                map.put("jiaose", "2");
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.userreg, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String body, int status) {
                        MBProgressHUD.getInstance().dismissLoading();
                        // Only status 200 is handled, and any other status just closes the loading
                        // indicator. The success flag in the parsed BaseModel decides between
                        // finishing and showing the server's resultmessage.
                        if (status == 200) {
                            JSONObject jsonObject = JSON.parseObject(body);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                            if (baseModel.resultstutas) {
                                // Stored before finish, so MWDataSource.regTel holds the number
                                // that was just registered.
                                MWDataSource.getInstance().regTel = tel_editText.getText().toString();
                                MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, "注册成功");
                                finish();
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
            }
            case R.id.textview1: {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", ApiConstants.registeredUrl);
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            }
            case R.id.textview3: {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", ApiConstants.policyUrl);
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
            }
            case R.id.choose_textView: {
                // Flips the flag and mirrors it in the checkbox image, so two taps return to the
                // starting state.
                isChoose = !isChoose;
                choose_imageView.setImageDrawable(getDrawable(isChoose ? R.mipmap.choose : R.mipmap.unchoose));
                break;
            }
            default:
                break;
        }
    }

    //获取验证码
    private void codeNetwork() {
        // Uses the same two phone checks as registration, so no request is sent for an empty
        // number or for one whose length is not 11.
        if (tel_editText.getText().length() == 0) {
            MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
            return;
        }
        if (tel_editText.getText().length() != 11) {
            MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel_editText.getText().toString());
        map.put("type", "1");
        map.put("jiaose", "2");
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.sendcode, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String body, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                Log.d("MW", body);
                if (status == 200) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // The countdown starts only after the server confirms the send. A failed
                        // send leaves the button as it was.
                        myCountDownTimer.timerStart(true);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    public void initCountDownTimer() {
        // When FLAG_FIRST_IN is false and MyCountDownTimer.curMillis is less than 60 s old, the
        // timer is built for the time remaining and started. Example: a curMillis 20 000 ms ago
        // gives 60 000 + curMillis − now = 40 000 ms. Otherwise a full 60-second timer is built
        // but not started.
        if (!MyCountDownTimer.FLAG_FIRST_IN && (MyCountDownTimer.curMillis + 60 * 1000 > System.currentTimeMillis())) {
            setCountDownTimer(MyCountDownTimer.curMillis + 60 * 1000 - System.currentTimeMillis());
            myCountDownTimer.timerStart(false);
        } else {
            setCountDownTimer(60 * 1000);
        }
    }

    /**
     * Builds a new timer that ticks every 1000 ms. millisInFuture is captured so onFinish can tell
     * a shortened timer from a full one. Nothing is started here.
     */
    private void setCountDownTimer(final long millisInFuture) {
        myCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setEnabled(false);
                // Integer division floors the seconds, so 59 400 ms left shows as 59s.
                codeButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText("重新获取");
                //设置倒计时时间
                if (millisInFuture != 60 * 1000) {
                    setCountDownTimer(60 * 1000);
                }
            }
        };
    }

}
