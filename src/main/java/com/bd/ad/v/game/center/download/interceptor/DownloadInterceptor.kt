package com.bd.ad.v.game.center.download.interceptor

import com.ss.android.download.api.download.DownloadModel

/**
 * A step run on a model before its download starts, lowest priority first. intercept returns -1
 * to let the download go on.
 */
interface DownloadInterceptor {
    fun intercept(model: DownloadModel): Int

    fun getPriority(): Int
}
