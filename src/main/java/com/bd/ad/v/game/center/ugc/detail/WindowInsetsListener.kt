/*
 * Applies the system window's top inset: it pushes the game elements view below the status bar
 * plus a 56dp gap and pads the top of the view being listened to.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.bd.ad.v.game.center.common.util.dp
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class WindowInsetsListener(private val activity: UgcGameDetailActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val proxy = PatchProxy.proxy(arrayOf(v, insets), this, changeQuickRedirect, false, 30108)
        if (proxy.isSupported) {
            return proxy.result as WindowInsets
        }
        // 为状态栏留出顶部间距
        val layoutParams: ViewGroup.MarginLayoutParams =
            activity.binding.viewGameFiveElements.layoutParams as ViewGroup.MarginLayoutParams
        // Example: a 72px top inset plus 56dp (168px at density 3) gives a 240px top margin.
        layoutParams.topMargin = insets.systemWindowInsetTop + 56.dp
        activity.binding.viewGameFiveElements.layoutParams = layoutParams
        // Only the top padding changes, so the listened view's content starts below the status bar
        // while its other padding is kept.
        v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
        // The system window insets are consumed after use, so the returned insets carry none of
        // them onward.
        return insets.consumeSystemWindowInsets()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
