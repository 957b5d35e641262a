/*
 * Defines the callbacks a silent download sends to its listener: start, progress, success with
 * file path and size, failure with or without a size, and file ready. onFail and onFileReady have
 * no body, so every implementer must supply them; the other four default to static helpers in
 * SilentDownloadListenerDefaults, with the listener itself passed as `$this`. Each helper only
 * consults PatchProxy and otherwise returns without doing anything, so any of those callbacks left
 * unoverridden is a no-op.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

interface SilentDownloadListener {

    /**
     * 开始下载
     */
    fun onStart(silentDownloadModel: SilentDownloadModel) = SilentDownloadListenerDefaults.onStart(this, silentDownloadModel)

    /**
     * 下载成功
     */
    fun onSuccess(silentDownloadModel: SilentDownloadModel, filePath: String, fileSize: Long, fromCache: Boolean) =
        SilentDownloadListenerDefaults.onSuccess(this, silentDownloadModel, filePath, fileSize, fromCache)

    /**
     * 下载失败
     */
    fun onFail(silentDownloadModel: SilentDownloadModel, errorCode: Int, errorMessage: String)
    /**
     * The default does not forward to onFail, so a failure sent only through onFailWithSize
     * reaches onFail only if the implementer overrides this method to call it.
     */
    fun onFailWithSize(silentDownloadModel: SilentDownloadModel, errorCode: Int, errorMessage: String, fileSize: Long) =
        SilentDownloadListenerDefaults.onFailWithSize(this, silentDownloadModel, errorCode, errorMessage, fileSize)

    /**
     * 下载进度回调
     */
    fun onProgress(silentDownloadModel: SilentDownloadModel, totalBytes: Long, downloadedBytes: Long, percent: Int) =
        SilentDownloadListenerDefaults.onProgress(this, silentDownloadModel, totalBytes, downloadedBytes, percent)

    /**
     * 文件已准备好
     */
    fun onFileReady(silentDownloadModel: SilentDownloadModel, filePath: String)

    class SilentDownloadListenerDefaults {

        companion object {
            /**
             * A single handle shared by all four default helpers and passed to each of their
             * PatchProxy calls.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            /**
             * `$this` and model are only placed in the PatchProxy argument array; the null
             * receiver and the true flag match the static form of these helpers.
             */
            @JvmStatic
            fun onStart(
                `$this`: SilentDownloadListener?,
                model: SilentDownloadModel
            ) {
                val patchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(`$this`, model), null,
                    changeQuickRedirect, true, 17090
                )
                if (patchProxyResult.isSupported) {
                    return
                }
            }

            @JvmStatic
            fun onSuccess(
                `$this`: SilentDownloadListener?,
                model: SilentDownloadModel,
                filePath: String,
                fileSize: Long,
                fromCache: Boolean
            ) {
                // fromCache goes into the argument array as a byte, 1 for true and 0 for false,
                // the same way the Boolean is packed elsewhere in these helpers.
                val patchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(`$this`, model, filePath, fileSize, (if (fromCache) 1 else 0).toByte()), null,
                    changeQuickRedirect,
                    true,
                    17088
                )
                if (patchProxyResult.isSupported) {
                    return
                }
            }

            @JvmStatic
            fun onFailWithSize(
                `$this`: SilentDownloadListener?,
                model: SilentDownloadModel,
                errorCode: Int,
                msg: String,
                fileSize: Long
            ) {
                val patchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(`$this`, model, errorCode, msg, fileSize), null,
                    changeQuickRedirect,
                    true,
                    17087
                )
                if (patchProxyResult.isSupported) {
                    return
                }
            }

            @JvmStatic
            fun onProgress(
                `$this`: SilentDownloadListener?,
                model: SilentDownloadModel,
                totalBytes: Long,
                downloadedBytes: Long,
                percent: Int
            ) {
                val patchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(`$this`, model, totalBytes, downloadedBytes, percent), null,
                    changeQuickRedirect,
                    true,
                    17089
                )
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
    }
}
