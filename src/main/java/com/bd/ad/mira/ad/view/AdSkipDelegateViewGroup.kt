/*
 * A frame layout that reports every finished touch gesture to an AdClickListener while still
 * passing events to its children unchanged.
 */
package com.bd.ad.mira.ad.view

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

import com.bd.ad.mira.ad.listener.AdClickListener

class AdSkipDelegateViewGroup(context: Context) : FrameLayout(context) {
    private var adClickListener: AdClickListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Fires on any ACTION_UP dispatched to this group, before normal dispatch runs and whether
        // or not a child handles the event.
        if (ev.action == MotionEvent.ACTION_UP) {
            adClickListener?.onClick(context)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    fun setAdClickListener(listener: AdClickListener?) {
        adClickListener = listener
    }
}
