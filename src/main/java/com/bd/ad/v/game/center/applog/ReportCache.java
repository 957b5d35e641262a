/*
 * Keeps each game's report parameter map, taken from its log info when its download starts, and
 * hands it out once. registerDownloadListener must run first so that onDownloadStart fills the
 * shared concurrent map through cacheReports. takeReports then reads the entry and removes it.
 */
package com.bd.ad.v.game.center.applog;

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按游戏ID缓存上报参数，取出后即移除
 */
public class ReportCache {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Written from the download listener and read by takeReports callers. It holds the same map
     * object found in the game info. A later download start of the same game overwrites the
     * earlier entry.
     */
    private static ConcurrentHashMap<Long, Map<String, String>> reportCache =
            new ConcurrentHashMap<>();

    public static void registerDownloadListener() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6361).isSupported) {
            return;
        }
        GameTaskManager.getInstance()
                .addStatusListener(new DownloadStatusListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onDownloadQueue(GameShortInfo gameShortInfo) {

                    }

                    @Override
                    public void onDownloadStart(GameShortInfo gameShortInfo) {
                        if (PatchProxy.proxy(new Object[]{gameShortInfo}, this, quickRedirect, false, 6359).isSupported) {
                            return;
                        }
                        // A null anywhere in the model, game info, log info or reports chain skips
                        // caching and leaves any earlier entry for that game in place.
                        if (gameShortInfo != null) {
                            long gameId = gameShortInfo.getGameId();
                            GameDownloadModel model =
                                    GameModelManager.getInstance().getGameById(gameId);
                            if (model != null && model.getGameInfo() != null
                                    && model.getGameInfo().getGameLogInfo() != null
                                    && model.getGameInfo().getGameLogInfo().getReports() != null) {
                                cacheReports(gameId, model.getGameInfo().getGameLogInfo().getReports());
                            }
                        }
                    }
                });
    }

    private static void cacheReports(long gameId, Map<String, String> reports) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId), reports}, null, quickRedirect, true, 6360).isSupported) {
            return;
        }
        // ConcurrentHashMap rejects null values, so this check also keeps put from throwing.
        if (reports != null) {
            reportCache.put(gameId, reports);
        }
    }

    public static Map<String,String> takeReports(long gameId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(gameId)}, null, quickRedirect, true, 6363);
        if (proxy.isSupported) {
            return (Map<String, String>) proxy.result;
        }
        // Returns null when nothing was cached for the ID or the entry was already taken. After
        // removal, a second call returns null until the next download start caches again.
        Map<String, String> reports = reportCache.get(gameId);
        reportCache.remove(gameId);
        return reports;
    }
}
