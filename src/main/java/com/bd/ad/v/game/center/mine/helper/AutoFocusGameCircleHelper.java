/*
 * Opens the game circles of games the user has downloaded, played or reserved by passing game ids
 * to CommunityNavigator.openCircle. register attaches the singleton to GameTaskManager download
 * callbacks and to the default EventBus, and it must run before any of the per-game triggers can
 * fire. A game-open event goes through LocalGameInfoManager, which turns a package name into a
 * game id before openGameCircle uses it. The two batch paths, handleReservedList and
 * autoFocusFollowedGames, each guard themselves with a boolean in AppSettingsStore and send one
 * comma-joined id string.
 */
package com.bd.ad.v.game.center.mine.helper;

import android.text.TextUtils;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.api.GameApi;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.util.follow.CommunityNavigator;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.event.GameReserveEvent;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.game.cache.GameCacheManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReservedListBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 自动关注下载过的、玩过的游戏圈
 */
public class AutoFocusGameCircleHelper implements DownloadStatusListener {
    /**
     * Passed to PatchProxy.proxy at the top of most methods here; when the proxy reports the call
     * as supported, the method returns, or returns the proxy result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile AutoFocusGameCircleHelper instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, the inner
     * check stops two threads that both saw null from building two instances, and volatile on the
     * field publishes the fully built object.
     */
    public static AutoFocusGameCircleHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26449);
        if (proxy.isSupported) return (AutoFocusGameCircleHelper) proxy.result;
        if (instance == null) {
            synchronized (AutoFocusGameCircleHelper.class) {
                if (instance == null) {
                    instance = new AutoFocusGameCircleHelper();
                }
            }
        }
        return instance;
    }

    public void register() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26447).isSupported) {
            return;
        }

        GameTaskManager.getInstance().addStatusListener(this);
        // EventBus delivers GameOpenEvent and GameReserveEvent to the @Subscribe methods below
        // only after this call; registering the same subscriber twice makes EventBus throw, so
        // this should run once.
        EventBus.getDefault().register(this);
    }


    /**
     * A download start and a download finish each send the game id, e.g. id 123 becomes the string
     * "123".
     */
    @Override
    public void onDownloadFinish(GameShortInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 26441).isSupported) {
            return;
        }

        CommunityNavigator.getInstance().openCircle(String.valueOf(gameInfo.getGameId()));
    }


    @Override
    public void onDownloadStart(GameShortInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 26443).isSupported) {
            return;
        }

        CommunityNavigator.getInstance().openCircle(String.valueOf(gameInfo.getGameId()));
    }


    @Override
    public void onStatusChanged(GameShortInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 26444).isSupported) {
            return;
        }

        // Only status 23 triggers openCircle; every other status change is ignored.
        if (gameInfo.getStatus() == 23) {
            CommunityNavigator.getInstance().openCircle(String.valueOf(gameInfo.getGameId()));
        }
    }

    @Subscribe
    public void onGameOpenEvent(GameOpenEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26448).isSupported) {
            return;
        }

        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.packageName)) {
            return;
        }
        //已下载游戏不需要自动关注游戏圈
        Object downloadModel = null;
        // With gameId -1 the lookup is skipped and downloadModel stays null, so the game is
        // handled as one without a download record.
        if (event.gameId != -1) {
            downloadModel = GameModelManager.getInstance().getGameById(event.gameId);
        }

        if (downloadModel == null) {
            // The callback may run at once from LocalGameInfoManager's cache or later, after a
            // network request for the package.
            LocalGameInfoManager.getInstance().getGameInfo(event.packageName, map -> openGameCircle(event, map));
        }
    }

    /**
     * Takes the bean for the opened package from the resolved map; an id of -1, which
     * LocalGameInfoManager stores as a placeholder when the server returns no list, is skipped so
     * no circle is opened for it.
     */
    private static void openGameCircle(GameOpenEvent event, Map<String, GameSummaryBean> map) {
        if (PatchProxy.proxy(new Object[]{event, map}, null, changeQuickRedirect, true, 26442).isSupported) {
            return;
        }

        GameSummaryBean gameSummaryBean = map.get(event.packageName);
        if (gameSummaryBean != null) {
            long appId = gameSummaryBean.getId();
            if (appId != -1) {
                CommunityNavigator.getInstance().openCircle(String.valueOf(appId));
            }
        }
    }

    /**
     * 游戏预约成功后自动关注该游戏圈
     *
     * @param event game reserve event
     */
    @Subscribe
    public void onGameReserveEvent(GameReserveEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26450).isSupported) {
            return;
        }

        if (event == null) {
            return;
        }
        // Only a reservation sends the id; an event with isReserved false does nothing.
        if (event.isReserved()) {
            CommunityNavigator.getInstance().openCircle(String.valueOf(event.getGameId()));
        }
    }

    /**
     * 处理根据预约列表自动关注游戏圈
     *
     * @param reservedBean reserved bean
     */
    public void handleReservedList(ReservedListBean reservedBean) {
        if (PatchProxy.proxy(new Object[]{reservedBean}, this, changeQuickRedirect, false, 26445).isSupported) {
            return;
        }

        // The flag is set to true before the list is used, so only the first call in this settings
        // store reaches focusGameCircles and every later call returns at this check.
        if (!AppSettingsStore.getDefault().getBoolean("AUTO_FOCUS_RESERVE_GAME", false)) {
            AppSettingsStore.getDefault().putBoolean("AUTO_FOCUS_RESERVE_GAME", true);
            if (reservedBean != null) {
                focusGameCircles(reservedBean.data);
            }
        }
    }

    /**
     * 获取关注游戏列表，并自动关注对应游戏圈（成功后只执行一次）
     */
    public void autoFocusFollowedGames() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26452).isSupported) {
            return;
        }

        // AUTO_FOCUS_FOLLOW_GAME is only written in the success callback, so a failed request
        // leaves it false and the next call fetches the follow list again.
        if (!AppSettingsStore.getDefault().getBoolean("AUTO_FOCUS_FOLLOW_GAME", false)) {
            VHttpUtils.create(GameApi.class).fetchFollowList().compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<WrapperResponseModel<List<GameSummaryBean>>>() {
                @Override
                public void onSuccess(WrapperResponseModel<List<GameSummaryBean>> data) {
                    onFollowListSuccess(data);
                }

                public void onFollowListSuccess(WrapperResponseModel<List<GameSummaryBean>> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 26440).isSupported) {
                        return;
                    }

                    // Written before the ids are processed, so even an empty follow list ends
                    // further fetches.
                    AppSettingsStore.getDefault().putBoolean("AUTO_FOCUS_FOLLOW_GAME", true);
                    focusGameCircles(data.getData());
                    // The same follow list is also handed to GameCacheManager after the circles
                    // are opened.
                    GameCacheManager.instance.cacheGames(data.getData());
                }

                @Override
                public void onFail(int code, String msg) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 26439).isSupported) {
                        return;
                    }

                    VLog.e("AutoFocusGameCircleHelper", "getFollowedGame onFail code:" + code + ",msg:" + msg);
                }
            });
        }
    }

    /**
     * Joins every id into one comma-separated string and calls openCircle once; for ids 11, 22 and
     * 33 the loop builds "11,22,33," and the last character is removed to give "11,22,33". A null
     * or empty list returns early, so the length check only sees a filled builder.
     */
    private void focusGameCircles(List<GameSummaryBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 26451).isSupported) {
            return;
        }

        if (data == null || data.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (GameSummaryBean gameSummaryBean : data) {
            builder.append(gameSummaryBean.getId());
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
            CommunityNavigator.getInstance().openCircle(builder.toString());
        }
    }
}
