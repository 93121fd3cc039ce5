// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line under the
// selected title. MODE_EXACTLY centres a line of the set width under the title; otherwise the
// line spans the title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float roundRadius;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int titleLeft;
    private int titleRight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    // Only the first colour is used.
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0 && colors[0] != null) paint.setColor(colors[0]);
        invalidate();
    }

    /**
     * The line jumps straight to the selected title here; the library's LinePagerIndicator also
     * slides and resizes it while the pager is being swiped, which this stub does not do.
     */
    @Override
    public void onSelectedTitle(int left, int right) {
        titleLeft = left;
        titleRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleRight <= titleLeft) return;
        float left = titleLeft;
        float right = titleRight;
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2f;
            left = center - lineWidth / 2f;
            right = center + lineWidth / 2f;
        }
        float bottom = getHeight() - yOffset;
        rect.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
