package com.bd.ad.game.center.virtual.provider;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * Looks up, before a local game opens, whether the server offers a newer version of it; the
 * answer goes along with the next launch events.
 */
public class GameUpgradeInfoVirtualProvider implements IVirtualProviderV2 {

    @Override
    public Bundle call(String method, Bundle extras) {
        if (!"fetch_game_upgrade_info".equals(method) || extras == null) {
            return null;
        }
        String pkgName = extras.getString("pkg_name");
        if (TextUtils.isEmpty(pkgName)) {
            return null;
        }
        VHttpUtils.create(API.class).getGamesInfo(pkgName, "", false, "", 0)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<GameInfoBean>() {
                    @Override
                    public void onSuccess(GameInfoBean bean) {
                        if (bean == null || bean.getData() == null || bean.getData().getList() == null
                                || bean.getData().getList().isEmpty()) {
                            return;
                        }
                        GameSummaryBean game = bean.getData().getList().get(0);
                        GameDownloadModel local = GameModelManager.getInstance().getGameByPackage(pkgName);
                        if (game == null || game.getApk() == null || local == null || local.getGameInfo() == null) {
                            return;
                        }
                        long latest = game.getApk().getVersionCode();
                        VirtualEventReporter.put(pkgName, latest, latest > local.getGameInfo().getVersionCode());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Without an answer the launch events go out without upgrade info.
                    }
                });
        return null;
    }

    /**
     * Upgrade info of the game being opened, kept for its launch events until reset.
     */
    public static class VirtualEventReporter {
        private static final Bundle PARAMS = new Bundle();
        private static String source = "";

        static synchronized void put(String pkgName, long latestVersionCode, boolean needUpgrade) {
            PARAMS.putString("upgrade_pkg_name", pkgName);
            PARAMS.putLong("upgrade_version_code", latestVersionCode);
            PARAMS.putString("need_upgrade", needUpgrade ? "yes" : "no");
        }

        /** A copy of the kept params. */
        public static synchronized Bundle getBundle() {
            return new Bundle(PARAMS);
        }

        /** Drops the kept params and sets the source of the next events. */
        public static synchronized void reset(String newSource) {
            PARAMS.clear();
            source = newSource == null ? "" : newSource;
        }

        public static synchronized String getDefaultSource() {
            return source;
        }

        /** Sends the event with the kept params. */
        public static void report(String event) {
            EventTracker.newEvent(event).setSource(getDefaultSource()).bundle(getBundle()).send();
        }
    }
}
