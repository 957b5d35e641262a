package com.bd.ad.game.center.virtual.provider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners about game processes the engine starts.
 */
public class ProcessMonitor {

    /** Told each game process as it starts and as it dies. */
    public interface ProcessListener {
        void onProcessAdded(String processName);

        void onProcessDied(String processName);
    }

    private static final ProcessMonitor INSTANCE = new ProcessMonitor();

    private final CopyOnWriteArrayList<ProcessListener> listeners = new CopyOnWriteArrayList<>();

    private ProcessMonitor() {
    }

    public static ProcessMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(ProcessListener listener) {
        listeners.addIfAbsent(listener);
    }

    /** A game process has reported its launch. */
    public void onProcessAdded(String processName) {
        for (ProcessListener listener : listeners) {
            listener.onProcessAdded(processName);
        }
    }
}
