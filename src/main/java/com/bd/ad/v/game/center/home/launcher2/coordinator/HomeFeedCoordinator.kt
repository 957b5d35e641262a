/*
 * Holds launch tasks back until the home feed reports its videos loaded from cache or network,
 * then releases them. doAction runs a task at once when delaying is off or the state is already
 * CACHE_LOADED or NET_LOADED; otherwise it queues a PendingTask and schedules a TimeoutTask 3500
 * ms later. Whichever comes first releases the task: updateState moving to a loaded state drains
 * the whole queue through executePending, while the timeout runs a task only if it can still
 * remove it from the queue. PendingTask's finished flag blocks a second dispatch of the same task.
 */
package com.bd.ad.v.game.center.home.launcher2.coordinator

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.home.launcher2.Launcher2Config
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * 首页视频协调器，负责控制各启动任务的执行顺序和时机
 */
object HomeFeedCoordinator {
    private const val TAG = "【启动器】_V2_FeedCoordinator"

    /**
     * Tasks waiting for a loaded state; doAction, executePending and TimeoutTask touch it from
     * different threads, which is why it is a concurrent queue.
     */
    private val pendingTasks = ConcurrentLinkedQueue<PendingTask>()

    /**
     * 当前状态
     */
    @Volatile
    private var state = HomeFeedState.INIT

    /**
     * 提交任务，这里会控制任务执行的顺序
     *
     * @param runnable      支持主线程和异步线程调度
     * @param mainThreadTask 是否主线程，true=主线程，false=异步线程
     */
    @JvmStatic
    fun doAction(runnable: Runnable?, mainThreadTask: Boolean) {
        VLog.d(TAG, "doAction: mainThreadTask=$mainThreadTask")
        if (runnable == null) {
            return
        }
        // Both direct-run branches run the runnable on the caller's thread and ignore
        // mainThreadTask; only queued tasks are posted to the main thread or the IO executor.
        if (!Launcher2Config.isDelayEnabled) {
            // 完全不延迟执行
            VLog.d(TAG, "doAction: 不延迟，直接执行")
            runnable.run()
        } else if (state == HomeFeedState.CACHE_LOADED || state == HomeFeedState.NET_LOADED) {
            // 首页视频已经加载完成
            VLog.d(TAG, "doAction: 首页视频ready，直接执行")
            runnable.run()
        } else {
            // 延迟到首页视频加载完毕
            VLog.d(TAG, "doAction: 延迟执行，添加到队列")
            val pendingTask = PendingTask(runnable, mainThreadTask)
            pendingTasks.add(pendingTask)
            scheduleTimeout(pendingTask)
        }
    }

    /**
     * Caps the wait at 3500 ms: if no loaded state has arrived by then, TimeoutTask dispatches the
     * task itself on the scheduled executor.
     */
    private fun scheduleTimeout(pendingTask: PendingTask) {
        // 执行器最多延迟3500执行
        VThreadExecutor.obtainScheduledExecutor()
            .schedule(TimeoutTask(pendingTask), 3500, TimeUnit.MILLISECONDS)
    }

    /**
     * 更新状态，这里决定各任务的时机
     */
    fun updateState(state: HomeFeedState) {
        VLog.d(
            TAG,
            "updateHomeFeedState: $state"
        )
        // INIT and IDLE are stored but release nothing; going CACHE_LOADED then NET_LOADED calls
        // executePending twice, the second time on whatever was queued in between.
        this.state = state
        if (this.state == HomeFeedState.CACHE_LOADED
            || this.state == HomeFeedState.NET_LOADED
        ) {
            executePending()
        }
    }

    /**
     * 执行等待中的任务
     */
    private fun executePending() {
        VLog.d(TAG, "executePending")
        // Copies the queue and then clears it; a TimeoutTask that fires later finds its task gone
        // and does nothing.
        val pendingTasks = this@HomeFeedCoordinator.pendingTasks.toTypedArray()
        this@HomeFeedCoordinator.pendingTasks.clear()
        for (pendingTask in pendingTasks) {
            pendingTask.doRun("executePending")
        }
    }

    /**
     * Only CACHE_LOADED and NET_LOADED release queued tasks; while the state is INIT or IDLE,
     * doAction keeps queueing.
     */
    enum class HomeFeedState {
        INIT, CACHE_LOADED, NET_LOADED, IDLE;

        override fun toString(): String {
            if (this == INIT) {
                return "INIT"
            } else if (this == CACHE_LOADED) {
                return "CACHE_LOADED"
            } else if (this == NET_LOADED) {
                return "NET_LOADED"
            } else if (this == IDLE) {
                return "IDLE"
            }
            return "NONE"
        }

    }

    /**
     * Pairs a runnable with its target thread; finished is set by the first doRun.
     */
    private class PendingTask(
        val runnable: Runnable,
        val mainThreadTask: Boolean,
        var finished: Boolean = false
    ) {
        /**
         * @param reason 触发原因
         */
        fun doRun(reason: String) {
            VLog.d(
                TAG,
                "doRun==>mainThreadTask=$mainThreadTask,reason=$reason"
            )
            // 已经完成的，忽略
            if (finished) {
                VLog.d(TAG, "非法的finish状态，task没有成功移除？")
                return
            }
            // Set before dispatch, so any later doRun on the same task returns early.
            finished = true
            if (mainThreadTask) {
                // Dispatch is asynchronous, so doRun returns before the runnable runs.
                MainThreadHandler.get().post(runnable)
            } else {
                VThreadExecutor.obtainIOExecutor("HomeFeedCoordinator.doRun")
                    .execute { runnable.run() }
            }
        }
    }

    private class TimeoutTask(private val task: PendingTask) : Runnable {
        override fun run() {
            // remove returns false once executePending has taken the task, so the timeout only
            // runs a task that is still waiting.
            if (pendingTasks.remove(task)) {
                task.doRun("time_out")
            }
        }
    }
}
