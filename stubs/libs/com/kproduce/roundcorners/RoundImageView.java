// Stand-in for RoundImageView of the RoundCorners library (com.kproduce.roundcorners):
// an ImageView whose content and background are clipped to a rectangle with rounded corners.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundClip.round(this, false);
    }
}
