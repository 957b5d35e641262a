/*
 * Label image span that adds a horizontal margin to its width and centers its drawable vertically
 * with a small fixed nudge. It passes alignment 2 to ContentImageSpan, so the inherited draw takes
 * the center branch, after this class has added its own translation.
 */
package com.bd.ad.v.game.center.community.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityContentLabelSpan extends ContentImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int margin;
    private int drawableWidth;
    private MarginSide side;

    public enum MarginSide {
        LEFT, RIGHT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public CommunityContentLabelSpan(Drawable drawable, MarginSide marginSide, int margin) {
        // 2: center alignment
        super(drawable, 2);

        this.margin = margin;
        // The width is taken once from the intrinsic width; later bound changes do not affect
        // getSize.
        this.drawableWidth = drawable.getIntrinsicWidth();
        this.side = marginSide;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {

        // Font metrics are left untouched, so the line height comes from the text. Example: width
        // 36 and margin 8 give 44.
        return drawableWidth + margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 12781).isSupported) {
            return;
        }
        // This call bypasses the parent's weak cache; super.draw fetches the Drawable again
        // through getDrawable.
        Drawable drawable = loadDrawable();
        if (drawable == null) {
            return;
        }

        canvas.save();

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Text center relative to the baseline, minus the line midpoint, plus 3; it adds to the
        // parent's own center shift. Example: y 40, ascent -30, descent 8, top 0, bottom 50 gives
        // 40 - 11 - 25 + 3 = 7.
        float centerY = y + (float) (metrics.ascent + metrics.descent) / 2 -
                (float) (top + bottom) / 2 + 3;
        //矫正一下
        canvas.translate(side == MarginSide.LEFT ? margin : 0, centerY);

        super.draw(canvas, text, start, end, x, top, y, bottom, paint);

        canvas.restore();
    }
}
