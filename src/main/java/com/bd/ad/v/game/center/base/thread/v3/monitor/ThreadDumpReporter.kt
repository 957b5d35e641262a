package com.bd.ad.v.game.center.base.thread.v3.monitor

/**
 * Defines two report calls, both keyed by tag. One takes a thread name and title, the other a
 * state and stack frames.
 */
interface ThreadDumpReporter {
    fun report(tag: String, threadName: String, title: String)
    fun reportStack(
        tag: String,
        name: String,
        state: Thread.State,
        stackTrace: Array<StackTraceElement>
    )
}
