// Part of the stand-in for the RoundCorners library (com.kproduce.roundcorners): the rounded clip
// shared by its views. Not a class of the library itself.
package com.kproduce.roundcorners;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

final class RoundClip {

    // Corner radius of the rounded views, in dp.
    private static final float RADIUS_DP = 6;

    private final Path path = new Path();
    private final boolean circle;
    private final float radius;

    RoundClip(View view, boolean circle) {
        this.circle = circle;
        this.radius = RADIUS_DP * view.getResources().getDisplayMetrics().density;
    }

    // Rebuilt from onSizeChanged: a circle in the middle, or the whole view with rounded corners.
    void setSize(int w, int h) {
        path.reset();
        if (circle) {
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        }
    }

    // Clips the canvas before the view draws its background, content and children.
    void clip(Canvas canvas) {
        if (!path.isEmpty()) {
            canvas.clipPath(path);
        }
    }
}
