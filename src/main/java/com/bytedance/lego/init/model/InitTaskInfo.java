package com.bytedance.lego.init.model;

import java.util.List;

/**
 * One node of the init task graph: the task, where it may run, and its links.
 */
public class InitTaskInfo {
    public final String id;
    /** True when the task runs on the main thread. */
    public final boolean mustRunInMainThread;
    /** Length of the longest chain from this node; larger values are started first. */
    public final float priority;
    /** "all", "main" or full process names. */
    public final List<String> processes;
    /** Nodes that wait for this one. */
    public final List<String> children;
    /** Nodes this one waits for. */
    public final List<String> dependencies;
    /** A copy of dependencies, counted down while the graph runs. */
    public final List<String> pendingDependencies;
    public final String className;
    /** Null for the period markers. */
    public final InitTask task;
    public final InitPeriod period;

    public InitTaskInfo(String id, boolean mustRunInMainThread, float priority, List<String> processes, List<String> children,
                        List<String> dependencies, List<String> pendingDependencies, String className, InitPeriod period) {
        this(id, mustRunInMainThread, priority, processes, children, dependencies, pendingDependencies, className, null, period);
    }

    public InitTaskInfo(String id, boolean mustRunInMainThread, float priority, List<String> processes, List<String> children,
                        List<String> dependencies, List<String> pendingDependencies, String className, InitTask task, InitPeriod period) {
        this.id = id;
        this.mustRunInMainThread = mustRunInMainThread;
        this.priority = priority;
        this.processes = processes;
        this.children = children;
        this.dependencies = dependencies;
        this.pendingDependencies = pendingDependencies;
        this.className = className;
        this.task = task;
        this.period = period;
    }

    public boolean isMarker() {
        return task == null;
    }
}
