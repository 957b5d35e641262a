package com.bd.ad.v.game.center.video.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The publish menu of the video tab: item 0 publishes a video, item 1 opens the user's own posts.
 * Picking an item closes the menu and tells the listener its position.
 */
class VideoPostPopup : PopupWindow() {

    private var onItemSelect: ((Int) -> Unit)? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setOnItemSelectListener(listener: (Int) -> Unit) {
        onItemSelect = listener
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (contentView == null) {
            contentView = buildContent(anchor.context)
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    private fun buildContent(context: Context): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        ITEMS.forEachIndexed { index, text ->
            val item = TextView(context)
            item.text = text
            item.setOnClickListener {
                dismiss()
                onItemSelect?.invoke(index)
            }
            layout.addView(item)
        }
        return layout
    }

    companion object {
        private val ITEMS = arrayOf("发布视频", "我的发布")
    }
}
