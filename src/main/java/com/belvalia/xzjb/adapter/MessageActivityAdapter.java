/*
 * Binds MessageModel items into adapter_message_activity rows of a BaseQuickAdapter list, showing
 * title, amount and a labelled time, and shading each row by its read flag. The @BindView fields
 * are shared by all rows: convert points them at the current row through ButterKnife before
 * writing to them.
 */
package com.belvalia.xzjb.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.MessageModel;

import java.util.ArrayList;

public class MessageActivityAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    @BindView(R.id.content_textView)
    TextView content_textView;

    @BindView(R.id.time_textView)
    TextView time_textView;

    @BindView(R.id.money_textView)
    TextView money_textView;

    @BindView(R.id.content_layout)
    RoundRelativeLayout content_layout;

    public MessageActivityAdapter() {
        super(R.layout.adapter_message_activity, new ArrayList<MessageModel>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel item) {
        // Repoints the shared fields at this row's views on every call, so they are valid only for
        // the row being converted and must not be used outside convert.
        ButterKnife.bind(this, holder.itemView);

        content_textView.setText(item.getBiaoti());

        money_textView.setText(item.getZongjine());
        time_textView.setText("结束时间：" + item.getTime());

        // Only an isread of exactly "1" gets messageColor; null or any other value, such as "0",
        // falls through to white.
        if (item.getIsread() != null && item.getIsread().equals("1")) {
            content_layout.setBackgroundColor(holder.itemView.getContext().getColor(R.color.messageColor));
        } else {
            content_layout.setBackgroundColor(holder.itemView.getContext().getColor(R.color.white));
        }

    }
}
