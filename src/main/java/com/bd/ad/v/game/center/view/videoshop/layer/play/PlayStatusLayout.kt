/*
 * Overlay holding a centred play icon that starts hidden. setIconHidden switches the icon between
 * GONE and VISIBLE, and a tap on the icon forwards to the onClick callback supplied by the owning
 * layer.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.play

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 控制播放状态的布局。一个简陋的播放控件
 */
class PlayStatusLayout(context: Context, val onClick: () -> Unit) :
    RelativeLayout(context, null, 0) {
    private val playIcon: ImageView = ImageView(context)

    init {
        // The icon is a 48dp square centred in the layout, converted to pixels once at
        // construction.
        val iconSize = DensityUtils.dpToPx(48f)
        val iconParams = LayoutParams(iconSize, iconSize).apply {
            addRule(CENTER_IN_PARENT)
        }
        addView(playIcon, iconParams)
        playIcon.setImageResource(R.drawable.u_forum_video_play)
        playIcon.setOnClickListener { view ->
            ClickAgent.onClick(view)
            if (changeQuickRedirect != null) {
                val _result = PatchProxy.proxy(
                    arrayOf<Any?>(view),
                    this,
                    changeQuickRedirect,
                    false,
                    33836
                )
                if (_result.isSupported) {
                    return@setOnClickListener
                }
            }
            onClick()
        }
        // Stays hidden until the owning layer shows it in response to video events.
        UIUtils.setViewVisibility(playIcon, View.GONE)
    }

    fun setIconHidden(hidden: Boolean) {
        if (changeQuickRedirect != null) {
            val _result = PatchProxy.proxy(
                arrayOf<Any?>((if (hidden) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                33837
            )
            if (_result.isSupported) {
                return
            }
        }

        UIUtils.setViewVisibility(playIcon, if (hidden) View.GONE else View.VISIBLE)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
