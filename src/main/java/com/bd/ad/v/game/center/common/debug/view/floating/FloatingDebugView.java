/*
 * Adds a 48dp magnet to the content view of an activity and removes it again, with at most one
 * magnet per activity. A tap on the magnet goes to DebugFloatingManager. The callback hears about
 * the attach first and then about visibility. The same callback hears about visibility again when
 * the magnet is hidden.
 */
package com.bd.ad.v.game.center.common.debug.view.floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.WeakHashMap;

/**
 * Puts a debug magnet on each resumed page's content and takes it off when the page pauses.
 */
public class FloatingDebugView {

    private static final FloatingDebugView INSTANCE = new FloatingDebugView();

    /**
     * An activity is a key here exactly while its magnet is on screen. Activities are held as weak
     * keys.
     */
    private final WeakHashMap<Activity, DebugFloatingMagnet> magnets = new WeakHashMap<>();

    public static FloatingDebugView getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        // A repeated show for the same activity returns here, so it adds no second magnet and
        // sends no duplicate callbacks.
        if (activity == null || magnets.containsKey(activity)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        DebugFloatingManager manager = DebugFloatingManager.getInstance();
        DebugFloatingMagnet magnet = new DebugFloatingMagnet(activity);
        magnet.setOnClickListener(v -> manager.onMagnetClick(magnet));
        // At density 2.75 this gives 48 × 2.75 = 132 px. The cast truncates any fraction.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        content.addView(magnet, params);
        magnets.put(activity, magnet);
        manager.getCallback().onMagnetAttached(magnet);
        manager.getCallback().onVisibilityChanged(true);
    }

    public void hide(Activity activity) {
        // The entry is removed before the view, so a second hide finds nothing and does not report
        // false twice.
        DebugFloatingMagnet magnet = magnets.remove(activity);
        if (magnet == null) {
            return;
        }
        // The parent is checked first so that a magnet already taken off its parent is skipped.
        if (magnet.getParent() instanceof ViewGroup) {
            ((ViewGroup) magnet.getParent()).removeView(magnet);
        }
        DebugFloatingManager.getInstance().getCallback().onVisibilityChanged(false);
    }
}
