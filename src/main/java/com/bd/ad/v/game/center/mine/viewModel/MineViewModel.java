/*
 * Backs the personal "mine" tab: it keeps the LiveData the screen observes, starts each load and
 * writes each result back into that LiveData on the main thread. Local games come through
 * MineGameChain into localGames or through MineGameLoader into mineGameList, and callers pass
 * those lists back into fetchGameSummaries, updatePlayTimes, mergeDownloadModels and
 * checkNativeUpdates. These mutate the beans in place and publish only what changed, keyed by
 * package name or game id. Network loads (game circles, share info, talent data, reserved games,
 * settings) each report into their own LiveData, and click handlers route through promoteInfo
 * modules with fixed fallback routes. Most methods first ask PatchProxy with a numeric constant
 * and return at once, or return its result, when it reports isSupported.
 */
package com.bd.ad.v.game.center.mine.viewModel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.downloadcenter.helper.DownloadCenterHelper;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.game.cache.GameCacheManager;
import com.bd.ad.v.game.center.mine.PersonalHomepageActivity;
import com.bd.ad.v.game.center.mine.event.MineEventHelper;
import com.bd.ad.v.game.center.mine.event.MineEventReporter;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.bean.MinePromoteInfo;
import com.bd.ad.v.game.center.mine.bean.MineShareInfo;
import com.bd.ad.v.game.center.mine.bean.MineTalentBean;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.mine.loader.MineGameLoader;
import com.bd.ad.v.game.center.mine.chain.MineGameChain;
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper;
import com.bd.ad.v.game.center.mine.helper.DownloadReservedHelper;
import com.bd.ad.v.game.center.mine.helper.MinePromoteManager;
import com.bd.ad.v.game.center.mine.helper.LocalGameInfoManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.settings.SettingsRepository;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bd.ad.v.game.center.talentarea.TalentAreaChecker;
import com.bd.ad.v.game.center.talentarea.api.TalentApi;
import com.bd.ad.v.game.center.user.edit.ModifyUserInfoActivity;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class MineViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect patchRedirect;
    private static String qqGroupKey = "YOUR_QQ_GROUP_KEY";
    /**
     * Separate from the base class's setLoading; only onRefresh and setLoadingState write it.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    //---用户及推广信息---
    @Bindable
    public MutableLiveData<User> userInfo = new MutableLiveData<>();
    /**
     * Read by the three click handlers, which use modules 0, 1 and 2 as the task, exchange and
     * activity destinations.
     */
    public MutableLiveData<MinePromoteInfo> promoteInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> visibleState = new MutableLiveData<>(true);
    /**
     * Only markRefreshFinished writes it, and only ever with true.
     */
    public MutableLiveData<Boolean> refreshFinished = new MutableLiveData<>();
    //--- 游戏圈 ----------------------------------------------------------------------------------------------
    public MutableLiveData<List<GameCircle>> gameCircles = new MutableLiveData<>();  //用于保存最新的游戏圈列表
    /**
     * Written only by loadGameCircles: 2 while requesting, 3 after a non-empty list, 1 after an
     * empty list or a failure with network, 0 after code 8 or no network; it starts at 1.
     */
    public MutableLiveData<Integer> gameCircleState = new MutableLiveData<>(1);
    public MutableLiveData<List<MineLocalGameBean>> localGames = new MutableLiveData<>();   //本地已有游戏列表
    /**
     * Holds only the beans whose play data changed in the last pass, keyed by gameId, so two beans
     * sharing an id keep only the later one.
     */
    public MutableLiveData<HashMap<Long, MineLocalGameBean>> updatedGamesById = new MutableLiveData<>();    //时长信息有更新的游戏
    public MutableLiveData<HashMap<String, MineLocalGameBean>> gamesByPackage = new MutableLiveData<>();      //已请求汇总信息的游戏，以包名为键
    public MutableLiveData<List<MineLocalGameBean>> mineGameList = new MutableLiveData<>();
    public MutableLiveData<MineTalentBean> talentData = new MutableLiveData<>();
    /**
     * Guards loadQqGroupKey so at most one settings fetch runs at a time; both callbacks reset it.
     */
    private boolean requestingSettings;  //记录请求中的状态

    private String logTag = "MineViewModel";
    //---数据获取逻辑-----
    private MineGameChain mineGameChain;
    /**
     * Set to null when the request fails or returns no data.
     */
    public MutableLiveData<MineShareInfo> shareInfo = new MutableLiveData<>();
    /** The user's reserved games from the server, as reserve rows. */
    public MutableLiveData<List<MineLocalGameBean>> reserveGames = new MutableLiveData<>();
    /** Set when the account behind the tab changed and has to be fetched again. */
    public MutableLiveData<Boolean> accountChanged = new MutableLiveData<>();
    /** True while an edit of the user's profile is still in review. */
    private final MutableLiveData<Boolean> userInfoReviewing = new MutableLiveData<>();

    /**
     * Registers onGameListLoaded as the chain's listener here, so every list the chain loads ends
     * in localGames.
     */
    public MineViewModel(API api) {
        super(api);
        mineGameChain = new MineGameChain();
        mineGameChain.setOnLoadedListener(this::onGameListLoaded);
    }

    /**
     * Pairs with loadMineGameList: that call turns loading on before mineGameChain.load, and this
     * callback publishes the list and turns it off.
     */
    private Unit onGameListLoaded(List<MineLocalGameBean> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 26771);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        localGames.setValue(list);
        setLoading(false);
        return null;
    }

    public OnRefreshListener getRefreshListener() {
        return this::onRefresh;
    }

    /**
     * Sets loadingState to true and asks for fresh account info and a tab refresh; nothing in this
     * method sets it back to false.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, patchRedirect, false, 26776).isSupported) {
            return;
        }
        setLoadingState(true);
        LoginManager.getInstance().refreshAccountInfo();
        TabTracker.refresh();
    }

    public void login(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 26782).isSupported) {
            return;
        }
        LoginManager.getInstance().accountLogin(activity, null);
    }

    public void openHomepage(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 26789).isSupported) {
            return;
        }
        // Opens the homepage for the current user's openId with "click_me" and "me" as source
        // values, then reports the same pair.
        PersonalHomepageActivity.startActivity(activity, UserInfoUtil.INSTANCE.getCurUser().openId, "click_me", "me");
        MineEventReporter.report("me", "click_me");
    }

    public void openDownloadCenter(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 26786).isSupported) {
            return;
        }
        DownloadCenterActivity.start(activity);
    }

    //--------------------------------任务,兑换相关-----------------------------------------------
    public void onMissionClick(Activity activity) {
        // Sends the tracking event first, with is_red_badge as 1 or 0 and a "read" clear type only
        // when the badge was shown. It then opens module 0's URL, or "//mission/center" when
        // promoteInfo has no modules.
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 26790).isSupported) {
            return;
        }
        EventTracker.EventBuilder eventBuilder = EventTracker
                .newBuilder()
                .event("goto_task_center")
                .param("is_red_badge", TabTracker.taskCenterBadge ? 1 : 0);
        if (TabTracker.taskCenterBadge) {
            eventBuilder.param("red_badge_clear_type", "read");
        }
        eventBuilder.build().send();
        if (promoteInfo.getValue() != null && promoteInfo.getValue().getModules() != null && promoteInfo.getValue().getModules().size() >= 1) {
            Router.open(activity, promoteInfo.getValue().getModules().get(0).getDestination_url());
        } else {
            Router.open(activity, "//mission/center");
            VLog.d(logTag, "onMissionClick 非法路由:" + promoteInfo.getValue());
        }
    }

    /**
     * Needs at least two modules to use index 1; otherwise logs the promote info and opens the
     * fixed exchange route, passing from=1 either way.
     */
    public void onExchangeClick(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 26783).isSupported) {
            return;
        }
        EventTracker.newBuilder().event("goto_exchange_center").build().send();
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        if (promoteInfo.getValue() != null && promoteInfo.getValue().getModules() != null && promoteInfo.getValue().getModules().size() >= 2) {
            Router.open(activity, promoteInfo.getValue().getModules().get(1).getDestination_url(), bundle);
        } else {
            VLog.d(logTag, "onExchangeClick 非法路由:" + promoteInfo.getValue());
            Router.open(activity, "//exchange/center", bundle);
        }
    }

    /**
     * Needs at least three modules to use index 2; the fallback route and the from=1 bundle match
     * onExchangeClick.
     */
    public void onActivityCenterClick(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 26778).isSupported) {
            return;
        }
        MineEventHelper.reportActivityCenterClick();
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        if (promoteInfo.getValue() != null && promoteInfo.getValue().getModules() != null && promoteInfo.getValue().getModules().size() >= 3) {
            Router.open(activity, promoteInfo.getValue().getModules().get(2).getDestination_url(), bundle);
        } else {
            VLog.d(logTag, "onActivityCenterClick 非法路由:" + promoteInfo.getValue());
            Router.open(activity, "//exchange/center", bundle);
        }

    }

    /**
     * Without a current user it only logs and leaves the loading state alone, so no
     * setLoading(false) is owed later.
     */
    public void loadMineGameList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26787).isSupported) {
            return;
        }
        if (UserInfoUtil.INSTANCE.getCurUser() != null) {
            setLoading(true);
            mineGameChain.load(true);
        } else {
            VLog.d("MineGameListHelper", "loadMineGameList: 没登录信息，不扫描缓存");
        }
    }

    /**
     * Results come back as a Message whose obj is cast, unchecked, to the game list.
     * LiveData.setValue is only valid on the main thread, and the handler is bound to the main
     * looper for that. The game cache refresh starts after the handler is registered.
     */
    public void subscribeLocalGames() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26785).isSupported) {
            return;
        }
        MineGameLoader.load(new Handler(Looper.getMainLooper()) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 26755).isSupported) {
                    return;
                }
                super.handleMessage(msg);
                List<MineLocalGameBean> gameList = (List<MineLocalGameBean>) msg.obj;
                mineGameList.setValue(gameList);
            }
        });
        GameCacheManager.instance.refresh();
    }

    //-------------------------- 游戏汇总字段设置 -------------------------------------------------------------------------
    public void fetchGameSummaries(List<MineLocalGameBean> gameList) {
        // Collects only beans with item type 1 that have not had their summary requested and whose
        // gameId is not -1. Their package names are joined with commas, e.g. packages a and b give
        // "a,b," and the trailing comma is cut to "a,b". An empty list, or one where every bean is
        // skipped, sends no request. A package listed twice appears twice in the string, but the
        // map keeps only the later bean.
        if (PatchProxy.proxy(new Object[]{gameList}, this, patchRedirect, false, 26769).isSupported) {
            return;
        }
        if (gameList.size() <= 0) {
            return;
        }

        StringBuilder pkgNameBuilder = new StringBuilder();
        HashMap<String, MineLocalGameBean> gamesMap = new HashMap<>();
        for (MineLocalGameBean gameBean : gameList) {
            if (gameBean.getItemType() != 1 || gameBean.isRequestedStatBean() || gameBean.gameId == -1) {
                continue;
            }
            pkgNameBuilder.append(gameBean.packageName).append(",");
            gamesMap.put(gameBean.packageName, gameBean);
        }

        if (pkgNameBuilder.length() > 0) {
            pkgNameBuilder.deleteCharAt(pkgNameBuilder.length() - 1);
            requestSummaries(pkgNameBuilder.toString(), gamesMap);
        }


    }

    /**
     * The map goes with the callback so each answer can be matched back to its bean by package
     * name.
     */
    private void requestSummaries(String pkgNames, HashMap<String, MineLocalGameBean> gamesMap) {
        if (PatchProxy.proxy(new Object[]{pkgNames, gamesMap}, this, patchRedirect, false, 26766).isSupported) {
            return;
        }
        LocalGameInfoManager.getInstance().getGameInfo(pkgNames, summaries -> onSummariesLoaded(gamesMap, summaries));
    }

    /**
     * Raw types from the callback are passed through unchanged to the typed applySummaries.
     */
    private void onSummariesLoaded(HashMap gameMapper, Map beans) {
        if (PatchProxy.proxy(new Object[]{gameMapper, beans}, this, patchRedirect, false, 26781).isSupported) {
            return;
        }
        applySummaries(gameMapper, beans);
    }

    /**
     * Fills gameId and stats for each requested package that came back with a summary and flags it
     * requested, so later fetchGameSummaries calls skip it. Packages with no summary keep the flag
     * off and are asked for again next time. The whole map is published even when nothing matched.
     */
    private void applySummaries(HashMap<String, MineLocalGameBean> gameMapper, Map<String, GameSummaryBean> summaryMapper) {
        if (PatchProxy.proxy(new Object[]{gameMapper, summaryMapper}, this, patchRedirect, false, 26775).isSupported) {
            return;
        }
        for (String key : gameMapper.keySet()) {
            MineLocalGameBean gameBean = gameMapper.get(key);
            GameSummaryBean summaryBean = summaryMapper.get(key);
            if (summaryBean == null || gameBean == null) {
                continue;
            }

            gameBean.gameId = summaryBean.getId();
            gameBean.setStatBean(summaryBean.getStat());    //补充统计数据信息
            gameBean.setRequestedStatBean(true);
        }
        gamesByPackage.setValue(gameMapper);
    }

    //------------------------- 游戏时长 -------------------------------------------------------------------------
    public void updatePlayTimes(List<MineLocalGameBean> gameList) {
        // Looks only at item types 4 and 8 and merges each download model before reading its game
        // info. Play time is copied whenever it differs; last play time only when it differs and
        // is not -1. E.g. a bean at 10 with info at 12 and last play -1 takes 12 and keeps its
        // last play time. updatedGamesById is set only when at least one bean changed, so
        // unchanged passes notify no one.
        if (PatchProxy.proxy(new Object[]{gameList}, this, patchRedirect, false, 26792).isSupported) {
            return;
        }
        HashMap<Long, MineLocalGameBean> updatedMapper = new HashMap<>();
        for (MineLocalGameBean bean : gameList) {
            if (bean.getItemType() != 4 &&
                    bean.getItemType() != 8) {
                continue;
            }

            GameDownloadModel downloadModel = bean.downloadModel;
            GameModelManager.getInstance().mergeGameInfo(downloadModel);

            if (downloadModel != null && downloadModel.getGameInfo() != null) {
                DownloadedGameInfo gameInfo = downloadModel.getGameInfo();
                boolean updateFlag = false;
                if (bean.getPlayTime() != gameInfo.getPlayTime()) {
                    bean.setPlayTime(gameInfo.getPlayTime());
                    updateFlag = true;
                }

                if (bean.getLastPlayTime() != gameInfo.getLastPlayTime() && gameInfo.getLastPlayTime() != -1) {
                    bean.setLastPlayTime(gameInfo.getLastPlayTime());
                    updateFlag = true;
                }

                if (updateFlag) {
                    updatedMapper.put(bean.gameId, bean);
                }
            }
        }
        if (!updatedMapper.isEmpty()) {
            updatedGamesById.setValue(updatedMapper);
        }
    }

    //----------------------- 数据合并 -----------------------------------------------------------------------
    public void mergeDownloadModels(List<MineLocalGameBean> gameList, List<GameDownloadModel> downloadModels) {
        // For each download model, the first bean with the same gameId and non-null game info gets
        // the UGC posting info. Only that bean is updated, because of the break, and only a
        // play-time difference puts it in the published map. Cost is downloadModels times
        // gameList.
        if (PatchProxy.proxy(new Object[]{gameList, downloadModels}, this, patchRedirect, false, 26780).isSupported) {
            return;
        }
        HashMap<Long, MineLocalGameBean> updatedMapper = new HashMap<>();
        for (GameDownloadModel model : downloadModels) {
            for (MineLocalGameBean bean : gameList) {
                if (bean.gameId == model.getGameId() && model.getGameInfo() != null) {
                    if (bean.getPlayTime() != model.getGameInfo().getPlayTime()) {
                        bean.setPlayTime(model.getGameInfo().getPlayTime());
                        updatedMapper.put(bean.gameId, bean);
                    }
                    bean.setUgcPostingInfo(model.getGameInfo().getUgcPostingInfo());
                    break;
                }
            }
        }
        if (!updatedMapper.isEmpty()) {
            updatedGamesById.setValue(updatedMapper);
        }

    }

    /**
     * Gathers the package of every bean whose download model needs a native or plugin update, and
     * hands the list over even when it is empty.
     */
    public void checkNativeUpdates(List<MineLocalGameBean> gameList) {
        if (PatchProxy.proxy(new Object[]{gameList}, this, patchRedirect, false, 26767).isSupported) {
            return;
        }
        List<String> gamePackageNames = new ArrayList<>();
        for (MineLocalGameBean gameBean : gameList) {
            GameDownloadModel downloadModel = gameBean.downloadModel;
            if (downloadModel != null) {
                if (downloadModel.isNativeUpdate() || downloadModel.isPluginUpdate()) {
                    gamePackageNames.add(downloadModel.getGamePackageName());
                }
            }
        }
        DownloadCenterHelper.INSTANCE.setUpdatablePackages(gamePackageNames);
    }

    //加载 qq 群
    public void loadQqGroupKey() {
        // A call made while a fetch is in flight returns at once without queuing another.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26788).isSupported) {
            return;
        }
        if (requestingSettings) {
            return;
        }
        requestingSettings = true;

        SettingsRepository.fetch(null, new SettingsRepository.SettingsCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(SettingModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 26757).isSupported) {
                    return;
                }
                // Keeps only the first group's key, in a static field that every instance of this
                // class shares; an empty group list leaves the previous key in place.
                if (!model.getData().getQq_groups().isEmpty()) {
                    qqGroupKey = model.getData().getQq_groups().get(0).getKey();
                }
                requestingSettings = false;
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 26756).isSupported) {
                    return;
                }
                requestingSettings = false;
            }
        });
    }

    public void markRefreshFinished() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26774).isSupported) {
            return;
        }
        refreshFinished.setValue(true);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 26777).isSupported) {
            return;
        }
        loadingState.setValue(loading);
    }

    public MutableLiveData<Boolean> getModifyUserInfoState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26791);
        if (proxyResult.isSupported) {
            return (MutableLiveData) proxyResult.result;
        }
        return ModifyUserInfoActivity.getSubmittingLiveData();
    }

    //请求达人数据
    public void loadTalentData() {
        // Channels that fail TalentAreaChecker only log, and talentData stays as it was.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26779).isSupported) {
            return;
        }
        if (!TalentAreaChecker.isSupported()) {
            VLog.d(logTag, "  当前渠道不支持显示  达人");
            return;
        }
        VHttpUtils.create(TalentApi.class)
                .getMineTalentData()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<MineTalentBean>>() {
                               public static ChangeQuickRedirect patchRedirect;

                               @Override
                               public void onSuccess(WrapperResponseModel<MineTalentBean> dataModel) {
                                   if (PatchProxy.proxy(new Object[]{dataModel}, this, patchRedirect, false, 26761).isSupported) {
                                       return;
                                   }
                                   // The payload is published even if it is null, so observers
                                   // must accept null here as well as after a failure.
                                   talentData.setValue(dataModel.getData());
                                   VLog.e(logTag, "getMineTalentData is 请求成功 , 数据为： " + dataModel.getData());
                               }

                               @Override
                               public void onFail(int code, String msg) {
                                   if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 26760).isSupported) {
                                       return;
                                   }
                                   // Failure clears the value so the screen stops showing earlier
                                   // talent data.
                                   talentData.setValue(null);
                                   VLog.e(logTag, "getMineTalentData 请求失败：code = " + code + "  msg = " + msg);
                               }
                           }

                );

    }

    /**
     * Sets state 2 before subscribing; addDispose receives the subscription so the base class can
     * hold it.
     */
    public void loadGameCircles() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26784).isSupported) {
            return;
        }
        gameCircleState.setValue(2);
        api.getGameCircles(true).compose(SchedulerTransforms.observableTransformer())
                .doOnSubscribe(this::addDispose)
                .subscribe(new BaseObserver<WrapperResponseModel<ArrayList<GameCircle>>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<ArrayList<GameCircle>> dataModel) {
                        if (PatchProxy.proxy(new Object[]{dataModel}, this, patchRedirect, false, 26763).isSupported) {
                            return;
                        }
                        // A null or empty list counts as no data: state 1 and no follow-helper
                        // call, and gameCircles keeps its earlier value.
                        if (dataModel.getData() != null
                                && dataModel.getData().size() > 0) {
                            gameCircles.setValue(dataModel.getData());
                            CommunityFollowHelper.INSTANCE.onGameCirclesLoaded(dataModel.getData());
                            gameCircleState.setValue(3);
                        } else {
                            VLog.e(logTag, "getAllGameCircles is null");
                            gameCircleState.setValue(1);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 26762).isSupported) {
                            return;
                        }
                        VLog.e("MineViewModel", "getAllGameCircles onFail code:" + code + ",msg:" + msg);
                        // A failure is shown as no network either when the code is 8 or when the
                        // device reports no network, whatever the code.
                        if (code == 8 || !NetworkUtils2.isNetworkAvailable(VApplication.getInstance())) {
                            //8 代表没有网络连接
                            gameCircleState.setValue(0);
                        } else {
                            gameCircleState.setValue(1);
                        }
                    }
                });
    }

    public void loadShareInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26772).isSupported) {
            return;
        }
        api.getMineShareInfo().compose(SchedulerTransforms.observableTransformer())
                .doOnSubscribe(this::addDispose).subscribe(new BaseObserver<WrapperResponseModel<MineShareInfo>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<MineShareInfo> drawRewardModelWrapperResponseModel) {
                        if (PatchProxy.proxy(new Object[]{drawRewardModelWrapperResponseModel}, this, patchRedirect, false, 26765).isSupported) {
                            return;
                        }
                        // A successful call with no data still publishes null and shows the same
                        // toast as a failure.
                        MineShareInfo bean = drawRewardModelWrapperResponseModel.getData();
                        shareInfo.setValue(bean);
                        if (bean == null) {
                            ToastUtils2.show("获取分享内容失败！");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 26764).isSupported) {
                            return;
                        }
                        shareInfo.setValue(null);
                        ToastUtils2.show("获取分享内容失败！");
                    }
                });
    }



    public MutableLiveData<Boolean> getUserInfoReviewing() {
        return userInfoReviewing;
    }

    /** Fetches the reserved games; a failed or empty answer keeps the rows already shown. */
    public void loadReserveGames() {
        // On success each summary becomes one reserve row, in the same order, and the list
        // replaces reserveGames. onFailure only logs, so reserveGames keeps its last value.
        new DownloadReservedHelper().fetchReservedGames(new DownloadReservedHelper.ReservedListCallback() {
            @Override
            public void onFailure() {
                VLog.d(logTag, "loadReserveGames: no reserved games");
            }

            @Override
            public void onSuccess(List<GameSummaryBean> dataList) {
                List<MineLocalGameBean> games = new ArrayList<>();
                for (GameSummaryBean summary : dataList) {
                    games.add(new MineLocalGameBean(summary));
                }
                reserveGames.setValue(games);
            }
        });
    }

    /** The balance comes with the account info, so the account is fetched again. */
    public void loadUserBalance() {
        LoginManager.getInstance().refreshAccountInfo();
    }

    /** Fetches everything the tab shows from the server again. */
    public void refreshData() {
        // Starts four independent asynchronous loads; they finish in any order. Local games, share
        // info and the loading state are not part of this refresh.
        MinePromoteManager.INSTANCE.load();
        loadGameCircles();
        loadReserveGames();
        loadTalentData();
    }
}
