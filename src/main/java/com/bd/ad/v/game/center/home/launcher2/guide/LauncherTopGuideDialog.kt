package com.bd.ad.v.game.center.home.launcher2.guide

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem

/**
 * The guide shown once when the user reaches the launcher's second page: a dimmed screen with a
 * note under the first game of the page saying games can be pinned to the top. A tap closes it.
 * The dialog queue shows it through onDismiss2, as it does the other launcher guides.
 */
class LauncherTopGuideDialog private constructor(private val anchor: View) : DialogItem {

    private var overlay: View? = null

    override fun onDismiss2(dismissType: Int, dialogHost: DialogHost?) {
        val activity = anchor.context as? Activity
        val content = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (content == null || !anchor.isAttachedToWindow) {
            notifyDismissed()
            return
        }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val origin = IntArray(2)
        content.getLocationInWindow(origin)
        val note = TextView(activity).apply {
            text = "长按游戏可置顶"
            setTextColor(Color.WHITE)
        }
        val layer = FrameLayout(activity).apply {
            setBackgroundColor(0x99000000.toInt())
            addView(
                note,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.START
                ).apply {
                    leftMargin = location[0] - origin[0]
                    topMargin = location[1] - origin[1] + anchor.height
                }
            )
            setOnClickListener { removeGuide(content) }
        }
        content.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
        AppSettingsStore.getDefault().putBoolean(KEY_SHOWN, true)
    }

    private fun removeGuide(content: ViewGroup) {
        overlay?.let { content.removeView(it) }
        overlay = null
        notifyDismissed()
    }

    override fun getCategory() = "function"
    override fun getName() = "launcher_top_guide"
    override fun getDescription() = "启动区置顶引导"
    override fun getPriority() = 400

    companion object {
        private const val KEY_SHOWN = "show_home_launcher_top_guide"

        @JvmStatic
        fun newInstance(anchor: View): LauncherTopGuideDialog = LauncherTopGuideDialog(anchor)
    }
}
