/*
 * Changes the account's phone number in two verification steps. One code is sent to the current
 * number and another to the new one, and a confirm request then carries both codes. Each code
 * button has its own MyCountDownTimer, built in onCreate, that disables the button and shows the
 * remaining seconds. A timer starts only after the server accepts the matching send-code request.
 * Both timers read the static MyCountDownTimer.curMillis and FLAG_FIRST_IN to choose between a
 * full minute and a shorter remaining span.
 */
package com.belvalia.xzjb.activity.person;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;
import com.belvalia.xzjb.untils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class ModifyTelActivity extends BaseActivity {

    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.old_code_editText)
    EditText old_code_editText;
    @BindView(R.id.new_tel_editText)
    EditText new_tel_editText;
    @BindView(R.id.new_code_editText)
    EditText new_code_editText;
    @BindView(R.id.codeButton)
    TextView codeButton;
    @BindView(R.id.codeButton1)
    TextView codeButton1;

    /**
     * Drives codeButton after a code has been sent to the current number.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Drives codeButton1 for the new number. It reads the same static curMillis and flag as the
     * first timer, so both resume with the same remaining time.
     */
    private MyCountDownTimer newCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_tel);
        ButterKnife.bind(this);
        // The cached profile supplies the current number and must be non-null here.
        tel_textView.setText("当前手机号："+MWDataSource.getInstance().model.getTel());
        // The timers are created after binding, because their callbacks write to codeButton and
        // codeButton1.
        initCountDownTimer();
        initNewCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            // Setting the shared flag makes the next init take the full-minute branch, as long as
            // the flag is still true at that point. The cancelled timer is then replaced with a
            // fresh 60-second one.
            MyCountDownTimer.FLAG_FIRST_IN = true;
            myCountDownTimer.cancel();
            setCountDownTimer(1000 * 60);
        }
        if (newCountDownTimer != null) {
            MyCountDownTimer.FLAG_FIRST_IN = true;
            newCountDownTimer.cancel();
            setNewCountDownTimer(1000 * 60);
        }
    }
    @OnClick({R.id.sure_textView, R.id.codeButton, R.id.codeButton1})
    public void onViewClicked(View view) {
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.codeButton:
                Map<String, String> map = new HashMap<>();
                // This code goes to the number in the cached profile, not to anything typed. The
                // type and jiaose values are sent exactly as written.
                map.put("tel", MWDataSource.getInstance().model.getTel());
                map.put("type", "3");
                map.put("jiaose", "2");
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.sendcode, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String result, int statusCode) {
                        MBProgressHUD.getInstance().dismissLoading();
                        Log.d("MW", result);
                        if (statusCode == 200) {
                            BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(result), BaseModel.class);
                            if (baseModel.resultstutas) {
                                // The countdown starts only when the server accepts the request,
                                // so a rejected send leaves the button untouched for another try.
                                myCountDownTimer.timerStart(true);
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(ModifyTelActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
            case R.id.codeButton1:
                if (new_tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入新手机号");
                } else if (new_tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "新手机号码不正确");
                } else {
                    Map<String, String> newTelMap = new HashMap<>();
                    newTelMap.put("tel", new_tel_editText.getText().toString());
                    // This uses the same endpoint as the current-number code and differs only in
                    // its type value.
                    newTelMap.put("type", "4");
                    newTelMap.put("jiaose", "2");
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.sendcode, newTelMap, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String result, int statusCode) {
                            MBProgressHUD.getInstance().dismissLoading();
                            Log.d("MW", result);
                            if (statusCode == 200) {
                                BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(result), BaseModel.class);
                                if (baseModel.resultstutas) {
                                    newCountDownTimer.timerStart(true);
                                } else {
                                    MBProgressHUD.getInstance().MBHUDShow(ModifyTelActivity.this, baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.sure_textView:
                // Checks stop at the first failure: old code empty, new number empty or not 11
                // characters, new code empty. The new-number checks repeat those of codeButton1,
                // because confirming does not require that button to have been pressed.
                if (old_code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入原手机号验证码");
                } else if (new_tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入新手机号");
                } else if (new_tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "新手机号码不正确");
                } else if (new_code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入新手机号验证码");
                } else {
                    Map<String, String> updateMap = new HashMap<>();
                    // The request pairs the cached old number with its code, and the typed new
                    // number with its code.
                    updateMap.put("tel", MWDataSource.getInstance().model.getTel());
                    updateMap.put("code", old_code_editText.getText().toString());
                    updateMap.put("newtel", new_tel_editText.getText().toString());
                    updateMap.put("newcode", new_code_editText.getText().toString());
                    updateMap.put("jiaose", "2");
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.updatetel, updateMap, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String result, int statusCode) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (statusCode == 200) {
                                BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(result), BaseModel.class);
                                if (baseModel.resultstutas) {
                                    // On success the cached profile takes the new number, with the
                                    // field read again when the response arrives.
                                    MWDataSource.getInstance().model.setTel(new_tel_editText.getText().toString());
                                    finish();
                                } else {
                                    MBProgressHUD.getInstance().MBHUDShow(ModifyTelActivity.this, baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }


    public void initCountDownTimer() {
        // A full minute is used when the flag is set or when 60 s have passed since curMillis,
        // which is treated as a millisecond timestamp. Otherwise the rest of the minute resumes at
        // once. Example: with curMillis 20 s in the past, curMillis + 60000 - now = 40000, so a
        // 40-second countdown starts through timerStart(false).
        if (MyCountDownTimer.FLAG_FIRST_IN || (MyCountDownTimer.curMillis + 1000 * 60) <= System.currentTimeMillis()) {
            setCountDownTimer(1000 * 60);
        } else {
            setCountDownTimer(MyCountDownTimer.curMillis + 1000 * 60 - System.currentTimeMillis());
            if (myCountDownTimer != null)
                myCountDownTimer.timerStart(false);
        }
    }
    public void initNewCountDownTimer() {
        if (MyCountDownTimer.FLAG_FIRST_IN || (MyCountDownTimer.curMillis + 1000 * 60) <= System.currentTimeMillis()) {
            setNewCountDownTimer(1000 * 60);
        } else {
            setNewCountDownTimer(MyCountDownTimer.curMillis + 1000 * 60 - System.currentTimeMillis());
            if (newCountDownTimer != null)
                newCountDownTimer.timerStart(false);
        }
    }

    private void setCountDownTimer(long start) {
        myCountDownTimer = new MyCountDownTimer(start, 1000) {
            @Override
            public void onTick(long time) {
                codeButton.setEnabled(false);
                // Integer division shows whole seconds, so 59999 ms remaining displays as 59s.
                codeButton.setText((time / 1000) + "s");
            }
            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText("重新获取");
                //回复倒计时的时长
                if (start != 1000*60 ){
                    setCountDownTimer(1000*60);
                }
            }
        };
    }
    private void setNewCountDownTimer(long start) {
        newCountDownTimer = new MyCountDownTimer(start, 1000) {
            @Override
            public void onTick(long time) {
                codeButton1.setEnabled(false);
                codeButton1.setText((time / 1000) + "s");
            }
            @Override
            public void onFinish() {
                codeButton1.setEnabled(true);
                codeButton1.setText("重新获取");
                //回复倒计时的时长
                if (start != 1000*60 ){
                    setNewCountDownTimer(1000*60);
                }
            }
        };
    }
}
