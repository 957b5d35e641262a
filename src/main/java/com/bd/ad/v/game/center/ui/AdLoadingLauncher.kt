/*
 * Starts AdLoadingActivity from either a DownloadInfo or a raw download URL; the two entry points
 * differ only in which extra they put on the intent. Both use the application context when the
 * caller passes null. Both add the new-task flag when the caller is null or a FloatBallActivity,
 * and both store that float-ball check as a boolean extra for the activity to read.
 */
package com.bd.ad.v.game.center.ui

import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.socialbase.downloader.model.DownloadInfo

object AdLoadingLauncher {

    /**
     * Hotfix redirect read by PatchProxy at the start of each method; when the proxy reports the
     * call as supported, the method returns without running its own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun startFromDownloadInfo(context: Context?, downloadInfo: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf(context, downloadInfo), this, changeQuickRedirect, false, 30444)
                .isSupported
        ) {
            return
        }

        val isFromFloatBall = context is FloatBallActivity
        val intent = Intent(context ?: VApplication.getContext(), AdLoadingActivity::class.java)
        intent.putExtra("download_info", downloadInfo)
        // Android needs the new-task flag to start an activity from a non-activity context.
        // Traced: a FloatBallActivity caller gets the flag and bundle_from_float_ball = true, a
        // null caller gets the flag and false, and any other activity gets neither.
        if (context == null || isFromFloatBall) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("bundle_from_float_ball", isFromFloatBall)
        // Starts from the caller's context when there is one, otherwise from the application
        // context that also built the intent.
        context?.apply {
            startActivity(intent)
        } ?: apply {
            VApplication.getContext().startActivity(intent)
        }
    }

    fun startFromUrl(context: Context?, url: String) {
        if (PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 30445).isSupported) {
            return
        }

        val isFromFloatBall = context is FloatBallActivity
        val intent = Intent(context ?: VApplication.getContext(), AdLoadingActivity::class.java)
        // The rest of this method follows startFromDownloadInfo step for step; only this extra
        // differs.
        intent.putExtra("download_url", url)
        if (context == null || isFromFloatBall) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("bundle_from_float_ball", isFromFloatBall)
        context?.apply {
            startActivity(intent)
        } ?: apply {
            VApplication.getContext().startActivity(intent)
        }
    }

}
