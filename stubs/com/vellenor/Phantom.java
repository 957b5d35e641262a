// Stand-in for the virtual engine's entry: attaches the host and calls the lifecycle callbacks it holds.
package com.vellenor;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import com.vellenor.export.AbsPhantomLifecycle;
import com.vellenor.export.AbsPluginLifecycle;
import com.vellenor.export.i.IEventListener;
import com.vellenor.export.i.INotificationInterceptor;
import com.vellenor.export.i.IPTSdkConfig;
import com.vellenor.export.i.ISettingsProvider;
import com.vellenor.export.i.a_2;
import com.vellenor.export.i.e;
import com.vellenor.runtime.PhantomRuntime;
import java.util.ArrayList;
import java.util.List;

public class Phantom {
    private static final HostService HOST_SERVICE = new HostService();
    private static final LifecycleManager LIFECYCLE_MANAGER = new LifecycleManager();
    private static IPTSdkConfig.GlobalConfig globalConfig;

    public static void attachBaseContext(Application app, Context base, IPTSdkConfig.GlobalConfig config) {
        globalConfig = config;
        PhantomRuntime.getInstance().setHostContext(base);
        HOST_SERVICE.log("attach " + (config == null ? null : config.packageName));
        for (Object cb : LIFECYCLE_MANAGER.callbacks) {
            if (cb instanceof AbsPhantomLifecycle) ((AbsPhantomLifecycle) cb).onHostAttached(app);
            if (cb instanceof AbsPluginLifecycle) ((AbsPluginLifecycle) cb).onHostCreate(app);
        }
    }

    public static void onCreate(Application app) {
        PhantomRuntime.getInstance().setHostContext(app);
        HOST_SERVICE.log("create " + app.getPackageName());
        for (Object cb : LIFECYCLE_MANAGER.callbacks) {
            if (cb instanceof AbsPhantomLifecycle) ((AbsPhantomLifecycle) cb).onHostReady(app);
            if (cb instanceof AbsPluginLifecycle) ((AbsPluginLifecycle) cb).onHostInit(app);
        }
    }

    public static IPTSdkConfig.GlobalConfig getGlobalConfig() { return globalConfig; }

    public static HostService getHostService() { return HOST_SERVICE; }

    public static LifecycleManager getLifecycleManager() { return LIFECYCLE_MANAGER; }

    /** Holds the host's providers and the engine's own log lines. */
    public static class HostService {
        private final List<Long> logTimes = new ArrayList<>();
        private final List<String> logs = new ArrayList<>();
        private IEventListener eventListener;
        private a_2 featureSwitch;
        private ISettingsProvider settingsProvider;
        private e scoreProvider;
        private INotificationInterceptor notificationInterceptor;

        synchronized void log(String line) {
            logTimes.add(System.currentTimeMillis());
            logs.add(line);
        }

        public synchronized List<String> getLogs(long startTime, long endTime) {
            List<String> out = new ArrayList<>();
            for (int i = 0; i < logs.size(); i++) {
                long t = logTimes.get(i);
                if (t >= startTime && t <= endTime) out.add(logs.get(i));
            }
            return out;
        }

        public void setEventListener(IEventListener l) { eventListener = l; }

        public void setFeatureSwitch(a_2 s) { featureSwitch = s; }

        public void setSettingsProvider(ISettingsProvider p) { settingsProvider = p; }

        public void setScoreProvider(e p) { scoreProvider = p; }

        public void setNotificationInterceptor(INotificationInterceptor i) { notificationInterceptor = i; }

        /** Reports an engine event to the host's listener. */
        public void sendEvent(String name, Bundle bundle) {
            log("event " + name);
            if (eventListener != null) eventListener.onEvent(name, bundle);
        }

        /** Asks the host's feature switch; 0 when none is set. */
        public int getFeature(String name) { return featureSwitch == null ? 0 : featureSwitch.a(name); }

        public Bundle getSettings(String key) { return settingsProvider == null ? null : settingsProvider.getSettings(key); }

        public float getScore() { return scoreProvider == null ? 0f : scoreProvider.a(); }

    }

    /** Keeps the lifecycle callbacks in the order they were added. */
    public static class LifecycleManager {
        final List<Object> callbacks = new ArrayList<>();

        public void addCallback(Object callback) { callbacks.add(callback); }

        public List<Object> getCallbacks() { return callbacks; }
    }
}
