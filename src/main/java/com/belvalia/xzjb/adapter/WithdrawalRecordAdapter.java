/*
 * Draws one record row per MoneyModel, and the isCapitalSubsidiary flag picks which getters fill
 * the name, time and money columns and whether the state column shows. Like UserListAdapter, each
 * convert rebinds the adapter's view fields to the row being drawn.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.MoneyModel;

import java.util.ArrayList;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<MoneyModel, BaseViewHolder> {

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

    /**
     * true hides the state column and fills getType, getTime and getJine. false fills getName,
     * getDate, getJine and getTxstate. It is read on each convert.
     */
    public boolean isCapitalSubsidiary = false;
    public WithdrawalRecordAdapter() {
        super(R.layout.adapter_withdrawal_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyModel item) {
        ButterKnife.bind(this, helper.itemView);
        if(isCapitalSubsidiary){
            state_textView.setVisibility(View.GONE);
            name_textView.setText(item.getType());
            time_textView.setText(item.getTime());
            money_textView.setText(item.getJine());
        }else {
            name_textView.setText(item.getName());
            time_textView.setText(item.getDate());
            money_textView.setText(item.getJine());
            state_textView.setText(item.getTxstate());
        }
    }
}
