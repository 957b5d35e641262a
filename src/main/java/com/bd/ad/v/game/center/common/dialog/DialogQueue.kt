package com.bd.ad.v.game.center.common.dialog

import com.bd.ad.v.game.center.base.log.VLog
import java.util.PriorityQueue

/**
 * Queue of dialogs shown one at a time, lowest priority value first, on the host that
 * DialogController holds for the current scene.
 */
class DialogQueue private constructor() {

    companion object {
        private const val TAG = "DialogQueue"

        private val pending = PriorityQueue<DialogCallback>(4) { a, b -> a.priority() - b.priority() }
        private var showing: DialogCallback? = null

        @JvmStatic
        fun enqueue(callback: DialogCallback) {
            if (callback === showing || pending.contains(callback)) {
                return
            }
            VLog.d(TAG, "enqueue -> ${callback.dialogName()}")
            pending.add(callback)
            tryShowNext()
        }

        /**
         * Called by a dialog once it is dismissed or could not show.
         */
        @JvmStatic
        fun onFinished(callback: DialogCallback) {
            pending.remove(callback)
            if (showing === callback) {
                showing = null
            }
            tryShowNext()
        }

        /**
         * Shows the first pending dialog that accepts the current scene and host, unless one is
         * already showing.
         */
        @JvmStatic
        fun tryShowNext() {
            if (showing != null) {
                return
            }
            val scene = DialogController.instance.sceneId
            val host = DialogController.instance.host
            val next = pending.sortedBy { it.priority() }.firstOrNull { it.canShow(it.resolveId(scene), host) } ?: return
            pending.remove(next)
            showing = next
            VLog.d(TAG, "show -> ${next.dialogName()} in scene $scene")
            next.showIn(next.resolveId(scene), host)
        }
    }
}
