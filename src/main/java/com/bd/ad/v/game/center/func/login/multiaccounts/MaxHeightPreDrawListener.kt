/*
 * Caps the account list's height before a frame draws, so the title bar, list and add-account
 * button all fit inside the root. It waits for measured heights, applies the leftover space as the
 * list's maximum, then unregisters itself so the cap is set once.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import android.view.ViewTreeObserver
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.ViewUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class MaxHeightPreDrawListener(private val activity: MultiAccountManagerActivity) : ViewTreeObserver.OnPreDrawListener  {
    override fun onPreDraw(): Boolean {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20662)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Returning true lets this frame draw and keeps the listener until both views are measured.
        if (activity.binding.multiAccountTitle.uTitleBarLayout.height <= 0 || activity.binding.addAccount.height <= 0) {
            return true
        }
        // Root height minus the title bar, the add button and a 16dp margin. For example, 1800
        // minus 150, 200 and 48 (16dp at a density of 3) leaves 1402 pixels.
        val usableHeight: Int = activity.binding.multiAccountRoot.height - activity.binding.multiAccountTitle.uTitleBarLayout.height - activity.binding.addAccount.height - ViewUtil.dp2px(16f)
        VLog.d("TAG_MultiAccountManagerActivity", "usableHeight=" + usableHeight)
        // A non-positive result keeps the listener attached, so the calculation is tried again on
        // the next frame.
        if (usableHeight <= 0) {
            return true
        }
        activity.binding.multiAccountList.setMaxHeight(usableHeight)
        activity.binding.multiAccountList.requestLayout()
        activity.binding.multiAccountRoot.getViewTreeObserver().removeOnPreDrawListener(this)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
