/*
 * Shows or hides the loading indicator whenever the observed loading flag changes.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ProgressVisibilityObserver(private val activity: UgcGameDetailActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        updateProgressVisibility(o as Boolean)
    }

    fun updateProgressVisibility(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 30110).isSupported) {
            return
        }
        // Showing the indicator also hides the error layout. Hiding it leaves the error layout
        // alone, so ErrorVisibilityObserver decides its state then. The value must be a non-null
        // Boolean for the cast.
        if (value) {
            activity.binding.pbLoading.visibility = View.VISIBLE
            activity.binding.layoutError.loadFailLl.visibility = View.GONE
        } else {
            activity.binding.pbLoading.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
