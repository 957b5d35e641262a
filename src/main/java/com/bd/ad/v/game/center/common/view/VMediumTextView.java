/*
 * TextView that thickens its glyphs by stroking their outline as well as filling them. This gives
 * a weight between regular and bold from the same font.
 */
package com.bd.ad.v.game.center.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn in a medium weight (a thin fake bold stroke).
 */
public class VMediumTextView extends AppCompatTextView {

    public VMediumTextView(Context context) {
        this(context, null);
    }

    public VMediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FILL_AND_STROKE grows each glyph by half the stroke on every side of its outline.
        getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        // The width is raw pixels, not density-scaled, so the extra weight looks lighter on dense
        // screens.
        getPaint().setStrokeWidth(0.6f);
    }
}
