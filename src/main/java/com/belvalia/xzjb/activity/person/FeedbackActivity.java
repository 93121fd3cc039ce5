/*
 * Collects free-text feedback and posts it to the server together with the current user id.
 * ButterKnife binds the text field and the save button in onCreate. A click hides the keyboard,
 * checks that the field is not empty, shows a loading HUD and sends the request. The callback then
 * dismisses the HUD and parses a BaseModel from a 200 response.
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

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.editText)
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.saveButton)
    public void onViewClicked(View view) {
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.saveButton:
                // Only an empty field is rejected. Length counts every character, so a field
                // holding just spaces passes and is sent.
                if (editText.getText().length()==0){
                    MBProgressHUD.getInstance().MBHUDShow(this,"请输入反馈内容");
                }else {
                    Map<String,String> map = new HashMap<>();
                    // The user id is read from the shared MWDataSource singleton, so it must
                    // already be set there when this screen is used.
                    map.put("userid", MWDataSource.getInstance().userId);
                    map.put("neirong", editText.getText().toString());
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.addfankui, map, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String result, int statusCode) {
                            MBProgressHUD.getInstance().dismissLoading();
                            // Any other status only dismisses the loader. For a 200 response,
                            // resultstutas decides between closing the screen and showing the
                            // server's resultmessage.
                            if (statusCode == 200) {
                                BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(result),BaseModel.class);
                                if (baseModel.resultstutas){
                                    finish();
                                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this, "提交成功!");
                                }else {
                                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this, baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }
}
