/*
 * Drives the home feed list: it builds the adapter and layout manager, feeds view-model results
 * into the list, and ties first-screen ad cards to the splash and first-ad signals from
 * HomeAdProvider. setupViews must run first because it creates the view model that
 * onPermissionReady, the load callbacks and the layout manager read. Load results arrive through
 * onLoadMoreFinished, which replaces or appends items and then asks FeedAdRefresher to recheck
 * ads. showPendingPopup picks a visible row for an ad and posts an AdReplaceTask that later swaps
 * or reloads that row. Every patched method first asks PatchProxy and returns its result instead
 * of running its own body when the call is supported.
 */
package com.bd.ad.v.game.center.home.v2;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.LoadingDialogFragment;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.home.BaseHomeFragment;
import com.bd.ad.v.game.center.home.BaseHomeViewModel;
import com.bd.ad.v.game.center.home.utils.ViewUtils2;
import com.bd.ad.v.game.center.home.v2.feed.FeedAdRefresher;
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker;
import com.bd.ad.v.game.center.home.v2.feed.FeedProcessorRegistry;
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapterV2;
import com.bd.ad.v.game.center.home.v2.feed.card.ArticleCardFactory;
import com.bd.ad.v.game.center.home.v2.feed.card.AdAndVideoCardFactory;
import com.bd.ad.v.game.center.home.v2.feed.card.BannerAndVideoCardFactory;
import com.bd.ad.v.game.center.home.v2.feed.card.DoubleVideoCardFactory;
import com.bd.ad.v.game.center.home.v2.feed.card.GameCardFactory;
import com.bd.ad.v.game.center.home.v2.feed.card.InterestCardV1Factory;
import com.bd.ad.v.game.center.home.v2.feed.card.InterestCardV2Factory;
import com.bd.ad.v.game.center.home.v2.feed.card.MixZoneCardFactory;
import com.bd.ad.v.game.center.home.v2.feed.card.SelectionCardFactory;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v2.feed.holder.TimeLineCardHolder;
import com.bd.ad.v.game.center.home.v2.model.AdAndVideoCard;
import com.bd.ad.v.game.center.home.v2.model.DoubleVideoCard;
import com.bd.ad.v.game.center.home.v2.model.InterestCardV1;
import com.bd.ad.v.game.center.home.v3.BaseHomeFeedFragment;
import com.bd.ad.v.game.center.home.v3.optimize.HomeItemViewCacheExtension;
import com.bd.ad.v.game.center.interest.InterestDialogManager;
import com.bd.ad.v.game.center.settings.HomeFeedHighCpuABTest;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;

public class HomeFeedFragment extends BaseHomeFeedFragment {
    /**
     * Static redirect target handed to every PatchProxy.proxy call in this class; the nested
     * classes keep their own.
     */
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Created in setupViews and null before it, which is why refreshData and the layout manager
     * null-check it.
     */
    private HomeFeedViewModel viewModel;

    /**
     * Set by reportStayDuration just before an auto refresh, so the next load-finish callback
     * shows the feedback toast once and clears it.
     */
    private boolean pendingRefresh = false;

