/*
 * Fills a ComponentRegistry in the constructor with a factory per component class, and resolves
 * components from it by class on request. Some factories are shared: one ComponentProvider serves
 * both ad game classes, and one ReflectServiceFactory serves the three startup and task classes.
 * The rest are lambdas that build a fresh object. The application context given here is used only
 * by getContext.
 */
package com.bd.ad.v.game.center.logic;

import android.content.Context;

import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler;
import com.bd.ad.v.game.center.download.silent.impl.SilentDownloadManagerImpl;
import com.bd.ad.v.game.center.launch.task.MainTaskService;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.logic.adgame.AdGameManager;
import com.bd.ad.v.game.center.logic.adgame.ComponentProvider;
import com.bd.ad.v.game.center.logic.plugin2.PluginFactory;
import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.registry.ComponentRegistry;
import com.bd.ad.v.game.center.miraplugin.biz.live.LivePluginService;
import com.bd.ad.v.game.center.plugin.delay.DefaultManagerFactory;
import com.bd.ad.v.game.center.plugin.delay.DefaultStartupManager;
import com.bd.ad.v.game.center.plugin2.PluginServiceFactory;
import com.bd.ad.v.game.center.service.api.launcher.LauncherPreloader;
import com.bd.ad.v.game.center.service.api.viewmodel.ViewModelRegistrar;
import com.bd.ad.v.game.center.service.startup.api.bridge.GodzillaBridge;
import com.bd.ad.v.game.center.task.FeedShowTaskManager;
import com.bd.ad.v.game.center.task.ReflectServiceFactory;
import com.bd.ad.v.game.center.task.StartupTaskManager;

/**
 * The app's logic components: registers a factory for each one and hands out one instance per
 * class, made on first use.
 */
public class LogicManager {
    private final Context context;
    /**
     * Built once per LogicManager, so two managers hold separate registries and separate
     * components.
     */
    private final ComponentRegistry registry = new ComponentRegistry();

    public LogicManager(Context context) {
        this.context = context;
        ComponentProvider adGames = new ComponentProvider();
        registry.registerIfAbsent(AdGameBase.class, adGames);
        registry.registerIfAbsent(AdGameManager.class, adGames);
        // Two different classes are both named PluginManagerImpl and are told apart by their full
        // package names; each has its own factory.
        registry.registerIfAbsent(com.bd.ad.v.game.center.logic.plugin2.PluginManagerImpl.class, new PluginFactory());
        registry.registerIfAbsent(com.bd.ad.v.game.center.plugin2.PluginManagerImpl.class, new PluginServiceFactory());
        registry.registerIfAbsent(DefaultStartupManager.class, new DefaultManagerFactory());
        ReflectServiceFactory reflect = new ReflectServiceFactory();
        registry.registerIfAbsent(StartupTaskManager.class, reflect);
        registry.registerIfAbsent(FeedShowTaskManager.class, reflect);
        registry.registerIfAbsent(MainTaskService.class, reflect);
        // These factories ignore the class argument they are given and construct their one fixed
        // type with no arguments.
        registry.registerIfAbsent(SilentDownloadHandler.class, klass -> new SilentDownloadManagerImpl());
        registry.registerIfAbsent(GodzillaBridge.class, klass -> new GodzillaBridge());
        registry.registerIfAbsent(LauncherPreloader.class, klass -> new LauncherPreloader());
        registry.registerIfAbsent(ViewModelRegistrar.class, klass -> new ViewModelRegistrar());
        registry.registerIfAbsent(LivePluginService.class, klass -> new LivePluginService());
    }

    public Context getContext() {
        return context;
    }

    /**
     * The component registered for this class; throws when none is.
     */
    public <T extends Component> T get(Class<? extends Component> klass) {
        // T is not tied to klass, so the result is cast to whatever type the caller assigns it to;
        // a mismatched type fails at the call site rather than here.
        return registry.resolve(klass);
    }
}
