/*
 * Shows the delete image and text when the observed flag is true and removes both when it is
 * false.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DeleteVisibilityObserver(private val activity: UgcGameDetailActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        updateDeleteVisibility(o as Boolean)
    }

    /**
     * Both views always switch together. The value must be non-null because onChanged casts to
     * Boolean, and GONE frees their layout space.
     */
    fun updateDeleteVisibility(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 30112).isSupported) {
            return
        }
        if (value) {
            activity.binding.deleteImg.visibility = View.VISIBLE
            activity.binding.deleteText.visibility = View.VISIBLE
        } else {
            activity.binding.deleteImg.visibility = View.GONE
            activity.binding.deleteText.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
