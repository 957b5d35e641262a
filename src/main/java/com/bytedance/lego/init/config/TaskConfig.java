/*
 * Holds fixed per-process settings built through Builder: the context, whether this is the main
 * process, the process name, debug logging, a match mode and an optional pool. InitScheduler calls
 * matchesProcess to decide whether a task listed for some processes applies to the current one.
 */
package com.bytedance.lego.init.config;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * What the init scheduler needs to know about the current process.
 */
public class TaskConfig {
    public final Context context;
    public final boolean isMainProcess;
    public final String processName;
    public final boolean isDebug;
    public final ProcessMatchMode processMatchMode;
    /** Null means the scheduler makes its own pool. */
    public final ThreadPoolExecutor executorService;

    private TaskConfig(Builder builder) {
        this.context = builder.context;
        this.isMainProcess = builder.isMainProcess;
        this.processName = builder.processName;
        this.isDebug = builder.isDebug;
        this.processMatchMode = builder.processMatchMode;
        this.executorService = builder.executorService;
    }

    /**
     * True when a task listed for these processes runs in the current one.
     */
    public boolean matchesProcess(java.util.List<String> processes) {
        // A task with no process list runs in no process.
        if (processes == null) {
            return false;
        }
        for (String name : processes) {
            // "all" matches any process, and "main" matches only when isMainProcess is set. For
            // example, ["main"] returns false in any other process.
            if ("all".equals(name) || ("main".equals(name) && isMainProcess)) {
                return true;
            }
            // Any other name must equal processName exactly. For example, a task listed for
            // "app:push" runs only in the process with exactly that name.
            if (processMatchMode == ProcessMatchMode.STRICT && name.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final Context context;
        private final boolean isMainProcess;
        private final String processName;
        private boolean isDebug;
        /**
         * STRICT is the default and the only mode.
         */
        private ProcessMatchMode processMatchMode = ProcessMatchMode.STRICT;
        private ThreadPoolExecutor executorService;

        /**
         * The three values every config needs are required here. The rest default to debug off,
         * STRICT matching and no pool, which makes the scheduler create its own.
         */
        public Builder(Context context, boolean isMainProcess, String processName) {
            this.context = context;
            this.isMainProcess = isMainProcess;
            this.processName = processName;
        }

        public Builder isDebug(boolean debug) {
            this.isDebug = debug;
            return this;
        }

        public Builder setProcessMatchMode(ProcessMatchMode mode) {
            this.processMatchMode = mode;
            return this;
        }

        public Builder setExecutorService(ThreadPoolExecutor executor) {
            this.executorService = executor;
            return this;
        }

        public TaskConfig build() {
            return new TaskConfig(this);
        }
    }
}
