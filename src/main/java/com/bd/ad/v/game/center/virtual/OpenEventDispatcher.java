package com.bd.ad.v.game.center.virtual;

import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Passes a game's open result, as EventTracker reports it, to the listeners registered here.
 */
public class OpenEventDispatcher implements EventTracker.PluginOpenListener {

    /** Told when a game opened (or failed to) and when the app's source page changes. */
    public interface OpenEventListener {
        void onGameOpened(String packageName, int type, String from);

        /** Listeners that do not track failures keep this default. */
        default void onOpenFailed(String packageName, String reason) {
        }

        /** Listeners that do not track the source page keep this default. */
        default void onAppSourceChanged(String from, String to) {
        }
    }

    private static final OpenEventDispatcher INSTANCE = new OpenEventDispatcher();

    /** How long a started game has to report that it opened. */
    private static final long OPEN_TIMEOUT_MS = 30_000;

    private final List<OpenEventListener> listeners = new ArrayList<>();
    private final Set<String> pendingOpens = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, Object> openTokens = Collections.synchronizedMap(new HashMap<>());
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OpenEventDispatcher() {
        EventTracker.getInstance().addPluginOpenListener(this);
    }

    public static OpenEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addOpenEventListener(OpenEventListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeOpenEventListener(OpenEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void addListener(OpenEventListener listener) {
        addOpenEventListener(listener);
    }

    public void removeListener(OpenEventListener listener) {
        removeOpenEventListener(listener);
    }

    /**
     * Waits for the open result of a game just started; without one in time the listeners hear
     * that the open failed.
     */
    public void open(GameDownloadModel model) {
        String packageName = model.getGamePackageName();
        Object token = new Object();
        openTokens.put(packageName, token);
        pendingOpens.add(packageName);
        handler.postDelayed(() -> {
            if (openTokens.get(packageName) == token && pendingOpens.contains(packageName)) {
                onPluginOpenFailed(packageName, "open timeout");
            }
        }, OPEN_TIMEOUT_MS);
    }

    @Override
    public void onPluginOpened(String packageName, int processId, String hash) {
        pendingOpens.remove(packageName);
        for (OpenEventListener listener : snapshot()) {
            listener.onGameOpened(packageName, processId, hash);
        }
    }

    @Override
    public void onPluginOpenFailed(String packageName, String errorMsg) {
        pendingOpens.remove(packageName);
        for (OpenEventListener listener : snapshot()) {
            listener.onOpenFailed(packageName, errorMsg);
        }
    }

    // Listeners may remove themselves while being called.
    private List<OpenEventListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
