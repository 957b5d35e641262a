/*
 * Queues template-source preparation and starts a queued task only while the lifecycle owner is
 * resumed and no current task is marked running. addTask first checks the set of finished sources,
 * then the current task, then the pending queue, and only then appends a new task. runNext pops
 * the head of the queue and starts it. Its completion callback caches successful sources, notifies
 * the global listener, clears the current slot and chains to the next task. All three collections
 * are guarded by one ReentrantLock. ON_RESUME restarts the chain and ON_DESTROY cancels pending
 * work.
 */
package com.bd.ad.v.game.center.cutsame.prepare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bd.ad.v.game.center.base.log.VLog
import com.ss.android.ugc.cut_android.TemplateSource
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 *
 * 剪同款任务调度中心
 *
 */
class PrepareScheduler(
    private val lifecycleOwner: LifecycleOwner,
    val globalTaskListener: GlobalTaskListener,
) {

    /**
     * Task most recently started by runNext; the completion callback and removeTask set it back to
     * null.
     */
    private var currentTask: PrepareTask? = null

    /**
     * Index 0 is the next task to run; duplicates re-added through addTask jump to the front, new
     * ones go to the back.
     */
    private val pendingTasks: MutableList<PrepareTask> = mutableListOf()

    /**
     * Source values of tasks that finished successfully; nothing here removes entries, so a hit
     * lasts for the scheduler's lifetime.
     */
    private val finishedSources = mutableSetOf<String>()

    /**
     * Reentrant, so runNext can take it again from a completion callback that fires while prepare
     * is still being called under the lock.
     */
    private val lock = ReentrantLock()

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Restarts a queue that runNext left idle while the page was not resumed.
                runNext()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Only pending tasks are cancelled; the current task keeps running.
                clearTasks()
            }
        })
    }

    fun addTask(
        templateSource: TemplateSource,
        listener: PrepareTask.TaskCallback
    ) {
        // After destroy the request is dropped without calling the listener.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // 调度，给任务合适的位置
        lock.withLock {
            // 0. 判断本地缓存，如果资源已经处理完毕，直接回调
            if (finishedSources.any { it == templateSource.source.value }) {
                //资源处理完毕
                VLog.d(TAG, "addPrepareTask==》历史缓存命中，直接回调")
                // A cache hit passes a null task and skips globalTaskListener.
                listener.onComplete(null, true)
                return
            }

            // 1. 首先，判断是不是和当前正在跑的任务，资源相等
            val curTask = currentTask
            if (curTask?.getSourceUrl() == templateSource.source.value) {
                // 当前的处理资源和任务资源，完全相同
                VLog.d(TAG, "addPrepareTask==》和当前正在运行的任务相等")

                //1.1检验是否是已经成功
                curTask.let {
                    // 已经完成，直接回调
                    if (it?.success == true) {
                        VLog.d(TAG, "addPrepareTask==》和当前正在运行的任务相等===》任务已经成功了，马上回调")
                        // An already-successful current task notifies both the caller and the
                        // global listener at once, without being prepared again.
                        listener.onComplete(currentTask!!, true)
                        globalTaskListener.onComplete(
                            task = currentTask,
                            success = true,
                            sourceUrl = templateSource.source.value
                        )
                        return
                    } else {
                        VLog.d(TAG, "addPrepareTask==》和当前正在运行的任务相等===》任务还在运行中，更新配置")
                    }
                }

                // 1.2 进行中、还没进行，更新配置
                currentTask?.listener = listener
                // The newest caller's listener replaces the old one, so only the latest addTask
                // caller hears the result; clearing isCancelled undoes an earlier cancel.
                currentTask?.isCancelled = false
                return
            }

            // 2. 判断任务是否在任务队列中
            val pendingTask = pendingTasks.find { it.getSourceUrl() == templateSource.source.value }
            if (pendingTask != null) {

                VLog.d(TAG, "addPrepareTask==》在待调度队列里面，更新配置，移动到队首")
                // 任务列表里面有重复任务，更新一下最新的配置，然后移动到队首
                pendingTask.listener = listener
                pendingTask.isCancelled = false
                // Moving to the head means re-adding C to the queue [A, B, C] gives [C, A, B].
                pendingTasks.remove(pendingTask)
                pendingTasks.add(0, pendingTask)
            } else {

                VLog.d(TAG, "addPrepareTask==》不在待调度队列里面，添加到队尾")
                // 不在任务列表中，需要添加任务到队尾
                val task = PrepareTask(
                    templateSource,
                    listener
                )

                pendingTasks.add(task)
            }
        }
        // Called outside the lock; it does nothing if a task is already running or the page is not
        // resumed.
        runNext()
    }

    private fun runNext() {
        VLog.d(TAG, "runNext")
        // 判断页面是否正常显示
        val state = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (!state) {
            VLog.d(TAG, "page not resumed!")
            // 页面非正常显示状态，直接返回，等待恢复显示状态
            return
        }

        lock.withLock {
            // 判断当前任务是否正在运行
            if (currentTask?.isRunning == true) {
                //有任务还在运行，等待完成
                VLog.d(TAG, "runNext==》current task running! return")
                return
            }

            if (pendingTasks.size == 0) {
                // 任务列表是空的，直接返回
                VLog.d(TAG, "runNext==》no task to run! return")
                return
            }

            VLog.d(TAG, "runNext==》has task size = ${pendingTasks.size}")
            // 从待调度队列里面取出来一个，然后去执行
            currentTask = pendingTasks.removeAt(0)

            // The receiver is the task just popped; it is marked running before prepare so a
            // concurrent runNext returns early.
            currentTask?.apply {
                isRunning = true
                VLog.i(TAG, "runNext==》cur task start run")
                // prepare is invoked while holding the lock, which is why the callback's runNext
                // must be able to re-enter it.
                prepare(
                    object : PrepareTask.TaskCallback {
                        override fun onComplete(
                            task: PrepareTask?,
                            success: Boolean,
                            errorMsg: String,
                            failedIndex: List<Int>
                        ) {
                            // Only successes are cached, so a failed source is prepared again on
                            // the next addTask.
                            if (success && task != null) {
                                //添加到缓存
                                finishedSources.add(task.templateSource.source.value)
                            }
                            VLog.i(TAG, "runNext==》task complete url = ${task?.templateSource?.source?.value}")
                            // Called for failures too; a null task yields an empty URL.
                            globalTaskListener.onComplete(
                                task = task,
                                success = success,
                                sourceUrl = task?.templateSource?.source?.value.orEmpty()
                            )

                            // 当前任务执行完了，执行下一个
                            if (currentTask === this@apply) currentTask = null
                            // Clearing the slot first matters because a finished task's isRunning
                            // stays true, so runNext would otherwise treat it as still running and
                            // stop. The identity check keeps a late callback from clearing a newer
                            // task.
                            runNext()
                        }
                    })
            }
        }
    }

    /**
     * A removed running task's prepare keeps going, and its completion still reaches the scheduler
     * callback; since the slot is cleared, a later runNext may start another task alongside it. No
     * runNext is triggered here.
     */
    fun removeTask(templateUrl: String) {
        VLog.d(TAG, "removeTask: $templateUrl")
        lock.withLock {

            // 1.从调度队列中移除
            val task = pendingTasks.find { it.templateSource.source.value == templateUrl }
            if (task != null) {
                VLog.d(TAG, "removeTask: $templateUrl==>从调度队列中移除")
                pendingTasks.remove(task)
                task.cancel()
            }

            // 2.如果是当前正在运行的，直接取消
            if (currentTask?.getSourceUrl() == templateUrl) {
                VLog.d(TAG, "removeTask: $templateUrl==>从当前正在运行中移除")
                currentTask?.cancel()
                currentTask = null
            }
        }
    }

    /**
     * Leaves currentTask untouched.
     */
    fun clearTasks() {
        lock.withLock {
            pendingTasks.forEach { it.cancel() }
            pendingTasks.clear()
        }
    }

    companion object {
        /**
         * Shared with PrepareTask so both classes log under one tag.
         */
        const val TAG = "TemplatePrepareManager"
    }
}
