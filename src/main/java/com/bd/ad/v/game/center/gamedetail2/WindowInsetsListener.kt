/*
 * Applies system window insets: the card list gets top and bottom padding, the header views get a
 * top margin, and the loading view, if inflated, gets matching padding. The insets are consumed
 * once this is done.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

/**
 * @description: 应用 WindowInsets 监听器
 */
class WindowInsetsListener(private val activity: GameDetailActivity2) : View.OnApplyWindowInsetsListener{

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Left and right padding come from the view this listener is set on, while top and bottom
        // come from the insets.
        activity.binding.gameCardRv.setPadding(
            v.paddingLeft,
            insets.systemWindowInsetTop,
            v.paddingRight,
            insets.systemWindowInsetBottom
        )
        activity.binding.topBg.apply {
            // The background, back button and search button are pushed below the top inset.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insets.systemWindowInsetTop
            }
        }
        activity.binding.ivBack.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insets.systemWindowInsetTop
            }
        }
        activity.binding.ivSearch.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insets.systemWindowInsetTop
            }
        }
        // Null until LoadingObserver inflates it; that inflate copies the RecyclerView's padding
        // instead.
        activity.loadingView?.apply {
            setPadding(
                paddingLeft,
                insets.systemWindowInsetTop,
                paddingRight,
                insets.systemWindowInsetBottom
            )
        }
        // Consumed, so children do not receive the system window insets again.
        return insets.consumeSystemWindowInsets()
    }
}
