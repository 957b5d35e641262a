package com.v.raltavan.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The body of the dislike dialog: its parts stacked top to bottom.
 */
public class AdDislikeLayout extends LinearLayout {
    public AdDislikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
