/*
 * Drives a two-column home feed whose data comes from HomeFeedV3ViewModel: its loading and
 * load-finished LiveData update the progress bar and the adapter, and the refresh layout's
 * load-more callback asks the view model for the next page. Ads are added to the feed in three
 * ways: a first-frame check once the first-ad result and splash end are known, a dynamic insert
 * when a downward scroll settles, and a delayed AdInsertTask that showPendingPopup builds from the
 * rows on screen. The adapter is created in onPermissionReady and the grid layout manager in
 * createLayoutManager, and the ad paths return early while gridLayoutManager is still null. Each
 * method first asks the patch proxy and, when it reports the call as supported, skips the body or
 * returns its result.
 */
package com.bd.ad.v.game.center.home.v3;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.core.model.PositionInfo;
import com.bd.ad.core.report.AdEventReporter;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.home.BaseHomeFragment;
import com.bd.ad.v.game.center.home.BaseHomeViewModel;
import com.bd.ad.v.game.center.home.HomePageHelper;
import com.bd.ad.v.game.center.home.utils.ViewUtils2;
import com.bd.ad.v.game.center.home.v2.FeedPreloader;
import com.bd.ad.v.game.center.home.v2.HomeFeedPreDrawMonitor;
import com.bd.ad.v.game.center.home.v2.PreloaderFactory;
import com.bd.ad.v.game.center.home.v2.feed.FeedAdRefresher;
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker;
import com.bd.ad.v.game.center.home.v2.feed.FeedProcessorRegistry;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v3.feeditem.AdCardHandler;
import com.bd.ad.v.game.center.home.v3.feeditem.BannerCardHandler;
import com.bd.ad.v.game.center.home.v3.feeditem.EmptyCardHandler;
import com.bd.ad.v.game.center.home.v3.feeditem.PostCardItemFactory;
import com.bd.ad.v.game.center.home.v3.feeditem.TopCardItemFactory;
import com.bd.ad.v.game.center.home.v3.feeditem.VideoCardHandler;
import com.bd.ad.v.game.center.home.v3.feeditem.VideoCardItemFactory;
import com.bd.ad.v.game.center.home.v3.model.AdCardInfo;
import com.bd.ad.v.game.center.home.v3.model.FeedItemBase;
import com.bd.ad.v.game.center.home.v3.model.VideoCardInfo;
import com.bd.ad.v.game.center.home.v3.optimize.HomeItemViewCacheExtension;
import com.bd.ad.v.game.center.settings.HomeFeedHighCpuABTest;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class HomeFeedV3Fragment extends BaseHomeFeedFragment {
    private HomeFeedV3ViewModel viewModel;
    /**
     * Set the first time reportStayDuration adds a LauncherLayoutListener, so the launcher helper
     * is bound at most once per fragment instance.
     */
    private boolean layoutListenerAdded;
    /**
     * Kept so onPermissionReady registers the focus listener only once and onDestroyView can
     * remove that same instance.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;
    /**
     * Created lazily by createLayoutManager and reused afterwards; while it is null,
     * checkFirstFrameAd and the scroll listener return without acting.
     */
    GridLayoutManager gridLayoutManager = null;
    public static ChangeQuickRedirect patchRedirect7;

    /**
     * Returns the patched result when the proxy supports the call, otherwise a new fragment.
     */
    public static BaseHomeFragment createInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect7, true, 24470);
        if (proxy.isSupported) {
            return (BaseHomeFragment) proxy.result;
        }
        return new HomeFeedV3Fragment();
    }

    /**
     * Creates the fragment-scoped view model, then wires the loading and load-finished observers
     * and both ad LiveData observers, all tied to this fragment's lifecycle.
     */
    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24461).isSupported) {
            return;
        }
        this.viewModel = new ViewModelProvider(this, APIViewModelFactory.getInstance()).get(HomeFeedV3ViewModel.class);
        this.viewModel.isLoading().observe(this, loading -> updateLoadingState(loading));
        this.viewModel.loadMoreFinishLiveData.observe(this, loadMoreFinishState -> onLoadFinished(loadMoreFinishState));
        // Both registrations below observe HomeAdProvider; each observer removes itself once it
        // gets a usable value, and both lead to checkFirstFrameAd.
        updateLauncherRecycler();
        releaseVideoMemory();
    }

    private void updateLoadingState(Boolean loading) {
        if (PatchProxy.proxy(new Object[]{loading}, this, patchRedirect7, false, 24471).isSupported) {
            return;
        }
        if (loading.booleanValue()) {
            this.loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            this.loadingProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * One-shot listener: on the first global layout after it is added it unregisters itself, then
     * binds the launcher helper to the app bar and the launcher container.
     */
    class LauncherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect patchRedirect;

        LauncherLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24446).isSupported) {
                return;
            }
            HomeFeedV3Fragment.this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            HomeFeedV3Fragment.this.launcherHelper.bind(HomeFeedV3Fragment.this, HomeFeedV3Fragment.this.appBarLayout, HomeFeedV3Fragment.this.launcherContainer);
        }
    }

    /**
     * Handles each page result from the view model and keeps the refresh layout's footer state in
     * step with it.
     */
    private void onLoadFinished(BaseHomeViewModel.LoadMoreFinishState loadMoreFinishState) {
        if (PatchProxy.proxy(new Object[]{loadMoreFinishState}, this, patchRedirect7, false, 24462).isSupported) {
            return;
        }
        // The header is closed for every state, including failures, so a pull-down never stays
        // open.
        this.refreshLayout.finishRefresh();
        List<IHomeFeedItem> list = this.viewModel.feedItems;
        // Net error is shown only when nothing has ever been displayed: adapter empty, no items in
        // the view model and a FAIL state. The footer is left as it is in this case.
        if (this.feedAdapter.getItemCount() == 0 && list.isEmpty() && loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.FAIL) {
            reportStayDuration();
            this.viewModel.setNetError(true);
            return;
        }
        // On success a refresh replaces the adapter's items and an ordinary load appends them.
        if (loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.SUC) {
            this.refreshLayout.setVisibility(View.VISIBLE);
            if (this.viewModel.refreshing) {
                // On a cold-start refresh with the first ad already loaded, insertAdCard runs
                // before the list is handed to the adapter.
                if (this.viewModel.coldStart) {
                    Boolean value = HomeAdProvider.INSTANCE.getMFirstAd().getValue();
                    if (value != null && value.booleanValue()) {
                        this.viewModel.insertAdCard();
                    }
                }
                this.feedAdapter.setItems(list);
                // Exposure tracking restarts because the whole list was replaced.
                FeedExposureTracker.getInstance().resetTracking();
            } else {
                this.feedAdapter.addItems(list);
            }
            HomeFeedPreDrawMonitor.monitorFirstDraw(this.recyclerView);
        }
        // SUC and FAIL both leave load-more enabled; any other state marks the feed as having no
        // more data.
        if (loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.SUC || loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.FAIL) {
            this.refreshLayout.finishLoadMore();
        } else {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        FeedAdRefresher.getInstance().refresh();
        reportStayDuration();
    }

    private void updateLauncherRecycler() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24459).isSupported) {
            return;
        }
        // Observes the first-ad result; onDataLoaded stops observing after the first non-null
        // value.
        HomeAdProvider.INSTANCE.getMFirstAd().observe(this, firstAdLoaded -> onDataLoaded(firstAdLoaded));
    }

    /**
     * A null value means no result yet, so the observer stays registered; the first true or false
     * removes this fragment's observers and runs the first-frame check once.
     */
    private void onDataLoaded(Boolean firstAdLoaded) {
        if (PatchProxy.proxy(new Object[]{firstAdLoaded}, this, patchRedirect7, false, 24465).isSupported) {
            return;
        }
        if (firstAdLoaded == null) {
            return;
        }
        HomeAdProvider.INSTANCE.getMFirstAd().removeObservers(this);
        checkFirstFrameAd(firstAdLoaded.booleanValue());
    }

    private void releaseVideoMemory() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24453).isSupported) {
            return;
        }
        // The observer stays registered until a true splash-end value arrives.
        HomeAdProvider.INSTANCE.getMSplashEnd().observe(this, splashEnded -> showNetError(splashEnded));
    }

    /**
     * When the splash ends, the first-frame check runs only if the first-ad result is already
     * known; otherwise onDataLoaded runs it once that result arrives.
     */
    private void showNetError(Boolean splashEnded) {
        if (PatchProxy.proxy(new Object[]{splashEnded}, this, patchRedirect7, false, 24473).isSupported) {
            return;
        }
        if (splashEnded != null && splashEnded.booleanValue()) {
            HomeAdProvider.INSTANCE.getMSplashEnd().removeObservers(this);
            if (HomeAdProvider.INSTANCE.getMFirstAd().getValue() != null) {
                checkFirstFrameAd(HomeAdProvider.INSTANCE.getMFirstAd().getValue().booleanValue());
            }
        }
    }

    /**
     * Tries to put the first ad into the rows currently on screen and reports a show failure with
     * a reason when that is not possible.
     */
    private void checkFirstFrameAd(boolean hasFirstAd) {
        // The method does nothing unless the layout manager exists and HomeAdProvider reports a
        // first-frame ad position of zero or more.
        if (!PatchProxy.proxy(new Object[]{new Byte(hasFirstAd ? (byte) 1 : 0)}, this, patchRedirect7, false, 24466).isSupported && this.gridLayoutManager != null && HomeAdProvider.INSTANCE.getFirstFrameAdPosition() >= 0) {
            // A missing first ad is reported with the error text held by HomeAdProvider.
            if (!hasFirstAd) {
                AdEventReporter.reportShowFail("feed_ad", "timeline", HomeAdProvider.INSTANCE.getCsjErrorInfo().getSecond(), 1, new PositionInfo(1, 0), null);
                return;
            }
            // The visible range is narrowed at its top: when the first visible item is less than
            // 66% visible, the first completely visible item is used instead. For example, with
            // item 0 shown at 50% and item 2 the first fully shown, the range starts at 2.
            int findLastVisibleItemPosition = this.gridLayoutManager.findLastVisibleItemPosition();
            int findFirstVisibleItemPosition = this.gridLayoutManager.findFirstVisibleItemPosition();
            if (findFirstVisibleItemPosition != -1) {
                float visibleRatioNoFocus = ViewUtils2.getVisibleRatioNoFocus(this.gridLayoutManager.findViewByPosition(findFirstVisibleItemPosition));
                if (visibleRatioNoFocus < 0.66f) {
                    findFirstVisibleItemPosition = this.gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                } else {
                    AdLogger.info("timeline", "首屏广告，第一个可见位置 > %" + visibleRatioNoFocus);
                }
            }
            // The insert is refused when either end of the range is unknown (-1) or the range
            // starts at position 4 or later, so the ad goes only into the top of the feed.
            if (findFirstVisibleItemPosition == -1 || findLastVisibleItemPosition == -1 || findFirstVisibleItemPosition >= 4) {
                AdEventReporter.reportShowFail("feed_ad", "timeline", "not first frame", 1, new PositionInfo(1, 0), null);
                return;
            }
            // The last argument true marks this as the first-frame insert; the scroll path passes
            // false. On success the new card is checked for exposure and ads are refreshed.
            if (!AdInsertManager.getInstance().onDynamicInsert((HomeFeedAdapterV3) this.feedAdapter, findFirstVisibleItemPosition, findLastVisibleItemPosition, true)) {
                AdEventReporter.reportShowFail("feed_ad", "timeline", "insert error", 1, new PositionInfo(1, 0), null);
            } else {
                FeedExposureTracker.getInstance().scheduleCheck();
                FeedAdRefresher.getInstance().refresh();
            }
        }
    }

    /**
     * Only when launch optimisation has started, and only on the first call, adds the one-shot
     * launcher layout listener; both outcomes of onLoadFinished call it.
     */
    private void reportStayDuration() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24474).isSupported && LaunchOptFlags.isLaunchOptStarted() && !this.layoutListenerAdded) {
            this.layoutListenerAdded = true;
            this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LauncherLayoutListener());
        }
    }

    /**
     * Registers the seven item factories and handlers with the shared processor registry each time
     * it is called.
     */
    @Override
    public void scrollToTop() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24468).isSupported) {
            FeedProcessorRegistry registry = FeedProcessorRegistry.getInstance();
            registry.register(new VideoCardItemFactory());
            registry.register(new TopCardItemFactory());
            registry.register(new BannerCardHandler());
            registry.register(new VideoCardHandler());
            registry.register(new AdCardHandler());
            registry.register(new PostCardItemFactory());
            registry.register(new EmptyCardHandler());
        }
    }

    /**
     * Builds the adapter with a preloader, attaches it and its item decoration, and sets up
     * load-more and focus handling; when FpsOptimizer is enabled it also installs the custom view
     * cache extension.
     */
    @Override
    public void onPermissionReady() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24454).isSupported) {
            FeedPreloader preloader = PreloaderFactory.create(getContext(), this.viewModel);
            this.feedAdapter = new HomeFeedAdapterV3(requireActivity(), preloader, this.viewModel);
            // -1 is the ARGB int for opaque white.
            this.refreshHeader.setHeaderColor(-1);
            this.recyclerView.setAdapter(this.feedAdapter);
            this.recyclerView.addItemDecoration(new HomeFeedItemDecoration());
            if (FpsOptimizer.isEnabled()) {
                try {
                    HomeItemViewCacheExtension homeItemViewCacheExtension = HomeItemViewCacheExtension.INSTANCE;
                    // RecyclerView does not expose its Recycler, so it is read by reflection
                    Field declaredField = RecyclerView.class.getDeclaredField("mRecycler");
                    declaredField.setAccessible(true);
                    homeItemViewCacheExtension.setRecycler((RecyclerView.Recycler) declaredField.get(this.recyclerView));
                    homeItemViewCacheExtension.setRecyclerView(this.recyclerView);
                    this.recyclerView.setViewCacheExtension(homeItemViewCacheExtension);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.refreshLayout.setPadding(0, 0, 0, 0);
            // Load-more on the refresh layout is routed to onRefresh, which fetches the next page.
            this.refreshLayout.setOnLoadMoreListener(layout -> onRefresh(layout));
            if (!LaunchOptFlags.isLaunchOptStarted()) {
                // The root background is set to white only when launch optimisation has not
                // started.
                this.rootView.setBackgroundColor(Color.WHITE);
            }
            // Focus changes recheck exposure and refresh ads. Added once per view, since this
            // method can run more than once.
            if (this.focusChangeListener == null) {
                this.focusChangeListener = hasFocus -> onWindowFocusChanged(hasFocus);
                this.rootView.getViewTreeObserver().addOnWindowFocusChangeListener(this.focusChangeListener);
            }
        }
    }

    /**
     * Called by the load-more listener, not the pull-down; it asks the view model for the next
     * page.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (!PatchProxy.proxy(new Object[]{refreshLayout}, this, patchRedirect7, false, 24467).isSupported) {
            this.viewModel.loadMore(getContext());
        }
    }

    /**
     * Regaining window focus schedules an exposure check and an ad refresh. When the
     * HomeFeedHighCpuABTest result is true, this also requires the fragment to be resumed; when
     * false, focus alone is enough.
     */
    private void onWindowFocusChanged(boolean hasFocus) {
        if (!PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : 0)}, this, patchRedirect7, false, 24458).isSupported) {
            if (com.bytedance.news.common.settings.f.a(HomeFeedHighCpuABTest.class).getResult()) {
                VLog.d("HomeFragment", "高CPU问题修复本地实验 V3首页 -> 实验组");
                if (hasFocus && isResumed()) {
                    FeedExposureTracker.getInstance().scheduleCheck();
                    FeedAdRefresher.getInstance().refresh();
                    return;
                }
                return;
            }
            VLog.d("HomeFragment", "高CPU问题修复本地实验 V3首页 -> 对照组");
            if (hasFocus) {
                FeedExposureTracker.getInstance().scheduleCheck();
                FeedAdRefresher.getInstance().refresh();
            }
        }
    }

    /**
     * Adds a scroll listener that, when scrolling stops, tries a dynamic ad insert and notifies
     * the insert manager. Each call adds another listener.
     */
    @Override
    public void trackVisibleItems() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24469).isSupported) {
            super.trackVisibleItems();
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;
                // Sum of dy since the last idle state; positive means the content moved up, that
                // is the user scrolled further down the feed.
                int scrollDistance = 0;

                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    if (!PatchProxy.proxy(new Object[]{view, new Integer(newState)}, this, patchRedirect, false, 24447).isSupported) {
                        super.onScrollStateChanged(view, newState);
                        // 0 is RecyclerView.SCROLL_STATE_IDLE.
                        if (newState == 0) {
                            if (HomeFeedV3Fragment.this.gridLayoutManager == null) {
                                return;
                            }
                            // A net upward or zero scroll, such as dy values of 40 and -60 giving
                            // -20, resets the sum and returns before onStopScroll.
                            if (this.scrollDistance <= 0) {
                                this.scrollDistance = 0;
                                AdLogger.info("timeline", "滑动停止前 是内容上滑状态");
                                return;
                            }
                            // The insert range runs from the first completely visible item to the
                            // last visible one. It must start after position 0 and hold more than
                            // one item; for example 3 to 7 is accepted, while 0 to 5 or 4 to 4 is
                            // not.
                            if (HomePageHelper.isEnabled()) {
                                int findFirstCompletelyVisibleItemPosition = HomeFeedV3Fragment.this.gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                                int findLastVisibleItemPosition = HomeFeedV3Fragment.this.gridLayoutManager.findLastVisibleItemPosition();
                                AdLogger.info("timeline", "try insert ad new home " + findFirstCompletelyVisibleItemPosition + " " + findLastVisibleItemPosition);
                                if (findFirstCompletelyVisibleItemPosition > 0 && findLastVisibleItemPosition > findFirstCompletelyVisibleItemPosition && AdInsertManager.getInstance().onDynamicInsert((HomeFeedAdapterV3) HomeFeedV3Fragment.this.feedAdapter, findFirstCompletelyVisibleItemPosition, findLastVisibleItemPosition, false)) {
                                    FeedExposureTracker.getInstance().scheduleCheck();
                                    FeedAdRefresher.getInstance().refresh();
                                }
                            }
                            // Runs after every net downward scroll, whether or not an insert was
                            // tried or succeeded.
                            AdInsertManager.getInstance().onStopScroll((HomeFeedAdapterV3) HomeFeedV3Fragment.this.feedAdapter, HomeFeedV3Fragment.this.gridLayoutManager.findLastVisibleItemPosition());
                            this.scrollDistance = 0;
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{view, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 24448).isSupported) {
                        super.onScrolled(view, dx, dy);
                        this.scrollDistance += dy;
                    }
                }
            });
        }
    }

    /**
     * Loads the feed into the view model and then checks the search configuration.
     */
    @Override
    public void scheduleDelayedRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24463).isSupported) {
            this.viewModel.loadFeed(requireActivity());
            this.viewModel.checkSearchConfig();
        }
    }

    @Override
    public void refreshData() {
        HomeFeedV3ViewModel homeFeedV3ViewModel;
        // Does nothing while the view model has not been created yet.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24460).isSupported && (homeFeedV3ViewModel = this.viewModel) != null) {
            homeFeedV3ViewModel.registerInterestTask(requireActivity());
        }
    }

    @Override
    public void reloadData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24455).isSupported) {
            // Loading is set first so the progress bar is visible before the "pull_down" action is
            // dispatched.
            this.viewModel.setLoading(true);
            this.viewModel.dispatchAction(getContext(), "pull_down");
        }
    }

    @Override
    public BaseHomeViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Returns the cached grid layout manager if it exists; otherwise creates a two-span grid that
     * reports page size after each layout.
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24457);
        if (proxy.isSupported) {
            return (RecyclerView.LayoutManager) proxy.result;
        }
        GridLayoutManager manager = this.gridLayoutManager;
        if (manager != null) {
            return manager;
        }
        this.gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                if (!PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 24449).isSupported) {
                    super.onLayoutCompleted(state);
                    int findFirstVisibleItemPosition = findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = findLastVisibleItemPosition();
                    if (HomeFeedV3Fragment.this.viewModel != null) {
                        // Page size is the visible item count, last - first + 1; first 2 and last
                        // 7 give 6. With nothing visible both are -1, which gives 1.
                        HomeFeedV3Fragment.this.viewModel.setPageSize((findLastVisibleItemPosition - findFirstVisibleItemPosition) + 1);
                    }
                }
            }
        };
        // Single-column item types take both spans. With FpsOptimizer enabled, only position 0 can
        // take both spans and every other item takes one.
        if (FpsOptimizer.isEnabled()) {
            this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 24450);
                    if (proxy.isSupported) {
                        return ((Integer) proxy.result).intValue();
                    }
                    if (position != 0 || !HomePageHelper.isSingleColumn(HomeFeedV3Fragment.this.feedAdapter.getItemViewType(position))) {
                        return 1;
                    }
                    return 2;
                }
            });
        } else {
            this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 24451);
                    if (proxy.isSupported) {
                        return ((Integer) proxy.result).intValue();
                    }
                    if (!HomePageHelper.isSingleColumn(HomeFeedV3Fragment.this.feedAdapter.getItemViewType(position))) {
                        return 1;
                    }
                    return 2;
                }
            });
        }
        return this.gridLayoutManager;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24472).isSupported) {
            // The view has already left the window here, so the listener is removed from the
            // window's observer, which the view's observer was merged into.
            if (this.focusChangeListener != null && getActivity() != null) {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(this.focusChangeListener);
                this.focusChangeListener = null;
            }
            // The base teardown runs before the insert manager's state is reset.
            super.onDestroyView();
            AdInsertManager.getInstance().resetState();
        }
    }

    /**
     * Besides returning the last visible position, logs a page switch and resets
     * FeedExposureTracker's report state. Returns -1 when there is no layout manager; otherwise
     * the layout manager is treated as a GridLayoutManager.
     */
    @Override
    public int getLastVisiblePosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24464);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        AdLogger.debug("timeline", "首页切换: onActivityResume()");
        FeedExposureTracker.ReportState.resetState();
        return this.recyclerView.getLayoutManager() != null ? ((GridLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition() : -1;
    }

    /**
     * Chooses where a returning user should get an ad and posts an AdInsertTask after
     * switchTimeThreshold; pageEnterTime is updated on every path that gets past the patch proxy.
     */
    @Override
    public void showPendingPopup() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 24456).isSupported) {
            return;
        }
        // The last play duration recorded by FeedExposureTracker is compared with game ids below
        // to skip the card the user opened.
        boolean isRequesting = this.viewModel.isLoading().getValue().booleanValue();
        long clickGameId = FeedExposureTracker.ReportState.lastPlayDuration;
        AdLogger.debug("timeline", "首页切换(新): onActivityStopped()->isRequesting=" + isRequesting + ", clickGameId=" + clickGameId);
        // No ad work is scheduled while a request is in flight or when queryMessageCount returns
        // false.
        if (isRequesting) {
            this.pageEnterTime = SystemClock.elapsedRealtime();
            return;
        }
        if (!queryMessageCount()) {
            this.pageEnterTime = SystemClock.elapsedRealtime();
            AdLogger.warn("timeline", "首页切换(新): leavePage=NULL");
            return;
        }
        // hasTheoryAdSlot is reset here and set again by the scan below.
        hasTheoryAdSlot = false;
        GridLayoutManager layoutManager = (GridLayoutManager) this.recyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        AdLogger.info("timeline", "首页切换: first=" + findFirstVisibleItemPosition + ", completeFirst=" + findFirstCompletelyVisibleItemPosition + ", last=" + findLastVisibleItemPosition + ", " + this.recyclerView.getChildCount());
        // Scan from the row above the first visible item for a shown ad, an unfilled ad slot or a free video card
        int position = findFirstVisibleItemPosition - 2;
        // Last position whose item reports an error for a missing next ad; a later match replaces
        // an earlier one.
        int theoryAdPosition = -1;
        // First free video card found below the first completely visible item, used only when the
        // scan finds no ad slot.
        int insertPosition = -1;
        boolean adShown;
        while (true) {
            adShown = true;
            // The scan ends when it passes the last visible position or runs past the adapter's
            // item count; both go to the fallback after the loop.
            if (position <= findLastVisibleItemPosition) {
                // Starting two rows up can give negative positions, which are stepped over.
                if (position < 0) {
                    position++;
                    continue;
                }
                if (this.feedAdapter.getItemCount() > position) {
                    IHomeFeedItem item = this.feedAdapter.getItem(position);
                    if (item != null) {
                        // A view type 4 item above the first visible position only marks that an
                        // ad slot exists. An on-screen one that is at least 66% visible ends the
                        // scan with adShown true and position left on it. For example, with first
                        // 3, last 8 and item 5 at 80% visible, a refresh-only task targets 5.
                        if (item.getViewType() == 4) {
                            AdLogger.warn("timeline", "首页切换: 当前页面(含上一行)有广告");
                            hasTheoryAdSlot = true;
                            if (position < findFirstVisibleItemPosition) {
                                position++;
                                continue;
                            }
                            float visibleRatioNoFocus = ViewUtils2.getVisibleRatioNoFocus(layoutManager.findViewByPosition(position));
                            AdLogger.info("timeline", "首页切换: 准备刷新已展示的广告, %" + visibleRatioNoFocus);
                            if (visibleRatioNoFocus >= 0.66f) {
                                break;
                            }
                        }
                        // Every item is read as a FeedItemBase here. A video card qualifies as the
                        // insert position only if no ad slot has been seen, its view type is 0, it
                        // lies below the first completely visible item, its game id differs from
                        // clickGameId and the view model has not recorded it as exposed. A missing
                        // game summary gives id -1.
                        if (((FeedItemBase) item).getErrorInfoIfNextNoAd() != null) {
                            AdLogger.info("timeline", "首页切换: 当前页面的理论广告位未填充的场景");
                            hasTheoryAdSlot = true;
                            theoryAdPosition = position;
                        } else if (!hasTheoryAdSlot && position > findFirstCompletelyVisibleItemPosition && insertPosition == -1 && (item instanceof VideoCardInfo) && item.getViewType() == 0) {
                            VideoCardInfo videoCardInfo = (VideoCardInfo) item;
                            long gameId = videoCardInfo.getGameSummary() != null ? videoCardInfo.getGameSummary().getId() : -1L;
                            if (clickGameId == gameId) {
                                AdLogger.warn("timeline", "首页切换: 是被点击的广告 " + item);
                            } else if (this.viewModel.containsExposedId(gameId)) {
                                AdLogger.warn("timeline", "首页切换: " + gameId + " 是IAP");
                            } else {
                                AdLogger.warn("timeline", "首页切换: 可插入广告的位置: " + position);
                                insertPosition = position;
                            }
                        }
                    }
                    position++;
                    continue;
                }
            }
            // When the scan ends without a shown ad, the target becomes the last unfilled ad slot,
            // or -1 if none was found.
            position = theoryAdPosition;
            adShown = false;
            break;
        }
        AdLogger.warn("timeline", "首页切换: 是否已展示广告:" + adShown + ", 是否有理论广告位:" + hasTheoryAdSlot + ", 理论广告位:" + position + ", 无理论广告位场景:" + insertPosition);
        // An ad slot with a valid position gets a task that refreshes a shown ad or fills the
        // slot; with no slot at all, a found video position gets an insert task. Otherwise nothing
        // is posted.
        if (hasTheoryAdSlot && position >= 0) {
            this.pendingTimelineTask = new AdInsertTask((HomeFeedAdapterV3) this.feedAdapter, findLastVisibleItemPosition, position, this.showScene, adShown);
            MainThreadHandler.getHandler().postDelayed(this.pendingTimelineTask, switchTimeThreshold);
        } else if (!hasTheoryAdSlot && insertPosition >= 0) {
            this.pendingTimelineTask = new AdInsertTask((HomeFeedAdapterV3) this.feedAdapter, findLastVisibleItemPosition, insertPosition, this.showScene, false);
            MainThreadHandler.getHandler().postDelayed(this.pendingTimelineTask, switchTimeThreshold);
        }
        this.pageEnterTime = SystemClock.elapsedRealtime();
    }

    /**
     * Runs on the main-thread handler after a delay. The adapter is held through a WeakReference,
     * so the task does nothing if the adapter has been collected before it runs.
     */
    private static class AdInsertTask implements Runnable {
        public static ChangeQuickRedirect patchRedirect;
        private final WeakReference<HomeFeedAdapterV3> adapterRef;
        private final int lastPosition;
        private final int targetPosition;
        private final String backScene;
        /**
         * True when the target already holds a shown ad that only needs rebinding rather than a
         * new insert.
         */
        private final boolean refreshOnly;

        public AdInsertTask(HomeFeedAdapterV3 adapter, int lastPosition, int targetPosition, String backScene, boolean refreshOnly) {
            this.adapterRef = new WeakReference<>(adapter);
            this.lastPosition = lastPosition;
            this.targetPosition = targetPosition;
            this.backScene = backScene;
            this.refreshOnly = refreshOnly;
        }

        /**
         * In refresh-only mode, an AdCardInfo target is marked as a dynamically inserted back-home
         * ad with the return scene and then rebound through notifyItemChanged. Otherwise the
         * insert manager adds the ad at the target. Any Throwable is caught and logged so it does
         * not reach the handler.
         */
        @Override
        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24452).isSupported && this.adapterRef.get() != null) {
                try {
                    if (this.refreshOnly) {
                        IHomeFeedItem item = this.adapterRef.get().getItem(this.targetPosition);
                        if (item instanceof AdCardInfo) {
                            AdCardInfo adCardInfo = (AdCardInfo) item;
                            adCardInfo.setBackHomeAd(true);
                            adCardInfo.setDynamicInsert(true);
                            adCardInfo.setBackScene(this.backScene);
                        }
                        this.adapterRef.get().notifyItemChanged(this.targetPosition);
                        AdLogger.debug("timeline", "首页切换(新): 刷新已展示的广告");
                        return;
                    }
                    AdInsertManager.getInstance().onBackHomeInsert(this.adapterRef.get(), this.lastPosition, this.targetPosition, this.backScene);
                } catch (Throwable throwable) {
                    AdLogger.error("timeline", "首页切换: " + throwable);
                    com.bytedance.crash.b_2.a(throwable, "首页切换(新)");
                }
            }
        }
    }
}
