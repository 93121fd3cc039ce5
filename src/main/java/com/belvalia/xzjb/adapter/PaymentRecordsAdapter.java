/*
 * Lists OrderModel items using the adapter_payment_records layout; convert writes nothing, so each
 * row shows only what that layout defines.
 */
package com.belvalia.xzjb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.OrderModel;

import java.util.ArrayList;

public class PaymentRecordsAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public PaymentRecordsAdapter() {
        super(R.layout.adapter_payment_records, new ArrayList<OrderModel>());
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderModel item) {
    }
}
