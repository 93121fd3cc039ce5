/*
 * Shows the payment layout and routes a tap on sure_textView to onViewClicked.
 */
package com.belvalia.xzjb.activity.order;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;

/*
 * 支付
 *
 *  */

public class PayActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding here attaches the click listener to sure_textView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.sure_textView)
    public void onViewClicked(View view) {
        /**** 支付 ****/
        switch (view.getId()) {
            case R.id.sure_textView:
                break;
        }
    }
}
