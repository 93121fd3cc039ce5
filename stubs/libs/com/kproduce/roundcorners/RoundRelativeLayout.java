// Stand-in for RoundRelativeLayout of the RoundCorners library (com.kproduce.roundcorners):
// a RelativeLayout whose content and background are clipped to a rectangle with rounded corners.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundClip.round(this, false);
    }
}
