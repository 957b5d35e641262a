/*
 * Bridges provider calls to the blacklist and to event tracking. getAdBlockList reads the current
 * list from AdBlockListManager. reportBlockAd validates a report bundle, looks up the game model
 * by package name and sends an ad_show event, whose brand comes from
 * AdBlockListManager.getAdBrand. refreshAdBlockList starts a new asynchronous fetch of the list.
 */
package com.bd.ad.v.game.center.virtual.adblock;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;

public class AdBlockReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取广告黑名单
     *
     * @return arrayList
     */
    public ArrayList<String> getAdBlockList() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34143);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        return AdBlockListManager.getAdBlockActivities();
    }

    /**
     * 游戏内广告展示时，上报数据埋点
     *
     * @param bundle 上报数据到插件
     */
    public void reportBlockAd(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34144).isSupported) {
            return;
        }
        // Expected shape: the outer bundle carries an inner bundle under key_bundle that holds
        // pkg_name. A missing layer ends the call silently, while an empty package name is also
        // logged.
        if (bundle == null) {
            return;
        }

        Bundle gameBundle = bundle.getBundle("key_bundle");

        if (gameBundle == null) {
            return;
        }
        String packageName = gameBundle.getString("pkg_name");
        if (TextUtils.isEmpty(packageName)) {
            VLog.e("AdBlockList", "游戏包名为空！");
            return;
        }

        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Only games known to the plugin registry are reported. An unknown package is logged and
        // dropped without an event.
        GameDownloadModel gameShortInfo = PluginGameRegistry.getInstance().findGameModel(packageName);

        if (gameShortInfo == null) {
            VLog.e("AdBlockList", "gameShortInfo == null!!!");
            return;
        }

        VLog.e("AdBlockList", "游戏内展示了黑名单广告！！" + packageName);

        reportAdShow(gameBundle, gameShortInfo);
    }

    /**
     * 上报广告数据的埋点
     *
     * @param bundle           上报数据到插件
     * @param gameDownloadModel 游戏抽象
     */
    private void reportAdShow(Bundle bundle, GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{bundle, gameDownloadModel}, this, changeQuickRedirect, false, 34142).isSupported) {
            return;
        }

        // Besides the inner bundle, the event records game_type, which is empty without game info.
        // adskip is yes only when game info, its skip-ad config and that config's enable flag are
        // all present and true. ad_brand comes from the inner bundle's ad_page and is empty when
        // that is absent or unmatched, and ad_type is always rewarded_video_ad.
        EventTracker.newEvent().setEventName("ad_show")
                .putBundle(bundle)
                .put("game_id", gameDownloadModel.getGameId())
                .put("game_name", gameDownloadModel.getGameName())
                .put("game_type", gameDownloadModel.getGameInfo() != null ? gameDownloadModel.getGameInfo().getGameType() : "")
                .put("adskip", gameDownloadModel.getGameInfo() != null
                        && gameDownloadModel.getGameInfo().getSkipAdConfigBean() != null
                        && gameDownloadModel.getGameInfo().getSkipAdConfigBean().enable ? "yes" : "no")
                .put("ad_brand", AdBlockListManager.getAdBrand(bundle.getString("ad_page")))
                .put("ad_type", "rewarded_video_ad")
                .build()
                .send();
    }


    /**
     * 刷新黑名单数据
     */
    public static void refreshAdBlockList() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34145).isSupported) {
            return;
        }
        // Returns before the request finishes; getAdBlockList reflects the new list only after a
        // successful response.
        AdBlockListManager.fetchAdBlockList();
    }
}
