// Stand-in for RoundRelativeLayout of the RoundCorners library (com.kproduce.roundcorners):
// a RelativeLayout whose content and background are clipped to a rectangle with rounded corners.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    private final RoundClip round_clip = new RoundClip(this, false);

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        round_clip.setSize(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        round_clip.clip(canvas);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
