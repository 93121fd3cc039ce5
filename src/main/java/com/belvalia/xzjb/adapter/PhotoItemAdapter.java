/*
 * Shows up to six picked image Uris in a grid, followed by an add tile while there is room, and
 * reports add and delete taps to an onListener. getItemCount and onBindViewHolder share the rule
 * that index dataArray.size() is the add tile and lower indices are photos. The adapter never
 * changes the list itself; changes reach it only through setDataArray, which stores the list and
 * redraws.
 */
package com.belvalia.xzjb.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvalia.xzjb.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemAdapter extends RecyclerView.Adapter<PhotoItemAdapter.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<Uri> dataArray = new ArrayList<>();

    private onListener listener;

    /**
     * onListener() is the add tile's callback; deleteItem receives the adapter position of the
     * photo whose delete icon was tapped.
     */
    public interface onListener {
        void onListener();

        void deleteItem(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View contentView;
        ImageView add_imageView;
        ImageView delete_imageView;

        public ViewHolder(View view) {
            super(view);
            contentView = view;
            add_imageView = view.findViewById(R.id.add_imageView);
            delete_imageView = view.findViewById(R.id.delete_imageView);
        }
    }

    public PhotoItemAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDataArray(List<Uri> data) {
        this.dataArray = data;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three photos give four items, with indices 0 to 2 as photos and 3 as the add tile; six
        // photos give exactly six items and no add tile.
        if (dataArray.size() < 6) {
            return dataArray.size() + 1;
        } else {
            return dataArray.size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The delete icon is hidden only on the add tile; at six photos every tile is a photo, so
        // all show it.
        if (dataArray.size() < 6) {
            if (position == dataArray.size()) {
                holder.delete_imageView.setVisibility(View.GONE);
            } else {
                holder.delete_imageView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.delete_imageView.setVisibility(View.VISIBLE);
        }

        // With an empty list the only item, at position 0, is the add tile, so the size check and
        // the position check both route it to the addbtn image.
        if (dataArray.size() > 0 && position != dataArray.size()) {
            Glide.with(mContext)
                    .load(dataArray.get(position))
                    .into(holder.add_imageView);
        } else {
            holder.add_imageView.setImageDrawable(mContext.getDrawable(R.mipmap.addbtn));
        }

        // Passes the position captured at bind time; the listener decides what to remove and must
        // call setDataArray to show the result.
        holder.delete_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.deleteItem(position);
                }
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps act only on the add tile and only while fewer than six photos are held;
                // taps on photo tiles do nothing.
                if (dataArray.size() < 6) {
                    if (position == dataArray.size()) {
                        if (dataArray.size() < 6) {
                            if (listener != null) {
                                listener.onListener();
                            }
                        }
                    }
                }
            }
        });
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }
}
