/*
 * Builds its menu lazily on the first show and reuses it afterwards. Picking an option passes that
 * option's index to the sort listener as the sort type and then closes the popup, which also fires
 * any dismiss callback.
 */
package com.bd.ad.v.game.center.clean.popup

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bd.ad.v.game.center.R

/**
 * The sort menu of the space-cleaning page: by time (0) or by space (1).
 */
class CleanPopupWindow : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private var onSortSelected: ((Int) -> Unit)? = null

    /**
     * Focusable and outside-touchable, so a tap outside the menu dismisses it.
     */
    init {
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setOnSortSelectedListener(listener: (Int) -> Unit) {
        onSortSelected = listener
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        // Each call replaces the dismiss listener set before.
        setOnDismissListener { callback() }
    }

    /** Shows the menu below anchor, moved by xOff and yOff pixels. */
    fun show(anchor: View, xOff: Int, yOff: Int) {
        if (contentView == null) {
            val context = anchor.context
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            val menu = LinearLayout(context)
            menu.orientation = LinearLayout.VERTICAL
            // The list index becomes the sort type: the by-time entry gives 0 and the by-space
            // entry gives 1, matching the sortType that loadGames expects.
            listOf(R.string.clean_space_sort_by_time, R.string.clean_space_sort_by_space).forEachIndexed { type, text ->
                val option = TextView(context)
                option.setText(text)
                option.setPadding(padding, padding, padding, padding)
                // The listener is read at click time, so one set after the menu was built still
                // receives the choice.
                option.setOnClickListener {
                    onSortSelected?.invoke(type)
                    dismiss()
                }
                menu.addView(option)
            }
            contentView = menu
        }
        showAsDropDown(anchor, xOff, yOff)
    }
}
