/*
 * Base ReplacementSpan that draws one Drawable in place of a text range, with the image supplied
 * by subclasses through loadDrawable. getSize and draw both go through getDrawable, which holds
 * the loaded Drawable behind a WeakReference and calls loadDrawable again once it has been
 * collected. getSize reports the width and raises the ascent to the image height; draw shifts the
 * canvas vertically according to alignment.
 */
package com.bd.ad.v.game.center.community.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

public abstract class AlignedDrawableSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak, so the span does not keep the image alive; a collected image costs another
     * loadDrawable call.
     */
    private WeakReference<Drawable> drawableRef;

    // 1: baseline, 2: center, anything else: bottom
    protected final int alignment;

    public AlignedDrawableSpan(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, charSequence, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 12788);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        Drawable drawable = getDrawable();
        // Sizes come from the bounds, not the intrinsic size, so a Drawable with unset bounds
        // measures 0 by 0; getDrawable must return non-null here.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            // The whole image sits above the baseline: bounds (0,0,40,30) give ascent and top -30,
            // descent and bottom 0, and width 40.
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 12787).isSupported) {
            return;
        }

        Drawable drawable = getDrawable();
        // save and restore keep this translation from reaching later drawing on the canvas.
        canvas.save();
        // Example with top 0, bottom 50 and image height 30: default gives 20; centered gives 25 -
        // 15 = 10; baseline with descent 8 gives 12.
        int transition = bottom - drawable.getBounds().bottom; // align bottom by default
        if (alignment == 1) {
            transition -= paint.getFontMetricsInt().descent;
        } else if (alignment == 2) {
            transition = (bottom - top) / 2 + top - drawable.getBounds().height() / 2;
        }
        canvas.translate(x, transition);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12786);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Drawable drawable = null;
        if (drawableRef != null) {
            drawable = drawableRef.get();
        }

        if (drawable == null) {
            drawable = loadDrawable();
            // A null result is wrapped too, so every later call retries loadDrawable.
            drawableRef = new WeakReference<>(drawable);
        }

        return drawable;
    }

    public abstract Drawable loadDrawable();
}
