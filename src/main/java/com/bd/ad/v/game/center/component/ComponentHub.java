/*
 * Holds one process-wide hub. attach registers six module services with ServiceManager once and
 * keeps them in a list. onConfigurationChanged forwards to those listed services that implement
 * ComponentCallbacks. onCreate starts ActivityLifeObserver, and onTerminate removes it from the
 * Application kept at construction. Services are only findable through ServiceManager after attach
 * has run.
 */
package com.bd.ad.v.game.center.component;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import com.bd.ad.game.center.common.settings.SettingsConfigProviderImpl;
import com.bd.ad.mira.VmServiceImpl;
import com.bd.ad.pvp.IVmService;
import com.bd.ad.v.game.center.ad.api.service.IAdService;
import com.bd.ad.v.game.center.ad.serviceimpl.AdServiceImpl;
import com.bd.ad.v.game.center.api.service.IAppService;
import com.bd.ad.v.game.center.base.BaseActivityBizService;
import com.bd.ad.v.game.center.cloudgame.api.ICloudGameService;
import com.bd.ad.v.game.center.cloudgame.impl.CloudGameServiceImpl;
import com.bd.ad.v.game.center.common.base.IBaseActivityBizService;
import com.bd.ad.v.game.center.serviceimpl.AppServiceImpl;
import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.SettingsConfigProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Wires the app's modules: registers each module's service with ServiceManager when the
 * Application attaches, and passes the Application's lifecycle on to them.
 */
public class ComponentHub {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built hub.
     */
    private static volatile ComponentHub instance;

    private final Application app;
    /**
     * Kept so lifecycle events can be forwarded to the registered implementations.
     */
    private final List<Object> services = new ArrayList<>();
    private boolean attached;

    private ComponentHub(Application app) {
        this.app = app;
    }

    /**
     * Only the first call's Application is stored; later calls return that instance and ignore
     * their argument.
     */
    public static ComponentHub getInstance(Application app) {
        if (instance == null) {
            synchronized (ComponentHub.class) {
                if (instance == null) {
                    instance = new ComponentHub(app);
                }
            }
        }
        return instance;
    }

    /** Registers the services once per process. */
    public synchronized void attach(Application application, Context base) {
        // attach is synchronized, so even concurrent calls register the services once.
        if (attached) {
            return;
        }
        attached = true;
        register(SettingsConfigProvider.class, new SettingsConfigProviderImpl());
        register(IAppService.class, new AppServiceImpl());
        register(IAdService.class, new AdServiceImpl());
        register(IBaseActivityBizService.class, new BaseActivityBizService());
        register(IVmService.class, new VmServiceImpl());
        register(ICloudGameService.class, new CloudGameServiceImpl());
    }

    private <T> void register(Class<T> type, T impl) {
        // Other modules look the implementation up by its interface type.
        ServiceManager.registerService(type, impl);
        services.add(impl);
    }

    /** Starts tracking the activities for the foreground state. */
    public void onCreate(Application application) {
        ActivityLifeObserver.getInstance().init(application);
    }

    public void onConfigurationChanged(Configuration configuration) {
        // Before attach the list is empty, so nothing is forwarded.
        for (Object service : services) {
            if (service instanceof ComponentCallbacks) {
                ((ComponentCallbacks) service).onConfigurationChanged(configuration);
            }
        }
    }

    public void onTerminate() {
        // Uses the Application stored at construction, not any later one.
        app.unregisterActivityLifecycleCallbacks(ActivityLifeObserver.getInstance());
    }
}
