/*
 * Builds a TTVideoEngine for each player request and chooses the engine type and hardware-decode
 * options for that call. newVideoEngine forces type 2 while the common_plugin plugin is not
 * initialised. It applies the data-loader configuration when that is enabled. It turns on hardware
 * decoding only when thread optimisation is on, the device is SDK M or later, and the type is not
 * 2. The SDK check is computed once in the companion and shared by every factory instance.
 */
package com.bd.ad.v.game.center.player

import android.content.Context
import android.os.Build

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.videoshop.PlayerConfig
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.api.IVideoEngineFactory
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.TTVideoEngine

class VideoEngineFactory(
    /**
     * 广告视频不异步初始化硬解
     */
    private val isAdVideo: Boolean = false,
    private val enableDataLoader: Boolean = true) : IVideoEngineFactory {

    private val TAG = "VideoEngineFactory"

    override fun newVideoEngine(context: Context?, type: Int, playEntity: PlayEntity?, videoContext: VideoContext?): TTVideoEngine {
        val patchProxyResult = PatchProxy.proxy(arrayOf(context, type, playEntity, videoContext), this, quickRedirect, false, 32768)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as TTVideoEngine
        }
        // Shadows the parameter so the plugin check can override it: any requested type becomes 2
        // while common_plugin is uninitialised, and that rules out hardware decoding below.
        var type = type
        if (!InjectUtil.isPluginInited("common_plugin")) {
            type = 2
        }
        val engine = TTVideoEngine(context, type, PlayerConfig.getPlayerOptions())

        if (enableDataLoader) {
            BindingAdapter.configureVideoEngine(engine, true, true)
        }

        // All three conditions must hold, so type 2, which is also the fallback chosen above,
        // always skips hardware decoding.
        if (ThreadOptConstant.isThreadOpt() && hardwareSupported && type != 2) {
            VLog.d(TAG, "使用视频硬解")
            engine.setIntOption(7, 1)//启动硬解
            if (isAdVideo) {
                VLog.d(TAG, "广告视频，不异步初始化硬解")
            } else {
                engine.setAsyncInit(true, 0) // 异步初始化硬解
                VLog.d(TAG, "异步初始化硬解")
            }
        } else {
            VLog.d(TAG, "没有使用视频硬解：support=$hardwareSupported")
        }
        return engine
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
        /**
         * Evaluated once when the class loads; true on Android 6.0 (API 23) or newer.
         */
        private val hardwareSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        /**
         * Exposes the same flag publicly, unless PatchProxy supplies a replacement result.
         */
        val isHardwareDecodeSupported: Boolean
            get() {
                val patchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 32767)
                return if (patchProxyResult.isSupported) {
                    patchProxyResult.result as Boolean
                } else hardwareSupported
            }
    }
}
