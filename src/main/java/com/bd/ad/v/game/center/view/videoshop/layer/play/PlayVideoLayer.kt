/*
 * Adds a play-status layer to a videoshop player. onCreateView supplies a full-size
 * PlayStatusLayout, and handleVideoEvent shows or hides its icon for four event types. A tap on
 * the icon runs refreshPlayState through the static onPlayStatusClick. refreshPlayState asks the
 * video state inquirer whether playback completed or is paused and issues the matching layer
 * command, so the icon serves only as a resume or replay control.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.play

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * 播放控件图层。显示播放图标。
 */
class PlayVideoLayer : BaseVideoLayer() {
    /**
     * Assigned only in onCreateView; handleVideoEvent reads it, so an event delivered before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayStatusLayout: PlayStatusLayout

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun onPlayStatusClick(layer: PlayVideoLayer) {
            if (changeQuickRedirect != null) {
                val _result = PatchProxy.proxy(
                    arrayOf<Any?>(layer),
                    null,
                    changeQuickRedirect,
                    true,
                    33833
                )
                if (_result.isSupported) {
                    return
                }
            }

            // Goes through the instance because refreshPlayState is private to the layer but
            // reachable from its companion.
            layer.refreshPlayState()
        }
    }

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater?,
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        if (changeQuickRedirect != null) {
            val _result = PatchProxy.proxy(
                arrayOf<Any?>(context, inflater),
                this,
                changeQuickRedirect,
                false,
                33832
            )
            if (_result.isSupported) {
                return _result.result as MutableList<Pair<View, RelativeLayout.LayoutParams>>
            }
        }

        // Inside this lambda, this is the PlayVideoLayer, so the click is routed to
        // onPlayStatusClick for this layer.
        mPlayStatusLayout = PlayStatusLayout(context) {
            if (changeQuickRedirect != null) {
                val _result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33831)
                if (_result.isSupported) {
                    return@PlayStatusLayout
                }
            }
            onPlayStatusClick(this)
        }
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The layout fills the player, so the icon's own centring rule decides where it appears.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        return mutableListOf(Pair(mPlayStatusLayout, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.PLAY_STATUS_LAYER

    /**
     * The event types this layer subscribes to, matching the cases handled below; the same list
     * instance is returned on every call.
     */
    private val supportEvents =
        arrayListOf(104, 105, 106, 102)

    override fun getSupportEvents(): ArrayList<Int> {
        return supportEvents
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (changeQuickRedirect != null) {
            val _result = PatchProxy.proxy(
                arrayOf<Any?>(event),
                this,
                changeQuickRedirect,
                false,
                33834
            )
            if (_result.isSupported) {
                return _result.result as Boolean
            }
        }

        // Types 104 and 105 hide the icon and 106 and 102 show it, returning true; a null event or
        // any other type returns false.
        when (event?.type) {
            104, 105 -> mPlayStatusLayout.setIconHidden(true)
            106, 102 -> mPlayStatusLayout.setIconHidden(false)
            else -> return false
        }
        return true
    }

    private fun refreshPlayState() {
        if (changeQuickRedirect != null) {
            val _result = PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 33835
            )
            if (_result.isSupported) {
                return
            }
        }

        // Without a state inquirer the tap does nothing.
        val inquirer = videoStateInquirer ?: return
        // Completion is checked first, so a finished video gets command 214 even if it also
        // reports paused; a playing video gets no command.
        if (inquirer.isVideoPlayCompleted) {
            execCommand(BaseLayerCommand(214))
        } else if (inquirer.isPaused) {
            execCommand(BaseLayerCommand(207))
        }
    }
}
