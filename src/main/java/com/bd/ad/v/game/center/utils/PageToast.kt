/*
 * Shows a short message inside an activity's content view or a fragment's root view and hides it
 * after a delay. showInGroup reuses one toast view per parent, found by its id, and keeps the hide
 * Runnable in that view's tag. Repeated calls therefore update the text and restart the timer
 * instead of stacking views.
 */
package com.bd.ad.v.game.center.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bd.ad.v.game.center.R

object PageToast {
    @JvmStatic
    @JvmOverloads
    fun showToast(activity: Activity, sequence: CharSequence? = null, duration: Long = 2_000) {
        val decorViewGroup = activity.findViewById<ViewGroup>(android.R.id.content) ?: return

        showInGroup(decorViewGroup, sequence, duration)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(fragment: Fragment, sequence: CharSequence? = null, duration: Long = 2_000) {
        // A fragment without a view, or whose root is not a ViewGroup, shows nothing.
        val rootViewGroup = fragment.view as? ViewGroup ?: return

        showInGroup(rootViewGroup, sequence, duration)
    }

    private class PageToastHider(
        private val view: View,
        private val sequence: CharSequence?,
        private val duration: Long
    ) : Runnable {
        override fun run() {
            view.visibility = View.GONE
            // Clearing the tag makes the next showInGroup create and store a new hider.
            view.tag = null
        }
    }

    private fun createToastView(view: ViewGroup): View {
        // The parent is passed for layout params but not attached; showInGroup adds the view
        // itself.
        val inflate = LayoutInflater.from(view.context)
            .inflate(R.layout.layout_page_toast, view, false)

        return inflate
    }

    private fun showInGroup(group: ViewGroup, sequence: CharSequence?, duration: Long) {
        // 先查找是否有View
        var toastView: View? = null
        // Only direct children are searched, so an existing toast is reused only if it sits at the
        // top level of this group.
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view.id == R.id.layout_page_toast) {
                toastView = view
                break
            }
        }
        val child = toastView
            ?: createToastView(group).also { group.addView(it) }

        (child.findViewById<View>(R.id.tv_content) as? TextView)?.text = sequence

        (child.tag as? Runnable)?.also {
            // Removing the pending hider before reposting restarts the countdown. A second call
            // 1,000 ms into a 2,000 ms toast keeps it visible until 3,000 ms after the first call.
            child.removeCallbacks(it)
            child.postDelayed(it, duration)
        } ?: PageToastHider(child, sequence, duration).also {
            child.tag = it
            child.postDelayed(it, duration)
        }

        child.visibility = View.VISIBLE
    }
}
