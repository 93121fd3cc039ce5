/*
 * Connects the account screen's amount text and four tap targets to actions. Taps open the record
 * list in one of two modes, close the screen, or open the withdrawal form. The amount is re-read
 * from the shared MWDataSource model whenever the screen comes to the front.
 */
package com.belvalia.xzjb.activity.person.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.MBProgressHUD;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.account_money_textView)
    TextView account_money_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);

        setStatusBarColor(true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reading the value in onStart rather than onCreate lets it pick up the model that
        // WithdrawalActivity replaces before it finishes, so returning here shows the new figure.
        account_money_textView.setText(MWDataSource.getInstance().model.getYue());
    }

    @OnClick({R.id.title_back, R.id.order_layout, R.id.pay_layout, R.id.withdrawal_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_layout:
                //提现记录
                startActivity(new Intent(this, WithdrawalRecordActivity.class));
                break;
            case R.id.pay_layout:
                //资金明细
                Intent intent = new Intent(this, WithdrawalRecordActivity.class);
                intent.putExtra("isCapitalSubsidiary", "true");
                startActivity(intent);

                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.withdrawal_textView:
                // The getYue string is parsed as a float. For example, "9.99" shows the 10-yuan
                // notice and stays here, while "10" or "10.00" opens the form.
                if (Float.valueOf(MWDataSource.getInstance().model.getYue()) < 10) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "提现金额不能小于10元");
                } else {
                    startActivity(new Intent(this, WithdrawalActivity.class));
                }

                break;
        }
    }
}
