package com.bd.ad.v.game.center.virtual;

import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.v.game.center.base.event.EventTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hears from the game processes that a game opened and tells the registered listeners, with the
 * time since the launch began.
 */
public class VirtualManager {
    private static final VirtualManager INSTANCE = new VirtualManager();

    /** Told when a launched game has opened. */
    public interface PluginOpenListener {
        void onOpenSuccess(String pkgName, int msFromClick, String msFromLaunch);

        void onOpenStateChanged(String pkgName, String state);
    }

    private final List<PluginOpenListener> listeners = new CopyOnWriteArrayList<>();

    public static VirtualManager getInstance() {
        return INSTANCE;
    }

    public void registerOpenListener(PluginOpenListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOpenListener(PluginOpenListener listener) {
        listeners.remove(listener);
    }

    /**
     * A game process reports it opened: the event trackers hear of it, then the listeners, with
     * the time since the package's first and latest launch records (0 when it has none).
     */
    public void onGameOpen(String packageName, int processId, String hash) {
        EventTracker.getInstance().notifyPluginOpened(packageName, processId, hash);
        long now = System.currentTimeMillis();
        long first = LaunchRecorder.getRecordTime(packageName, true);
        long latest = LaunchRecorder.getRecordTime(packageName, false);
        int msFromClick = first > 0 ? (int) (now - first) : 0;
        String msFromLaunch = String.valueOf(latest > 0 ? now - latest : 0);
        for (PluginOpenListener listener : listeners) {
            listener.onOpenSuccess(packageName, msFromClick, msFromLaunch);
        }
    }
}
