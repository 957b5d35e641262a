/*
 * Wraps one TemplateSource's asynchronous prepare and turns its listener events into a single
 * completion report. prepare registers a listener, then starts prepareAsync. The first success or
 * error records the result and calls the scheduler's callback unconditionally. It then calls the
 * caller's listener unless the task was cancelled. So cancelling silences the caller but not the
 * scheduler. The flags are @Volatile so writes from listener callbacks are visible across threads.
 */
package com.bd.ad.v.game.center.cutsame.prepare

import com.bd.ad.v.game.center.base.log.VLog
import com.ss.android.ugc.cut_android.PrepareListener
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cutsame.model.autogen.TemplateModel

class PrepareTask(
    val templateSource: TemplateSource,
    outListener: TaskCallback
) {
    /**
     * Mutable so the scheduler can swap in a newer caller's callback for a duplicate request.
     */
    var listener: TaskCallback = outListener

    @Volatile
    var isRunning: Boolean = false

    @Volatile
    var isCancelled: Boolean = false

    /**
     * Null until the first terminal event, then true or false.
     */
    @Volatile
    var success: Boolean? = null

    fun getSourceUrl(): String? {
        return templateSource.source.value
    }

    /**
     * Only sets the flag; the underlying prepare is not stopped.
     */
    fun cancel() {
        isCancelled = true
    }

    fun prepare(
        callback: TaskCallback?
    ) {
        isRunning = true

        templateSource.addPrepareListener(object : PrepareListener {

            // Guards against repeat events: once onSuccess or onError has run, any later event
            // returns early.
            private var finished = false

            override fun onProgress(progress: Float, extraMessage: String?) {
                if (finished) return
                VLog.d(PrepareScheduler.TAG, "onProgress:$progress,$extraMessage")
            }

            override fun onPreSuccess(templateModel: TemplateModel?) {
                if (finished) return
                VLog.d(PrepareScheduler.TAG, "onPreSuccess:$templateModel")
            }

            override fun onSuccess(templateModel: TemplateModel?) {
                if (finished) return

                success = true

                finished = true
                VLog.d(PrepareScheduler.TAG, "onSuccess:$templateModel")
                // The scheduler callback runs before the cancellation check so the queue advances
                // even for cancelled tasks.
                callback?.onComplete(this@PrepareTask, true)
                if (!isCancelled) {
                    listener.onComplete(this@PrepareTask, true)
                }
            }

            override fun onError(errorCode: Int, extraMessage: String?) {
                if (finished) return

                success = false

                finished = true
                VLog.d(PrepareScheduler.TAG, "onError:$errorCode,$extraMessage")
                callback?.onComplete(
                    this@PrepareTask,
                    false,
                    extraMessage.orEmpty()
                )
                if (!isCancelled) {
                    listener.onComplete(
                        this@PrepareTask,
                        false,
                        extraMessage.orEmpty()
                    )
                }
            }

        })
        // The listener is registered before starting, so no early event is missed.
        templateSource.prepareAsync()
    }

    /**
     * The defaults let success paths pass only the task and the flag.
     */
    interface TaskCallback {
        fun onComplete(
            task: PrepareTask?,
            success: Boolean,
            errorMsg: String = "",
            failedIndex: List<Int> = emptyList()
        )
    }
}
