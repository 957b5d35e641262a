/*
 * Image span that centers its drawable between the line's top and bottom and adds a margin to its
 * width. Unlike the parent classes, getSize rewrites the passed font metrics around the image, and
 * draw translates and draws the image itself without calling super.draw, so the alignment 2 passed
 * up is not used by its drawing.
 */
package com.bd.ad.v.game.center.community.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * draw时将图片居中绘制在文本高度中（注意translate的处理）
 */
public class DynamicDrawableCenterSpan extends ContentImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int margin;
    private MarginSide side;

    public enum MarginSide {
        LEFT, RIGHT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public DynamicDrawableCenterSpan(Drawable drawable, MarginSide marginSide, int margin) {
        // 2: center alignment
        super(drawable, 2);
        this.margin = margin;
        this.side = marginSide;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fontMetricsInt}, this, changeQuickRedirect, false, 12785);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // loadDrawable is called directly, without the parent's weak cache, and must return
        // non-null here.
        Rect rect = loadDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Metrics are read from paint and written into fontMetricsInt. Example: font top -40,
            // bottom 10 (height 50, quarter 12), image height 30 (half 15): top and ascent -27,
            // descent and bottom 3.
            int fontHeight = (fm.bottom - fm.top);
            int drHeight = (rect.bottom - rect.top) / 2;
            int centerY = fontHeight / 4;
            fontMetricsInt.top = fontMetricsInt.ascent = -(drHeight + centerY);
            fontMetricsInt.bottom = drHeight - centerY;
            fontMetricsInt.descent = drHeight - centerY;
        }
        // The margin is counted in the width whichever side draw places it on.
        return rect.right + margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 12784).isSupported) {
            return;
        }

        Drawable drawable = loadDrawable();
        if (drawable == null) {
            return;
        }

        // For a constructor-supplied Drawable, both calls return the same object.
        Drawable current = loadDrawable();
        canvas.save();
        // Example: top 0, bottom 50 and image bottom 30 give 10. Only LEFT adds the margin before
        // the image; RIGHT leaves it as trailing space.
        int transY = top + (bottom - top - current.getBounds().bottom) / 2;
        canvas.translate(side == MarginSide.LEFT ? margin + x : x, transY);
        current.draw(canvas);
        canvas.restore();
    }

}
