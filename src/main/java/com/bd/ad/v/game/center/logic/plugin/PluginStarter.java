/*
 * Launches a game inside its plugin, then records the package-to-game binding. Both startActivity
 * variants do the same steps. They resolve a plugin id from the game's package name and read the
 * app flag and plugin type from the game info. They pass these, with an intent, to the plugin from
 * PluginUtils.getPlugin, and then call PluginGameRegistry.bindPackage so later lookups by package
 * name find this game. The id-based variant fetches the model from GameModelManager and only logs
 * when none exists. The model-based variant also writes a launch record and builds its own intent.
 * Every entry point defers to PatchProxy first.
 */
package com.bd.ad.v.game.center.logic.plugin;

import android.content.Intent;

import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.plugin.api.PluginStarterApi;
import com.bd.ad.v.game.center.utils.PluginIdResolver;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 启动一个插件内游戏
 */
public class PluginStarter implements PluginStarterApi {
    public static ChangeQuickRedirect redirect;
    private static PluginStarter instance;

    public static PluginStarterApi getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 25690);
        if (proxy.isSupported) {
            return (PluginStarterApi) proxy.result;
        }
        // Double-checked creation, so concurrent first calls share one starter.
        if (instance == null) {
            synchronized (PluginStarter.class) {
                if (instance == null) {
                    instance = new PluginStarter();
                }
            }
        }
        return instance;
    }

    @Override
    public void startActivity(long gameId, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId), intent}, this, redirect, false, 25689).isSupported) {
            return;
        }
        // An unknown id gives null here; the method then only logs, and neither launches nor
        // binds.
        GameDownloadModel gameById = GameModelManager.getInstance().getGameById(gameId);
        if (gameById != null) {
            int pluginId = PluginIdResolver.getPluginId(gameById.getGamePackageName());
            long appFlag = gameById.getGameInfo().getAppFlag();
            PluginUtils.getPlugin(pluginId).startActivity(gameById.getGamePackageName(), gameById.getGameInfo().getPluginType(), appFlag, intent);
            // The binding is written after the plugin launch call, so it is stored only when that
            // call returns without throwing.
            PluginGameRegistry.getInstance().bindPackage(gameId, gameById.getGamePackageName());
            return;
        }
        VLog.i("PluginContext", "startActivity , gameModel = null");
    }

    @Override
    public void startActivity(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, this, redirect, false, 25692).isSupported) {
            return;
        }
        int pluginId = PluginIdResolver.getPluginId(gameDownloadModel.getGamePackageName());
        long appFlag = gameDownloadModel.getGameInfo().getAppFlag();
        // Records the launch under a key built from pluginEngineLaunchLog and the plugin id, with
        // the package name; the id-based variant writes no such record.
        LaunchRecorder.addLaunchRecord(LaunchRecorder.pluginEngineLaunchLog + pluginId, gameDownloadModel.getGamePackageName());
        // No intent comes from the caller on this path, so buildLaunchIntent supplies one from the
        // model.
        PluginUtils.getPlugin(pluginId).startActivity(gameDownloadModel.getGamePackageName(), gameDownloadModel.getGameInfo().getPluginType(), appFlag, buildLaunchIntent(gameDownloadModel));
        PluginGameRegistry.getInstance().bindPackage(gameDownloadModel.getGameId(), gameDownloadModel.getGamePackageName());
    }

    private static Intent buildLaunchIntent(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, null, redirect, true, 25691);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent extraLaunchIntent = gameDownloadModel.getExtraLaunchIntent();
        // Falls back to a fresh empty Intent when the model carries no extra launch intent, so
        // this path never passes null to the plugin.
        return extraLaunchIntent == null ? new Intent() : extraLaunchIntent;
    }
}
