// Stand-in for RoundTextView of the RoundCorners library (com.kproduce.roundcorners):
// a TextView whose content and background are clipped to a rectangle with rounded corners.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundClip.round(this, false);
    }
}
