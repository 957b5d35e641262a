/*
 * TextView that swaps its typeface for DIN.otf, loaded through FontUtils during construction. It
 * keeps the style's typeface when loading yields null.
 */
package com.bd.ad.v.game.center.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Numbers in the DIN typeface from the assets.
 */
public class DinTextView extends AppCompatTextView {

    public DinTextView(Context context) {
        this(context, null);
    }

    public DinTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style keeps theme and XML attributes behaving as for a
        // plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        android.graphics.Typeface din = com.bd.ad.v.game.center.common.util.FontUtils.loadTypeface(context, "DIN.otf");
        // A null result leaves whatever typeface the theme or XML set untouched.
        if (din != null) {
            setTypeface(din);
        }
    }
}
