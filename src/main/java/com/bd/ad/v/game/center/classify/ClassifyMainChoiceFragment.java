/*
 * Runs the category "choice" page: a refresh layout around a RecyclerView whose tags and game/ad
 * cards come from ClassifyMainChoiceViewModel LiveData. The loading, error and content views are
 * switched from the loading and net-error values. Each time new tags or games arrive, the exposure
 * cache is cleared and the visible cards are reported in a posted task. Later reports run whenever
 * scrolling goes idle, and they log only inner positions not reported before. Ad refreshes from
 * CategoryAdCache go through dispatchPosition, which holds them back while the list scrolls and
 * replays them on the next idle state. adItemShown records whether an ad card was on screen, and
 * onPause reports the adapter's ad item when it was not.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.ad.classify.CategoryAdCache;
import com.bd.ad.v.game.center.ad.classify.ClassifyAdProvider;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.adapter.ClassifyMainChoiceAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.view.ClassifyChoiceAdView;
import com.bd.ad.v.game.center.classify.view.ClassifyChoiceGameView;
import com.bd.ad.v.game.center.classify.view.RefreshGoNextPageFooter;
import com.bd.ad.v.game.center.classify.viewmodel.ClassifyMainChoiceViewModel;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent;
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassifyMainChoiceFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect6;

    private ClassifyMainChoiceViewModel viewModel;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter puts header rows ahead of the game cards. reportExposure subtracts
     * getHeaderCount() to map an adapter position to an index in the games list.
     */
    private final ClassifyMainChoiceAdapter adapter = new ClassifyMainChoiceAdapter();
    private final ViewVisibleUtil visibleTracker = new ViewVisibleUtil();
    /**
     * Maps an adapter position to the inner item positions already reported for that card. It is
     * shared by game and ad cards and emptied whenever tags or games reload, so everything visible
     * is reported again after new data.
     */
    private final Map<Integer, Set<Integer>> exposedPositions = new HashMap<>();
    /**
     * -2 means no scroll state has been received since this field was set. 0 is the RecyclerView
     * idle state. Any other value means the list is moving, and dispatchPosition defers ad work.
     */
    private int lastScrollState = -2;
    /**
     * Set when an ad refresh arrives mid-scroll. Cleared and acted on by the scroll listener the
     * next time the state becomes idle.
     */
    private boolean pendingRefresh = false;

    //是否 用户真实有看到广告
    private boolean adItemShown = false;
    /**
     * Set to true in reportExposure once an ad card with a non-null ad list is among the visible
     * rows. Nothing in this class sets it back to false.
     */
    private ItemExposureHelper exposureTracker = new ItemExposureHelper();

    /**
     * Observer for the tags LiveData. It reports one show event per tag, gives the tags to the
     * adapter and clears the exposure cache.
     */
    private void onGameListLoaded(List<ClassifyChoiceTagBean> tags) {
        if (PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect6, false, 8357).isSupported) {
            return;
        }
        reportTagShow(tags);
        adapter.setTagList(tags);
        exposedPositions.clear();
        RecyclerView recyclerView = getView() == null ? null:getView().findViewById(R.id.recycler_view);
        //数据加载后，上报当前可见项的曝光
        if (recyclerView != null) {
            // Posted rather than run inline, so the visible rows are measured on a later
            // main-thread pass, after the adapter has taken the new tags. Skipped when the
            // fragment has no view yet.
            recyclerView.post(() -> reportExposureOnIdle(recyclerView));
        }
    }

    private void reportExposureOnIdle(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect6, false, 8378).isSupported) {
            return;
        }
        reportExposure(recyclerView);
    }

    private void onPageListLoaded(List<ClassifyChoiceGameBean> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect6, false, 8369).isSupported) {
            return;
        }
        // Replacing the games invalidates old positions, so the cache is cleared and the visible
        // rows are reported again in a posted task.
        adapter.setGameList(items);

        exposedPositions.clear();

        RecyclerView recyclerView = getView() == null ? null:getView().findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.post(() -> reportExposureOnRefresh(recyclerView));
        }
    }

    private void reportExposureOnRefresh(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect6, false, 8373).isSupported) {
            return;
        }
        reportExposure(recyclerView);
    }

    /**
     * Registered on isLoading(). It pairs the new loading value with the current net-error value.
     */
    private void onNetErrorChanged(Boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{isLoading}, this, changeQuickRedirect6, false, 8356).isSupported) {
            return;
        }
        this.updateViewState(isLoading, viewModel.isNetError().getValue());
    }

    /**
     * Registered on isNetError(). It pairs the current loading value with the new net-error value.
     */
    private void onLoadingChanged(Boolean isNetError) {
        if (PatchProxy.proxy(new Object[]{isNetError}, this, changeQuickRedirect6, false, 8371).isSupported) {
            return;
        }
        this.updateViewState(viewModel.isLoading().getValue(), isNetError);
    }

    /**
     * Registered on getAdLoading(). It stops the pull-to-refresh animation once the value turns
     * false. Null values and a missing view are ignored.
     */
    private void onRefreshStateChanged(Boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{isLoading}, this, changeQuickRedirect6, false, 8364).isSupported) {
            return;
        }

        if (isLoading == null) {
            return;
        }

        View view = this.getView();
        if (view == null) {
            return;
        }

        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        if (!isLoading) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect6, false, 8354).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment's own ViewModelStore, so it lives as long as
        // the fragment, not just its view.
        viewModel = new ViewModelProvider(getViewModelStore(),
                APIViewModelFactory.getInstance()).get(ClassifyMainChoiceViewModel.class);

        // Observers are tied to the fragment lifecycle, not the view lifecycle. Each handler
        // therefore checks getView() for null before touching views.
        viewModel.getTags().observe(this, this::onGameListLoaded);
        viewModel.getGames().observe(this, this::onPageListLoaded);
        viewModel.isLoading().observe(this, this::onNetErrorChanged);
        viewModel.isNetError().observe(this, this::onLoadingChanged);
        viewModel.getAdLoading().observe(this, this::onRefreshStateChanged);

        // Loading starts here, before any view exists. updateViewState returns early then, and
        // onViewCreated applies the current state once the view is ready.
        viewModel.reload();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect6, false, 8358);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Paired with the unregister in onDestroyView, so the subscription follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_main_choice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect6, false, 8366).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // The callback is set after refreshCache(). From then on every ad-cache update is routed
        // through dispatchPosition.
        ClassifyAdProvider.INSTANCE.refreshCache();
        CategoryAdCache.INSTANCE.setCallback(this::dispatchPosition);

        this.refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Load-more runs only when the user drags the footer, and then it hands off to the parent
        // fragment to move to the next page. It never loads more rows in this list.
        this.refreshLayout.setEnableAutoLoadMore(false);
        this.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        this.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        RefreshGoNextPageFooter footer = view.findViewById(R.id.refresh_footer);
        footer.init();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 8351).isSupported) {
                    return;
                }
                // Stores the state for dispatchPosition. This replaces the initial -2, so from
                // here on deferral depends on real scroll states.
                lastScrollState = newState;
                if (newState == 0 ) {
                    if (pendingRefresh) {
                        //滚动停止后再处理之前延后的广告刷新
                        pendingRefresh = false;
                        // Passes adItemShown as it stands once scrolling has settled.
                        viewModel.dealAdsAfterNormal(adItemShown);
                    }
                    // Every idle state triggers an exposure report. The cache in exposedPositions
                    // keeps already-logged items from being logged twice.
                    reportExposure(recyclerView);
                }
            }
        });

        this.visibleTracker.setVisibilityListener(recyclerView, new ViewVisibleUtil.VisibleItemListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onVisibleItems(Map<Integer, View> items) {
                if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 8352).isSupported) {
                    return;
                }
                // The visibility tracker hands over a map of visible positions to views. That map
                // feeds the scroll-depth event.
                reportCategoryScroll(items);
            }

            @Override
            public void onItemVisible(View view, int position) {}
        });
        // Catches up on the LiveData values that came in while the view did not exist yet.
        updateViewState(viewModel.isLoading().getValue(), viewModel.isNetError().getValue());
        view.findViewById(R.id.reload_tv).setOnClickListener(this::reload);
            // Attached with a listener that does nothing. onResume resets this tracker.
            exposureTracker.attach(recyclerView, new ItemExposureHelper.ExposureListener() {
                @Override
                public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {
                }

                @Override
                public void onItemVisibilityChanged(View view, boolean inUnrestrictedHotArea, int rate) {
                }
            });
    }

    /**
     * Callback from CategoryAdCache. If no scroll state has arrived yet (-2), or the list is idle
     * (0), the ads are handled now. Otherwise the work is flagged for the scroll listener's next
     * idle state.
     */
    private void dispatchPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect6, false, 8360).isSupported) {
            return;
        }

        if (lastScrollState == -2 || lastScrollState == 0) {
            // When no scroll state has arrived yet, true is passed even if no ad card was seen.
            // For example, lastScrollState -2 with adItemShown false passes true, while 0 with
            // false passes false.
            viewModel.dealAdsAfterNormal(adItemShown || (lastScrollState == -2));
        } else {
            pendingRefresh = true;
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect6, false, 8359).isSupported) {
            return;
        }
        // Runs for pull-to-refresh and for autoRefresh() in onAppBasicModeChange. It calls load(),
        // whereas the error-view button and onCreate call reload().
        viewModel.load();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect6, false, 8370).isSupported) {
            return;
        }
        Fragment parentFragment = this.getParentFragment();
        // If the parent is any other type, the drag is ignored.
        if (parentFragment instanceof ClassifyMainFragment) {
            ((ClassifyMainFragment)parentFragment).goNextPage();
        }
    }

    private void reload(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect6, false, 8355).isSupported) {
            return;
        }
        viewModel.reload();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect6, false, 8372).isSupported) {
            return;
        }
        super.onResume();
        // Tag show events are sent again on every resume. A null tag list is skipped inside
        // reportTagShow.
        reportTagShow(viewModel.getTags().getValue());
        exposureTracker.reset(true);
        VLog.d("ClassifyMainChoiceFragment", " onResume执行了");
        // Ads are refreshed on each resume. The result comes back through the CategoryAdCache
        // callback into dispatchPosition.
        this.viewModel.refreshAds();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect6, false, 8374).isSupported) {
            return;
        }
        super.onPause();

        //在page 离开的时候检测下，用户是否有看到广告
        //如果没有看到，那么上报
        if (!adItemShown) {
            ClassifyChoiceGameBean adBean = adapter.getAdItem();
            viewModel.reportAdShow(adBean);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect6, false, 8376).isSupported) {
            return;
        }
        super.onDestroyView();
        // Paired with refreshCache() in onViewCreated. The EventBus subscription is dropped here
        // too, so it ends with the view.
        ClassifyAdProvider.INSTANCE.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect6, false, 8367);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return GameShowScene.CATEGORY.getValue();
        }
    }

    @Override
    public void onScrollToTop(boolean isDoubleClick) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDoubleClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect6, false, 8365).isSupported) {
            return;
        }
        super.onScrollToTop(isDoubleClick);
        View view = this.getView();
        if (view == null) {
            return;
        } else {
            // Jumps straight to the first row without smooth scrolling. No exposure report is
            // posted here; one comes from the scroll listener if the state reaches idle.
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Does nothing while either value is still null. Loading takes precedence: while it is true,
     * only the progress view shows, whatever the error flag says. After loading ends, the error
     * flag chooses between the error layout and the refresh layout.
     */
    private void updateViewState(Boolean isLoading, Boolean isLoadFailure) {
        if (PatchProxy.proxy(new Object[]{isLoading, isLoadFailure}, this, changeQuickRedirect6, false, 8375).isSupported) {
            return;
        } else if (isLoading == null) {
            return;
        } else if (isLoadFailure == null) {
            return;
        } else {
            View view = this.getView();
            if (view == null) {
                return;
            } else {
                View loadingView = view.findViewById(R.id.pb_loading);
                View errorView = view.findViewById(R.id.layout_error);
                View successView = view.findViewById(R.id.smart_refresh_layout);
                if (isLoading) {
                    loadingView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    successView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.GONE);
                    if (isLoadFailure) {
                        errorView.setVisibility(View.VISIBLE);
                        successView.setVisibility(View.GONE);
                    } else {
                        errorView.setVisibility(View.GONE);
                        successView.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    private void reportCategoryScroll(Map<Integer, View> items) {
        //上报滑动深度
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect6, false, 8363).isSupported) {
            return;
        }

        // The event is sent even when nothing is visible. In that case it has no depth parameter.
        EventTracker.EventBuilder eventBuilder = EventTracker.newEvent()
                .setEvent("category_scroll")
                .addParam("tag","精选");
        // 上报当前可见元素中 最大的depth
        if (items != null && !items.isEmpty()) {
            // Depth is the largest key in the visible map. For keys {3, 4, 5} it reports 5. Keys
            // are visited in whatever order the map gives, which the maximum does not depend on.
            int maxDepth = -1;
            for (int depth : items.keySet()) {
                if (depth > maxDepth) {
                    maxDepth = depth;
                }
            }
            eventBuilder.addParam("depth", maxDepth);
        }
        eventBuilder.build().report();

    }

    private void reportTagShow(List<ClassifyChoiceTagBean> tags) {
        if (PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect6, false, 8368).isSupported) {
            return;
        } else if (tags == null) {
            return;
        } else {
            // c_position is the index in the tag list, so a null bean still uses up an index. It
            // is then reported with a null tag name.
            for(int index = 0; index < tags.size(); ++index) {
                ClassifyChoiceTagBean tagBean = tags.get(index);
                GameTagBean tag = tagBean == null ? null : tagBean.getTag();
                Bundle logParams = new Bundle();
                logParams.putString("tag", tag == null ? null : tag.getName());
                logParams.putString("c_position", String.valueOf(index));
                EventTracker.newEvent().setEvent("category_widget_show").addParams(logParams).report();
            }
        }
    }

    @Subscribe
    public void onAppBasicModeChange(AppBasicModeSwitchEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect6, false, 8353).isSupported) {
            return;
        } else {
            if (this.refreshLayout != null) {
                // autoRefresh() makes the layout call its refresh listener, which is
                // onRefreshRequested, so a mode switch reloads the page data.
                this.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Walks the rows from the first visible position to the last. It maps each row to a games-list
     * entry by subtracting the header count. For each game or ad card it logs a show event for
     * every inner position that has not been logged for that row since the cache was last cleared.
     */
    private void reportExposure(RecyclerView recyclerView) {
        //上报ui 曝光
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect6, false, 8362).isSupported) {
            return;
        }

        // The cast assumes the RecyclerView uses a LinearLayoutManager. Any other manager type
        // throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        //  使用LiveData中的数据
        List<ClassifyChoiceGameBean> items = viewModel.getGames().getValue();
        // With no games loaded there is nothing to report, even if header rows are visible.
        if (items == null) {
            return;
        }
        // minus header count.
        int headerCount = adapter.getHeaderCount();
        for (int pos = firstPosition; pos <= lastPosition; pos++) {
            // getOrNull returns null for out-of-range indexes, negative ones included. With one
            // header, position 0 maps to index -1, so header rows are skipped.
            ClassifyChoiceGameBean item = CollectionsKt.getOrNull(items, pos - headerCount);
            if (item == null) {
                continue;
            }
            View itemView = layoutManager.findViewByPosition(pos);
            if (itemView instanceof ClassifyChoiceGameView) {
                List<GameSummaryBean> gameList = item.getList();
                if (gameList == null) {
                    continue;
                }
                Set<Integer> cachedPositions = this.exposedPositions.get(pos);
                // The returned set is edited below with iterator removal, so it must be a
                // modifiable set.
                Set<Integer> currentPositions = ((ClassifyChoiceGameView) itemView).getExposedPositions(66);
                if (cachedPositions == null) {
                    // On first sight the returned set itself is stored as the cache entry, and
                    // every position in it is reported.
                    this.exposedPositions.put(pos, currentPositions);
                } else {
                    //并集即可.  并且减去 先前已经看到的。
                    Iterator<Integer> itor = currentPositions.iterator();
                    while (itor.hasNext()) {
                        Integer value = itor.next();
                        if (cachedPositions.contains(value)) {
                            itor.remove();
                        }
                    }
                    cachedPositions.addAll(currentPositions);
                }
                for (Integer exposedPosition : currentPositions) {
                    // An exposed position beyond the card's game list is ignored.
                    GameSummaryBean game = CollectionsKt.getOrNull(gameList, exposedPosition);
                    if (game == null) {
                        continue;
                    }
                    // The log records both the row position and the position inside the card.
                    // Every event gets the card title and the fixed tag.
                    GameLogInfo logInfo = GameLogInfo.from(GameShowScene.CATEGORY, null, pos, exposedPosition, game, null);
                    //整个卡片的标题
                    logInfo.setCardTitle(item.getTitle());
                    logInfo.setTag("精选");
                    GameLogReporter.reportGameShow(logInfo);
                }
                //game item end
            } else if (itemView instanceof ClassifyChoiceAdView){
                List<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> adList = item.getAdList();
                AdLogger.debug("category", "ClassifyMainChoiceFragment 滑动停止，广告view 展示 adList " + (adList == null) + " isAdItemShow = " + adItemShown);
                // Cards without an ad list are skipped before adItemShown is set, so an empty ad
                // slot does not count as seen.
                if (adList == null) {
                    continue;
                }
                // Set as soon as any ad row with a list is in the visible range at report time,
                // whether or not any of its items are newly exposed.
                adItemShown = true;   //只要位置上的广告，有展示，就算。
                Set<Integer> cachedPositions = this.exposedPositions.get(pos);
                Set<Integer> currentPositions = ((ClassifyChoiceAdView) itemView).getExposedPositions(66);
                if (cachedPositions == null) {
                    this.exposedPositions.put(pos, currentPositions);
                } else {
                    //并集即可.  并且减去 先前已经看到的。
                    Iterator<Integer> itor = currentPositions.iterator();
                    while (itor.hasNext()) {
                        Integer value = itor.next();
                        if (cachedPositions.contains(value)) {
                            itor.remove();
                        }
                    }
                    cachedPositions.addAll(currentPositions);
                }
                for (Integer exposedPosition : currentPositions) {
                    Pair<GameSummaryBean, Pair<String, AdInfoModel>> adItem = CollectionsKt.getOrNull(adList, exposedPosition);
                    // Only entries with a non-null game half are logged. The ad info half of the
                    // pair is not used for the show event.
                    GameSummaryBean game = adItem == null ? null : adItem.getFirst();
                    if (game == null) {
                        continue;
                    }
                    GameLogInfo logInfo = GameLogInfo.from(GameShowScene.CATEGORY, null, pos, exposedPosition, game, null);
                    //整个卡片的标题
                    logInfo.setCardTitle(item.getTitle());
                    logInfo.setTag("精选");
                    GameLogReporter.reportGameShow(logInfo);
                }
                //ad item end
            }
        }
    }

}
