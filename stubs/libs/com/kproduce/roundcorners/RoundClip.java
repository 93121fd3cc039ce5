// Part of the stand-in for the RoundCorners library (com.kproduce.roundcorners): the rounded clip
// shared by its views. Not a class of the library itself.
package com.kproduce.roundcorners;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

final class RoundClip extends ViewOutlineProvider {

    // Corner radius of the rounded views, in dp.
    private static final float RADIUS_DP = 6;

    private final boolean circle;

    private RoundClip(boolean circle) {
        this.circle = circle;
    }

    // Clips the view, its background and children to a circle in the middle, or to the whole view
    // with rounded corners.
    static void round(View view, boolean circle) {
        view.setOutlineProvider(new RoundClip(circle));
        view.setClipToOutline(true);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int w = view.getWidth(), h = view.getHeight();
        if (circle) {
            int d = Math.min(w, h);
            outline.setOval((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
        } else {
            outline.setRoundRect(0, 0, w, h, RADIUS_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
