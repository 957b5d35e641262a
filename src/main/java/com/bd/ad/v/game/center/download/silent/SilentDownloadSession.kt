/*
 * Holds the volatile status, active flag and task callback of one silent download, and forwards
 * error reports and pause and resume calls to that callback; each forward does nothing while no
 * callback is set.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel

/** 实际下载任务相关的数据 */
class SilentDownloadSession {

    @Volatile var status: Int = 0

    @Volatile var callback: SilentDownloadTask? = null

    @Volatile
    var isActive: Boolean = false

    /** 相关错误上报 */
    fun reportError(model: SilentDownloadModel, code: Int, msg: String) {
        callback?.listener?.onFail(model, code, msg)
    }

    /** 停止下载 */
    fun pause() {
        callback?.stopDownloading()
    }

    fun resume() {
        callback?.cancel()
    }

    fun activate() {
        isActive = true
    }

    /** 重置状态 */
    fun  resetStatus() {
        status = 0
    }
}
