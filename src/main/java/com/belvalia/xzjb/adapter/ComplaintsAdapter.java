/*
 * Lists complaint options, showing each item's neirong with a round mark that is filled for the
 * selected row only. setSelItem stores the position and redraws every row, so the previously
 * chosen row loses its mark.
 */
package com.belvalia.xzjb.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.ComplaintsModel;

import java.util.ArrayList;

public class ComplaintsAdapter extends BaseQuickAdapter<ComplaintsModel, BaseViewHolder> {
    @BindView(R.id.choose_imageView)
    ImageView choose_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;

    /**
     * Row 0 is marked until setSelItem is called.
     */
    private int selItem = 0;

    public void setSelItem(int position) {
        this.selItem = position;
        // A full refresh is used because two rows change: the old choice and the new one.
        this.notifyDataSetChanged();
    }

    public ComplaintsAdapter() {
        super(R.layout.adapter_complaints, new ArrayList<ComplaintsModel>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ComplaintsModel item) {
        ButterKnife.bind(this, helper.itemView);

        name_textView.setText(item.neirong);

        // When selItem is outside the list, no row matches and none is marked.
        if (selItem == helper.getAdapterPosition()) {
            choose_imageView.setImageDrawable(helper.itemView.getContext().getDrawable(R.mipmap.round_choose));
        } else {
            choose_imageView.setImageDrawable(helper.itemView.getContext().getDrawable(R.mipmap.round_unchoose));
        }
    }
}
