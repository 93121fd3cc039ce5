/*
 * RecyclerView adapter that always reports five round head images. Rows 0 to 3 show the logo and
 * row 4 shows a white fill. setDataArray replaces the stored list and triggers a redraw, while
 * onBindViewHolder picks the image from the position alone.
 */
package com.belvalia.xzjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;

import java.util.ArrayList;
import java.util.List;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.ViewHolder> {
    private List<String> dataArray = new ArrayList<>();

    /**
     * Kept so the bind step can load the white drawable.
     */
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public HeadAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list is stored as passed in, not copied.
     */
    public void setDataArray(List<String> dataArray) {
        this.dataArray = dataArray;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_head_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HeadAdapter.ViewHolder holder, int position) {
        // Only the fifth item, index 4, gets a white fill. The other items show the layout's image,
        // set again here for a holder that filled index 4 before.
        if (position == 4) {
            holder.head_imageView.setImageDrawable(mContext.getDrawable(R.color.white));
        } else {
            holder.head_imageView.setImageResource(R.mipmap.logo);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at five whatever the size of dataArray.
        return 5;
    }

    /**
     * Looks up the image view once when the row view is created, so binding does no id search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        RoundImageView head_imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;

            head_imageView = itemView.findViewById(R.id.head_imageView);
        }
    }
}
