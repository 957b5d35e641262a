/*
 * Decides, from a DownloadedGameInfo and the device's supported ABIs, whether a game counts as
 * compatible; isDownloadable adds a status check on top of that.
 */
package com.bd.ad.v.game.center.download.widget;

import com.bd.ad.v.game.center.common.util.AbiUtils;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameCompatChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isCompatibleGame(DownloadedGameInfo gameInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameInfo}, null, changeQuickRedirect, true, 17293);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (gameInfo == null) {
            return false;
        }
        // A device whose ABI list is null or lacks "armeabi-v7a" makes every game incompatible.
        if (AbiUtils.getSupportedAbis() == null || !AbiUtils.getSupportedAbis().contains("armeabi-v7a")) {
            return false;
        }
        // Plugins are judged by isGame64. Other games need bitModeOriginalValue of exactly 2, so
        // rows that still hold the column default 0 fail.
        if (gameInfo.isPlugin()) {
            return gameInfo.isGame64();
        } else {
            return gameInfo.getBitModeOriginalValue() == 2;
        }
    }

    public static boolean isDownloadable(DownloadedGameInfo gameModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameModel}, null, changeQuickRedirect, true, 17294);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (!GameCompatChecker.isCompatibleGame(gameModel)) return false;
        // Only status 0 is downloadable; null was already rejected by isCompatibleGame.
        return gameModel != null && gameModel.getStatus() == 0;
    }
}
