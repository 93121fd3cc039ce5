/*
 * Shows the signed-in user's avatar, nickname and phone number from the profile model held by
 * MWDataSource, and opens the screens that change each of them. The fields are bound in onCreate
 * and filled in onResume, so the values are drawn again whenever this screen comes back to the
 * front. Back closes the screen.
 */
package com.belvalia.xzjb.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.PersonModel;
import com.belvalia.xzjb.networking.MWDataSource;

/**
 * Personal info: avatar, nickname and phone from the shared model, with rows to change the
 * nickname, password and phone.
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.head_imageView)
    RoundImageView head_imageView;
    @BindView(R.id.nickName_textView)
    TextView nickName_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The modify screens write the new values into the model, so redraw on every return.
        refresh();
    }

    /**
     * Reads the shared model each time rather than keeping a copy, so it shows whatever the modify
     * screens last stored there.
     */
    private void refresh() {
        PersonModel model = MWDataSource.getInstance().model;

        // Glide shows R.mipmap.logo until the avatar has loaded.
        Glide.with(this)
                .load(model.getUserpic())
                .placeholder(R.mipmap.logo)
                .into(head_imageView);

        nickName_textView.setText(model.getNicheng());
        tel_textView.setText(model.getTel());
    }

    /**
     * Each row only opens its screen; the changes themselves happen there and show up through
     * onResume.
     */
    @OnClick({R.id.title_back, R.id.nickname_layout, R.id.password_layout, R.id.tel_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.nickname_layout:
                startActivity(new Intent(this, ModifyNickNameActivity.class));
                break;
            case R.id.password_layout:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.tel_layout:
                startActivity(new Intent(this, ModifyTelActivity.class));
                break;
        }
    }
}
