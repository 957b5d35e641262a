package com.v.raltavan.view.dislike;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip over the screen after the user disliked an ad, hidden again after two seconds.
 */
public class AdDislikeToast extends FrameLayout {
    private static final long SHOW_MILLIS = 2000L;

    private final TextView mTextView;
    private final Runnable mHide = () -> setVisibility(GONE);

    public AdDislikeToast(Context context) {
        super(context);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setPadding(40, 24, 40, 24);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(16f);
        mTextView.setBackground(background);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** Tells the user the feedback was sent. */
    public void showSendTip() {
        mTextView.setText("将减少此类推荐");
        setVisibility(VISIBLE);
        removeCallbacks(mHide);
        postDelayed(mHide, SHOW_MILLIS);
    }
}
