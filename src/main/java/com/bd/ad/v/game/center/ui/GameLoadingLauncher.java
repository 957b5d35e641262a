/*
 * Starts the loading screen for a game and records launch state in static fields that other
 * classes read. currentModel holds the last model passed in. launching becomes true on non-ad
 * launches, and nothing here resets it. pending changes only through setPending. Ad models go to
 * AdLoadingActivity, while others open a loading activity inside GameLoadingAdActivityGroup.
 */
package com.bd.ad.v.game.center.ui;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.ad.douyin_game.DouYinGameActivity;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameLoadingLauncher {
    public static ChangeQuickRedirect quickRedirect;
    private static GameDownloadModel currentModel;
    public static boolean launching;
    private static boolean pending;


    public static void launch(Context context, GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{context, gameDownloadModel}, null, quickRedirect, true, 30695).isSupported) {
            return;
        }
        // The source tag is a fixed non-empty string only when the context is an instance of the
        // activity class tested here; otherwise it is empty.
        launchWithSource(context, gameDownloadModel, context instanceof DouYinGameActivity ? "摸摸鱼_游戏" : "");
    }

    public static void launchWithSource(Context context, GameDownloadModel gameDownloadModel, String source) {
        if (PatchProxy.proxy(new Object[]{context, gameDownloadModel, source}, null, quickRedirect, true, 30693).isSupported) {
            return;
        }
        // A null context falls back to the application instance; gameDownloadModel must not be
        // null, because its package name is read right away.
        if (context == null) {
            context = VApplication.getInstance();
        }
        currentModel = gameDownloadModel;
        String gamePackageName = gameDownloadModel.getGamePackageName();
        // Ad models return before launching is set, but currentModel has already been updated.
        if (gameDownloadModel.isAd()) {
            AdLoadingActivity.Companion.start(context, gameDownloadModel.getDownloadUrl());
            return;
        }
        launching = true;
        // Plugin-mode games use GameLoadingActivity and the others use
        // SystemInstallGameLoadingActivity; both receive the same package name and source.
        if (gameDownloadModel.isPluginMode()) {
            GameLoadingAdActivityGroup.start(context, GameLoadingActivity.createIntent(context, gamePackageName, source));
        } else {
            GameLoadingAdActivityGroup.start(context, SystemInstallGameLoadingActivity.createIntent(context, gamePackageName, source));
        }
    }

    public static void launchGameLoadingActivity(Context context, GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{context, gameDownloadModel}, null, quickRedirect, true, 30694).isSupported) {
            return;
        }
        if (context == null) {
            context = VApplication.getInstance();
        }
        currentModel = gameDownloadModel;
        launching = true;
        // Unlike launchWithSource, this path checks neither isAd nor plugin mode, and it opens
        // GameLoadingActivity directly rather than through the activity group.
        GameLoadingActivity.startLoadingForLaunch(context, gameDownloadModel.getGamePackageName());
    }

    public static GameDownloadModel getCurrentModel() {
        return currentModel;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean pending) {
        GameLoadingLauncher.pending = pending;
    }
}
