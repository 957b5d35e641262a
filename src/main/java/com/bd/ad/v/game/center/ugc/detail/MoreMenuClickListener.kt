/*
 * Opens a one-item popup menu just under the report icon and, when that item is clicked, reports
 * the current video by its id.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.Gravity
import android.view.View
import com.bd.ad.v.game.center.ugc.UgcReportHelper
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class MoreMenuClickListener(private val activity: UgcGameDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 30103).isSupported) {
            return
        }
        val context = activity.baseContext
        val resources = context.resources
        val x = resources.displayMetrics.widthPixels
        val location = IntArray(2)
        activity.binding.ivMenuReport.getLocationInWindow(location)
        // This is the distance from the icon's right edge to the screen's right edge, plus 12dp.
        // Example: a 1080px screen, the icon's left edge at 980px, a 60px width and 12dp = 36px at
        // density 3 give 1080 - 980 - 60 + 36 = 76px.
        val rightMargin = x - location[0] - activity.binding.ivMenuReport.width + DensityUtils.dp2px(12f)
        // With END|TOP gravity, this top margin places the popup just below the icon's bottom
        // edge, in window coordinates.
        val topMargin = location[1] + activity.binding.ivMenuReport.height
        val menu = MenuPopupWindow(activity, "举报")
        menu.setOnMenuClickListener(object : OnMenuClickListener {
            override fun onMenuClick() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 30102).isSupported) {
                    return
                }
                // Nothing is reported until VideoInfoObserver has stored a video info that has an
                // id.
                val vid = activity.videoInfo?.id ?: return
                UgcReportHelper.reportVideo(activity, vid.toString())
            }
        })
        menu.show(activity.binding.ivMenuReport.parent as View, Gravity.END or Gravity.TOP, rightMargin, topMargin)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
