/*
 * Checks a model before its download starts and returns a stop code, 1 for a missing or empty url
 * or 2 for a game model with no package name, and -1 when both checks pass.
 */
package com.bd.ad.v.game.center.download.interceptor

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.ss.android.download.api.download.DownloadModel

/**
 * Stops a download whose model lacks a url, or a game model that lacks a package name.
 */
class DownloadVerifyStep : DownloadInterceptor {

    override fun intercept(model: DownloadModel): Int {
        if (model.downloadUrl.isNullOrEmpty()) {
            VLog.e(TAG, "no download url: $model")
            return CODE_NO_URL
        }
        // The package check applies only to GameDownloadModel; any other DownloadModel passes with
        // a url alone.
        if (model is GameDownloadModel && model.gamePackageName.isNullOrEmpty()) {
            VLog.e(TAG, "no package name: $model")
            return CODE_NO_PACKAGE
        }
        return -1
    }

    override fun getPriority(): Int {
        // With priority 15, every step whose priority is lower runs before this check.
        return 15
    }

    companion object {
        private const val TAG = "DownloadVerifyStep"
        const val CODE_NO_URL = 1
        const val CODE_NO_PACKAGE = 2
    }
}
