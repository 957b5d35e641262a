// Stands in for BadgePagerTitleView of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Wraps a title and shows a badge view beside its text, placed by an x and a y rule. */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView title) {
        if (innerPagerTitleView instanceof View) {
            removeView((View) innerPagerTitleView);
        }
        innerPagerTitleView = title;
        if (title instanceof View) {
            addView((View) title, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badge) {
        if (badgeView != null) {
            removeView(badgeView);
        }
        badgeView = badge;
        if (badge != null) {
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule rule) {
        xBadgeRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yBadgeRule = rule;
        requestLayout();
    }

    /** Whether the badge goes away once the tab is selected. */
    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public int getContentLeft() {
        // Counts from this frame's own left edge via the inner title's getLeft(); the library's
        // BadgePagerTitleView adds its own getLeft() instead, placing content edges in the
        // navigator, and with no measurable inner title gives getLeft() and getRight() rather than
        // 0 and getWidth().
        return innerPagerTitleView == null ? 0 : ((View) innerPagerTitleView).getLeft() + innerPagerTitleView.getContentLeft();
    }

    @Override
    public int getContentRight() {
        return innerPagerTitleView == null ? getWidth() : ((View) innerPagerTitleView).getLeft() + innerPagerTitleView.getContentRight();
    }

    private int anchorPosition(BadgeAnchor anchor) {
        View inner = (View) innerPagerTitleView;
        int textHeight = inner instanceof TextView ? ((TextView) inner).getLineHeight() : inner.getHeight();
        int contentTop = inner.getTop() + (inner.getHeight() - textHeight) / 2;
        switch (anchor) {
            case CONTENT_LEFT:
                return getContentLeft();
            case CONTENT_RIGHT:
                return getContentRight();
            case CONTENT_TOP:
                return contentTop;
            default:
                return contentTop + textHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) {
            return;
        }
        int x = xBadgeRule == null ? badgeView.getLeft() : anchorPosition(xBadgeRule.getAnchor()) + (int) xBadgeRule.getOffset();
        int y = yBadgeRule == null ? badgeView.getTop() : anchorPosition(yBadgeRule.getAnchor()) + (int) yBadgeRule.getOffset();
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }
}
