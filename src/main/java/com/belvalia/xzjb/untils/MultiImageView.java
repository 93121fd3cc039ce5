/*
 * Lays out one square ImageView per URL in rows of three. setList rebuilds the children and
 * imageViewList in the same order, so child index, list index and URL index agree. onMeasure gives
 * every child the same exact square and sets the height to the rows needed. onLayout places child
 * i at column i % 3 and row i / 3. A click reports that index to the listener.
 */
package com.belvalia.xzjb.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures, three to a row, each a square loaded from its URL. imageViewList holds the
 * picture views in URL order, so callers can read a tapped picture's place on screen.
 */
public class MultiImageView extends ViewGroup {
    private static final int COLUMNS = 3;

    public List<ImageView> imageViewList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    /**
     * Converted once with the system density: at density 2, (int)(5 * 2 + 0.5) gives 10 px.
     */
    private final int gap = Methods.dip2px(5);

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the pictures with one per URL.
     */
    public void setList(List<String> lists) {
        // Both are cleared together, so that index i in imageViewList stays child i.
        removeAllViews();
        imageViewList.clear();
        for (int i = 0; i < lists.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after setList still receives
                    // clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            addView(imageView);
            imageViewList.add(imageView);
            Glide.with(getContext()).load(lists.get(i)).into(imageView);
        }
        // A new count can change the number of rows and therefore the height.
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width has no usable size, so the screen width is used instead.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int itemSize = itemSize(width);
        int count = getChildCount();
        // Rounds up: 4 pictures give (4 + 2) / 3 = 2 rows, and 0 pictures give 0 rows with only
        // the padding as height.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom();
        if (rows > 0) {
            // With width 330 px, no padding and a 10 px gap, itemSize is (330 - 20) / 3 = 103, so
            // two rows give 2 * 103 + 10 = 216.
            height += rows * itemSize + (rows - 1) * gap;
        }
        int childSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // resolveSize keeps an exact parent height, or caps the wanted height at an at-most limit.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemSize = itemSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // For i = 4 at itemSize 103 and gap 10: column 1, row 1, so left = top = 113 plus
            // padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (itemSize + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (itemSize + gap);
            getChildAt(i).layout(left, top, left + itemSize, top + itemSize);
        }
    }

    private int itemSize(int width) {
        int content = width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * gap;
        // The max keeps the size at 0 when padding and gaps exceed the width.
        return Math.max(content / COLUMNS, 0);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
