/*
 * Keeps one process-wide ball, the downloads it stands for and the page container it is attached
 * to. Pages call attach to move the ball into their content frame and detach to take it out, so
 * the same ball travels between pages. Tasks are keyed by game package name. Changes to tasks,
 * visibility or attachment go through refresh, which shows the ball only while visible is set and
 * at least one task exists. destroy drops the ball, so the next getView builds a new one.
 */
package com.bd.ad.v.game.center.view.floatingview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Owns the one floating download ball: the games it stands for, the page container it sits in,
 * and whether it is shown. The ball shows while it is visible and has at least one task.
 */
public class FloatingViewManager {

    private static final FloatingViewManager INSTANCE = new FloatingViewManager();

    /**
     * Keyed by package name in insertion order, with the most recently updated game last.
     */
    private final Map<String, GameDownloadModel> tasks = new LinkedHashMap<>();
    private FloatingMagnetView view;
    /**
     * Weak, so an attached page can be collected even if detach is never called for it.
     */
    private WeakReference<FrameLayout> containerRef;
    private FloatingBallListener listener;
    private boolean visible = true;
    private float alpha = 1f;

    private FloatingViewManager() {
    }

    public static FloatingViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Built lazily with the application context, so the ball holds on to no single page. A
     * listener set before the ball exists is handed to it here.
     */
    public synchronized FloatingMagnetView getView() {
        if (view == null) {
            view = new FloatingMagnetView(GlobalApplicationHolder.getContext());
            view.setListener(listener);
        }
        return view;
    }

    public void setListener(FloatingBallListener listener) {
        this.listener = listener;
        if (view != null) {
            view.setListener(listener);
        }
    }

    public synchronized int getTaskCount() {
        return tasks.size();
    }

    synchronized void putTask(GameDownloadModel model) {
        String key = model.getGamePackageName();
        // Removing first moves an existing key to the end; a plain put on a LinkedHashMap would
        // keep the key in its old place.
        tasks.remove(key);
        tasks.put(key, model);
        refresh();
    }

    synchronized void clearTasks() {
        tasks.clear();
        refresh();
    }

    public synchronized void remove(String packageName) {
        // Refreshes only when a task was actually removed; an unknown package name changes
        // nothing.
        if (tasks.remove(packageName) != null) {
            refresh();
        }
    }

    public void attach(Activity activity) {
        if (activity != null) {
            attach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }

    /** Moves the ball into the container. */
    public void attach(FrameLayout container) {
        if (container == null) {
            return;
        }
        FloatingMagnetView ball = getView();
        // When the ball is already in this container, it is not removed and added again.
        if (ball.getParent() != container) {
            ball.removeFromParent();
            container.addView(ball);
        }
        containerRef = new WeakReference<>(container);
        refresh();
    }

    public void detach(Activity activity) {
        if (activity != null) {
            detach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }

    public void detach(FrameLayout container) {
        if (view != null && container != null && view.getParent() == container) {
            container.removeView(view);
        }
        // The stored container is cleared only if it is the one being detached, so detaching an
        // older page does not drop the current one.
        if (containerRef != null && containerRef.get() == container) {
            containerRef = null;
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        refresh();
    }

    public void hideAll() {
        setVisible(false);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** Takes the ball off its page and forgets the tasks and the listener. */
    public synchronized void destroy() {
        // visible and alpha are not reset here. They carry over to the next ball and apply once it
        // is refreshed.
        if (view != null) {
            view.removeFromParent();
            view = null;
        }
        containerRef = null;
        tasks.clear();
        listener = null;
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
        // Visible with no tasks gives GONE; visible with one task gives VISIBLE; not visible
        // always gives GONE.
        view.setVisibility(visible && !tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
