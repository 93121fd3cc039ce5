/*
 * Lets the user change their nickname. The field starts with the cached nickname, and on confirm
 * the text goes through three checks: unchanged, empty, or longer than 20 characters. If it
 * passes, the new value is sent with the user id. When the server accepts it, the cached profile
 * in MWDataSource is updated and the screen closes; otherwise the server's resultmessage is shown.
 */
package com.belvalia.xzjb.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

import java.util.HashMap;
import java.util.Map;

public class ModifyNickNameActivity extends BaseActivity {

    @BindView(R.id.nickname_editText)
    EditText nickname_editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        ButterKnife.bind(this);

        // The prefilled value comes from the cached profile, so that model must be non-null here;
        // the unchanged check on confirm compares against the same value.
        nickname_editText.setText(MWDataSource.getInstance().model.getNicheng());
    }
    @OnClick(R.id.sure_textView)
    public void onViewClicked(View view) {
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.sure_textView:
                // An unchanged nickname closes the screen without any request. This test runs
                // before the empty check, so if the cached nickname is empty, an empty field also
                // just closes the screen.
                if ((nickname_editText.getText().toString()).equals(MWDataSource.getInstance().model.getNicheng())){
                    finish();
                }else if (nickname_editText.getText().length()==0){
                    MBProgressHUD.getInstance().MBHUDShow(this,"请输入昵称");
                }else if (nickname_editText.getText().length()>20){
                    MBProgressHUD.getInstance().MBHUDShow(this,"昵称不能超过20位");
                }else {

                    Map<String,String> map = new HashMap<>();
                    map.put("userid", MWDataSource.getInstance().userId);
                    map.put("nicheng", nickname_editText.getText().toString());
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.updatenicheng, map, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String result, int statusCode) {
                            MBProgressHUD.getInstance().dismissLoading();
                            // Other statuses only dismiss the loader, leaving the screen open with
                            // the typed text.
                            if (statusCode == 200) {
                                BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(result),BaseModel.class);
                                if (baseModel.resultstutas){
                                    // On success the cached profile takes the field's text, read
                                    // again at the moment the response arrives, before the screen
                                    // closes.
                                    MWDataSource.getInstance().model.setNicheng(nickname_editText.getText().toString());
                                    finish();
                                }else {
                                    MBProgressHUD.getInstance().MBHUDShow(ModifyNickNameActivity.this, baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }
}
