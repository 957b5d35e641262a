/*
 * TextView with the fill-and-stroke fake medium weight of VMediumTextView, but with a 0.8px stroke
 * for a heavier look. The paint is set once in the constructor.
 */
package com.bd.ad.v.game.center.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Medium weight text with a slightly stronger stroke, for 12sp and larger titles.
 */
public class VMediumTextView12 extends AppCompatTextView {

    public VMediumTextView12(Context context) {
        this(context, null);
    }

    public VMediumTextView12(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VMediumTextView12(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is centred on the glyph outline, so 0.8px adds 0.4px on each side.
        getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        // Raw pixels, not scaled by density, so on denser screens the added thickness is
        // relatively thinner.
        getPaint().setStrokeWidth(0.8f);
    }
}
