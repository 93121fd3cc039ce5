package com.belvalia.xzjb.activity.person.audit;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;

/**
 * Shown instead of the verification form while the submitted material is under review (state
 * "1"). Both buttons only close it.
 */
public class AuditReviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_review);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.back_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.back_textView:
                finish();
                break;
        }
    }
}
