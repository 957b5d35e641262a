/*
 * Text view and movement method that work together so only taps on a clickable span are consumed.
 * The view clears linkHit before each touch, the custom movement method sets it on a span hit, and
 * the view returns that flag instead of the default result. With any other movement method, the
 * view behaves like a normal AppCompatTextView.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with clickable spans that consumes a touch only when it lands on a span, so taps
 * elsewhere still reach its parent.
 */
public class FixTouchConsumeTextView extends AppCompatTextView {

    private boolean linkHit;

    public FixTouchConsumeTextView(Context context) {
        super(context);
    }

    public FixTouchConsumeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        boolean handled = super.onTouchEvent(event);
        return getMovementMethod() instanceof CustomLinkMovementMethod ? linkHit : handled;
    }

    /**
     * Moves through clickable spans like LinkMovementMethod, but reports a touch as handled only
     * when it hits a span.
     */
    public static class CustomLinkMovementMethod extends LinkMovementMethod {

        private static CustomLinkMovementMethod instance;

        public static CustomLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new CustomLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only down and up are hit-tested; move and cancel keep LinkMovementMethod's handling.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return super.onTouchEvent(widget, buffer, event);
            }
            // Turns the touch point into layout coordinates by removing padding and adding scroll,
            // then finds the character offset under it.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (spans.length == 0) {
                // A miss clears any highlighted span and returns false, leaving linkHit false so
                // the view reports the touch as unhandled.
                Selection.removeSelection(buffer);
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                // Down highlights the first span hit and up clicks it; with several spans at one
                // offset, only the first is used.
                spans[0].onClick(widget);
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
            }
            if (widget instanceof FixTouchConsumeTextView) {
                ((FixTouchConsumeTextView) widget).linkHit = true;
            }
            return true;
        }
    }
}
