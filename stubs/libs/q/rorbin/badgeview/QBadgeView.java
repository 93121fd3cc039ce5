// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): a number in a small red circle over the
// top-right corner of a target view. The badge is a View put in the overlay of the target's
// parent and moved along whenever the target is laid out. Number 0 hides it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private View target;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setVisibility(GONE);
    }

    public QBadgeView bindTarget(final View target) {
        this.target = target;
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                place();
            }
        });
        if (target.getParent() instanceof ViewGroup) {
            attach();
        } else {
            // Not in a parent yet: attach once the target is in the view tree.
            target.post(new Runnable() {
                @Override
                public void run() {
                    attach();
                }
            });
        }
        return this;
    }

    private void attach() {
        if (target == null || !(target.getParent() instanceof ViewGroup)) return;
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        place();
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        setVisibility(badgeNumber > 0 ? VISIBLE : GONE);
        place();
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    private String text() {
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    // Inside the target's top-right corner, in the parent's coordinates.
    private void place() {
        if (target == null) return;
        int height = (int) (16 * density);
        int width = Math.max(height, (int) (textPaint.measureText(text()) + 8 * density));
        int right = target.getRight();
        int top = target.getTop();
        layout(right - width, top, right, top + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber <= 0) return;
        rect.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text(), getWidth() / 2f, baseline, textPaint);
    }
}
