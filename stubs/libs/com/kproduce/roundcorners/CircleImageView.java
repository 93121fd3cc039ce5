// Stand-in for CircleImageView of the RoundCorners library (com.kproduce.roundcorners): an
// ImageView clipped to a circle, with an optional stroke ring drawn along its edge.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    private final Paint stroke_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Ring width in pixels; 0 draws no ring.
    private float stroke_width = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundClip.round(this, true);
        stroke_paint.setStyle(Paint.Style.STROKE);
        stroke_paint.setColor(Color.WHITE);
    }

    public void setStrokeColor(int color) {
        stroke_paint.setColor(color);
        invalidate();
    }

    // The width is given in dp.
    public void setStrokeWidth(float widthDp) {
        stroke_width = widthDp * getResources().getDisplayMetrics().density;
        stroke_paint.setStrokeWidth(stroke_width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stroke_width > 0) {
            // The ring lies just inside the circle, so the clip leaves it whole.
            float radius = Math.min(getWidth(), getHeight()) / 2f - stroke_width / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, stroke_paint);
        }
    }
}
