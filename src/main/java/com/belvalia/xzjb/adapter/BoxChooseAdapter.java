/*
 * Shows a list of plain strings, one row each in the adapter_choose layout, with the row title set
 * to the string.
 */
package com.belvalia.xzjb.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.xzjb.R;

import java.util.ArrayList;

public class BoxChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.title_textView)
    TextView title_textView;

    public BoxChooseAdapter() {
        super(R.layout.adapter_choose, new ArrayList<String>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Rebinding on every convert points the shared title_textView field at the current row, so
        // the field is valid only during this call.
        ButterKnife.bind(this, helper.itemView);

        title_textView.setText(item);
    }
}
