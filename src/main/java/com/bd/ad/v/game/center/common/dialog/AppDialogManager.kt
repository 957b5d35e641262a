/*
 * Queues app dialogs and decides when one may be shown, handing storage and display to registered
 * DialogHandler objects. Each handler receives the shared pending priority queue and the map of
 * showing dialogs in registerHandler, so the manager and every handler act on the same
 * collections. Enqueue, dequeue and dismissal each end in tryShowNext, which offers the current
 * scene id and host to handlers in registration order until one accepts. A listener registered on
 * AppSceneManager when the companion is initialised keeps the scene and host current, and each
 * change also calls tryShowNext.
 */
package com.bd.ad.v.game.center.common.dialog

import android.util.SparseArray
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.IBaseActivityBizService
import com.bd.ad.v.game.center.common.dialog.handler.DialogHandler
import com.bytedance.news.common.service.manager.ServiceManager
import java.lang.ref.WeakReference
import java.util.PriorityQueue

class AppDialogManager private constructor() {
    /**
     * The head is the item with the smallest priority value, per PriorityComparator; 1 is only the
     * initial capacity, and the queue grows as needed.
     */
    private val pendingQueue = PriorityQueue<DialogItem>(
        1,
        AppDialogManager.PriorityComparator.instance
    )
    /**
     * Per-key lists of dialogs on screen; the manager itself never adds to it, handlers receive it
     * in init, and here it is only removed from and logged.
     */
    private val showingDialogs = SparseArray<MutableList<DialogItem>>()
    /**
     * While true, tryShowNext returns at once, and nothing is retried until the next enqueue,
     * dequeue or scene change.
     */
    private var dialogsSuspended = false
    private val handlers = mutableListOf<DialogHandler>()
    /**
     * Copied from AppSceneManager at construction and afterwards updated only by the scene
     * listener below.
     */
    private var currentScene = AppSceneManager.instance.sceneId
    /**
     * Host used when fbOptimizeEnable is off; dialogRef is used when it is on, and each scene
     * change updates only the one that matches the flag at that moment.
     */
    private var currentSceneObj: DialogHost? = AppSceneManager.instance.scene

    private var dialogRef: WeakReference<DialogHost?>? = WeakReference(AppSceneManager.instance.scene)

    class PriorityComparator private constructor() : Comparator<DialogItem> {


        companion object {
            val instance = PriorityComparator()
        }

        // Ascending order: priorities 3 and 7 give -4, so the item with 3 is polled first.
        override fun compare(o1: DialogItem, o2: DialogItem): Int {
            return o1.priority - o2.priority
        }
    }

    fun updateSceneObj(sceneObj: DialogHost?) {
        this.currentSceneObj = sceneObj
    }

    fun setDialogsSuspended(suspended: Boolean) {
        this.dialogsSuspended = suspended
    }

    /**
     * Handlers are tried in the order registered; init runs once, before the handler is added, and
     * a repeat registration returns false without re-initialising.
     */
    fun registerHandler(handler: DialogHandler): Boolean {
        if (!handlers.contains(handler)) {
            handler.init(pendingQueue, showingDialogs)
            return handlers.add(handler)
        }
        return false
    }

    /**
     * The item is offered to handlers in turn until one returns true; if none does, the manager
     * stores it nowhere, yet tryShowNext still runs.
     */
    fun enqueue(item: DialogItem) {
        VLog.d(TAG, "入列 -> ${item.description}")
        for (handler in handlers) {
            val handled = handler.enqueueAppDialog(item)
            if (handled) {
                break
            }
        }
        tryShowNext()
    }

