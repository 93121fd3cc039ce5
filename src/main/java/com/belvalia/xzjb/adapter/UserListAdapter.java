/*
 * Draws one user row per PromoteModel: a Glide-loaded avatar with the logo as placeholder, the
 * getNicheng and getTel text, a registration-date line and one total in red. Each convert rebinds
 * the adapter's own view fields to the row being drawn, so those fields only ever refer to the
 * latest row.
 */
package com.belvalia.xzjb.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.PromoteModel;

import java.util.ArrayList;

public class UserListAdapter extends BaseQuickAdapter<PromoteModel, BaseViewHolder> {

    @BindView(R.id.head_imageView)
    RoundImageView head_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.total_textView)
    TextView total_textView;

    /**
     * 0 shows getZong under the order-total label, and any other value shows getBaojiazong under
     * the quote-total label. It is read per row, so set it before the list is drawn or refreshed.
     */
    public int selType = 0;
    public UserListAdapter() {
        super(R.layout.adapter_user_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteModel item) {
        View itemView = helper.itemView;
        ButterKnife.bind(this, itemView);
        // These two child ids report their clicks through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.watch_textView);
        helper.addOnClickListener(R.id.complaints_textView);

        Glide.with(itemView).load(item.getPic()).placeholder(R.mipmap.logo).into(head_imageView);
        name_textView.setText(item.getNicheng());
        tel_textView.setText(item.getTel());
        time_textView.setText("注册时间："+item.getDate());
        if(selType == 0){
            total_textView.setText(Html.fromHtml("<font>订单总量：</font>"+"<font color='#E23A46'>"+item.getZong()+"</font>"));
        }else{
            total_textView.setText(Html.fromHtml("<font>报价总量："+"</font>"+ "<font color='#E23A46'>"+item.getBaojiazong()+"</font>"));
        }
    }

}
