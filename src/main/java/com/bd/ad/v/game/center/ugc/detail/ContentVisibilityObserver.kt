/*
 * Shows or hides the main content, the download button, the divider line and the report icon
 * together whenever the observed content flag changes.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ContentVisibilityObserver(private val activity: UgcGameDetailActivity) : Observer<Any?> {
    /**
     * The observed value must be a non-null Boolean; a null or any other type fails the cast.
     */
    override fun onChanged(o: Any?) {
        updateContentVisibility(o as Boolean)
    }

    fun updateContentVisibility(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 30109).isSupported) {
            return
        }
        // All four views switch together, and GONE is used rather than INVISIBLE, so hidden views
        // take no layout space.
        if (value) {
            activity.binding.layoutContent.visibility = View.VISIBLE
            activity.binding.btnDownloadGame.visibility = View.VISIBLE
            activity.binding.line.visibility = View.VISIBLE
            activity.binding.ivMenuReport.visibility = View.VISIBLE
        } else {
            activity.binding.layoutContent.visibility = View.GONE
            activity.binding.btnDownloadGame.visibility = View.GONE
            activity.binding.line.visibility = View.GONE
            activity.binding.ivMenuReport.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
