// Stand-in for the settings SDK's manager of one settings namespace: config, settings classes, updates and listeners.
package com.bytedance.news.common.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.c_2;
import com.bytedance.news.common.settings.api.model.SettingsRequestModel;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    /** An update that is not forced waits this long after the previous one. */
    private static final long MIN_INTERVAL_MS = 60 * 60 * 1000L;
    private static final Map<String, a_2> MANAGERS = new ConcurrentHashMap<>();
    private static volatile Executor defaultExecutor;

    private final String namespace;
    private final Map<g, Boolean> listeners = new ConcurrentHashMap<>();
    private final Set<Class<?>> obtained = ConcurrentHashMap.newKeySet();
    private final AtomicBoolean updating = new AtomicBoolean();
    private volatile b_2 provider;
    private volatile com.bytedance.news.common.settings.c_2 config;

    private a_2(String namespace) {
        this.namespace = namespace;
    }

    public static a_2 a(String namespace) {
        return MANAGERS.computeIfAbsent(namespace == null ? "" : namespace, a_2::new);
    }

    public void a(b_2 provider) {
        this.provider = provider;
        config = null;
    }

    /** Registers listener; with onMainThread it is called on the main thread. */
    public void a(g listener, boolean onMainThread) {
        listeners.put(listener, onMainThread);
    }

    public void a(g listener) {
        a(listener, false);
    }

    void remove(g listener) {
        listeners.remove(listener);
    }

    /** The settings of clazz for this namespace. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T a(Class<T> clazz) {
        com.bytedance.news.common.settings.api.annotation.a_2 ann =
                clazz.getAnnotation(com.bytedance.news.common.settings.api.annotation.a_2.class);
        String key = ann != null ? ann.a() : clazz.getName();
        if (ILocalSettings.class.isAssignableFrom(clazz)) {
            return (T) f.LOCAL_SETTINGS_CACHE.a((Class) clazz, config(), key);
        }
        T settings = (T) f.SETTINGS_CACHE.a((Class) clazz, config(), key);
        obtained.add(clazz);
        return settings;
    }

    /** Asks the server for new settings in the background; without force, not more than once an hour. */
    public void a(boolean force) {
        com.bytedance.news.common.settings.c_2 cfg = config();
        if (cfg == null || !updating.compareAndSet(false, true)) {
            return;
        }
        SharedPreferences state = cfg.context.getSharedPreferences("settings_state", Context.MODE_PRIVATE);
        String version = versionCode();
        boolean due = force || System.currentTimeMillis() - state.getLong("last_fetch_" + namespace, 0) >= MIN_INTERVAL_MS
                || !String.valueOf(version).equals(state.getString("version_" + namespace, null));
        if (!due) {
            updating.set(false);
            return;
        }
        executor(cfg).execute(() -> {
            try {
                fetch(cfg, state, version);
            } finally {
                updating.set(false);
            }
        });
    }

    private void fetch(com.bytedance.news.common.settings.c_2 cfg, SharedPreferences state, String version) {
        c_2 response = cfg.requestService != null ? cfg.requestService.a()
                : cfg.requestV3Service != null ? cfg.requestV3Service.requestV3(new SettingsRequestModel(namespace)) : null;
        if (response == null || !response.a || response.b == null) {
            return;
        }
        long now = System.currentTimeMillis();
        state.edit().putLong("last_fetch_" + namespace, now).putString("version_" + namespace, version).apply();
        com.bytedance.news.common.settings.api.e data = new com.bytedance.news.common.settings.api.e(response.b.a(),
                response.c, String.valueOf(response.e != 0 ? response.e : now), true);
        com.bytedance.news.common.settings.internal.g.a(cfg.context).a(namespace, data);
        if (response.d != null && !response.d.isEmpty()) {
            com.bytedance.news.common.settings.api.a.a_2.a(cfg.context).a(namespace, response.d);
        }
        com.bytedance.news.common.settings.api.b.a_2.a(cfg.context).a(response.c, cfg.abVersionService);
        for (Class<?> clazz : obtained) {
            ((ISettings) a(clazz)).updateSettings(data);
        }
        Handler main = null;
        for (Map.Entry<g, Boolean> entry : listeners.entrySet()) {
            g listener = entry.getKey();
            if (entry.getValue()) {
                if (main == null) {
                    main = new Handler(Looper.getMainLooper());
                }
                main.post(() -> listener.onSettingsUpdate(data));
            } else {
                listener.onSettingsUpdate(data);
            }
        }
    }

    /** The config from this namespace's provider, or for the default namespace from the registered SettingsConfigProvider. */
    private com.bytedance.news.common.settings.c_2 config() {
        if (config == null) {
            synchronized (this) {
                if (config == null) {
                    if (provider != null) {
                        config = provider.a();
                    } else if (namespace.isEmpty()) {
                        SettingsConfigProvider app = ServiceManager.getService(SettingsConfigProvider.class);
                        config = app != null ? app.getConfig() : null;
                    }
                    if (config != null) {
                        com.bytedance.news.common.settings.internal.b_2.a(config.context);
                    }
                }
            }
        }
        return config;
    }

    private String versionCode() {
        SettingsConfigProvider app = namespace.isEmpty() ? ServiceManager.getService(SettingsConfigProvider.class) : null;
        e lazy = app != null ? app.getLazyConfig() : null;
        return lazy != null ? lazy.updateVersionCode : null;
    }

    private static Executor executor(com.bytedance.news.common.settings.c_2 cfg) {
        if (cfg.executor != null) {
            return cfg.executor;
        }
        if (defaultExecutor == null) {
            synchronized (a_2.class) {
                if (defaultExecutor == null) {
                    defaultExecutor = Executors.newSingleThreadExecutor(r -> {
                        Thread t = new Thread(r, "settings");
                        t.setDaemon(true);
                        return t;
                    });
                }
            }
        }
        return defaultExecutor;
    }
}
