package com.bd.ad.v.game.center.ad.model

import android.os.Bundle

/**
 * 首页可自定义的Video接口
 *
 */
interface HomeAdCustomizeVideo {

    /**
     * 开始播放
     */
    fun reportVideoStart()

    /**
     * 暂停播放
     */
    fun reportVideoPause(playingTime:Long, extraData: Bundle?)

    /**
     * 播放完成
     */
    fun reportVideoFinish()

    /**
     * 播放错误
     */
    fun reportVideoError(playingTime:Long,errorCode:Int,extra:Int)
}
