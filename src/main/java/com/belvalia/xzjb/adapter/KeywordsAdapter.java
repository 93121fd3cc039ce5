/*
 * Shows a list of KeywordsModel entries as rows, each with a name and a chosen or unchosen icon,
 * and lets the user toggle an entry by tapping its row. setDataArray swaps in the list and redraws
 * it. onBindViewHolder picks the icon from getChoose() and installs a click listener that flips
 * the flag on that same model object, then redraws. The list is kept by reference, so the caller
 * can read the choices back from its own model objects.
 */
package com.belvalia.xzjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.xzjb.R;
import com.belvalia.xzjb.model.KeywordsModel;

import java.util.ArrayList;
import java.util.List;

public class KeywordsAdapter extends RecyclerView.Adapter<KeywordsAdapter.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Starts empty so getItemCount returns 0 before setDataArray runs; any list passed in later
     * must be non-null, because getItemCount calls size() on it.
     */
    private List<KeywordsModel> dataArray = new ArrayList<>();

    /**
     * Holds the row's views, looked up once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View contentView;

        ImageView choose_imageView;
        TextView name_textView;


        public ViewHolder(View view) {
            super(view);
            contentView = view;
            choose_imageView = view.findViewById(R.id.choose_imageView);
            name_textView = view.findViewById(R.id.name_textView);
        }
    }

    public KeywordsAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDataArray(List<KeywordsModel> data){
        this.dataArray = data;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets the right layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_keywords, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final KeywordsModel model = dataArray.get(position);
        if (model.getChoose()) {
            holder.choose_imageView.setImageDrawable(mContext.getDrawable(R.mipmap.choose));
        }else{
            holder.choose_imageView.setImageDrawable(mContext.getDrawable(R.mipmap.unchoose));
        }
        holder.name_textView.setText(model.getCataName());
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the model captured at bind time; notifyDataSetChanged then
                // rebinds every visible row, so this row's icon picks up the new state.
                model.setChoose(!model.getChoose());

                notifyDataSetChanged();
            }
        });
    }
}
