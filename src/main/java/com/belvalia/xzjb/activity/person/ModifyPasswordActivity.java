/*
 * Changes the user's password from three inputs: old password, new password and confirmation. On
 * confirm the inputs are validated in a fixed order, and the first failing check shows its own HUD
 * message. If all checks pass, the user id and both passwords are posted. A 200 response with
 * resultstutas true shows a success message and closes the screen; a false result shows the
 * server's resultmessage.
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

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.new_password_editText)
    EditText new_password_editText;
    @BindView(R.id.again_password_editText)
    EditText again_password_editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.sure_textView)
    public void onViewClicked(View view) {
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.sure_textView:
                // Checks run in order and stop at the first failure: old password empty, new
                // password empty, new password shorter than 8 characters, confirmation empty,
                // confirmation different.
                if (password_editText.getText().length()==0){
                    MBProgressHUD.getInstance().MBHUDShow(this,"请输入原密码");
                }else if (new_password_editText.getText().length()==0){
                    MBProgressHUD.getInstance().MBHUDShow(this,"请输入新密码");
                }else if (new_password_editText.getText().length()<8){
                    MBProgressHUD.getInstance().MBHUDShow(this,"新密码位数不能少于8位");
                }else if (again_password_editText.getText().length()==0){
                    MBProgressHUD.getInstance().MBHUDShow(this,"请再次输入新密码");
                }else if (!(again_password_editText.getText().toString()).equals(new_password_editText.getText().toString())){
                    MBProgressHUD.getInstance().MBHUDShow(this,"两次密码输入不一致");
                }else {
                    Map<String,String> map = new HashMap<>();
                    map.put("userid", MWDataSource.getInstance().userId);
                    // Both the old password (pass) and the new one (newpass) are sent. Whether the
                    // old password is correct is decided by the server and reported through
                    // resultmessage.
                    map.put("pass", password_editText.getText().toString());
                    map.put("newpass", new_password_editText.getText().toString());
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.updatepass, map, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String result, int statusCode) {
                            MBProgressHUD.getInstance().dismissLoading();
                            // Other statuses only dismiss the loader, leaving the inputs in place.
                            if (statusCode == 200) {
                                BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(result),BaseModel.class);
                                if (baseModel.resultstutas){
                                    MBProgressHUD.getInstance().MBHUDShow(ModifyPasswordActivity.this, "修改成功");
                                    finish();
                                }else {
                                    MBProgressHUD.getInstance().MBHUDShow(ModifyPasswordActivity.this, baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }
}
