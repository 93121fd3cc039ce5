/*
 * Shows money records in the withdrawal-record row layout, filling the type, time and amount from
 * MoneyModel and hiding the state text.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.MoneyModel;

import java.util.ArrayList;

public class DepositRecordAdapter extends BaseQuickAdapter<MoneyModel, BaseViewHolder> {
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.reason_textView)
    TextView reason_textView;

    public boolean isDeposit = false;

    public DepositRecordAdapter() {
        // The row layout is shared with withdrawal records, which is why the state view has to be
        // hidden here.
        super(R.layout.adapter_withdrawal_record, new ArrayList<MoneyModel>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MoneyModel item) {
        ButterKnife.bind(this, helper.itemView);

        // Hidden on every bind so that recycled rows also stay without it.
        state_textView.setVisibility(View.GONE);

        name_textView.setText(item.getType());
        time_textView.setText(item.getTime());
        // getJine is shown as returned, with no formatting or currency suffix.
        money_textView.setText(item.getJine());
    }
}
