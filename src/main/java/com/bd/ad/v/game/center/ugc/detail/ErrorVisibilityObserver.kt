/*
 * Shows the load-failure layout only when the observed flag is true.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ErrorVisibilityObserver(private val activity: UgcGameDetailActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        updateErrorVisibility(o as Boolean?)
    }

    /**
     * Unlike the other flag observers, this one accepts null. Because it tests value == true, null
     * is treated like false and hides the failure layout.
     */
    fun updateErrorVisibility(value: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 30111).isSupported) {
            return
        }
        activity.binding.layoutError.loadFailLl.visibility = if (value == true) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
