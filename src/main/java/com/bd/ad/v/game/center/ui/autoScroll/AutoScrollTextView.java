package com.bd.ad.v.game.center.ui.autoScroll;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that scrolls a text too long for it as a marquee, without needing focus.
 */
public class AutoScrollTextView extends AppCompatTextView {

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** Restarts the marquee from the start of the text. */
    public void start() {
        setSelected(false);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
