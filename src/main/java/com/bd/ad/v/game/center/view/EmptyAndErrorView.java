package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Centred text for an empty or failed page. With a listener set, a tap on it retries.
 */
public class EmptyAndErrorView extends FrameLayout {

    private final TextView textView;
    private Runnable listener;

    public EmptyAndErrorView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.run();
            }
        });
    }

    /** Clears the text and the retry listener. */
    public void reset() {
        textView.setText(null);
        listener = null;
    }

    public void setEmptyText(CharSequence text) {
        textView.setText(text);
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    /** Puts this view, alone, into the container. */
    public void show(ViewGroup container) {
        if (getParent() instanceof ViewGroup && getParent() != container) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (getParent() == null) {
            container.removeAllViews();
            container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /** Takes this view out of the container and hides the container. */
    public void hide(ViewGroup container) {
        if (getParent() == container) {
            container.removeView(this);
        }
        container.setVisibility(GONE);
    }
}
