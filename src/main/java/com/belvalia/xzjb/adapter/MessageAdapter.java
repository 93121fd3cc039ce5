/*
 * Shows MessageModel items as adapter_message rows with content, time, a category tag and a
 * background chosen by state. convert first points the shared @BindView fields at the current row
 * through ButterKnife, then fills them. Two separate checks decide the tag text and icon and the
 * background colour.
 */
package com.belvalia.xzjb.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.MessageModel;

import java.util.ArrayList;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    @BindView(R.id.content_textView)
    TextView content_textView;

    @BindView(R.id.time_textView)
    TextView time_textView;

    @BindView(R.id.content_layout)
    RoundRelativeLayout content_layout;

    @BindView(R.id.tag_textView)
    TextView tag_textView;

    @BindView(R.id.tag_imageView)
    ImageView tag_imageView;

    public MessageAdapter() {
        super(R.layout.adapter_message, new ArrayList<MessageModel>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel item) {
        // Repoints the shared fields at this row's views, so every write below lands in the row
        // being converted and not in an earlier one.
        ButterKnife.bind(this, holder.itemView);

        content_textView.setText(item.getNeirong());
        time_textView.setText(item.getTime());

        // leixing "1" shows "平台消息" with the message_pt icon; null or any other value, such as "2",
        // shows "报价消息" with the message_bj icon.
        if (item.getLeixing() != null && item.getLeixing().equals("1")) {
            tag_textView.setText("平台消息");
            tag_imageView.setImageDrawable(holder.itemView.getContext().getDrawable(R.mipmap.message_pt));
        } else {
            tag_textView.setText("报价消息");
            tag_imageView.setImageDrawable(holder.itemView.getContext().getDrawable(R.mipmap.message_bj));
        }

        // State "0" gives a white background and any other value gives messageColor; getState()
        // must not return null, since equals is called on it directly.
        if(item.getState().equals("0")){
            content_layout.setBackgroundColor(holder.itemView.getContext().getColor(R.color.white));
        } else {
            content_layout.setBackgroundColor(holder.itemView.getContext().getColor(R.color.messageColor));
        }
    }
}
