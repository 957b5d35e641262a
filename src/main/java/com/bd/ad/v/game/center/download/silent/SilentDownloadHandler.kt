/*
 * Declares the silent download operations a registered component provides: starting and pausing
 * downloads, looking up models by URL, checking free space and queuing work. CloudGameSpeedLimiter
 * passes an app id to onCloudPlayEvent and calls cancelAll when adaptive limiting is off.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bd.ad.v.game.center.logic.registry.Component
import com.ss.android.socialbase.downloader.model.HttpHeader

/**
 * 静默下载接口
 */
abstract class SilentDownloadHandler : Component {


    companion object;

    // 开始静默下载
    abstract fun startSilentDownload(url: String, headers: List<HttpHeader?>?) : Boolean

    // 投递一个任务
    abstract fun postTask(task: () -> Unit)

    // 设置是否暂停下载
    abstract fun setDownloadPaused(paused: Boolean)

    // 根据url获取静默下载的模型类
    abstract fun getModelByUrl(url : String) : SilentDownloadModel?

    // 检查足够的空间
    abstract fun checkEnoughSpace(extCount: Long) : Boolean

    // 云游戏通知
    abstract fun onCloudPlayEvent(what : Long)

    // 取消所有下载
    abstract fun cancelAll()

}
