// Stand-in for the player framework's per-page video context: the page's current media view and its lifecycle handlers.
package com.ss.android.videoshop.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.ss.android.videoshop.api.LifeCycleVideoHandler;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class VideoContext {
    private static final Map<Context, VideoContext> contexts = new WeakHashMap<>();

    private final Map<Lifecycle, List<LifecycleEventObserver>> observers = new HashMap<>();
    private WeakReference<SimpleMediaView> simpleMediaView = new WeakReference<>(null);

    /** The context of the page (activity) that holds the given context; null for a null context. */
    public static VideoContext getVideoContext(Context context) {
        if (context == null) {
            return null;
        }
        Context page = pageOf(context);
        synchronized (contexts) {
            VideoContext videoContext = contexts.get(page);
            if (videoContext == null) {
                videoContext = new VideoContext();
                contexts.put(page, videoContext);
            }
            return videoContext;
        }
    }

    private static Context pageOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return c;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        return context;
    }

    /** The media view that played last on this page. */
    public SimpleMediaView getSimpleMediaView() {
        return simpleMediaView.get();
    }

    public void setSimpleMediaView(SimpleMediaView view) {
        this.simpleMediaView = new WeakReference<>(view);
    }

    /** Forwards the lifecycle's resume, pause and destroy to the handler until the lifecycle ends. */
    public void registerLifeCycleVideoHandler(Lifecycle lifecycle, LifeCycleVideoHandler handler) {
        if (lifecycle == null || handler == null) {
            return;
        }
        LifecycleEventObserver observer = (owner, event) -> {
            switch (event) {
                case ON_RESUME:
                    handler.onLifeCycleOnResume(this);
                    break;
                case ON_PAUSE:
                    handler.onLifeCycleOnPause(this);
                    break;
                case ON_DESTROY:
                    handler.onLifeCycleOnDestroy(this);
                    unregisterLifeCycleVideoHandler(lifecycle);
                    break;
                default:
                    break;
            }
        };
        List<LifecycleEventObserver> list = observers.get(lifecycle);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(lifecycle, list);
        }
        list.add(observer);
        lifecycle.addObserver(observer);
    }

    public void unregisterLifeCycleVideoHandler(Lifecycle lifecycle) {
        List<LifecycleEventObserver> list = observers.remove(lifecycle);
        if (list != null) {
            for (LifecycleEventObserver observer : list) {
                lifecycle.removeObserver(observer);
            }
        }
    }

    /** Releases the current media view's player. */
    public void release() {
        SimpleMediaView view = simpleMediaView.get();
        if (view != null) {
            view.release();
        }
    }

    /** Releases the current media view and forgets it. */
    public void releaseVideoPatch() {
        release();
        simpleMediaView = new WeakReference<>(null);
    }
}
