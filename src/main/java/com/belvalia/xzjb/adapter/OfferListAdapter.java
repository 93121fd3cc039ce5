/*
 * Renders OrderModel items as adapter_offer_list rows without setting any text. It registers the
 * watch and complaints views as child-click targets, so BaseQuickAdapter reports taps on them to
 * its item-child click listener along with the row position.
 */
package com.belvalia.xzjb.adapter;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.OrderModel;

import java.util.ArrayList;

public class OfferListAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public OfferListAdapter() {
        super(R.layout.adapter_offer_list, new ArrayList<OrderModel>());
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderModel item) {
        ButterKnife.bind(this, holder.itemView);

        holder.addOnClickListener(R.id.watch_textView)
                .addOnClickListener(R.id.complaints_textView);
    }
}
