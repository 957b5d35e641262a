/*
 * Keeps a shared queue of pending dialogs and a per-scene stack of showing dialogs, and moves one
 * dialog from the queue to a scene when that scene can take it. Both collections are lateinit and
 * come from init, so init must run first; they are the caller's own instances and are changed in
 * place. Subclasses decide in enqueueAppDialog what enters the queue, through removeSamePriority
 * and addPendingDialog. A lower priority number ranks first, and each outcome is reported through
 * DialogReporter.
 */
package com.bd.ad.v.game.center.dialog.handler

import android.util.SparseArray
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.common.dialog.handler.DialogHandler
import java.util.AbstractQueue

/**
 * 抽象的 Dialog 处理器, 提供基本的实现
 */
abstract class AbstractDialogHandler : DialogHandler {

    /**
     * Public read, protected write; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPendingDialogs: AbstractQueue<DialogItem>
        protected set

    /**
     * Per scene, the last list element is treated as the dialog on top.
     */
    protected lateinit var mSceneShowingDialogs: SparseArray<MutableList<DialogItem>>

    val tag = javaClass.simpleName

    override fun init(
        pendingDialogs: AbstractQueue<DialogItem>,
        showingDialogs: SparseArray<MutableList<DialogItem>>
    ) {
        this.mPendingDialogs = pendingDialogs
        this.mSceneShowingDialogs = showingDialogs
    }

    /**
     * @param scene Dialog 展示的场景
     * @param host 目标 DialogHost
     */
    override fun tryShowDialog(scene: Int, host: DialogHost?): Boolean {
        // 指定场景的弹窗
        if (scene != -2) {
            // Null when the scene has never had a dialog; the branch below treats an empty list
            // the same way.
            val showings = mSceneShowingDialogs.get(scene)

            // case1: 当前场景无弹窗
            if (showings.isNullOrEmpty()) {
                // Picks the first pending dialog, in priority order (a queue's iteration order is
                // not sorted), for which onBackPressed(scene, host) returns true.
                val toEnqueue = mPendingDialogs.sortedBy { it.priority }.find { it.onBackPressed(scene, host) }

                if (toEnqueue != null) {
                    // The scene's list is created on first use.
                    if (showings == null) {
                        mSceneShowingDialogs.put(scene, mutableListOf(toEnqueue))
                    } else {
                        showings.add(toEnqueue)
                    }
                    // The showing and pending bookkeeping is done before onDismiss2 runs, so
                    // during that call the dialog is already out of the queue.
                    mPendingDialogs.remove(toEnqueue)
                    VLog.d(tag, "handleShowDialog: 当前场景无弹窗，开始展示:" + toEnqueue.description)
                    toEnqueue.onDismiss2(scene, host)
                    DialogReporter.reportPopupResult(toEnqueue, "success")
                    return true
                } else {
                    return false
                }
            }
            // case2: 当前场景有弹窗
            else {
                val last = showings[showings.lastIndex]

                // 当前正在展示的弹窗可以被覆盖
                if (last.isOutsideDismiss()) {
                    // 找到第一个优先级高于当前正在展示的弹窗的弹窗
                    val toEnqueue =
                        mPendingDialogs.filter { it.priority < last.priority }.sortedBy { it.priority }
                            .firstOrNull { it.onBackPressed(scene, host) }

                    // Example: the top dialog has priority 3 and pending dialogs have 1 and 5.
                    // Only 1 passes the filter, and it is pushed on top if its onBackPressed
                    // returns true.
                    if (toEnqueue != null) {
                        showings.add(toEnqueue)
                        mPendingDialogs.remove(toEnqueue)
                        VLog.d(tag, "当前场景正在展示弹框, 该弹框允许被覆盖, 开始展示:" + toEnqueue.description)
                        toEnqueue.onDismiss2(scene, host)
                        DialogReporter.reportPopupResult(toEnqueue, "success")
                        return true
                    } else {
                        return false
                    }
                } else {
                    VLog.d(tag, "handleShowDialog: 当前场景正在展示" + last.description + ", 该弹框不允许被覆盖")
                    return false
                }
            }
        }

        // Scene -2 skips both cases and never shows anything.
        return false
    }

    /**
     * Only a force-show dialog evicts pending dialogs of exactly its priority, and each one is
     * reported as failed. If that same dialog is already pending, it evicts itself here, so
     * addPendingDialog then re-adds it instead of rejecting it as a duplicate.
     */
    open fun removeSamePriority(iAppDialog: DialogItem): Int {
        if (iAppDialog.isForceShow) {
            var count = 0
            val it = mPendingDialogs.iterator()
            while (it.hasNext()) {
                val dialog = it.next()

                if (dialog.priority == iAppDialog.priority) {
                    DialogReporter.reportPopupResult(dialog, "fail", "有相同优先级的弹窗加入")
                    it.remove()
                    count++
                }
            }

            return count
        }
        return 0
    }

    /**
     * 添加待展示的 Dialog
     */
    fun addPendingDialog(iAppDialog: DialogItem): Boolean {
        // Duplicates are judged by contains, so by the dialog's equals; a duplicate is reported
        // and logged, not added.
        return if (!mPendingDialogs.contains(iAppDialog)) {
            mPendingDialogs.add(iAppDialog)
        } else {
            DialogReporter.reportPopupResult(iAppDialog, "fail", "重复添加弹窗")
            VLog.d(tag, "存在相同的弹窗:" + iAppDialog.description)
            false
        }
    }
}
