/*
 * Creates the TTVideoEngine that videoshop asks for when a NiceVideoView had no engine during
 * prepareVideo, using the memory-dependent player type and the shared player options. The new
 * engine receives the same preload-driven and thread-optimisation options that prepareVideo
 * applies to an existing engine. The preload flag is read from the owning view each time an engine
 * is built.
 */
package com.bd.ad.v.game.center.view.videoshop

import android.content.Context
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.api.IVideoEngineFactory
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.TTVideoEngine

class NiceVideoViewEngineFactory(private val videoView: NiceVideoView) : IVideoEngineFactory {
    override fun newVideoEngine(
        context: Context?, type: Int, playEntity: PlayEntity?,
        videoContext: VideoContext?
    ): TTVideoEngine {
        if (changeQuickRedirect != null) {
            val _result = PatchProxy.proxy(
                arrayOf<Any?>(context, type, playEntity, videoContext),
                this,
                changeQuickRedirect,
                false,
                33534
            )
            // A supported hotfix result stands in for the whole engine, so none of the options
            // below are applied.
            if (_result.isSupported) {
                return _result.result as TTVideoEngine
            }
        }
        return TTVideoEngine(
            context,
            MemoryOpt.playerType(),
            PlayerConfig.getPlayerOptions()
        ).apply {
            // engine options toggled by the preload setting
            setIntOption(
                160,
                if (NiceVideoView.isPreLoad(videoView)) 1 else 0
            )
            setIntOption(
                21,
                if (NiceVideoView.isPreLoad(videoView)) 1 else 0
            )
            // Async init is turned on only when the thread-optimisation switch is on at creation
            // time.
            if (ThreadOptConstant.isThreadOpt()) {
                setIntOption(7, 1)
                setAsyncInit(true, 0)
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
