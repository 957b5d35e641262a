/*
 * Holds shared video-tab state, namely the current video, the tab index and an active flag, plus a
 * cached videoTabV3Settings channel config. The cache is read from ISetting when the object is
 * first accessed and read again in onSettingsUpdate. getVideoTabSettings returns the result of the
 * latest read, which may be null.
 */
package com.bd.ad.v.game.center.video.analytics

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.settings.ChannelConfig
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.g

object VideoTabHelper : g {

    private const val TAG = "Video_VideoTabHelper"

    var currentVideo: VideoInfoBean? = null

    var tabIndex = 0

    var isVideoTabActive = false

    private var videoTabSettings: ChannelConfig?

    fun getVideoTabSettings(): ChannelConfig? = videoTabSettings

    init {
        val setting = SettingsManager.obtain(ISetting::class.java) as ISetting
        videoTabSettings = setting.videoTabV3Settings
        SettingsManager.a(this, false)
        VLog.i(TAG, "init: 【ab初始化】$videoTabSettings")
    }

    override fun onSettingsUpdate(settingsUpdate: e?) {
        val setting = SettingsManager.obtain(ISetting::class.java) as ISetting
        videoTabSettings = setting.videoTabV3Settings
        VLog.i(TAG, "onSettingsUpdate: 【ab更新】$videoTabSettings")
        SettingsManager.a(this)
    }

}
