package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that ends a text cut by its line limit with an ellipsis.
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Shows the whole text; what passes the line limit ends in an ellipsis. */
    public void setOriginalText(CharSequence text) {
        setText(text);
    }
}
