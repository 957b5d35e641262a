/*
 * Builds the offline page in code on a white FrameLayout: a back control pinned to the top start,
 * a title centred at the top, and a message centred in the page. The constructor creates the
 * views, and bind later supplies the name and the back action, so the back control does nothing
 * until bind is called.
 */
package com.bd.ad.v.game.center.gamedetail.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.DensityUtils;

/**
 * Page shown in place of a game that was taken offline: a back arrow, the game's name and a
 * message (view R.id.tv_offline_text, which callers may change).
 */
public class GameOfflineView extends FrameLayout {

    /**
     * Callback for the back control, supplied through bind.
     */
    public interface OnBackListener {
        void onBack();
    }

    private final TextView backView;
    private final TextView titleView;

    /**
     * There is only a context constructor, so this view is created from code and cannot be
     * inflated from XML.
     */
    public GameOfflineView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // 16dp padding goes around the back control and above and below the title; the title has
        // no side padding.
        int padding = DensityUtils.dp2px(16f);

        backView = new TextView(context);
        // Resource ids let callers find the back and message views.
        backView.setId(R.id.iv_back);
        backView.setText("\u2190");
        backView.setTextSize(20);
        backView.setPadding(padding, padding, padding, padding);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setPadding(0, padding, 0, padding);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));

        TextView messageView = new TextView(context);
        // The message view has an id but no field, so callers change its text by looking it up by
        // this id.
        messageView.setId(R.id.tv_offline_text);
        messageView.setText("该游戏已下架");
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the game's name; the back arrow calls listener, if any. */
    public void bind(String gameName, OnBackListener listener) {
        titleView.setText(gameName);
        // Calling bind again replaces the listener. A null listener leaves the back control
        // clickable, but a tap does nothing.
        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
    }
}
