/*
 * Both touch entry points of ViewPager are wrapped, so an IllegalArgumentException thrown inside
 * either one is caught and the event is reported as unhandled instead of crashing.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that swallows the "pointerIndex out of range" errors that zoomable children can
 * cause during multi-touch.
 */
public class FixViewPager extends ViewPager {

    public FixViewPager(Context context) {
        super(context);
    }

    public FixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false drops the rest of this event; exceptions of other types still
            // propagate.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the children instead of starting a page drag.
            return false;
        }
    }
}
