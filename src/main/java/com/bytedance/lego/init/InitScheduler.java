/*
 * Keeps the init graph as Nodes keyed by id, all guarded by one shared lock that also serves as
 * the wait and notify monitor. Calls must come in order: config, then initTasks, then the period
 * callbacks. Completing a node removes its id from each child's waiting set and releases any child
 * whose set becomes empty. Released tasks are sorted by descending priority. Worker tasks are
 * handed to the executor, while main-thread tasks go into mainQueue, which is drained by the main
 * looper or by a blocked onPeriodEnd. Delay and feed-show tasks bypass the graph, and each batch
 * is started at most once.
 */
package com.bytedance.lego.init;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.lego.init.config.TaskConfig;
import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.FeedShowTaskInfo;
import com.bytedance.lego.init.model.InitPeriod;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.lego.init.model.InitTaskInfo;
import com.bytedance.lego.init.model.InitTaskRecord;
import com.bytedance.lego.init.model.PeriodTaskInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the registry's init tasks in dependency order. Each period has a _START and an _END
 * marker: a marker completes once the app has reached it and all its dependencies are done.
 * Main-thread tasks run while the main thread waits in onPeriodEnd, or from the main looper;
 * the others run on the executor. Tasks not listed for the current process count as done.
 */
public final class InitScheduler {
    private static final String TAG = "InitScheduler";
    /**
     * Guards nodes, mainQueue, every Node's flags and waiting set, and the two once-only flags.
     * awaitDone waits on it and complete notifies it.
     */
    private static final Object lock = new Object();

    private static TaskConfig config;
    /**
     * Null until config runs. The executor and delay paths both use it, so config must come first.
     */
    private static Executor executor;
    private static Handler mainHandler;
    /**
     * Holds every marker plus each task whose id a period collector declared. initTasks rebuilds
     * it.
     */
    private static final Map<String, Node> nodes = new HashMap<>();
    /**
     * Main-thread tasks not yet run, highest priority first: the comparator compares b with a, so
     * priority 10 is polled before priority 2. pollMain drops entries that are already started.
     */
    private static final PriorityQueue<Node> mainQueue = new PriorityQueue<>(16, (a, b) -> Float.compare(b.info.priority, a.info.priority));
    /**
     * initTasks never resets this or delayScheduled, so feed-show and delay tasks start at most
     * once per process.
     */
    private static boolean feedShown;
    private static boolean delayScheduled;

    private static final class Node {
        final InitTaskInfo info;
        /**
         * Ids of dependencies not yet done. A task may run, or a marker complete, only when this
         * set is empty.
         */
        final Set<String> waiting = new HashSet<>();
        /**
         * Set by trigger when the app reaches this marker. A marker completes only when this is
         * set and waiting is empty.
         */
        boolean triggered;
        /**
         * Set under the lock just before a task runs, so the executor path and the main path
         * cannot both run it.
         */
        boolean started;
        /**
         * A done node no longer blocks its children, and it is skipped when dependencies are
         * counted.
         */
        boolean done;

        Node(InitTaskInfo info) {
            this.info = info;
        }
    }

    private InitScheduler() {
    }

