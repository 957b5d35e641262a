/*
 * Gives the splash ad SDK a blocking download and an async one that runs on the splash_ad IO
 * executor. Both write to a .tmp file beside the target and rename it into place, reporting
 * success as a boolean or through the callback.
 */
package com.bd.ad.v.game.center.splashad.sdk

import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.ss.android.ad.splashapi.SplashNetWork
import java.io.File
import java.net.URL

/**
 * Downloads splash resources for the splash ad SDK into its cache files.
 */
object SplashNetWorkImpl {
    val netWork: SplashNetWork = object : SplashNetWork {
        override fun downloadFile(url: String?, path: String?, extra: Map<String, String>?): Boolean {
            if (url.isNullOrEmpty() || path.isNullOrEmpty()) return false
            return try {
                val target = File(path)
                target.parentFile?.mkdirs()
                // Writing to a temp file first keeps an interrupted download from leaving a
                // partial file at the target path.
                val temp = File("$path.tmp")
                URL(url).openStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
                // The result is renameTo's answer, so a failed rename reports false.
                temp.renameTo(target)
            } catch (e: Exception) {
                // Any exception, such as a malformed URL or an IO error, reports false instead of
                // reaching the SDK.
                false
            }
        }

        override fun downloadFileAsync(
            url: String?, path: String?, extra: Map<String, String>?,
            callback: SplashNetWork.SplashAdDownloadAysncCallback?
        ) {
            VThreadExecutor.obtainIOExecutor("splash_ad").execute {
                // The callback runs on the IO thread, not on the caller's thread.
                if (downloadFile(url, path, extra)) callback?.onSuccess() else callback?.onFail()
            }
        }
    }
}
