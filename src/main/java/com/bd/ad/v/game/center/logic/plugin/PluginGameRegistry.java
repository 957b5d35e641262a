/*
 * Records which game id a plugin package name belongs to, in the "plugin_game" preferences file,
 * and resolves package names back to game data. bindPackage stores the pair through savePackage.
 * findGameModel and findGameInfo read it through getGameId, then ask GameModelManager by id when a
 * binding exists and by package name otherwise. Each method first offers its arguments to
 * PatchProxy with the static redirect, and returns the proxied result instead of running its body
 * when that result is supported. PluginStarter binds each package here as it launches a game.
 */
package com.bd.ad.v.game.center.logic.plugin;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bd.ad.v.game.center.logic.plugin.api.PluginGameRegistryApi;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 将包名与游戏关联起来
 */
public class PluginGameRegistry implements PluginGameRegistryApi {
    /**
     * Passed to every PatchProxy.proxy call in this class; a supported proxy result replaces the
     * normal body of the method.
     */
    public static ChangeQuickRedirect redirect;
    private static PluginGameRegistry instance;

    public static PluginGameRegistryApi getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 25695);
        if (proxy.isSupported) {
            return (PluginGameRegistryApi) proxy.result;
        }
        // The outer check skips locking once the singleton exists; the inner check stops two
        // threads that both saw null from creating two registries.
        if (instance == null) {
            synchronized (PluginGameRegistry.class) {
                if (instance == null) {
                    instance = new PluginGameRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public void bindPackage(long gameId, String pkgName) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId), pkgName}, this, redirect, false, 25693).isSupported) {
            return;
        }
        savePackage(gameId, pkgName);
    }

    @Override
    public GameDownloadModel findGameModel(String pkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkgName}, this, redirect, false, 25694);
        if (proxy.isSupported) {
            return (GameDownloadModel) proxy.result;
        }
        long gameId = getGameId(pkgName);
        // Here -1 means "never bound", because getGameId returns it by default. For example, a
        // package bound to 123 is looked up with getGameById(123), while an unbound package falls
        // back to getGameByPackage.
        return gameId != -1 ? GameModelManager.getInstance().getGameById(gameId) : GameModelManager.getInstance().getGameByPackage(pkgName);
    }

    @Override
    public GameShortInfo findGameInfo(String pkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkgName}, this, redirect, false, 25697);
        if (proxy.isSupported) {
            return (GameShortInfo) proxy.result;
        }
        long gameId = getGameId(pkgName);
        // The same id-first, package-fallback choice as findGameModel, but it returns the short
        // info bean.
        return gameId != -1 ? GameModelManager.getInstance().getApiBeanById(gameId) : GameModelManager.getInstance().getApiBeanByPackage(pkgName);
    }

    private void savePackage(long gameId, String pkgName) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId), pkgName}, this, redirect, false, 25698).isSupported) {
            return;
        }
        // The package name is the key and the game id is the value, so binding a package again
        // overwrites its earlier game. apply() updates the in-memory preferences at once, so a
        // following getGameId already sees the new id.
        KevaSpAopHook.getSharedPreferences(VApplication.getInstance(), "plugin_game", Context.MODE_PRIVATE).edit().putLong(pkgName, gameId).apply();
    }

    public long getGameId(String pkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkgName}, this, redirect, false, 25696);
        // An unbound package yields -1, which makes the find methods fall back to a lookup by
        // package name.
        return proxy.isSupported ? ((Long) proxy.result).longValue() : KevaSpAopHook.getSharedPreferences(VApplication.getInstance(), "plugin_game", Context.MODE_PRIVATE).getLong(pkgName, -1L);
    }
}