    public static void config(TaskConfig taskConfig) {
        config = taskConfig;
        executor = taskConfig.executorService != null ? taskConfig.executorService : newDefaultExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private static ThreadPoolExecutor newDefaultExecutor() {
        // At least two threads: 8 on an 8-core device, and 2 on a single core.
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        // Core and max sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue instead of adding threads. Because core threads may time out, idle threads exit
        // after 30 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                r -> new Thread(r, "lego-init"));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /**
     * Builds the graph for this process from the registry. Must follow config.
     */
    public static void initTasks() {
        if (config == null) {
            throw new IllegalStateException("InitScheduler.config must be called first");
        }
        // Only ids listed by the period collectors get task nodes. Markers are added whether
        // listed or not.
        Set<String> declared = new HashSet<>();
        for (PeriodTaskInfo info : InitTaskRegistry.getTaskInfos()) {
            declared.add(info.id);
        }
        List<Node> ready = new ArrayList<>();
        synchronized (lock) {
            nodes.clear();
            mainQueue.clear();
            for (InitTaskInfo info : InitTaskRegistry.getTaskInfoMap().values()) {
                if (info.isMarker() || declared.contains(info.id)) {
                    nodes.put(info.id, new Node(info));
                }
            }
            // Nodes of other processes are done from the start.
            for (Node node : nodes.values()) {
                if (!config.matchesProcess(node.info.processes)) {
                    node.done = true;
                }
            }
            for (Node node : nodes.values()) {
                // A dependency with no node, or one already done, does not block. So a task whose
                // dependencies all belong to other processes is ready at once.
                for (String dep : node.info.pendingDependencies) {
                    Node depNode = nodes.get(dep);
                    if (depNode != null && !depNode.done) {
                        node.waiting.add(dep);
                    }
                }
                // Markers never go into ready. They complete through trigger once they are
                // reached.
                if (!node.done && node.waiting.isEmpty() && !node.info.isMarker()) {
                    ready.add(node);
                }
            }
        }
        // Runs after the lock is released, because dispatch takes the lock itself for each node.
        dispatch(ready);
    }

    /**
     * The app has reached the start of this period, and so every earlier period is over.
     */
    public static void onPeriodStart(InitPeriod period) {
        reach(period, false);
    }

    /**
     * The app has reached the end of this period: returns once every task of it is done.
     */
    public static void onPeriodEnd(InitPeriod period) {
        reach(period, true);
        Node end;
        synchronized (lock) {
            // nodes is only read under the lock.
            end = nodes.get(period.endMarker());
        }
        // If the period has no end marker node, this returns without waiting.
        if (end != null) {
            // Blocks until the end marker is done. On the main thread, it runs queued main-thread
            // tasks while it waits, so a main-thread dependency can finish instead of waiting on
            // the blocked looper.
            awaitDone(end);
        }
        // Delay tasks are posted only after this period's end has been awaited.
        if (period == InitPeriod.MAIN_SUPER2ONRESUMEEND) {
            scheduleDelayTasks();
        }
    }

    /**
     * Runs the feed-show tasks of this process once.
     */
    public static void onFeedShow() {
        synchronized (lock) {
            // If config has not been called, nothing runs and the flag stays unset, so a later
            // call can still run the tasks.
            if (feedShown || config == null) {
                return;
            }
            feedShown = true;
        }
        for (FeedShowTaskInfo info : InitTaskRegistry.getFeedShowTaskInfos()) {
            if (config.matchesProcess(info.processes)) {
                // Feed-show tasks all go straight to the executor, with no ordering among them and
                // no Node state.
                executor.execute(() -> runTask(info.id, info.task));
            }
        }
    }

    private static void scheduleDelayTasks() {
        synchronized (lock) {
            if (delayScheduled) {
                return;
            }
            delayScheduled = true;
        }
        for (DelayTaskInfo info : InitTaskRegistry.getDelayTaskInfos()) {
            if (config.matchesProcess(info.processes)) {
                // The delay is counted on the main looper from this point, and the task then runs
                // on the executor. For example, a 5000 ms delay starts the task about five seconds
                // after this call.
                mainHandler.postDelayed(() -> executor.execute(() -> runTask(info.id, info.task)), info.delayMillis);
            }
        }
    }

    /** Triggers the markers up to this period: its start, and with end also its end. */
    private static void reach(InitPeriod period, boolean end) {
        // NONE has no markers to trigger.
        if (period == InitPeriod.NONE) {
            return;
        }
        List<Node> ready = new ArrayList<>();
        synchronized (lock) {
            // Takes periods in declaration order. For periods A, B and C, onPeriodStart(C)
            // triggers A start, A end, B start, B end and C start. onPeriodEnd(C) triggers C end
            // as well.
            for (InitPeriod p : InitPeriod.values()) {
                if (p == InitPeriod.NONE || p.ordinal() > period.ordinal()) {
                    continue;
                }
                trigger(p.startMarker(), ready);
                if (p != period || end) {
                    trigger(p.endMarker(), ready);
                }
            }
        }
        dispatch(ready);
    }

    private static void trigger(String markerId, List<Node> ready) {
        Node node = nodes.get(markerId);
        // Unknown ids and markers already reached are ignored, so each marker is triggered once.
        if (node == null || node.triggered) {
            return;
        }
        node.triggered = true;
        // A reached marker that still waits on tasks completes later, inside complete, when its
        // last dependency finishes.
        if (!node.done && node.waiting.isEmpty()) {
            complete(node, ready);
        }
    }

    /** Marks a node done and collects the tasks that may now start. Caller holds the lock. */
    private static void complete(Node node, List<Node> ready) {
        node.done = true;
        for (String childId : node.info.children) {
            Node child = nodes.get(childId);
            // Only the call that removes a child's last waiting id releases that child. remove
            // returns false for a dependency that was already done when the graph was built, so
            // that dependency releases nothing.
            if (child == null || child.done || !child.waiting.remove(node.info.id) || !child.waiting.isEmpty()) {
                continue;
            }
            // Markers cascade under the same lock. A reached marker completes at once and may
            // release its own children, while an unreached marker waits for trigger.
            if (child.info.isMarker()) {
                if (child.triggered) {
                    complete(child, ready);
                }
            } else {
                ready.add(child);
            }
        }
        // Wakes every awaitDone caller so it rechecks its target.
        lock.notifyAll();
    }

    private static void dispatch(List<Node> ready) {
        if (ready.isEmpty()) {
            return;
        }
        // Highest priority first, so high-priority tasks are submitted to the pool before lower
        // ones.
        Collections.sort(ready, (a, b) -> Float.compare(b.info.priority, a.info.priority));
        boolean postMain = false;
        for (Node node : ready) {
            synchronized (lock) {
                // Skips a node that a concurrent dispatch or pollMain has already started.
                if (node.started) {
                    continue;
                }
                // Main-thread nodes are queued without being marked started; pollMain marks them
                // when it takes them. notifyAll wakes a main thread blocked in awaitDone so it can
                // run the task itself.
                if (node.info.mustRunInMainThread) {
                    mainQueue.add(node);
                    postMain = true;
                    lock.notifyAll();
                    continue;
                }
                node.started = true;
            }
            executor.execute(() -> runNode(node));
        }
        if (postMain) {
            // One post drains the whole queue. If awaitDone has already taken the entries, the
            // post finds nothing to run.
            mainHandler.post(InitScheduler::drainMainQueue);
        }
    }

    private static void drainMainQueue() {
        Node node;
        while ((node = pollMain()) != null) {
            runNode(node);
        }
    }

    /**
     * Marks the returned node started under the lock, so the looper and awaitDone never run the
     * same node.
     */
    private static Node pollMain() {
        synchronized (lock) {
            Node node;
            while ((node = mainQueue.poll()) != null) {
                if (!node.started) {
                    node.started = true;
                    return node;
                }
            }
            return null;
        }
    }

    private static void awaitDone(Node target) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        while (true) {
            Node next = null;
            synchronized (lock) {
                if (target.done) {
                    return;
                }
                // Off the main thread, or with no main-thread work queued, the caller waits on the
                // lock for up to 50 ms and then rechecks. A notifyAll from complete or dispatch
                // wakes it sooner.
                if (!onMain || mainQueue.isEmpty()) {
                    try {
                        lock.wait(50);
                    } catch (InterruptedException e) {
                        // On interrupt, the flag is restored and the wait ends even though the
                        // target is not done.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    continue;
                }
            }
            // The task runs outside the lock, so other threads can complete nodes meanwhile.
            next = pollMain();
            if (next != null) {
                runNode(next);
            }
        }
    }

    private static void runNode(Node node) {
        // runTask catches every throwable, so a node is completed and its children released even
        // when its task fails.
        runTask(node.info.id, node.info.task);
        List<Node> ready = new ArrayList<>();
        synchronized (lock) {
            complete(node, ready);
        }
        dispatch(ready);
    }

    private static void runTask(String id, InitTask task) {
        // The record sits in the registry's active list while the task runs, then moves to the
        // pending list with costMillis set from uptime.
        InitTaskRecord record = new InitTaskRecord(id, Thread.currentThread().getName(), SystemClock.uptimeMillis());
        // These registry lists are shared across threads and are locked on themselves, not on
        // lock.
        List<InitTaskRecord> active = InitTaskRegistry.getActiveInfos();
        synchronized (active) {
            active.add(record);
        }
        try {
            task.run();
        } catch (Throwable t) {
            Log.e(TAG, "init task " + id + " failed", t);
        } finally {
            record.costMillis = SystemClock.uptimeMillis() - record.startTime;
            synchronized (active) {
                active.remove(record);
            }
            List<InitTaskRecord> pending = InitTaskRegistry.getPendingInfos();
            synchronized (pending) {
                pending.add(record);
            }
            if (config != null && config.isDebug) {
                Log.d(TAG, record.toString());
            }
        }
    }
}