    /**
     * Non-null while a focus listener is registered, so onPermissionReady adds at most one and
     * onDestroyView knows there is one to remove.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;

    public static BaseHomeFragment newInstance() {
        // A supported patch result stands in for the new instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirectTarget, true, 23886);
        if (proxy.isSupported) {
            return (BaseHomeFragment) proxy.result;
        }
        return new HomeFeedFragment();
    }

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23876).isSupported) {
            return;
        }
        // Scoped to this fragment, so repeated setupViews calls on the same fragment reuse one
        // HomeFeedViewModel.
        viewModel = new ViewModelProvider(this, APIViewModelFactory.getInstance())
                .get(HomeFeedViewModel.class);

        // The loading flag drives the progress bar, interest-card results drive the feedback flow,
        // and load-finish states drive the list contents.
        viewModel.isLoading().observe(this, this::updateLoadingVisibility);
        viewModel.interestCardLiveData.observe(this, this::onFeedbackCardChanged);

        viewModel.loadMoreFinishLiveData.observe(this, this::onLoadMoreFinished);

        // Starts watching the splash-end signal, handled by showNetError.
        releaseVideoMemory();

        // Starts watching the first dynamic ad result, handled by onDataLoaded.
        updateLauncherRecycler();
    }

    private void updateLoadingVisibility(Boolean loading) {
        if (PatchProxy.proxy(new Object[]{loading}, this, redirectTarget, false, 23887).isSupported) {
            return;
        }
        // loading is unboxed here, so the observed value must be non-null.
        if (loading) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    private void onFeedbackCardChanged(InterestCardV1 card) {
        if (PatchProxy.proxy(new Object[]{card}, this, redirectTarget, false, 23879).isSupported) {
            return;
        }
        // Closes the loading dialog that onInterestSubmit opened, whatever the outcome, including
        // a null card.
        LoadingDialogFragment.dismiss(getChildFragmentManager());
        if (card != null) {
            // With the interest dialog manager enabled the list is scrolled to top and refreshed
            // after 500 ms; otherwise the card is only removed locally after the toast.
            if (InterestDialogManager.getInstance().isEnabled()) {
                MainThreadHandler.getInstance().postDelayed(this::reportStayDuration, 500);
            } else {
                ToastUtils2.show("收到反馈，火速为你更新推荐~");
                feedAdapter.removeItem(card);
            }
        }
    }

    private void onLoadMoreFinished(BaseHomeViewModel.LoadMoreFinishState loadMoreFinishState) {
        if (PatchProxy.proxy(new Object[]{loadMoreFinishState}, this, redirectTarget, false, 23874).isSupported) {
            return;
        }
        // The pull-to-refresh header is closed on every state, even the early network-error return
        // below.
        refreshLayout.finishRefresh();
        // Consumes the flag set by reportStayDuration, so the toast shows once per such refresh.
        if (pendingRefresh) {
            ToastUtils2.show("收到反馈，火速为你更新推荐~");
            pendingRefresh = false;
        }

        List<IHomeFeedItem> newItems = viewModel.feedItems;

        // A network error is shown only when nothing is displayed, nothing came back and the state
        // is FAIL; the return leaves load-more unfinished.
        if (feedAdapter.getItemCount() == 0 && newItems.isEmpty() && loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.FAIL) {
            viewModel.setNetError(true);
            return;
        } else if (loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.SUC) {
            refreshLayout.setVisibility(View.VISIBLE);
            // A refresh with cards replaces the whole list, so exposure tracking and provider ads
            // are reset. A refresh without cards keeps the list. A load-more only appends.
            if (viewModel.isRefresh && !newItems.isEmpty()) {
                feedAdapter.setItems(newItems);
                // 刷新时重置曝光跟踪状态
                FeedExposureTracker.getInstance().resetTracking();
                HomeAdProvider.INSTANCE.release();
            } else {
                feedAdapter.addItems(newItems);
            }
            //第一帧画面监控
            HomeFeedPreDrawMonitor.monitorFirstDraw(recyclerView);
        }

        // SUC and FAIL both allow more loading; any other state tells the layout there is no more
        // data.
        if (loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.SUC || loadMoreFinishState == BaseHomeViewModel.LoadMoreFinishState.FAIL) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // 触发广告刷新检查
        FeedAdRefresher.getInstance().refresh();
    }

    // 监听首个动态广告的加载结果
    private void updateLauncherRecycler() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23873).isSupported) {
            return;
        }
        // onDataLoaded removes this observer once a non-null value arrives, so the first result is
        // handled only once.
        HomeAdProvider.INSTANCE.getMFirstAd().observe(this, this::onDataLoaded);
    }

    private void onDataLoaded(Boolean adLoadSuccess) {
        if (PatchProxy.proxy(new Object[]{adLoadSuccess}, this, redirectTarget, false, 23869).isSupported) {
            return;
        }
        // A null value means no result yet, so the observer stays registered.
        if (adLoadSuccess == null) {
            return;
        }
        HomeAdProvider.INSTANCE.getMFirstAd().removeObservers(this);
        // Applies the result right away; showNetError applies the same value again when the splash
        // ends with a value already present.
        applyFirstAdExposure(adLoadSuccess);
    }

    /**
     * 监听开屏广告结束
     */
    private void releaseVideoMemory() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23866).isSupported) {
            return;
        }
        // Observed until showNetError sees a true value.
        HomeAdProvider.INSTANCE.getMSplashEnd().observe(this, this::showNetError);
    }

    /**
     * 开屏结束后，若首个广告已有结果，则更新首屏广告卡片
     *
     * @param adSuccess 开屏是否已结束
     */
    private void showNetError(Boolean adSuccess) {
        if (PatchProxy.proxy(new Object[]{adSuccess}, this, redirectTarget, false, 23878).isSupported) {
            return;
        }
        // Only a true value ends the observation; null or false keep waiting.
        if (adSuccess != null && adSuccess) {
            HomeAdProvider.INSTANCE.getMSplashEnd().removeObservers(this);
            // If the first ad has no result yet, onDataLoaded applies it when it arrives.
            if (HomeAdProvider.INSTANCE.getMFirstAd().getValue() != null) {
                applyFirstAdExposure(HomeAdProvider.INSTANCE.getMFirstAd().getValue());
            }
        }
    }

    /**
     * 更新首屏前几行中广告卡片的曝光状态
     *
     * @param isLoaded 是否加载好广告
     */
    private void applyFirstAdExposure(boolean isLoaded) {
        // The boolean is boxed as a byte for the proxy call.
        if (PatchProxy.proxy(new Object[]{new Byte(isLoaded ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 23882).isSupported) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager can report visible positions, which createLayoutManager
        // supplies.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int firstItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        final int LOOP_INDEX = 2;
        // Caps the scan at adapter position 2, so only the first three rows of the list are
        // checked; with first 0 and last visible 5 the loop covers 0 to 2, and with last visible 1
        // it covers 0 to 1.
        int last = Math.min(LOOP_INDEX, lastItem);
        if (firstItem == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return;
        }
        // When the screen starts below position 2, for example first visible 4, none of the first
        // rows are on screen and nothing is updated.
        if (firstItem > last) {
            return;
        }
        int j = firstItem;
        while (j <= last) {
            IHomeFeedItem homeFeedItem = feedAdapter.getItem(j);
            if (homeFeedItem instanceof AdAndVideoCard) {
                AdAndVideoCard card = (AdAndVideoCard) homeFeedItem;
                // The scan stops at the first ad card that is no longer loading, leaving later
                // cards untouched.
                if (!card.isLoading()) {
                    VLog.w("csj-ad", "splash end and replace Ad loading" + j);
                    break;
                }
                float itemVisibleRatioHeight = ViewUtils2.getVisibleRatioNoFocus(layoutManager.findViewByPosition(j));
                // More than 66 percent of the row height must be visible for the card to take the
                // real load result; a card 50 percent visible is set to false.
                if (itemVisibleRatioHeight > 0.66F) {
                    card.setFirstDynamicInsertSuccess(isLoaded);
                    VLog.w("csj-ad", "splash end and replace Ad expose" + j);
                } else {
                    if (isLoaded) {
                        // A loaded ad that cannot be shown is reported to the provider, so it
                        // knows the first frame had no room for it.
                        HomeAdProvider.INSTANCE.noEnoughAreaToExposeInFirstFrame();
                    }
                    card.setFirstDynamicInsertSuccess(false);
                    VLog.w("csj-ad", "splash end and replace Ad no expose" + j);
                }
                // Rebinds the row so the changed card state is drawn.
                feedAdapter.notifyItemChanged(j);
            }
            j++;
        }
    }

    /**
     * 回到顶部并触发刷新
     */
    private void reportStayDuration() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23889).isSupported) {
            return;
        }
        // Scrolls to the top through the base class before the refresh is started.
        super.onScrollToTop(true);
        //触发刷新
        pendingRefresh = true;
        refreshLayout.autoRefresh();
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23883).isSupported) {
            return;
        }
        // Despite the name, no scrolling happens here; nine card factories are registered with the
        // shared FeedProcessorRegistry.
        FeedProcessorRegistry registry = FeedProcessorRegistry.getInstance();
        registry.register(new GameCardFactory());
        registry.register(new DoubleVideoCardFactory());
        registry.register(new SelectionCardFactory());
        registry.register(new MixZoneCardFactory());
        registry.register(new BannerAndVideoCardFactory());
        registry.register(new AdAndVideoCardFactory());
        registry.register(new ArticleCardFactory());
        registry.register(new InterestCardV1Factory());
        registry.register(new InterestCardV2Factory());
    }

    @Override
    public void onPermissionReady() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23867).isSupported) {
            return;
        }
        // Builds the list pieces; the preloader gets the view model created in setupViews.
        refreshHeader.setHeaderColor(Color.WHITE);

        this.feedAdapter = new HomeFeedAdapterV2(getContext(), PreloaderFactory.create(getContext(), this.viewModel));

        ((HomeFeedAdapterV2) this.feedAdapter).setAfterBindListener(HomeFeedFragment::dispatchHolderVisibility);

        // 兴趣选择回调
        ((HomeFeedAdapterV2) this.feedAdapter).setInterestCallback(this::onInterestSubmit);

        // 刷新回调
        ((HomeFeedAdapterV2) this.feedAdapter).setRefreshCallback(this::handleActivityStop);
        recyclerView.setAdapter(this.feedAdapter);

        //刷新率优化
        if (FpsOptimizer.isEnabled()) {
            //HomeItemViewCacheExtension 扩展缓存池
            try {
                HomeItemViewCacheExtension itemViewCacheExtension = HomeItemViewCacheExtension.INSTANCE;
                Field reCycleField = RecyclerView.class.getDeclaredField("mRecycler");
                reCycleField.setAccessible(true);
                Object recycle = reCycleField.get(recyclerView);
                itemViewCacheExtension.setRecycler((RecyclerView.Recycler) recycle);
                itemViewCacheExtension.setRecyclerView(recyclerView);
                recyclerView.setViewCacheExtension(itemViewCacheExtension);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        refreshLayout.setPadding(0, 0, 0, 0);
        // Load-more requests go to onRefresh, which asks the view model for the next page.
        refreshLayout.setOnLoadMoreListener(this::onRefresh);

        // The root turns white only when launch optimization has not started.
        if (!LaunchOptFlags.isLaunchOptStarted()) {
            rootView.setBackgroundColor(0xffffffff);
        }
        // Window focus change listener for exposure check, added once per view since this
        // method can run more than once
        if (focusChangeListener == null) {
            focusChangeListener = this::onWindowFocusChanged;
            rootView.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        }
    }

    private static void dispatchHolderVisibility(HomeFeedItemHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, null, redirectTarget, true, 23884).isSupported) {
            return;
        }
        // A TimeLineCardHolder at position 0 becomes visible; one bound anywhere else becomes
        // invisible, and other holder types are ignored.
        if (position == 0) {
            if (holder instanceof TimeLineCardHolder) {
                ((TimeLineCardHolder) holder).onVisible();
            }
        } else {
            if (holder instanceof TimeLineCardHolder) {
                ((TimeLineCardHolder) holder).onInvisible();
            }
        }
    }

    /**
     * 兴趣选择回调
     */
    private Unit onInterestSubmit(List selectedIds, InterestCardV1 card) {
        // Returns the Unit type for the adapter's callback; the value handed back here is null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{selectedIds, card}, this, redirectTarget, false, 23877);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        // The dialog stays up until onFeedbackCardChanged dismisses it when the interest result
        // arrives.
        LoadingDialogFragment.show(getChildFragmentManager());
        viewModel.checkInterests(selectedIds, card);
        return null;
    }

    /**
     * 刷新回调
     */
    private Unit handleActivityStop() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23872);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        // Same branching as onFeedbackCardChanged, minus the card removal: a delayed scroll-to-top
        // and refresh when the interest dialog manager is enabled, else only the toast.
        if (InterestDialogManager.getInstance().isEnabled()) {
            MainThreadHandler.getInstance().postDelayed(this::reportStayDuration, 500);
        } else {
            ToastUtils2.show("收到反馈，火速为你更新推荐~");
        }
        return null;
    }

    private void onRefresh(RefreshLayout refresh) {
        if (PatchProxy.proxy(new Object[]{refresh}, this, redirectTarget, false, 23885).isSupported) {
            return;
        }
        // Triggered by the load-more listener, not by pull-to-refresh.
        viewModel.loadMore(getContext());
    }

    private void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 23888).isSupported) {
            return;
        }
        // When the HomeFeedHighCpuABTest result is true, the checks also need the fragment to be
        // resumed; otherwise window focus alone triggers them.
        if (com.bytedance.news.common.settings.f.a(HomeFeedHighCpuABTest.class).getResult()) {
            VLog.d("HomeFragment","高CPU问题修复本地实验 -> 实验组");
            if (hasFocus && isResumed()) {
                // Gaining focus schedules an exposure check and an ad refresh; losing focus does
                // nothing.
                FeedExposureTracker.getInstance().scheduleCheck();
                FeedAdRefresher.getInstance().refresh();
            }
        }else {
            VLog.d("HomeFragment","高CPU问题修复本地实验 -> 对照组");
            if (hasFocus) {
                FeedExposureTracker.getInstance().scheduleCheck();
                FeedAdRefresher.getInstance().refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here, so the listener is removed from the
        // window's observer, which the view's observer was merged into.
        if (focusChangeListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
            focusChangeListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void scheduleDelayedRefresh() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23880).isSupported) {
            return;
        }
        // Loads the first page and then checks the search configuration.
        viewModel.loadInitialData(getContext());
        viewModel.checkSearchConfig();
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23875).isSupported) {
            return;
        }
        HomeFeedViewModel homeFeedViewModel = viewModel;
        // viewModel is null until setupViews runs, so this does nothing before then.
        if (homeFeedViewModel != null) {
            homeFeedViewModel.loadAfterInterest(getContext());
        }
    }

    @Override
    public void reloadData() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23868).isSupported) {
            return;
        }
        // Setting loading first shows the progress bar through the observer registered in
        // setupViews.
        viewModel.setLoading(true);
        viewModel.dispatchAction(getContext(), "pull_down");
    }

    @Override
    public BaseHomeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23871);
        if (proxy.isSupported) {
            return (RecyclerView.LayoutManager) proxy.result;
        }
        // The custom layout manager reports how many rows fit on screen after each layout.
        return new LinearLayoutManager(getContext()) {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{state}, this, redirectTarget, false, 23863).isSupported) {
                    return;
                }
                super.onLayoutCompleted(state);
                int firstVisible = findFirstVisibleItemPosition();
                int lastVisible = findLastVisibleItemPosition();
                if (viewModel != null) {
                    // The limit is the count of visible rows; first 2 and last 6 gives 5.
                    viewModel.setCardLimit(lastVisible - firstVisible + 1);
                }
            }
        };
    }

    @Override
    public int getLastVisiblePosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23881);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        AdLogger.debug("timeline", "首页切换: onActivityResume()");
        // Assumes the layout manager is the LinearLayoutManager from createLayoutManager and gives
        // -1 when none is set.
        if (recyclerView.getLayoutManager() != null) {
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
        return -1;
    }

    /**
     * 替换广告
     */
    @Override
    public void showPendingPopup() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23870).isSupported) {
            return;
        }
        // The last clicked game id is read from FeedExposureTracker.ReportState, so the scan
        // avoids putting an ad over that game.
        long clickGameId = FeedExposureTracker.ReportState.lastPlayDuration;
        boolean isRequesting = viewModel.isLoading().getValue();
        AdLogger.debug("timeline", "首页切换(旧): onActivityPause()->isRequesting=" + isRequesting + ", clickGameId=" + clickGameId);
        // No replacement is planned while a request runs; pageEnterTime is still updated on this
        // and every other exit.
        if (isRequesting) {
            pageEnterTime = SystemClock.elapsedRealtime();
            return;
        }
        if (!queryMessageCount()) {
            pageEnterTime = SystemClock.elapsedRealtime();
            AdLogger.warn("timeline", "首页切换(旧): leavePage=NULL");
            return;
        }
        // Reset each call because the scan sets it again from the rows now on screen.
        hasTheoryAdSlot = false;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int firstCompleteVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        AdLogger.info("timeline", "首页切换: first=" + firstVisibleItem + ", completeFirst=" + firstCompleteVisibleItem + ", last=" + lastVisibleItem);
        boolean isLeft = true; // 默认广告在左
        int adRow = -1;
        int noAdRow = -1;
        boolean adExpose = false;
        // The scan starts one row above the first visible one, so an ad card just above the screen
        // still counts as an ad slot without being picked.
        int row = firstVisibleItem - 1;
        while (row <= lastVisibleItem) {
            if (row < 0) {
                row++;
                continue;
            }
            // Stops once the scan passes the end of the adapter.
            if (feedAdapter.getItemCount() <= row) {
                break;
            }
            IHomeFeedItem homeFeedItem = feedAdapter.getItem(row);
            // Rows of view type 12 are ad-slot rows: if any is found nothing is chosen for
            // replacement among double-video rows.
            if (homeFeedItem != null && homeFeedItem.getViewType() == 12
            ) {
                AdLogger.warn("timeline", "首页切换: 当前页面(含上一行)有广告, 行: " + row);
                hasTheoryAdSlot = true;
                if (row < firstVisibleItem) {
                    row++;
                    continue;
                }
                if (homeFeedItem instanceof AdAndVideoCard) {
                    AdAndVideoCard card = (AdAndVideoCard) homeFeedItem;
                    if (card.getAdCard() == null) {
                        AdLogger.info("timeline", "首页切换: 当前页面的理论广告位未填充的场景");
                        if (card.getSubstitutionGameCardForAd().getGame_summary().getId() == clickGameId) {
                            // 替补游戏正是刚点击的游戏，此时不替换
                            adRow = -1;
                            break;
                        }
                        isLeft = card.isAdCardOnLeft();
                        // An empty slot is recorded but the scan goes on, so a later empty slot or
                        // a well-visible filled one replaces it.
                        adRow = row;
                        row++;
                        continue;
                    }
                    View view = layoutManager.findViewByPosition(row);
                    float itemVisibleRatioHeight = ViewUtils2.getVisibleRatioNoFocus(view);
                    AdLogger.info("timeline", "首页切换: 准备刷新已展示的广告, %" + itemVisibleRatioHeight);
                    // A filled ad card more than 66 percent visible wins and ends the scan, marked
                    // as already exposed.
                    if (itemVisibleRatioHeight > 0.66F) {
                        adRow = row;
                        adExpose = true;
                        break;
                    }
                }
                row++;
                continue;
            }
            // Double-video rows are considered only before any ad slot is seen, from the first
            // fully visible row on, and only the first match is kept.
            if (!hasTheoryAdSlot && row >= firstCompleteVisibleItem && noAdRow == -1) {
                //无理论广告位时，找可替换成广告的双视频卡行
                if (homeFeedItem instanceof DoubleVideoCard && homeFeedItem.getViewType() == 7) {
                    DoubleVideoCard card = (DoubleVideoCard) homeFeedItem;
                    // Only cards with exactly two games qualify, so the get(0) and get(1) calls
                    // below stay in range.
                    if (card.gameList.size() != 2) {
                        row++;
                        continue;
                    }
                    long gameId0 = card.gameList.get(0).getGame_summary().getId();
                    long gameId1 = card.gameList.get(1).getGame_summary().getId();
                    // The left game is tried first; the right one is used only if the left is
                    // already loaded or was just clicked. With ids 11 and 12, 11 loaded and 12 not
                    // clicked, the right side is chosen.
                    if (!viewModel.hasLoadedId(gameId0) && gameId0 != clickGameId) {
                        AdLogger.warn("timeline", "首页切换: 左边，可替换广告的行: " + row);
                        noAdRow = row;
                        isLeft = true;
                    } else if (!viewModel.hasLoadedId(gameId1) && gameId1 != clickGameId) {
                        AdLogger.warn("timeline", "首页切换: 右边，可替换广告的行: " + row);
                        noAdRow = row;
                        isLeft = false;
                    }
                }
            }
            row++;
        }

        AdLogger.warn("timeline", "首页切换: 是否已展示广告:" + adExpose + ", 是否有理论广告位:" + hasTheoryAdSlot + ", 理论广告位:" + adRow + ", 无理论广告位场景:" + noAdRow);

        // An ad slot found after a double-video match still blocks that match, because this branch
        // needs hasTheoryAdSlot false. Example: first 3, complete first 4, last 7 scans rows 2 to
        // 7 and posts a task only for an adRow or noAdRow set there.
        if (hasTheoryAdSlot && adRow >= 0) {
            // A filled, exposed slot is reloaded as shown; an empty slot gets a fresh ad load.
            pendingTimelineTask = new AdReplaceTask((HomeFeedAdapterV2) feedAdapter, adRow, isLeft, lastVisibleItem, showScene, adExpose);
            // The task runs after switchTimeThreshold, with the chosen row and side.
            MainThreadHandler.getInstance().postDelayed(pendingTimelineTask, switchTimeThreshold);
        } else if (!hasTheoryAdSlot && noAdRow >= 0) {
            // A double-video row is never marked as exposed.
            pendingTimelineTask = new AdReplaceTask((HomeFeedAdapterV2) feedAdapter, noAdRow, isLeft, lastVisibleItem, showScene, false);
            MainThreadHandler.getInstance().postDelayed(pendingTimelineTask, switchTimeThreshold);
        }
        pageEnterTime = SystemClock.elapsedRealtime();
    }

    private static class AdReplaceTask implements Runnable {
        public static ChangeQuickRedirect redirectTarget;
        /**
         * Held weakly so the posted task does not keep the adapter alive; run returns if it is
         * gone.
         */
        private final WeakReference<HomeFeedAdapterV2> adRef;
        private final int position;
        private final boolean adOnLeft;
        private final int lastVisiblePosition;
        private final String backScene;
        /**
         * True when the target row already shows an ad that passed the visibility check.
         */
        private final boolean legacyScene; //理论广告位上的广告已展示

        public AdReplaceTask(HomeFeedAdapterV2 adapter, int position, boolean adOnLeft, int lastVisiblePosition, String backScene, boolean legacyScene) {
            this.adRef = new WeakReference<>(adapter);
            this.position = position;
            this.adOnLeft = adOnLeft;
            this.lastVisiblePosition = lastVisiblePosition;
            this.backScene = backScene;
            this.legacyScene = legacyScene;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 23864).isSupported) {
                return;
            }
            if (adRef.get() == null) {
                return;
            }
            try {
                AdLogger.debug("timeline", "首页切换：开始replace广告");
                HomeFeedAdapterV2 timelineAdapter = adRef.get();
                // The row is looked up again when the task runs, so its type then decides what
                // happens.
                IHomeFeedItem homeFeedItem = timelineAdapter.getItem(position);
                if (homeFeedItem instanceof DoubleVideoCard) {
                    DoubleVideoCard card = (DoubleVideoCard) homeFeedItem;
                    // A double-video row is swapped for a new ad card built from its two games.
                    AdAndVideoCard adCard = buildAdCard(card, adOnLeft);
                    timelineAdapter.replaceItem(position, adCard);
                    AdLogger.debug("timeline", "首页切换：广告替换成功，行：" + position + ", 是左边：" + adOnLeft);
                    // Marks ad cards in the two rows after the old last visible row, for example
                    // rows 8 and 9 when it was 7, so they retry getting an ad; it stops at the end
                    // of the list.
                    int row = lastVisiblePosition + 1;
                    while (row <= lastVisiblePosition + 2) {
                        if (timelineAdapter.getItemCount() <= row) {
                            return;
                        }
                        IHomeFeedItem item = timelineAdapter.getItem(row);
                        if (item != null && item.getViewType() == 12
                        ) {
                            if (item instanceof AdAndVideoCard) {
                                AdAndVideoCard cardTemp = (AdAndVideoCard) item;
                                AdLogger.debug("timeline", "首页切换：删除被替换的广告下2行中的广告，行数=" + row);
                                cardTemp.setTryGetAd(true);
                            }
                        }
                        row++;
                    }
                } else if (homeFeedItem instanceof AdAndVideoCard) {
                    AdAndVideoCard card = (AdAndVideoCard) homeFeedItem;
                    card.setBackHomeAd(true);
                    card.setBackScene(backScene);
                    // For an empty slot the card switches to loading without retrying; an exposed
                    // one keeps its state and is only rebound.
                    if (!legacyScene) {
                        card.setTryGetAd(false);
                        card.setLoading(true);
                        AdLogger.debug("timeline", "首页切换：理论广告位show成功，行：" + position + ", 是左边：" + adOnLeft);
                    } else {
                        AdLogger.debug("timeline", "首页切换(旧): 刷新已展示的广告");
                    }
                    timelineAdapter.notifyItemChanged(position);
                }
            } catch (Throwable e) {
                AdLogger.error("timeline", "首页切换: " + e);
                com.bytedance.crash.b_2.a(e, "首页切换(旧)");
            }
        }

        private AdAndVideoCard buildAdCard(DoubleVideoCard card, boolean adOnLeft) {
            // The boolean is boxed as a byte for the proxy call.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{card, new Byte(adOnLeft ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 23865);
            if (proxy.isSupported) {
                return (AdAndVideoCard) proxy.result;
            }
            AdAndVideoCard adCard = new AdAndVideoCard();
            adCard.setTypeX("mix_ad_card");
            adCard.setSlotSerial(card.getSlotSerial());
            adCard.setAdCardOnLeft(adOnLeft);
            if (adOnLeft) {
                adCard.setVideoCardBean(card.gameList.get(1));
                adCard.setSubstitutionGameCardForAd(card.gameList.get(0));
            } else {
                adCard.setVideoCardBean(card.gameList.get(0));
                adCard.setSubstitutionGameCardForAd(card.gameList.get(1));
            }
            // The new card starts loading, marked as a back-home ad with the task's scene.
            adCard.setBackHomeAd(true);
            adCard.setBackScene(backScene);
            adCard.setLoading(true);
            return adCard;
        }
    }
}
