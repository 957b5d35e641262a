package com.bd.ad.v.game.center.thread;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.thread.v3.monitor.ThreadDumpReporter;
import com.bd.ad.v.game.center.base.thread.v3.monitor.ThreadWatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Starts the thread monitors the sampling picked for this device.
 */
public class ThreadPoolHelper {

    /** The pool monitor and the stuck-thread watcher. */
    public static class ThreadPoolMonitor {

        /** Starts logging the pools' state; report also sends each sample as an event. */
        public static void startPoolMonitor(boolean report) {
            com.bd.ad.v.game.center.thread.ThreadPoolMonitor.INSTANCE.start();
            if (report) {
                EventTracker.builder().event("thread_pool_monitor_start").send();
            }
        }

        /** Watches for threads that stay blocked, and reports their stacks. */
        public static void startDeadLockMonitor() {
            ThreadWatcher.INSTANCE.start(4 * 60 * 1000L, 5, Runtime.getRuntime().availableProcessors() * 2 + 4,
                    new EventReporter());
        }
    }

    /** Sends what the watcher finds as events. */
    private static class EventReporter implements ThreadDumpReporter {
        @Override
        public void report(@NotNull String tag, @NotNull String threadName, @NotNull String title) {
            EventTracker.builder().event("thread_watch_alert").put("tag", tag).put("thread", threadName)
                    .put("title", title).send();
        }

        @Override
        public void reportStack(@NotNull String tag, @NotNull String name, @NotNull Thread.State state,
                                @NotNull StackTraceElement[] stackTrace) {
            StringBuilder stack = new StringBuilder();
            for (StackTraceElement element : stackTrace) {
                stack.append(element).append('\n');
            }
            EventTracker.builder().event("thread_watch_stack").put("tag", tag).put("thread", name)
                    .put("state", state.name()).put("stack", stack.toString()).send();
        }
    }
}
