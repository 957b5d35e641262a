/*
 * Wraps the videoshop SimpleMediaView so a VideoBean can become a PlayEntity and play, with loop,
 * mute, keep-position and preload flags read once from XML attributes. Callers run prepareVideo to
 * build the entity, set up or arrange the TTVideoEngine and optionally start preloading. A play
 * call made before that is remembered through playPending and replayed at the end of prepareVideo.
 * When the view has no engine yet, NiceVideoViewEngineFactory applies the same preload-driven
 * options when it creates one, reading the flag through isPreLoad.
 */
package com.bd.ad.v.game.center.view.videoshop

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant
import com.bd.ad.v.game.center.community.publish.helper.CommunityPublishHelper
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.android.videoshop.settings.PlaySettings
import com.ss.ttvideoengine.Resolution

class NiceVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleMediaView(context, attrs, defStyleAttr) {

    /**
     * Set by prepareVideo and never cleared, so after the first prepare every play goes straight
     * to the base player.
     */
    private var isPlayReady = false
    /**
     * Holds a play request that arrived before prepareVideo; prepareVideo consumes it once at its
     * end.
     */
    private var playPending = false

    private var loopPlay = false
    private var mute = false
    private var keepPosition = false
    private var preLoad = false
    private var renderMode = 1
    private var textureLayout = 0
    /**
     * Preload budget in megabytes, converted to bytes when it is passed to PreloadHelper.
     */
    private var preLoadSize = 1 // Mb

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun isPreLoad(view: NiceVideoView): Boolean = view.preLoad
    }

    init {
        // Defaults are loop and mute on, keep-position and preload off, and a 1 MB preload size;
        // the TypedArray is recycled right after reading.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NiceVideoView)
        loopPlay = ta.getBoolean(R.styleable.NiceVideoView_loop_play, true)
        mute = ta.getBoolean(R.styleable.NiceVideoView_is_mute, true)
        keepPosition = ta.getBoolean(R.styleable.NiceVideoView_keep_position, false)
        preLoad = ta.getBoolean(R.styleable.NiceVideoView_pre_load, false)
        renderMode = ta.getInt(
            R.styleable.NiceVideoView_render_mode, 1
        )
        textureLayout =
            ta.getInt(R.styleable.NiceVideoView_texture_layout, 0)
        preLoadSize = ta.getInt(R.styleable.NiceVideoView_pre_load_size, 1)
        ta.recycle()
    }

    fun prepareVideo(bean: VideoBean, from: String?, videoTag: String, videoTitle: String?) {
        // When a hotfix redirect is installed and reports the call as supported, the patched code
        // replaces the whole body, including the pending-play replay below.
        if (changeQuickRedirect != null) {
            val _result = PatchProxy.proxy(
                arrayOf<Any?>(bean, from, videoTag, videoTitle), this, changeQuickRedirect, false, 33536
            )
            if (_result.isSupported) {
                return
            }
        }

        // Loop, mute and keep-position come from the attributes, while render mode and texture
        // layout both take the bean's videoMode.
        val settings = PlaySettings.getDefaultSettings()
        settings.setLoop(loopPlay)
        settings.setMute(mute)
        settings.setKeepPosition(keepPosition)
        settings.setRenderMode(bean.videoMode)
        settings.setTextureLayout(bean.videoMode)
        val bundle = Bundle()
        bundle.putString("video_title", videoTitle)
        val playEntity = PlayEntity()
            .setVideoId(bean.video_id)
            .setPlayAuthToken(bean.play_auth_token)
            .setPlayApiVersion(1)
            .setPortrait(bean.height > bean.width)
            .setRotateToFullScreenEnable(false)
            .setPlaySettings(settings)
            .setBundle(bundle)
        if (videoTag.isNotEmpty()) {
            playEntity.setTag(videoTag)
        }
        CommunityPublishHelper.getInstance().reportVideoPlay("0", from, playEntity, bean.video_id)
        this.setPlayEntity(playEntity)
        val engine = this.videoEngine
        // An existing engine gets the options directly; otherwise the factory is installed so that
        // an engine created later receives the same options.
        if (engine != null) {
            // engine options toggled by the preload setting
            engine.setIntOption(160, if (preLoad) 1 else 0)
            engine.setIntOption(21, if (preLoad) 1 else 0)
            if (ThreadOptConstant.isThreadOpt()) {
                engine.setIntOption(
                    7, 1
                )
                engine.setAsyncInit(true, 0)
            }
        } else {
            this.setVideoEngineFactory(NiceVideoViewEngineFactory(this))
        }
        if (preLoad) {
            // With the default size of 1, the limit is 1 * 1024 * 1024 = 1048576 bytes.
            PreloadHelper.preloadVideo(
                playEntity, Resolution.SuperHigh, (preLoadSize * 1024 * 1024).toLong()
            )
        }

        isPlayReady = true
        // A play() issued before preparation is replayed here exactly once.
        if (playPending) {
            playPending = false
            this.play()
        }
    }

    override fun play() {
        if (changeQuickRedirect != null) {
            val _result = PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 33535
            )
            if (_result.isSupported) {
                return
            }
        }
        // Before prepareVideo has run, the request is recorded instead of dropped.
        if (isPlayReady) {
            super.play()
        } else {
            playPending = true
        }
    }

    /** Pauses the video while the page is paused and releases it when the page is destroyed. */
    fun observeLifeCycle(lifecycle: Lifecycle?) {
        // A null lifecycle leaves the view unobserved; each call adds another observer.
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> pause()
                    Lifecycle.Event.ON_DESTROY -> {
                        // The observer removes itself before releasing, so no later events reach
                        // the released player.
                        source.lifecycle.removeObserver(this)
                        release()
                    }
                    else -> Unit
                }
            }
        })
    }
}
