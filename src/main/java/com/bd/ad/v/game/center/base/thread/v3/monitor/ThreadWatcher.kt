/*
 * Periodically samples every live thread via Thread.getAllStackTraces and reports two conditions
 * to a ThreadDumpReporter. The first is a thread name seen blocked or waiting for maxWaitTimes
 * passes in a row, reported with its stack. The second is a digit-stripped thread name whose
 * instance count reaches maxThreadCount. start stores the thresholds and listener, then schedules
 * WatchTask, whose run calls watchThreads each interval. The wait counters and the alerted-name
 * list stay in this object between passes.
 */
package com.bd.ad.v.game.center.base.thread.v3.monitor

import com.bd.ad.v.game.center.base.log.VLog
import java.util.concurrent.TimeUnit

object ThreadWatcher {

    private var maxWaitTimes: Int = 4
    private var maxThreadCount: Int = 20

    /**
     * Keyed by thread name; an entry exists only while that name keeps being seen in a waiting
     * state.
     */
    private val waitCounters = mutableMapOf<String, WaitCounter>()

    /**
     * Nothing removes names from this list, so each normalized name is reported at most once.
     */
    private val alertedThreads = mutableListOf<String>()
    private var alertListener: ThreadDumpReporter? = null
    private val scheduler = MonitorHolder.schedulePoolMonitor

    class WatchTask : Runnable {
        override fun run() {
            // Catching Throwable turns a failing pass into a logged warning.
            try {
                ThreadWatcher.watchThreads()
            } catch (e: Throwable) {
                VLog.w("ThreadWatcher", "do watch fail", e)
            }
        }
    }

    private fun watchThreads() {
        val map = Thread.getAllStackTraces()
        val threadCountMap = mutableMapOf<String, Int>()
        map.keys.forEach { thread ->
            val state = thread.state
            if (state == Thread.State.BLOCKED || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) {
                //被阻塞的线程
                var wc = waitCounters[thread.name]

                //计数
                if (wc != null) {
                    wc.increment()
                    // With maxWaitTimes 5, a counter starts at 1 on the first waiting sighting and
                    // reaches 5 on the fifth consecutive one; that pass reports and resets to 1,
                    // so a thread that stays waiting reports again four passes later.
                    if (wc.getWaitTimes() >= maxWaitTimes) {
                        //长时间不在正常状态，抓栈
                        VLog.d("ThreadWatcher", "reach max wait times ${thread.name}")

                        //抓栈上报
                        alertListener?.reportStack(
                            thread.name,
                            "thread ${thread.name} has wait long time, state is $state",
                            state,
                            map[thread] ?: emptyArray()
                        )

                        wc.reset()
                    }
                } else {
                    wc = WaitCounter()
                }

                waitCounters[thread.name] = wc
            } else {
                // Any other state drops the counter, so only unbroken waiting is counted.
                waitCounters.remove(thread.name)
            }
        }

        //检查线程数
        map.keys.forEach { thread ->
            val name = thread.name
            // Stripping digits groups numbered threads, e.g. "pool-1-thread-3" and
            // "pool-2-thread-7" both count under "pool--thread-".
            val normalName = name.replace("[0-9]".toRegex(), "")
            threadCountMap.put(normalName, (threadCountMap[normalName] ?: 0) + 1)
        }

        threadCountMap.entries.forEach { entry ->
            if (entry.value >= maxThreadCount && !alertedThreads.contains(entry.key)) {
                VLog.d("ThreadWatcher", "reach max thread count ${entry.key}")

                //超过阈值，上报
                alertedThreads.add(entry.key)
                alertListener?.report(
                    entry.key,
                    "thread ${entry.key} has more then maxThreadCount instance, instance count is ${entry.value}",
                    "${entry.value}"
                )
            }
        }
    }

    /**
     * Defaults are a 240000 ms interval and, on 8 processors, a thread limit of 8 * 2 + 4 = 20;
     * intervalMs is passed as both the delay and the period arguments.
     */
    fun start(
        intervalMs: Long = 4 * 60 * 1000,
        maxWaitTimes: Int = 5, maxThreadCount: Int = Runtime.getRuntime()
            .availableProcessors() * 2 + 4,
        listener: ThreadDumpReporter
    ) {
        ThreadWatcher.maxWaitTimes = maxWaitTimes
        ThreadWatcher.maxThreadCount = maxThreadCount
        this.alertListener = listener

        //开启定时监测任务
        scheduler.scheduleAtFixedRate2(
            WatchTask(),
            intervalMs,
            intervalMs,
            TimeUnit.MILLISECONDS
        )
    }
}
