// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title wrapper that shows a
// badge view over an inner title, placed by its x/y rules. With auto-cancel the badge is hidden
// when the title gets selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView instanceof View) removeView((View) this.innerPagerTitleView);
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) removeView(this.badgeView);
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onSelected(index, totalCount);
        // The library removes the badge view at this point (setBadgeView(null)); this stub only
        // hides it, so the same view stays attached and shows again if it is made visible.
        if (autoCancelBadge && badgeView != null) badgeView.setVisibility(View.GONE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) return;
        View content = (View) innerPagerTitleView;
        int x = xBadgeRule == null ? 0 : anchor(content, xBadgeRule.anchor) + xBadgeRule.offset;
        int y = yBadgeRule == null ? 0 : anchor(content, yBadgeRule.anchor) + yBadgeRule.offset;
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private int anchor(View content, BadgeAnchor anchor) {
        switch (anchor) {
            case CENTER_X:
                return content.getLeft() + content.getWidth() / 2;
            case CONTENT_TOP:
                if (content instanceof TextView) {
                    // The text is centred vertically, so its top is half the free height down.
                    Paint.FontMetrics fm = ((TextView) content).getPaint().getFontMetrics();
                    int textHeight = (int) (fm.descent - fm.ascent);
                    return content.getTop() + (content.getHeight() - textHeight) / 2;
                }
                return content.getTop();
            default:
                return 0;
        }
    }
}