    fun dequeue(item: DialogItem, includeShowing: Boolean) {
        VLog.d(TAG, "出列 -> ${item.description}, includeShowing = $includeShowing")
        // Pending items are checked first; showing lists are scanned only when the item was not
        // pending and includeShowing is true, stopping at the first list that held it.
        var isRemoved = pendingQueue.remove(item)
        if (!isRemoved && includeShowing) {
            for (index in 0 until showingDialogs.size()) {
                val industry = showingDialogs.valueAt(index)
                if (industry?.remove(item) == true) {
                    isRemoved = true
                    break
                }
            }
        }
        if (isRemoved) {
            VLog.d(TAG, "dequeueAppDialog: ${item.description}")
        }
        // Runs even when nothing was removed.
        tryShowNext()
    }

    fun onDialogDismissed(item: DialogItem) {
        VLog.d(TAG, "展示结束 -> ${item.description}")
        // includeShowing = true takes the dismissed dialog out of its showing list before handlers
        // are asked to show the next one.
        dequeue(item, true)
    }

    private fun tryShowNext() {
        VLog.d(
            TAG,
            "当前场景:$currentScene，判断是否可展示 -> 待展示 = ${describePending()} 展示中 = ${describeShowing()}"
        )
        if (dialogsSuspended) {
            VLog.d(TAG, "当前不允许弹窗弹出，下一次调度再尝试弹窗")
            return
        }
        // The weak reference is seeded from the scene manager at construction and follows host
        // changes afterwards; handlers must still accept a null host.
        val sceneObj =
            if (ServiceManager.getService(IBaseActivityBizService::class.java).fbOptimizeEnable)
                dialogRef?.get()
            else
                currentSceneObj
        // The first handler that returns true ends the pass; later handlers are not asked.
        for (handler in handlers) {
            val handled = handler.tryShowDialog(currentScene, sceneObj)
            if (handled) {
                break
            }
        }
    }

    private fun describePending(): String {
        // Iterates the heap, so the listed order is not guaranteed to be priority order.
        return if (pendingQueue.isEmpty()) "" else pendingQueue.map { it.description }.toString()
    }

    private fun describeShowing(): String {
        val stringBuilder = StringBuilder("{")
        for (index in 0 until showingDialogs.size()) {
            val key = showingDialogs.keyAt(index)
            val value = showingDialogs.valueAt(index)
            if (index > 0) {
                stringBuilder.append(",")
            }
            // Produces output like {1=[a, b],3=[c]}, with keys in SparseArray's ascending key
            // order.
            stringBuilder.append(key).append("=").append(value.map { it.description })
        }
        return stringBuilder.append("}").toString()
    }

    companion object {

        private const val TAG = "AppDialogManager"

        @JvmField
        val instance = AppDialogManager()

        /**
         * Must come after instance is created, since it refers to it; registers the scene listener
         * and makes a first scheduling attempt.
         */
        init {
            AppSceneManager.instance.addListener(object : SceneChangeListener {
                override fun onSceneChanged(
                    oldScene: Int,
                    newScene: Int,
                    oldSceneObj: DialogHost?,
                    newSceneObj: DialogHost?
                ) {
                    VLog.d(TAG, "场景切换 $oldScene -> $newScene, $oldSceneObj -> $newSceneObj")
                    // Same scene id means only the host may differ; a different id always updates
                    // currentScene and updates the host only when it changed.
                    if (oldScene == newScene) {
                        if (oldSceneObj == newSceneObj) {
                            return
                        }
                        if (ServiceManager.getService(IBaseActivityBizService::class.java).fbOptimizeEnable) {
                            instance.dialogRef = WeakReference(newSceneObj)
                        } else {
                            instance.updateSceneObj(newSceneObj)
                        }
                    } else {
                        instance.currentScene = newScene
                        if (oldSceneObj != newSceneObj) {
                            if (ServiceManager.getService(IBaseActivityBizService::class.java).fbOptimizeEnable) {
                                instance.dialogRef = WeakReference(newSceneObj)
                            } else {
                                instance.updateSceneObj(newSceneObj)
                            }
                        }
                    }
                    // Every notified change, of id or host, ends with a new scheduling attempt.
                    instance.tryShowNext()
                }
            })
            instance.tryShowNext()
        }
    }


}
