/*
 * A text view that owns one TextShapeHelper. Its constructors only pass through to
 * AppCompatTextView, so background, text colours and icons change only through calls on the helper
 * returned by getTextShapeHelper.
 */
package com.bd.ad.v.game.center.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bd.ad.v.game.center.common.view.shape.helper.TextShapeHelper;

/**
 * TextView whose background, text colour and icons are set per state by a
 * {@link TextShapeHelper}.
 */
public class VShapeTextView extends AppCompatTextView {

    /**
     * Built after the super constructor returns, so the helper records the text colour the layout
     * already applied.
     */
    private final TextShapeHelper textShapeHelper = new TextShapeHelper(this);

    public VShapeTextView(Context context) {
        super(context);
    }

    public VShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextShapeHelper getTextShapeHelper() {
        return textShapeHelper;
    }
}
