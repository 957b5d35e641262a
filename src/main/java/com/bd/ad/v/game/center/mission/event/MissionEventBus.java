package com.bd.ad.v.game.center.mission.event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pages' side of the missions: posts their events to {@link MissionEventManager} and tells the
 * registered pages, on the main thread, when mission progress may have changed.
 */
public class MissionEventBus {

    /** A page that shows mission progress. */
    public interface MissionListener {
        void onMissionUpdated();
    }

    private static final MissionEventBus INSTANCE = new MissionEventBus();

    private final List<MissionListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MissionEventBus getInstance() {
        return INSTANCE;
    }

    public void register(MissionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(MissionListener listener) {
        listeners.remove(listener);
    }

    public void post(String type, Object... values) {
        MissionEventManager.getInstance().report(type, values);
    }

    public void report(String type, Object... values) {
        post(type, values);
    }

    public void sendEvent(String type, Object... values) {
        post(type, values);
    }

    void notifyMissionUpdated() {
        mainHandler.post(() -> {
            for (MissionListener listener : listeners) {
                listener.onMissionUpdated();
            }
        });
    }
}
