package com.bd.ad.v.game.center.community.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that cuts spanned text longer than its max lines and ends it with "…", which the
 * platform ellipsize does not always do for multi-line spanned text.
 */
public class EllipsizeEndCompatTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";

    private boolean trimming;

    public EllipsizeEndCompatTextView(Context context) {
        super(context);
    }

    public EllipsizeEndCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        int maxLines = getMaxLines();
        if (trimming || layout == null || maxLines <= 0 || layout.getLineCount() <= maxLines) {
            return;
        }
        CharSequence text = getText();
        int end = layout.getLineEnd(maxLines - 1);
        // Drop characters from the last shown line until the ellipsis fits on it.
        float width = layout.getWidth();
        int lineStart = layout.getLineStart(maxLines - 1);
        while (end > lineStart && getPaint().measureText(text, lineStart, end) + getPaint().measureText(ELLIPSIS) > width) {
            end--;
        }
        while (end > lineStart && text.charAt(end - 1) == '\n') {
            end--;
        }
        trimming = true;
        setText(new SpannableStringBuilder(text, 0, end).append(ELLIPSIS));
        trimming = false;
    }
}
