package com.bd.ad.v.game.center.ugc.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A one-item menu shown at a given place over a parent view. Tapping the item closes the menu and
 * tells the listener.
 */
class MenuPopupWindow(context: Context, title: String) : PopupWindow() {

    private var listener: OnMenuClickListener? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        val item = TextView(context)
        item.text = title
        item.setOnClickListener {
            dismiss()
            listener?.onMenuClick()
        }
        contentView = item
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        this.listener = listener
    }

    fun show(parent: View, gravity: Int, x: Int, y: Int) {
        showAtLocation(parent, gravity, x, y)
    }
}
