/*
 * Reports analytics for the download interference popups. trackShow sends a show event and
 * trackClick sends a click event. Both carry the game's id, name, package and install type plus
 * the popup type, with common, device and user parameters added before sending. The dialogs in
 * this package call trackShow from showDialog and trackClick from their button handlers.
 */
package com.bd.ad.v.game.center.downloadprompt;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DownloadInterfereTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void trackClick(DownloadedGameInfo gameInfo, String type, String action) {
        // When the PatchProxy call reports isSupported, the redirected body has run instead and
        // this method returns at once. Most methods in these files open with the same guard.
        if (PatchProxy.proxy(new Object[]{gameInfo, type, action}, null, changeQuickRedirect, true, 25316).isSupported) {
            return;
        }
        // A null game sends no event at all, rather than failing inside the parameter chain.
        if (gameInfo == null) {
            return;
        }
        EventTracker.getInstance().event("download_interfere_popup_click")
                .param("game_id", gameInfo.getGameId())
                .param("game_name", gameInfo.getName())
                .param("pkg_name", gameInfo.getPackageName())
                .param("install_type", gameInfo.getInstallType())
                .param("popup_type", type)
                .param("action", action)
                .withCommonParams()
                .withDeviceParams()
                .withUserParams()
                .send();
    }

    public static void trackShow(DownloadedGameInfo gameInfo, String type) {
        if (PatchProxy.proxy(new Object[]{gameInfo, type}, null, changeQuickRedirect, true, 25317).isSupported) {
            return;
        }
        if (gameInfo == null) {
            return;
        }
        EventTracker.getInstance().event("download_interfere_popup_show")
                .param("game_id", gameInfo.getGameId())
                .param("game_name", gameInfo.getName())
                .param("pkg_name", gameInfo.getPackageName())
                .param("install_type", gameInfo.getInstallType())
                .param("popup_type", type)
                .withCommonParams()
                .withDeviceParams()
                .withUserParams()
                .send();
    }

}
