/*
 * A semi-transparent round button that follows the finger once a gesture passes the system touch
 * slop, and treats any gesture that never passes it as a click. On touch down it records the raw
 * screen point and the view's current position. Each move then places the view at that start
 * position plus the total raw delta.
 */
package com.bd.ad.v.game.center.common.debug.view.floating;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Small round debug button that can be dragged around its page; a tap without dragging clicks it.
 */
public class DebugFloatingMagnet extends FrameLayout {

    /**
     * The distance in pixels a finger must move on either axis before a drag starts. It is scaled
     * for the device density.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DebugFloatingMagnet(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x99FF5722);
        setBackground(bg);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because event.getX and getY are relative to this
                // view, and they would shift as the view moves under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 8, a move of dx=5 and dy=9 starts the drag because 9 > 8. The
                // flag then stays set until the next down, so moving back inside the slop still
                // moves the view.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // The position is always the start position plus the total delta, not a sum of
                    // steps, so rounding errors do not build up between moves.
                    setX(startX + dx);
                    setY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap calls performClick, which runs the click listener that FloatingDebugView
                // sets.
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
