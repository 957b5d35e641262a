/*
 * Span that multiplies the paint's current text size by a fixed factor when the text is measured
 * and again when it is drawn.
 */
package com.bd.ad.v.game.center.common.util;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Scales the text size of the spanned range by a factor.
 */
public class TextSizeSpan extends MetricAffectingSpan {

    private final float proportion;

    public TextSizeSpan(float proportion) {
        this.proportion = proportion;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Both overrides apply the same factor so measured width matches drawn glyphs: 14px with
        // proportion 1.5 becomes 21px in each.
        tp.setTextSize(tp.getTextSize() * proportion);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTextSize(tp.getTextSize() * proportion);
    }
}
