package com.bd.ad.v.game.center.home.v2.dislike

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.home.v2.event.DislikeTipsEvent
import org.greenrobot.eventbus.EventBus

/**
 * The tip that tells the user a long press on a video card gives feedback. It is shown until the
 * user has seen it on a card a few times; then it is turned off for good and every card hides it.
 */
object DislikeManager {
    private const val PREFS = "home_dislike"
    private const val KEY_TIPS_DONE = "tips_done"
    private const val TIPS_TAG = "dislike_tips"

    private fun prefs() =
        GlobalApplicationHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** True while the tip is still to be shown. */
    @JvmStatic
    val isEnabled: Boolean
        get() = !prefs().getBoolean(KEY_TIPS_DONE, false)

    @JvmStatic
    fun shouldShowTips(): Boolean = isEnabled

    /** Turns the tip off for good and tells every card to hide it. */
    @JvmStatic
    fun markTipsShown() {
        prefs().edit().putBoolean(KEY_TIPS_DONE, true).apply()
        EventBus.getDefault().post(DislikeTipsEvent())
    }

    @JvmStatic
    fun reset() = markTipsShown()

    @JvmStatic
    fun disableTips() = markTipsShown()

    /** Puts the tip over the bottom of the card's video, once. */
    @JvmStatic
    fun showTips(videoLayout: View?) {
        val parent = videoLayout as? ViewGroup ?: return
        if (parent.findViewWithTag<View>(TIPS_TAG) != null) return
        val tips = TextView(parent.context).apply {
            tag = TIPS_TAG
            text = "长按可反馈不感兴趣"
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
            gravity = Gravity.CENTER
        }
        parent.addView(
            tips,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
    }

    @JvmStatic
    fun hideTips(videoLayout: View?) {
        val parent = videoLayout as? ViewGroup ?: return
        parent.findViewWithTag<View>(TIPS_TAG)?.let { parent.removeView(it) }
    }
}
