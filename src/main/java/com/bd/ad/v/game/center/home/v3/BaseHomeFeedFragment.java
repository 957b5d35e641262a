/*
 * Home feed fragment base that adds performance tracking, ad timeline reporting and feed lifecycle
 * wiring on top of BaseHomeFragment. setupAdapters runs the subclass hooks, then attaches scroll
 * FPS reporting, an optional FPS-gated plugin download trigger, and the exposure, interest and ad
 * refresh bindings to the list. The lifecycle callbacks pause and resume shared singletons such as
 * the ad refresher, the exposure tracker and the auto-play config, and onDestroyView releases
 * them. The timeline logic works through shared fields. queryMessageCount picks a switch threshold
 * and scene from the top activity, and handleActivityStop marks the page as left. On the next
 * resume, reportStayDuration reports how long the user was away and resets that state.
 */
package com.bd.ad.v.game.center.home.v3;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.core.report.AdRequestReporter;
import com.bd.ad.v.game.center.SplashMaskFragment;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.game.center.ad.IAdPlatformSetting;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdConfig;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.andinflater.translator.InflaterUtils;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.performance.cpu.CpuLifecycleMonitor;
import com.bd.ad.v.game.center.common.performance.fps.FPSMonitorOnScrollListener;
import com.bd.ad.v.game.center.common.performance.fps.FpsMonitor;
import com.bd.ad.v.game.center.common.performance.fps.FpsMonitor2;
import com.bd.ad.v.game.center.common.performance.render.PerformanceConfig;
import com.bd.ad.v.game.center.common.performance.render.PerformanceMonitor;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.func.pluginslim.constants.PluginDownloadConstants;
import com.bd.ad.v.game.center.func.pluginslim.settings.PluginDelayDownloadConfig;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.home.BaseHomeFragment;
import com.bd.ad.v.game.center.home.v2.feed.FeedAdRefresher;
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker;
import com.bd.ad.v.game.center.home.v2.feed.FeedLifecycleDispatcher;
import com.bd.ad.v.game.center.home.v2.feed.FeedProcessorRegistry;
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapter;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v3.optimize.HomeItemViewCacheExtension;
import com.bd.ad.v.game.center.home.views.FeedAutoPlayConfig;
import com.bd.ad.v.game.center.interest.InterestManager;
import com.bd.ad.v.game.center.message.core.MessageManager;
import com.bd.ad.v.game.center.launch.LaunchTimer;
import com.bd.ad.v.game.center.task.FeedShowTaskManager;
import com.bd.ad.v.game.center.plugin2.PluginDownloadManager2;
import com.bd.ad.v.game.center.settings.ad.AdHomeConfigBean;
import com.bd.ad.v.game.center.ugc.detail.UgcGameDetailActivity;
import com.bd.ad.v.game.center.ui.BaseGameLoadingActivity;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.utils.HideCardState;
import com.bytedance.apm.trace.fps.FpsTracer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.nita.api.NitaSchdulerType;
import com.ss.android.videoshop.context.VideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each method first asks PatchProxy whether a replacement is installed for its id and, if so,
 * returns that result instead of running its body.
 */
public abstract class BaseHomeFeedFragment extends BaseHomeFragment {
    public static ChangeQuickRedirect patchRedirect;
    @NonNull
    private final Function0<Unit> pullDownCallback = () -> BaseHomeFeedFragment.this.pullDownRefresh();

