/*
 * Fills browsing-history rows from MessageModel: an avatar loaded by Glide with the logo as
 * placeholder, the name, the time, and a phone number whose middle digits are masked when it is
 * long enough.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.MessageModel;

import java.util.ArrayList;

public class BrowsingHistoryAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {
    @BindView(R.id.head_imageView)
    RoundImageView head_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;

    public BrowsingHistoryAdapter() {
        super(R.layout.adapter_browsing_history, new ArrayList<MessageModel>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageModel item) {
        View view= helper.itemView;
        // Rebinds the shared view fields to this row before they are written.
        ButterKnife.bind(this, view);

        // The logo shows while the picture loads.
        Glide.with(view).load(item.getPic()).placeholder(R.mipmap.logo).into(head_imageView);
        name_textView.setText(item.getName());
        time_textView.setText(item.getTime());

        // Mask the middle digits of the phone number
        if (item.getTel().length() >= 11) {
            // Example: "13812345678" becomes "138****5678", with characters 3 to 6 replaced;
            // anything after the eleventh character is dropped. Shorter values are shown
            // unchanged.
            tel_textView.setText(item.getTel().substring(0, 3) + "****" + item.getTel().substring(7, 11));
        } else {
            tel_textView.setText(item.getTel());
        }
    }
}
