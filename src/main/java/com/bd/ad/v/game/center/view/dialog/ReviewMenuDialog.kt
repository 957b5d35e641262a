package com.bd.ad.v.game.center.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

/**
 * Menu for a game review or a reply to one. Everyone may copy and report; delete, the bans and
 * (for moderators, permission 3) sticking show only when allowed. Item ids: 1 copy, 2 report,
 * 3 delete, 4 ban forever, 5 ban one day, 6 ban three days, 7 stick or unstick, -1 cancel.
 */
class ReviewMenuDialog(activity: Activity, private val permission: Int, private val isReview: Boolean) :
    ListBottomDialog(activity) {

    interface ActionListener {
        fun onMenuItemClick(menuId: Int)
    }

    private var actionListener: ActionListener? = null
    private val deleteItem: TextView
    private val banForeverItem: TextView
    private val banOneDayItem: TextView
    private val banThreeDayItem: TextView
    private val stickItem: TextView

    init {
        addItem("复制") { notify(1) }
        addItem("举报") { notify(2) }
        deleteItem = addItem("删除") { notify(3) }
        banForeverItem = addItem("永久禁言") { notify(4) }
        banOneDayItem = addItem("禁言1天") { notify(5) }
        banThreeDayItem = addItem("禁言3天") { notify(6) }
        stickItem = addItem("置顶") { notify(7) }
        addItem("取消") { notify(-1) }
        listOf(deleteItem, banForeverItem, banOneDayItem, banThreeDayItem, stickItem).forEach { it.visibility = View.GONE }
    }

    private fun notify(menuId: Int) {
        actionListener?.onMenuItemClick(menuId)
    }

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    /** Shows the author and the text of the review or reply above the rows. */
    fun setAuthorAndContent(author: String?, content: String?) {
        setHeader(author, (if (isReview) "[评论] " else "[回复] ") + (content ?: ""))
    }

    /** Labels the stick row by the current state: a stuck item offers to unstick. */
    fun setStuck(stuck: Boolean) {
        stickItem.text = if (stuck) "取消置顶" else "置顶"
    }

    fun setDeletable(deletable: Boolean) = setShown(deleteItem, deletable)

    fun setBanForever(allowed: Boolean) = setShown(banForeverItem, allowed)

    fun setBanOneDay(allowed: Boolean) = setShown(banOneDayItem, allowed)

    fun setBanThreeDay(allowed: Boolean) = setShown(banThreeDayItem, allowed)

    fun setStickable(stickable: Boolean) = setShown(stickItem, stickable && permission == 3)

    private fun setShown(item: TextView, visible: Boolean) {
        item.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
