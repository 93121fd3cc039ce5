/*
 * Renders OrderModel items as adapter_order_list rows showing order number, creation time, status
 * text, title, description, gj and sx values. The order status and isbaojia decide which action
 * views show. convert repoints the shared @BindView fields at the current row, resets and then
 * applies visibility, registers the action views for child clicks and finally fills the text.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundTextView;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.OrderModel;

import java.util.ArrayList;

public class OrderListAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    @BindView(R.id.order_number_textView)
    TextView order_number_textView;

    @BindView(R.id.time_textView)
    TextView time_textView;

    @BindView(R.id.state_textView)
    TextView state_textView;

    @BindView(R.id.title_textView)
    TextView title_textView;

    @BindView(R.id.content_textView)
    TextView content_textView;

    @BindView(R.id.gj_textView)
    TextView gj_textView;

    @BindView(R.id.sx_textView)
    TextView sx_textView;

    @BindView(R.id.pay_textView)
    RoundTextView pay_textView;

    @BindView(R.id.detail_textView)
    TextView detail_textView;

    @BindView(R.id.watch_textView)
    TextView watch_textView;

    @BindView(R.id.ignore_textView)
    TextView ignore_textView;

    public OrderListAdapter() {
        super(R.layout.adapter_order_list, new ArrayList<OrderModel>());
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderModel item) {
        // Repoints the shared fields at this row's views; they refer to the row being converted
        // only until the next convert call.
        ButterKnife.bind(this, holder.itemView);

        // Recycled rows keep the visibility left by their previous item, so the toggled views are
        // made visible again before the status rules run.
        watch_textView.setVisibility(View.VISIBLE);
        pay_textView.setVisibility(View.VISIBLE);
        detail_textView.setVisibility(View.VISIBLE);

        // Status "1" with isbaojia "0" shows pay, detail and ignore and hides watch; status "1"
        // with isbaojia "1" also hides pay; any other status shows only watch and detail. Both
        // getters must return non-null here.
        if(item.getOrderStatus().equals("1")){
            watch_textView.setVisibility(View.GONE);
            ignore_textView.setVisibility(View.VISIBLE);

            pay_textView.setVisibility(View.VISIBLE);
            if(item.getIsbaojia().equals("1")){
                pay_textView.setVisibility(View.GONE);
            }
        }else{
            ignore_textView.setVisibility(View.GONE);
            pay_textView.setVisibility(View.GONE);
        }

        // BaseQuickAdapter finds each id in the row and reports taps to its item-child click
        // listener; complaints_textView is registered by id even though no field binds it.
        holder.addOnClickListener(R.id.pay_textView)
                .addOnClickListener(R.id.detail_textView)
                .addOnClickListener(R.id.ignore_textView)
                .addOnClickListener(R.id.complaints_textView)
                .addOnClickListener(R.id.watch_textView);

        order_number_textView.setText("订单编号：" + item.getOrdernum());
        time_textView.setText("创建时间：" + item.getOrderDate());
        state_textView.setText(item.getOrderStatusTxt());

        title_textView.setText(item.getTitle());
        content_textView.setText(item.getMiaoshu());

        gj_textView.setText(item.getGuanjianci());

        // Appends "小时" to the raw value, so a getShixiao() of "24" shows "24小时".
        sx_textView.setText(item.getShixiao() + "小时");
    }
}
