package com.bd.ad.v.game.center.utils;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Text styles and clickable texts.
 */
public class TextViewUtils {

    /** Draws the text with a stroke of this width, a lighter bold. */
    public static void applyStyle(TextView view, float strokeWidth) {
        BindingAdapter.setTextFakeBold(view, strokeWidth);
    }

    /** The links in the text open on a tap, without a highlight behind them. */
    public static void setup(TextView view) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }
}
