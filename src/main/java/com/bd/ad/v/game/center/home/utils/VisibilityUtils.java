package com.bd.ad.v.game.center.home.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

/**
 * View helpers of the home cards: on-screen checks, sizing by aspect ratio and title styling.
 */
public class VisibilityUtils {

    /** True when at least percent of the view is on screen. */
    public static boolean isVisible(View view, int percent) {
        return view != null && ViewUtils2.isAreaVisible(view, percent);
    }

    /** Gives the view the width and the height that keeps aspectWidth:aspectHeight. */
    public static void resizeByRatio(View view, int width, int aspectWidth, int aspectHeight) {
        ViewUtils2.setAspectSize(view, width, aspectWidth, aspectHeight);
    }

    /** Sets the span over the whole current text of the view. */
    public static void applyTitleSpan(TextView textView, Object span) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
