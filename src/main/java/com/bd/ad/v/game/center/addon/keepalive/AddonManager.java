/*
 * Global activity-lifecycle listener that keeps per-activity keep-alive retriers and binds from
 * the resumed activity in one of two modes. Entries are keyed by the activity class's simple name.
 * One map holds plain KeepAliveRetrier entries; the other pairs a ServiceBindHelper with a retrier
 * for the shell path. The local shellMode flag, set through setShellMode, and the download widget
 * AddonManager.isShellMode() together decide which map is filled on create, emptied on destroy and
 * used on resume. register attaches the singleton to the application so these callbacks fire.
 */
package com.bd.ad.v.game.center.addon.keepalive;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.bd.ad.mira.keepalive.KeepAliveManager;
import com.bd.ad.mira.keepalive.KeepAliveRetrier;
import com.bd.ad.v.game.center.addon.ShellPluginManager;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例，全局初始化
 */
public class AddonManager extends com.bytedance.apm.perf.a.a.c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly; register hands it to the application and setShellMode writes its flag.
     */
    private static final AddonManager instance = new AddonManager();
    /**
     * Keys are simple class names, so two live activities of the same class share one entry and
     * the later create replaces it.
     */
    private final Map<String, KeepAliveRetrier> keepAliveRetriers = new HashMap<>();
    private final Map<String, Pair<ServiceBindHelper, KeepAliveRetrier>> shellRetriers = new HashMap<>();
    /**
     * volatile so a setShellMode call from another thread is seen by the lifecycle callbacks.
     */
    private volatile boolean shellMode = false;

    private AddonManager() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 5987).isSupported) {
            return;
        }

        // While shellMode is off both maps get an entry, so either path has one ready once the
        // mode is switched on; otherwise only the map for the current widget-side mode is filled.
        if (!shellMode) {
            keepAliveRetriers.put(activity.getClass().getSimpleName(), new KeepAliveRetrier());
            shellRetriers.put(activity.getClass().getSimpleName(), new Pair<>(new ServiceBindHelper(), new KeepAliveRetrier()));
        } else if (!com.bd.ad.v.game.center.download.widget.impl.AddonManager.isShellMode()) {
            keepAliveRetriers.put(activity.getClass().getSimpleName(), new KeepAliveRetrier());
        } else {
            shellRetriers.put(activity.getClass().getSimpleName(), new Pair<>(new ServiceBindHelper(), new KeepAliveRetrier()));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5992).isSupported) {
            return;
        }

        handleActivity(activity);
        // The ad preload manager call runs on every resume, whatever the mode.
        AdServiceFacade.initPreloadAdManager(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5990).isSupported) {
            return;
        }

        // Removal follows only the widget-side mode, not shellMode, so an entry added to the other
        // map stays until handleActivity clears that map.
        if (!com.bd.ad.v.game.center.download.widget.impl.AddonManager.isShellMode()) {
            keepAliveRetriers.remove(activity.getClass().getSimpleName());
        } else {
            shellRetriers.remove(activity.getClass().getSimpleName());
        }
    }

    private void handleActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5991).isSupported) {
            return;
        }

        // Nothing happens while shellMode is off, so resumes before setShellMode(true) bind
        // nothing.
        if (shellMode) {
            if (!com.bd.ad.v.game.center.download.widget.impl.AddonManager.isShellMode()) {
                // Non-shell path: the addon check is turned back on and the shell map is emptied,
                // so after switching back, activities must be created again to refill it.
                KeepAliveManager.getInstance((activity)).setSkipAddonCheck(false);
                shellRetriers.clear();
                KeepAliveRetrier retrier = keepAliveRetriers.get(activity.getClass().getSimpleName());
                if (null != retrier) {
                    retrier.tryBind(activity);
                }
            } else {
                // Shell path: the addon check is skipped and plain retriers are dropped. Binding
                // happens only if the helper connects and ShellPluginManager reports the plugin
                // installed.
                KeepAliveManager.getInstance((activity)).setSkipAddonCheck(true);
                keepAliveRetriers.clear();
                Pair<ServiceBindHelper, KeepAliveRetrier> pair = shellRetriers.get(activity.getClass().getSimpleName());
                ServiceBindHelper helper = pair == null ? null : pair.first;
                // Order matters: tryConnect runs first and counts a failure against the helper's
                // retry limit, and the plugin check is made only after a connection is reported.
                if (null != helper && helper.tryConnect() && ShellPluginManager.getInstance().isPluginInstalled()) {
                    pair.second.tryBind(activity);
                }
            }
        }
    }

    public static void register() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5989).isSupported) {
            return;
        }

        GlobalApplicationHolder.get().registerActivityLifecycleCallbacks(instance);
    }

    /**
     * Besides storing the flag, this applies the new mode at once to the top alive activity, if
     * any, instead of waiting for its next resume.
     */
    public static void setShellMode(boolean shellMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(shellMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5988).isSupported) {
            return;
        }

        instance.shellMode = shellMode;
        Activity activity = VActivityManager.getTopAliveActivity();
        if (null != activity) {
            instance.handleActivity(activity);
        }
    }
}
