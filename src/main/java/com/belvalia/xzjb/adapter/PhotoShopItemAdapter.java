/*
 * Shows up to four PhotoModel images in a grid, followed by an add tile while there is room, and
 * reports add and delete taps. It reuses PhotoItemAdapter.ViewHolder and the adapter_photo_item
 * layout for every row. Callbacks go through a PhotoItemAdapter.onListener. As in that adapter,
 * index dataArray.size() is the add tile. Each photo loads from its url when that is non-empty,
 * otherwise from its uri. The list is replaced only through setDataArray.
 */
package com.belvalia.xzjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoShopItemAdapter extends RecyclerView.Adapter<PhotoItemAdapter.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<PhotoModel> dataArray = new ArrayList<>();

    /**
     * Typed as PhotoItemAdapter.onListener, so callers must pass that interface; the nested
     * onListener declared below is not what setListener accepts.
     */
    private PhotoItemAdapter.onListener listener;

    public interface onListener {
        void deleteItem(int position);

        void onListener();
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

    public PhotoShopItemAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDataArray(List<PhotoModel> data) {
        this.dataArray = data;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two photos give three items, with indices 0 and 1 as photos and 2 as the add tile; four
        // photos give exactly four items and no add tile.
        if (dataArray.size() < 4) {
            return dataArray.size() + 1;
        } else {
            return dataArray.size();
        }
    }

    @Override
    public PhotoItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_item, parent, false);
        return new PhotoItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoItemAdapter.ViewHolder holder, final int position) {
        // The delete icon is hidden only on the add tile; at four photos every tile is a photo and
        // shows it.
        if (dataArray.size() < 4) {
            if (position == dataArray.size()) {
                holder.delete_imageView.setVisibility(View.GONE);
            } else {
                holder.delete_imageView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.delete_imageView.setVisibility(View.VISIBLE);
        }

        if (dataArray.size() > 0 && position != dataArray.size()) {
            // a remote url takes precedence over a local uri
            if (dataArray.get(position).getUrl() != null && dataArray.get(position).getUrl().length() > 0) {
                Glide.with(mContext)
                        .load(dataArray.get(position).getUrl())
                        .into(holder.add_imageView);
            }else{
                // Reached when url is null or zero-length, so a model carrying only a local uri
                // still shows its image.
                Glide.with(mContext)
                        .load(dataArray.get(position).getUri())
                        .into(holder.add_imageView);
            }
        } else {
            holder.add_imageView.setImageDrawable(mContext.getDrawable(R.mipmap.addbtn));
        }

        holder.delete_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the position captured at bind time; the listener must remove the item
                    // and call setDataArray for the grid to change.
                    listener.deleteItem(position);
                }
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps act only on the add tile and only while fewer than four photos are
                // held; taps on photo tiles do nothing.
                if (dataArray.size() < 4) {
                    if (position == dataArray.size()) {
                        if (dataArray.size() < 4) {
                            if (listener != null) {
                                listener.onListener();
                            }
                        }
                    }
                }
            }
        });
    }

    public void setListener(PhotoItemAdapter.onListener listener) {
        this.listener = listener;
    }
}