    private Unit pullDownRefresh() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24415);

        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        // Asks the view model to handle a pull_down action; this runs whenever HideCardState calls
        // its listeners.
        getViewModel().dispatchAction(getContext(), "pull_down");

        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 24403).isSupported) {
            return;
        }
        // The create stage is marked before super.onCreate, so the timing covers the base class
        // setup as well.
        PerformanceMonitor.getInstance().trackPage("page_hometab", PerformanceConfig.STAGE_CREATE);
        super.onCreate(savedInstanceState);
        // The view cache is a static field, so it can still hold views from an earlier fragment;
        // it is cleared here and again in onDestroyView.
        HomeItemViewCacheExtension.cache.clear();
        CpuLifecycleMonitor.observeCpu(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 24412);

        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        PerformanceMonitor.getInstance().trackView(view, "page_hometab", PerformanceConfig.STAGE_VIEW_CREATED);

        // Only while launch optimisation is running: pre-inflates six video card views on the idle
        // scheduler and registers the video and ad card layouts with the host activity.
        if (LaunchOptFlags.isLaunchOptStarted()) {
            InflaterUtils.asyncInflate("item_home_feed_video_card", 6, NitaSchdulerType.IDEL);
            InflaterUtils.attachToActivity(requireActivity(), "item_home_feed_video_card", "item_home_feed_ad_card");
        }

        return view;
    }

    @Override
    public void setupAdapters() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24411).isSupported) {
            return;
        }

        // The subclass hooks run first, so the list is positioned and a refresh is scheduled
        // before the FPS, exposure and ad refresh listeners are attached to recyclerView.
        onPermissionReady();
        scrollToTop();
        scheduleDelayedRefresh();
        initListeners();
        trackVisibleItems();
        // Registered here and removed in onDestroyView; a hidden-card change then triggers
        // pullDownRefresh.
        HideCardState.addListener(pullDownCallback);
    }

    /**
     * Assigned by subclasses; read by the FPS callback for the item count and by
     * updateLauncherRecycler.
     */
    protected HomeFeedAdapter feedAdapter;

    private void initListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24417).isSupported) {
            return;
        }

        // Read once, before the flag is cleared below, so the callback keeps reporting the value
        // from setup even after the stored value turns false.
        boolean isFirstOpen = SpUtils.getBoolean(FPSMonitorOnScrollListener.firstOpenKey, true);

        // Reports every scroll FPS sample above 1 as v_apm_fps_home_scroll, with the feed size,
        // the count of view-type-4 items and the active downloads; any exception while building
        // that event is printed and swallowed.
        FpsMonitor2.attach("v_apm_fps_home_scroll", recyclerView, AppConstants.debugEnabled, new FpsTracer.IFPSCallBack() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void fpsCallBack(double fps) {
                if (PatchProxy.proxy(new Object[]{fps}, this, quickRedirect, false, 24399).isSupported) {
                    return;
                }

                if (fps <= 1) {
                    return;
                }

                long interval = FpsMonitor.getElapsedSeconds();

                try {
                    EventTracker.getInstance().event("v_apm_fps_home_scroll")
                            .put("fps", fps)
                            .put("interval", interval)
                            .put("item_size", feedAdapter.itemCount())
                            .put("ad_size", updateLauncherRecycler())
                            .put("download_cnt", GameTaskManager.getInstance().getActiveCount())
                            .send();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // fps_period_monitor is sent immediately only while the interval is 30 seconds or
                // less; for example, an interval of 31 stops after the first event.
                if (interval > 30) {
                    return;
                }
                EventTracker.getInstance().event("fps_period_monitor")
                        .immediate()
                        .put("fps", fps)
                        .put("interval", interval)
                        .put("is_first_open", isFirstOpen)
                        .send();
            }
        });

        // Cleared after the callback is attached, so later setups on this install report
        // is_first_open as false.
        if (isFirstOpen) {
            SpUtils.putBoolean(FPSMonitorOnScrollListener.firstOpenKey, false);
        }

        // The second FPS listener exists only when plugin download is to be delayed; it decides
        // when that download may start.
        if (!PluginDownloadConstants.isDelayDownloadRequired) {
            return;
        }

        final PluginDelayDownloadConfig pluginConfig = PluginDownloadConstants.pluginDelayConfig;

        VLog.d("HomeFragment", "开始监听fps值变化");
        // The returned listener is kept so that onScrollFpsChanged can clear its callback once the
        // download is scheduled or the timeout has passed.
        fpsMonitorListener = FpsMonitor2.attach(
                "home_list_scroll_fps_monitor", recyclerView, true,
                fps -> onScrollFpsChanged(pluginConfig, fps)
        );
    }

    private void onScrollFpsChanged(PluginDelayDownloadConfig config, double fps) {
        if (PatchProxy.proxy(new Object[]{config, fps}, this, patchRedirect, false, 24402).isSupported) {
            return;
        }

        final long intervalSec = FpsMonitor.getElapsedSeconds();

        VLog.d("HomeFragment", "用户滑动，fps = " + fps + "，此时时间间隔为: " + intervalSec);
        // Seconds are converted to milliseconds for the timeout check; for example, 12 s becomes
        // 12000 ms, which stops monitoring if the timeout is 10000.
        long intervalMs = intervalSec * 1000;

        if (intervalMs > PluginDownloadConstants.getDelayTimeout()) {
            VLog.d("HomeFragment", "remove fps callback");
            fpsMonitorListener.clearCallback();
            return;
        }

        // The download needs a pending check, a sample at or above the configured minimum FPS, and
        // at least the minimum interval in seconds; fpsCheckPending then stays false, so the
        // download is scheduled at most once.
        if (fpsCheckPending
                && fps >= config.getMinFps()
                && intervalSec >= config.getMinInterval()
        ) {
            fpsCheckPending = false;

            PluginDownloadManager2.getInstance().scheduleDownload();
            fpsMonitorListener.clearCallback();
        }
    }

    /**
     * Counts feed items whose view type is 4, which is reported as ad_size; returns 0 when the
     * adapter or its item list is null or empty.
     */
    private int updateLauncherRecycler() {
        int cnt = 0;
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24405);

        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        HomeFeedAdapter adapter = feedAdapter;
        if (adapter != null && adapter.items != null && feedAdapter.items.size() != 0) {
            for (IHomeFeedItem item : feedAdapter.items) {
                if (item.getViewType() == 4) {
                    cnt++;
                }
            }
        }

        return cnt;
    }

    public void trackVisibleItems() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24420).isSupported) {
            return;
        }

        // Binds the interest, exposure and ad refresh singletons to the same list; onDestroyView
        // later releases the refresher and the exposure holders.
        InterestManager.bindRecyclerView(recyclerView);
        FeedExposureTracker.getInstance().attachScrollListener(recyclerView);
        FeedAdRefresher.getInstance().bindRecyclerView(recyclerView);
    }


    @Override
    public void onRefreshDone() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24406).isSupported) {
            return;
        }

        super.onRefreshDone();
        // Only the first completed refresh enters this block; later refreshes just run
        // super.onRefreshDone.
        if (firstLoad) {
            firstLoad = false;

            VLog.d("HomeFragment", "handleRefreshFinish: 数据加载完毕，开始渲染");
            // Posted 800 ms (1500 minus 700) after the first data arrives; it triggers the
            // feed-show tasks only under launch optimisation on a main launch.
            MainThreadHandler.getInstance().postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 24400).isSupported) {
                        return;
                    }

                    if (LaunchOptFlags.isLaunchOptEnabled() && LaunchSceneDetector.instance.isMainLaunch()) {
                        VApplication.getLogic(FeedShowTaskManager.class).triggerFeedShow();
                    }
                }
            }, 1500L - 700);

            // On the primary launch-opt path, search words and message counts wait until the first
            // load; onResume repeats loadCounts only once firstLoad is false.
            if (LaunchOptFlags.isLaunchOptPrimary()) {
                searchEntranceView.setDataChangeListener(this::onSearchWordsNeeded);
                MessageManager.getInstance().loadCounts();
            }

            // While the splash mask is still showing, the feed-shown tracking for this first load
            // is skipped.
            if (SplashMaskFragment.isShowing) {
                return;
            }

            // reportFeedShown runs as the tracker callback and records the home-shown time with
            // LaunchTimer.
            PerformanceMonitor.getInstance().trackView(rootView, "page_hometab", PerformanceConfig.STAGE_FEED_SHOWN, BaseHomeFeedFragment::reportFeedShown);
        }
    }

    private void onSearchWordsNeeded(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24410).isSupported) {
            return;
        }
        getViewModel().loadSearchWords(visible);
    }

    private static Unit reportFeedShown() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{}, null, patchRedirect, true, 24404);

        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        VLog.e("feed_dev", "handleRefreshFinish: real feedshow");
        LaunchTimer.getInstance().reportHomeShown();
        return null;
    }

    @Override
    public void onFragmentVisible(boolean firstVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(firstVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24407).isSupported) {
            return;
        }

        super.onFragmentVisible(firstVisibleToUser);
        // Ad refreshing is restarted each time the fragment becomes visible, in addition to the
        // resume in onHiddenChanged.
        FeedAdRefresher.getInstance().resume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24416).isSupported) {
            return;
        }

        super.onHiddenChanged(hidden);

        // When shown again, the exposure report state is reset and a fresh check is scheduled;
        // when hidden, ad refresh pauses and video and image memory may be freed.
        if (!hidden) {
            FeedExposureTracker.ReportState.resetState();
            FeedExposureTracker.getInstance().scheduleCheck();
            FeedAdRefresher.getInstance().resume();
        } else {
            FeedAdRefresher.getInstance().pause();
            releaseVideoMemory();
        }
    }

    private void releaseVideoMemory() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24419).isSupported) {
            return;
        }

        // Memory is released only inside the memory optimisation experiment; otherwise video and
        // images are left alone while hidden.
        if (!MemoryOpt.enable()) {
            VLog.i("HomeFragment", "未命中内存优化实验，return");
            return;
        }

        VLog.i("HomeFragment", "命中内存优化实验了，release");
        VideoContext videoContext = VideoContext.getVideoContext(getContext());
        // If there is no video context for this context, only the image loader is trimmed.
        if (videoContext != null) {
            videoContext.release();
            videoContext.releaseVideoPatch();
        }

        ImageLoader.handleLowMemory(getContext());
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24418).isSupported) {
            return;
        }

        super.onResume();
        // Exposure state resets on each resume, just as it does when the fragment is shown again.
        FeedExposureTracker.ReportState.resetState();

        FeedAutoPlayConfig.getInstance().resume();
        FeedLifecycleDispatcher.getInstance().dispatchResume();
        FpsMonitor.reset();

        // The first load's counts come from onRefreshDone, so here they are reloaded only after
        // that.
        if (LaunchOptFlags.isLaunchOptPrimary() && !firstLoad) {
            MessageManager.getInstance().loadCounts();
        }

        // Runs last, and it also clears isLeaving before the next stop.
        reportStayDuration();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24421).isSupported) {
            return;
        }

        super.onPause();
        FeedAutoPlayConfig.getInstance().pause();
        FeedLifecycleDispatcher.getInstance().dispatchDestroy();

        // During a game launch, stop handling already starts in onPause; the isLeaving flag it
        // sets then keeps onStop from running it again.
        if (GameLoadingLauncher.launching && !isLeaving) {
            handleActivityStop();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24401).isSupported) {
            return;
        }

        super.onStop();

        // Skipped when onPause has already handled this departure.
        if (!this.isLeaving) {
            handleActivityStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24422).isSupported) {
            return;
        }

        super.onDestroyView();
        // Clears the static view cache and releases the shared ad, exposure and processor state
        // that was bound to this view's list.
        HomeItemViewCacheExtension.cache.clear();
        // Removes every scroll listener from the list view.
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
        FeedAdRefresher.getInstance().release();
        FeedExposureTracker.getInstance().clearHolders();
        HomeAdProvider.INSTANCE.release();
        FeedProcessorRegistry.getInstance().clear();
        HideCardState.removeListener(pullDownCallback);

        // Under the memory experiment, all holders are also dropped, not only those cleared by
        // clearHolders above.
        if (MemoryOpt.enable()) {
            FeedExposureTracker.getInstance().clearAllHolders();
        }
    }

    /**
     * Starts true and turns false once the delayed plugin download is scheduled, so it is
     * scheduled once per fragment instance.
     */
    private boolean fpsCheckPending = true;
    protected long pageEnterTime;
    /**
     * Minimum stay that queryMessageCount sets for the current scene, compared with the stay in
     * milliseconds; a value of 0 skips the threshold reports.
     */
    protected long switchTimeThreshold;
    protected String showScene;
    protected boolean hasTheoryAdSlot;
    protected Runnable pendingTimelineTask;
    /**
     * Set by handleActivityStop and cleared by reportStayDuration; volatile, so a write on one
     * thread is visible to others.
     */
    private volatile boolean isLeaving = false;
    private FPSMonitorOnScrollListener fpsMonitorListener;

    private void reportStayDuration() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24413).isSupported) {
            return;
        }

        // The leave flag is cleared first, even when nothing is reported below.
        this.isLeaving = false;
        // Without an enter time there is no stay to measure, so only the threshold is reset.
        if (pageEnterTime == 0) {
            this.switchTimeThreshold = 0;
            return;
        }

        // Stay length since pageEnterTime, measured on the same elapsedRealtime clock.
        long duration = (SystemClock.elapsedRealtime() - pageEnterTime);
        Bundle bundle = new Bundle();
        bundle.putLong("leave_time", duration);
        bundle.putString("show_scene", showScene);
        bundle.putInt("depth", getLastVisiblePosition());
        bundle.putBoolean("is_home", isVisible());

        // A still-pending timeline task is cancelled, and a stay shorter than the threshold (for
        // example 3000 ms against 5000) is reported as too short. Without a pending task, a
        // non-zero threshold reports a reason chosen by hasTheoryAdSlot.
        if (pendingTimelineTask != null) {
            MainThreadHandler.getInstance().removeCallbacks(pendingTimelineTask);
            pendingTimelineTask = null;
            if (switchTimeThreshold > duration) {
                AdRequestReporter.reportShowControl("feed_ad", "timeline", "不足时长", bundle);
            }
        } else if (switchTimeThreshold != 0) {
            AdRequestReporter.reportShowControl("feed_ad", "timeline", hasTheoryAdSlot ? "已有理论广告位" : "条件限制", bundle);
        }
        // The home change is reported on every call that passes the enter-time check, and the
        // threshold returns to 0 for the next stay.
        AdRequestReporter.reportHomeChange("feed_ad", "timeline", "", bundle);
        switchTimeThreshold = 0;
    }

    private void handleActivityStop() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24408).isSupported) {
            return;
        }

        // Set first, so onStop skips a second run even if the checks below return early or throw.
        isLeaving = true;
        try {
            // Nothing happens unless both home ads and the come-back show are enabled.
            if (!HomeAdConfig.INSTANCE.isHomeAdEnable() || !HomeAdConfig.INSTANCE.getComeBackShow()) {
                AdLogger.debug("timeline", "首页切换: 没有命中实验");
                return;
            }

            if (recyclerView.getLayoutManager() == null) {
                return;
            }

            showPendingPopup();
        } catch (Throwable e) {
            AdLogger.error("timeline", "首页切换: onActivityStopped() e=" + e);
            com.bytedance.crash.b_2.a(e, "首页切换");
        }
    }

    /**
     * Chooses the stay threshold and scene for the activity now on top, and returns true when one
     * of the three scenes matched.
     */
    public final boolean queryMessageCount() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24409);

        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AdHomeConfigBean configBean = com.bytedance.news.common.settings.f.a(IAdPlatformSetting.class).getAdHomeTimelineSettings();
        // Without timeline settings it returns false and leaves the threshold and scene unchanged.
        if (configBean == null) {
            return false;
        }

        Activity topActivity = VActivityManager.getTopActivity();
        int stackSize = VActivityManager.getStackSize();

        // Checked in order: detail screens first, then a loading page or a launch in progress,
        // then an empty activity stack, which counts as the change scene.
        if (topActivity instanceof GameDetailActivity2 ||
                topActivity instanceof GameDetailActivity ||
                topActivity instanceof UgcGameDetailActivity
        ) {
            switchTimeThreshold = configBean.getSwitchDetailTime();
            showScene = "detail";

        } else if (BaseGameLoadingActivity.isLoadingPage(topActivity) || GameLoadingLauncher.launching) {
            switchTimeThreshold = configBean.getSwitchLoadingTime();
            showScene = "loading";

        } else if (stackSize == 0) {
            switchTimeThreshold = configBean.getSwitchBackgroundTime();
            showScene = "change";

        } else {
            // Any other screen clears the threshold and records the top activity's class name as
            // the scene, or unknown when there is none.
            switchTimeThreshold = 0;
            showScene = topActivity != null ? topActivity.getClass().getSimpleName() : "unknown";
            return false;
        }
        return true;
    }

    /**
     * setupAdapters calls these first three hooks in order before it attaches any listeners.
     */
    public abstract void onPermissionReady();

    public abstract void scrollToTop();

    public abstract void scheduleDelayedRefresh();

    /**
     * Used as the depth value in the stay report.
     */
    public abstract int getLastVisiblePosition();

    /**
     * Called by handleActivityStop once the ad settings allow it and the list has a layout
     * manager.
     */
    public abstract void showPendingPopup();
}
