package com.bd.ad.v.game.center.common.debug.view.floating;

/**
 * Holds what the debug magnet reports to: the click listener and the floating callback.
 */
public class DebugFloatingManager {

    public interface MagnetClickListener {
        void onMagnetClick(DebugFloatingMagnet magnet);
    }

    private static final DebugFloatingManager INSTANCE = new DebugFloatingManager();

    private MagnetClickListener magnetClickListener;
    private DebugFloatingCallback callback = new EmptyFloatingCallback();

    public static DebugFloatingManager getInstance() {
        return INSTANCE;
    }

    /** Drops the click listener and goes back to the empty callback. */
    public void reset() {
        magnetClickListener = null;
        callback = new EmptyFloatingCallback();
    }

    public void setMagnetClickListener(MagnetClickListener listener) {
        magnetClickListener = listener;
    }

    DebugFloatingCallback getCallback() {
        return callback;
    }

    void onMagnetClick(DebugFloatingMagnet magnet) {
        if (magnetClickListener != null) {
            magnetClickListener.onMagnetClick(magnet);
        }
    }
}
