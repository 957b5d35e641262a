/*
 * Lazily creates and caches one object per typed key for the download widget code. The constructor
 * registers a factory for each of the seven static keys. get returns the cached object for a key,
 * or on the first request builds it through createInstance and stores it, so later calls return
 * that same object. Key does not override equals or hashCode, so map lookups match by identity and
 * only the static key objects find their entries.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import com.bd.ad.v.game.center.download.widget.CallbackDispatcher;
import com.bd.ad.v.game.center.download.widget.GameDownloadListener;
import com.bd.ad.v.game.center.download.widget.GameDownloadWidget;
import com.bd.ad.v.game.center.download.widget.PauseStatusChecker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ServiceLocator instance;

    /**
     * The type parameter of each key fixes what get casts its result to; the name string appears
     * only through toString.
     */
    public static Key<DownloadCoreManager> downloaderKey = new Key<>("downloader");
    public static Key<AdDownloaderImpl> adDownloaderKey = new Key<>("ad_downloader");
    public static Key<Bit64Downloader> bit64DownloaderKey = new Key<>("bit64_downloader");
    /**
     * Typed as GameDownloadListener, while its factory in the constructor builds a
     * StatusCheckerImpl.
     */
    public static Key<GameDownloadListener> statusCheckerKey = new Key<>("status_checker");
    public static Key<GameDownloadWidget> gameOperatorKey = new Key<>("game_operator");
    public static Key<CallbackDispatcher> callbackDispatcherKey = new Key<>("callback_dispatcher");
    public static Key<PauseStatusChecker> pauseStatusCheckerKey = new Key<>("pause_status_checker");

    /**
     * factories is filled once in the constructor; instances gains one entry the first time get is
     * called for each key.
     */
    private final Map<Object, Factory> factories = new HashMap<>();
    private final Map<Object, Object> instances = new HashMap<>();

    private interface Factory<T> {
        T createDependency();
    }

    /**
     * The private constructor means keys can only be made inside ServiceLocator, and each static
     * key below has a matching factory.
     */
    public static class Key<V> {
        private String name;

        private Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static ServiceLocator getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17503);
        if (proxy.isSupported) {
            return (ServiceLocator) proxy.result;
        }

        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }

        return instance;
    }

    /**
     * Public, so more locators than the shared one can exist; each has its own cache and builds
     * its own objects.
     */
    public ServiceLocator() {
        // Constructor references act as factories, and nothing is built until get first asks for
        // that key.
        factories.put(downloaderKey, DownloadCoreManager::new);
        factories.put(adDownloaderKey, AdDownloaderImpl::new);
        factories.put(bit64DownloaderKey, Bit64Downloader::new);
        factories.put(statusCheckerKey, StatusCheckerImpl::new);
        factories.put(gameOperatorKey, GameOperatorImpl::new);
        factories.put(callbackDispatcherKey, DownloadWidgetNotifier::new);
        factories.put(pauseStatusCheckerKey, ResumePauseChecker::new);
    }

    @SuppressWarnings("unchecked")
    private <T> T createInstance(Key<T> key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17504);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }

        // The unchecked cast holds because each key was registered with a factory of its own type.
        Factory<T> factory = (Factory<T>) factories.get(key);
        return factory.createDependency();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17505);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }

        // The factories are constructor references and never return null, so after the first call
        // for a key the cached object is always found here.
        Object object = instances.get(key);
        if (object == null) {
            object = createInstance(key);
            instances.put(key, object);
        }

        return (T) object;
    }
}
