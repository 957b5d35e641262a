/*
 * Draws the floating download ball, keeps the latest game it stands for and turns touches into
 * either drags or taps. update records the game with FloatingViewManager, whose refresh decides
 * whether the ball is shown. dismiss clears the manager's tasks, which makes that refresh hide it.
 * A touch starts on ACTION_DOWN and becomes a drag once the finger passes the touch slop. It ends
 * on ACTION_UP with either a snap to the nearer side or a click sent to the listener.
 */
package com.bd.ad.v.game.center.view.floatingview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.Locale;

/**
 * Round floating ball showing the progress of the latest game download. It can be dragged and
 * snaps to the nearer side edge when let go; a tap goes to the listener.
 */
public class FloatingMagnetView extends FrameLayout {

    private final TextView progressView;
    /**
     * Distance in pixels a finger may move before a touch counts as a drag.
     */
    private final int touchSlop;
    private GameDownloadModel model;
    private FloatingBallListener listener;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN. Raw values stay steady while the ball
     * itself moves under the finger.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Position of the ball at ACTION_DOWN; each move adds the finger's offset to it.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A 56 dp circle in translucent black, placed in the bottom end corner of its FrameLayout
        // parent and raised two ball sizes (112 dp) from the bottom.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCC000000);
        setBackground(bg);
        progressView = new TextView(context);
        progressView.setTextColor(Color.WHITE);
        progressView.setGravity(Gravity.CENTER);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams params = new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.bottomMargin = size * 2;
        setLayoutParams(params);
    }

    void setListener(FloatingBallListener listener) {
        this.listener = listener;
    }

    public GameDownloadModel getModel() {
        return model;
    }

    /** Shows the game's progress and records it with the manager; show makes the ball visible. */
    public void update(GameDownloadModel model, boolean show) {
        if (model == null) {
            return;
        }
        this.model = model;
        // Progress is shown as a whole, rounded percent: 42.6 shows as "43%".
        progressView.setText(String.format(Locale.getDefault(), "%.0f%%", model.getProgress()));
        FloatingViewManager.getInstance().putTask(model);
        if (show) {
            FloatingViewManager.getInstance().setVisible(true);
        }
    }

    /** Hides the ball and forgets every task. */
    public void dismiss() {
        // After this, getModel returns null, and a tap hands null to the listener.
        model = null;
        FloatingViewManager.getInstance().clearTasks();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once dragging starts it stays on for the rest of the gesture, so small moves
                // after the slop still follow the finger.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setX(downX + dx);
                    setY(downY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never passed the slop counts as a tap; if there is no listener, the
                // tap does nothing.
                if (dragging) {
                    snapToEdge();
                } else if (listener != null) {
                    listener.onBallClick(this, model);
                }
                return true;
            // Other actions, ACTION_CANCEL among them, go to the default handling and leave the
            // ball wherever it was dragged.
            default:
                return super.onTouchEvent(event);
        }
    }

    private void snapToEdge() {
        if (!(getParent() instanceof View)) {
            return;
        }
        int parentWidth = ((View) getParent()).getWidth();
        // Compares the ball's centre with the parent's middle. In a 1080 px parent, a 147 px ball
        // at x 300 has its centre at 373.5 and goes to 0. At x 700 its centre is 773.5, so it goes
        // to 933. Only x is animated; y stays where the ball was dropped.
        float targetX = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
        animate().x(targetX).setDuration(200).start();
    }

    /**
     * Used by the manager to take the ball off its current page before adding it to another one or
     * dropping it.
     */
    void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
