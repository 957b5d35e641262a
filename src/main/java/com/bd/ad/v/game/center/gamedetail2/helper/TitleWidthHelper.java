package com.bd.ad.v.game.center.gamedetail2.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Widths the game name may take in a detail card's title row: the whole row (defaultWidth), or
 * the row less its other children such as the label image (maxWidth). Both are -1 until a laid
 * out row is measured.
 */
public final class TitleWidthHelper {

    public static int maxWidth = -1;
    public static int defaultWidth = -1;

    private TitleWidthHelper() {
    }

    public static void measure(View title) {
        int width = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
        if (width <= 0) {
            maxWidth = -1;
            defaultWidth = -1;
            return;
        }
        defaultWidth = width;
        int others = 0;
        if (title instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) title;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // The name is the row's text; every other shown child keeps its width and margins.
                if (child instanceof TextView || child.getVisibility() == View.GONE) {
                    continue;
                }
                others += child.getWidth();
                if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    others += lp.leftMargin + lp.rightMargin;
                }
            }
        }
        maxWidth = Math.max(width - others, 0);
    }
}
