/*
 * Builds a TTVideoEngine for floating-video playback through the videoshop engine factory
 * interface, using shared player options and the common engine configuration. When the thread
 * option flag and hardware-decode support are both true, it also sets an extra integer option and
 * asynchronous init. Otherwise it only logs the support flag.
 */
package com.bd.ad.v.game.center.floating.a

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.videoshop.PlayerConfig
import com.ss.android.videoshop.api.IVideoEngineFactory
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.TTVideoEngine

class FloatingVideoEngineFactory : IVideoEngineFactory {
    override fun newVideoEngine(
        context: Context?,
        businessId: Int,
        playEntity: PlayEntity?,
        videoContext: VideoContext?
    ): TTVideoEngine {
        val engine = TTVideoEngine(context, 2, PlayerConfig.getPlayerOptions())

        BindingAdapter.configureVideoEngine(engine, true, true)

        //使能视频硬解
        if (ThreadOptConstant.isThreadOpt() && VideoEngineFactory.isHardwareDecodeSupported) {
            VLog.d("FbVideoEngineFactory", "使用视频硬解")
            engine.setIntOption(7, 1)
            engine.setAsyncInit(true, 0)
            VLog.d("FbVideoEngineFactory", "异步初始化硬解")
        } else {
            // This branch runs when either the thread option flag or decode support is false. The
            // engine keeps only the configuration applied above.
            VLog.d("FbVideoEngineFactory", "没有使用视频硬解：support=" + VideoEngineFactory.isHardwareDecodeSupported)
        }

        return engine
    }
}
