package com.bd.ad.game.center.virtual.provider;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.virtual.OpenEventDispatcher;

/**
 * Entry of the CP ad test tool: opens a game under test with its ad config from the server.
 * Once the tool has used it, the debug engine choice applies to game launches.
 */
public class CpTestProvider implements LegacyVirtualProvider {

    /** Whether the CP test tool has driven a game launch in this process. */
    public static volatile boolean enabled;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Bundle call(String method, Bundle extras) {
        if (!"OPEN_TEST_GAME".equals(method) || extras == null) {
            return null;
        }
        enabled = true;
        String packageName = extras.getString("packageName");
        VHttpUtils.create(API.class).getGamesInfo(packageName, "", false, "", 0)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new CpTestProvider$4(this, packageName,
                        extras.getBoolean("showMmyAd"), extras.getBoolean("openAd", true),
                        extras.getString("fileName"), extras.getBoolean("forceOpen"),
                        extras.getString("sourcePath"), extras.getString("extraInfo"),
                        extras.getInt("delay")));
        return null;
    }

    /** Shows a long toast on the main thread. */
    static void showToast(CpTestProvider provider, String message) {
        provider.mainHandler.post(new CpTestProvider$5(provider, message));
    }

    /**
     * Opens the game after the delay and reports its open result; a game without a model can't
     * be opened.
     */
    static void openTestGame(CpTestProvider provider, String packageName, String fileName, boolean forceOpen,
                             String sourcePath, String extraInfo, int delay, boolean fromRequest,
                             GameDownloadModel model) {
        if (model == null) {
            showToast(provider, "游戏信息为空，无法打开：" + packageName);
            return;
        }
        OpenEventDispatcher.getInstance().addListener(new CpTestProvider$1(provider, model));
        provider.mainHandler.postDelayed(new CpTestProvider$2(provider, model, extraInfo), Math.max(delay, 0));
    }

    /** Keeps the engine service bound and opens the game. */
    static void launchPluginGame(CpTestProvider provider, GameDownloadModel model, String extraInfo) {
        provider.mainHandler.post(new CpTestProvider$3(provider));
        GameTaskManager.getInstance().openGame(VApplication.getContext(), model);
    }
}
