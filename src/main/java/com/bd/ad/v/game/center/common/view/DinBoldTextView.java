/*
 * TextView that loads DIN.otf through FontUtils while it is constructed and applies it in bold.
 * Code and XML inflation both pass through the three-argument constructor.
 */
package com.bd.ad.v.game.center.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Numbers in the DIN typeface, bold.
 */
public class DinBoldTextView extends AppCompatTextView {

    public DinBoldTextView(Context context) {
        this(context, null);
    }

    public DinBoldTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style keeps theme and XML attributes working as for a plain
        // TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DinBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        android.graphics.Typeface din = com.bd.ad.v.game.center.common.util.FontUtils.loadTypeface(context, "DIN.otf");
        // The loaded typeface is used without a null check; a null family with BOLD gives the
        // default typeface in bold.
        setTypeface(din, android.graphics.Typeface.BOLD);
    }
}
