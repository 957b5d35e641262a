package com.bd.ad.v.game.center.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

/**
 * Menu for a community reply. Role 1 (anyone) may copy and report, role 2 (own reply) may copy,
 * role 3 (manager) may also report; delete and the mutes show only when allowed. Item ids: 1 copy,
 * 2 report, 3 delete, 4 mute forever, 5 mute one day, 6 mute three days, -1 cancel.
 */
class CommunityMenuDialog(activity: Activity, roleType: Int) : ListBottomDialog(activity) {

    fun interface MenuListener {
        fun onMenuItemClick(menuId: Int)
    }

    private var menuListener: MenuListener? = null
    private val deleteItem: TextView
    private val foreverMuteItem: TextView
    private val oneDayMuteItem: TextView
    private val threeDayMuteItem: TextView

    init {
        addItem("复制") { notify(1) }
        if (roleType != 2) {
            addItem("举报") { notify(2) }
        }
        deleteItem = addItem("删除") { notify(3) }
        foreverMuteItem = addItem("永久禁言") { notify(4) }
        oneDayMuteItem = addItem("禁言1天") { notify(5) }
        threeDayMuteItem = addItem("禁言3天") { notify(6) }
        addItem("取消") { notify(-1) }
        listOf(deleteItem, foreverMuteItem, oneDayMuteItem, threeDayMuteItem).forEach { it.visibility = View.GONE }
    }

    private fun notify(menuId: Int) {
        menuListener?.onMenuItemClick(menuId)
    }

    fun setMenuListener(listener: MenuListener?) {
        menuListener = listener
    }

    fun bindContent(authorName: String?, content: String?) {
        setHeader(authorName, content)
    }

    fun setDeleteVisible(visible: Boolean) = setShown(deleteItem, visible)

    fun setForeverMuteVisible(visible: Boolean) = setShown(foreverMuteItem, visible)

    fun setOneDayMuteVisible(visible: Boolean) = setShown(oneDayMuteItem, visible)

    fun setThreeDayMuteVisible(visible: Boolean) = setShown(threeDayMuteItem, visible)

    private fun setShown(item: TextView, visible: Boolean) {
        item.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
