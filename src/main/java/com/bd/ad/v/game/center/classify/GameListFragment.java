/*
 * Shows a paged, pull-to-refresh list of games for one category or a set of tags, driven by a
 * GameListViewModel whose LiveData the fragment observes from onCreate. Arguments packed by
 * newInstance are read back in onCreate and pushed into the view model before the first load. The
 * observers then switch between the loading, error, empty and data views, and end the
 * SmartRefreshLayout's refresh and load-more animations. When the list runs out, or the user pulls
 * down, the fragment can instead ask its parent GameTagFragment or ClassifyMainFragment to move to
 * the next or previous page. Visible rows are reported as game exposures and scroll events through
 * ViewVisibleUtil.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.adapter.ClassifyGameListAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyGameBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.view.RefreshGoNextPageFooter;
import com.bd.ad.v.game.center.classify.view.RefreshGoPreviousPageHeader;
import com.bd.ad.v.game.center.classify.viewmodel.GameListViewModel;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.search.LineItemDecoration;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.FloatingViewScrollHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameListFragment extends BaseFragment {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class. When the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private GameListViewModel viewModel;

    /**
     * Created once with the fragment, so it outlives any single view. It is attached again in
     * onViewCreated and fed by onGameListChanged.
     */
    private final ClassifyGameListAdapter adapter = new ClassifyGameListAdapter();

    /**
     * Tracks which rows have already been seen. Its cache is cleared when the list becomes null,
     * when a refresh starts and in onDestroyView, so those rows count as new and are reported
     * again.
     */
    private final ViewVisibleUtil visibleUtil = new ViewVisibleUtil();

    private GameShowScene pageSource;

    /**
     * When true, reaching the end of the list shows a go-next-page footer, and a further pull asks
     * the parent to advance instead of just stopping.
     */
    private boolean needGoNextPage;

    /**
     * When true, pulling down shows RefreshGoPreviousPageHeader and asks the parent to go back
     * instead of reloading the list.
     */
    private boolean needGoPreviousPage;
    /**
     * Passed to the view model as the sort type; it is 0 when no arguments were given.
     */
    private int listType;

    private CategoryBean category;

    /**
     * Selected tag filter. It also becomes the exposure tag when there is no category.
     */
    private GameTagBean[] gameTags;

    /**
     * Packs every parameter into the arguments Bundle under the keys that onCreate reads back, so
     * the two must keep the same keys and types.
     */
    public static GameListFragment newInstance(GameShowScene pageSource,
                                               boolean needGoNextPage,
                                               boolean needGoPreviousPage,
                                               int listType,
                                               CategoryBean category,
                                               GameTagBean[] tags) {
        // The two booleans go to the proxy boxed as Byte 1 or 0, because the argument array holds
        // only objects.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageSource,
                new Byte(needGoNextPage ? (byte) 1 : (byte) 0),
                new Byte(needGoPreviousPage ? (byte) 1 : (byte) 0),
                listType,
                category,
                tags}, null, patchRedirect, true, 8464);
        if (result.isSupported) {
            return (GameListFragment) result.result;
        }

        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putSerializable("page_source", pageSource);
        args.putBoolean("need_go_next_page", needGoNextPage);
        args.putBoolean("need_go_previous_page", needGoPreviousPage);
        args.putInt("type", listType);
        args.putParcelable("category", category);
        // Stored as a Parcelable array; onCreate copies it back element by element, because
        // getParcelableArray returns Parcelable[].
        args.putParcelableArray("game_tag", tags);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the tag filter and reloads the list with loadData(true). viewModel is only assigned
     * in onCreate, so this must be called after onCreate.
     */
    public void setGameTags(GameTagBean[] gameTags) {
        if (PatchProxy.proxy(new Object[]{gameTags}, this, patchRedirect, false, 8467).isSupported) {
            return;
        }
        this.gameTags = gameTags;
        viewModel.setSelectedTags(this.gameTags);
        viewModel.loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 8456).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Each read below tolerates a null bundle: the fragment then has no source, both paging
        // flags false, type 0, no category and no tags.
        Bundle args = getArguments();
        pageSource = args == null ? null : (GameShowScene) args.getSerializable("page_source");
        adapter.setPageSource(pageSource);
        needGoNextPage = args != null && args.getBoolean("need_go_next_page");
        needGoPreviousPage = args != null && args.getBoolean("need_go_previous_page");
        listType = args == null ? 0 : args.getInt("type", 0);
        category = args == null ? null : (CategoryBean) args.getParcelable("category");
        Parcelable[] parcelables = args == null ? null : args.getParcelableArray("game_tag");
        if (parcelables == null) {
            gameTags = null;
        } else {
            // Casts each element into a fresh array of the same length; for example, three stored
            // tags give a three-element GameTagBean[]. An element that is not a GameTagBean makes
            // the cast throw ClassCastException.
            int count = parcelables.length;
            gameTags = new GameTagBean[count];
            for (int i = 0; i < count; i++) {
                gameTags[i] = (GameTagBean) parcelables[i];
            }
        }

        // Scoped to this fragment's own ViewModelStore, so each GameListFragment keeps its own
        // list state.
        viewModel = new ViewModelProvider(getViewModelStore(),
                APIViewModelFactory.getInstance()).get(GameListViewModel.class);
        // Sort type, category and tags are set before the observers are registered and before
        // loadData, so the first request already uses them.
        viewModel.setSortType(listType);
        viewModel.setCategory(category);
        viewModel.setSelectedTags(gameTags);

        // The observers use the fragment, not its view, as lifecycle owner, so they can fire while
        // no view exists. Each handler that touches views therefore checks getView() for null
        // first.
        viewModel.getTagList().observe(this, this::forwardListToTag);
        viewModel.getGameList().observe(this, this::onGameListChanged);
        viewModel.getTagPosition().observe(this, this::forwardTagPosition);
        viewModel.isLoading().observe(this, this::onLoadingChanged);
        viewModel.isNetError().observe(this, this::onNetErrorChanged);
        viewModel.isNoData().observe(this, this::onEmptyChanged);
        viewModel.isRefreshing().observe(this, this::onRefreshingChanged);
        viewModel.isLoadingMore().observe(this, this::onLoadMoreChanged);
        viewModel.isNoMoreData().observe(this, this::onNoMoreDataChanged);

        viewModel.loadData(false);

        adapter.setOnItemClickListener(this::onGameClicked);
        // The adapter gets a category name only when a category argument was supplied.
        if (category != null) {
            adapter.setCategoryName(category.getName());
        }
    }

    /**
     * Passes the tag list two levels up, but only when the parent is a GameTagFragment and the
     * grandparent is a ClassifyTagFragment; under any other parents the list is dropped.
     */
    private void forwardListToTag(List data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 8460).isSupported) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof GameTagFragment) {
            Fragment grandParent = parent.getParentFragment();
            if (grandParent instanceof ClassifyTagFragment) {
                ((ClassifyTagFragment) grandParent).setTagList(data);
            }
        }
    }

    /**
     * The adapter always receives the new data, even null. A null list clears the visibility
     * cache. A non-null list triggers an exposure report, and the path depends on whether a
     * refresh is in progress.
     */
    private void onGameListChanged(List<ClassifyGameBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 8483).isSupported) {
            return;
        }
        adapter.setData(data);
        if (data == null) {
            visibleUtil.clearVisibleCache();
        } else {
            // Returns without reporting when there is no view; the adapter has already been
            // updated above.
            if (getView() == null) {
                return;
            }
            RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
            if (viewModel.isRefreshing().getValue() != null && viewModel.isRefreshing().getValue()) {
                // post defers the report until the UI thread has handled pending work, so the rows
                // from setData are laid out before visibility is measured. A null isRefreshing
                // value counts as not refreshing.
                recyclerView.post(() -> reportVisibleExposure(recyclerView));
            } else {
                recyclerView.post(() -> reportScrollExposure(recyclerView));
            }
        }
    }

    /**
     * Collects the rows visibleUtil currently sees as visible and reports each one as a game show.
     */
    private void reportVisibleExposure(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 8489).isSupported) {
            return;
        }
        Map<Integer, View> exposureResult = visibleUtil.getVisibleItems(recyclerView);
        reportExposure(exposureResult);
    }

    /**
     * Runs the same steps as reportVisibleExposure; it is used when the list changes outside a
     * refresh.
     */
    private void reportScrollExposure(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 8487).isSupported) {
            return;
        }
        Map<Integer, View> exposureResult = visibleUtil.getVisibleItems(recyclerView);
        reportExposure(exposureResult);
    }

    /**
     * Forwards the selected tag index to a parent GameTagFragment; under other parents the value
     * is ignored.
     */
    private void forwardTagPosition(Integer tagPosition) {
        if (PatchProxy.proxy(new Object[]{tagPosition}, this, patchRedirect, false, 8465).isSupported) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof GameTagFragment) {
            ((GameTagFragment) parent).setTagPosition(tagPosition);
        }
    }

    /**
     * Each of the three state handlers passes its new value together with the view model's current
     * values for the other two. This way updateViewState always sees the full set of flags.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{isLoading}, this, patchRedirect, false, 8485).isSupported) {
            return;
        }
        updateViewState(isLoading, viewModel.isNetError().getValue(), viewModel.isNoData().getValue());
    }

    private void onNetErrorChanged(Boolean isNetError) {
        if (PatchProxy.proxy(new Object[]{isNetError}, this, patchRedirect, false, 8477).isSupported) {
            return;
        }
        updateViewState(viewModel.isLoading().getValue(), isNetError, viewModel.isNoData().getValue());
    }

    private void onEmptyChanged(Boolean isNoData) {
        if (PatchProxy.proxy(new Object[]{isNoData}, this, patchRedirect, false, 8469).isSupported) {
            return;
        }
        updateViewState(viewModel.isLoading().getValue(), viewModel.isNetError().getValue(), isNoData);
    }

    /**
     * When a refresh starts, the visibility cache is cleared so rows shown after the refresh are
     * reported again. When it ends, the header animation is finished. Null values and a missing
     * view are ignored.
     */
    private void onRefreshingChanged(Boolean isRefreshing) {
        if (PatchProxy.proxy(new Object[]{isRefreshing}, this, patchRedirect, false, 8463).isSupported) {
            return;
        }
        if (isRefreshing == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);

        if (isRefreshing) {
            visibleUtil.clearVisibleCache();
        } else {
            // 刷新动画结束
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only the switch to false matters: it ends the footer animation that the load-more pull
     * started.
     */
    private void onLoadMoreChanged(Boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{isLoadMore}, this, patchRedirect, false, 8488).isSupported) {
            return;
        }
        if (isLoadMore == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);

        if (!isLoadMore) {
            // 加载更多结束
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * On true, the footer shows either the go-next-page prompt or the no-more-data state, and auto
     * load-more is turned off. On false, the prompt is hidden and auto load-more is restored.
     */
    private void onNoMoreDataChanged(Boolean noMoreData) {
        if (PatchProxy.proxy(new Object[]{noMoreData}, this, patchRedirect, false, 8459).isSupported) {
            return;
        }
        if (noMoreData == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);

        RefreshGoNextPageFooter goNextPageFooter = view.findViewById(R.id.refresh_footer);

        if (noMoreData) {
            if (needGoNextPage) {
                goNextPageFooter.showGoNextPage();
            } else {
                goNextPageFooter.setNoMoreData(true);
            }
            // With auto load-more off, a load only starts when the user pulls the footer, and that
            // pull reaches onLoadMoreRequested.
            refreshLayout.setEnableAutoLoadMore(false);
        } else {
            goNextPageFooter.hideGoNextPage();
            refreshLayout.setEnableAutoLoadMore(true);
        }
    }

    private void onGameClicked(View view, ClassifyGameBean gameBean, int position) {
        if (PatchProxy.proxy(new Object[]{view, gameBean, position}, this, patchRedirect, false, 8475).isSupported) {
            return;
        }
        // Click handling is delegated to a GameCardSpec built with -1, the page source and null,
        // which receives the clicked position and bean.
        new GameCardSpec(-1, pageSource, null).onItemClick(view.getContext(), position, gameBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,
                container,
                savedInstanceState}, this, patchRedirect, false, 8461);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_game_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 8480).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // The reset button asks a grandparent ClassifyTagFragment to reset its tags, following the
        // same parent chain as forwardListToTag.
        view.findViewById(R.id.tv_reset).setOnClickListener(this::onResetClicked);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The same adapter instance is reattached every time the view is recreated.
        recyclerView.setAdapter(adapter);
        FloatingViewScrollHelper.attachScrollListener(recyclerView);
        recyclerView.addItemDecoration(new LineItemDecoration(
                ContextCompat.getColor(view.getContext(), R.color.v_hex_1a2b2318),
                1,
                DensityUtils.dpToPx(80f),
                DensityUtils.dpToPx(16f)));

        visibleUtil.setStrict(false);
        // After each visibility check, onVisibleItems receives the map of visible positions to row
        // views and passes it to both the exposure report and the scroll tracking.
        visibleUtil.setVisibilityListener(recyclerView, new ViewVisibleUtil.VisibleItemListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemVisible(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, position}, this, patchRedirect, false, 8454).isSupported) {
                    return;
                }
                GameShowScene scene = pageSource;
            }

            @Override
            public void onVisibleItems(Map<Integer, View> visibleViews) {
                if (PatchProxy.proxy(new Object[]{visibleViews}, this, patchRedirect, false, 8455).isSupported) {
                    return;
                }
                reportExposure(visibleViews);
                trackScrollEvent(visibleViews);
            }
        });

        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);

        // Keeps the footer following the content when there is no more data, so the no-more-data
        // or go-next-page footer stays in view.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableAutoLoadMore(true);

        // The lambda also captures the outer SmartRefreshLayout, so onRefreshRequested can call
        // finishRefresh on it directly.
        refreshLayout.setOnRefreshListener(refreshLayout1 ->
                onRefreshRequested(refreshLayout, refreshLayout1));
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);

        // The default header is replaced only when going back a page is allowed.
        if (needGoPreviousPage) {
            refreshLayout.setRefreshHeader(new RefreshGoPreviousPageHeader(refreshLayout.getContext()));
        }

        // The retry button reloads with loadData(false), the same call used for the first load.
        view.findViewById(R.id.reload_tv).setOnClickListener(this::onReloadClicked);
    }

    private void onResetClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 8476).isSupported) {
            return;
        }

        Fragment parent = getParentFragment();

        if (parent instanceof GameTagFragment) {
            Fragment grandParent = parent.getParentFragment();
            if (grandParent instanceof ClassifyTagFragment) {
                ((ClassifyTagFragment) grandParent).resetTags();
            }
        }
    }

    /**
     * With needGoPreviousPage set, a pull-down does not reload: it asks the parent to go back and
     * closes the header immediately. Otherwise the view model refreshes, and when isRefreshing
     * later turns false, onRefreshingChanged closes the header.
     */
    private void onRefreshRequested(SmartRefreshLayout refreshLayout,
                                    RefreshLayout refreshLayout2) {
        if (PatchProxy.proxy(new Object[]{refreshLayout, refreshLayout2}, this, patchRedirect, false, 8472).isSupported) {
            return;
        }
        if (needGoPreviousPage) {
            dispatchPosition();
            refreshLayout.finishRefresh();
        } else {
            viewModel.refresh();
        }
    }

    /**
     * If the view model says there is no more data, the fragment may ask the parent to advance and
     * always closes the footer right away. A null flag counts as more data available, so loadMore
     * is called; when isLoadingMore later turns false, the footer closes.
     */
    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, patchRedirect, false, 8468).isSupported) {
            return;
        }
        Boolean noMoreData = viewModel.isNoMoreData().getValue();
        if (noMoreData != null && noMoreData) {
            if (needGoNextPage) {
                loadMoreParentTag();
            }
            refreshLayout.finishLoadMore();
        } else {
            viewModel.loadMore();
        }
    }

    private void onReloadClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 8462).isSupported) {
            return;
        }
        viewModel.loadData(false);
    }

    /**
     * Rechecks row visibility on return to the screen, but only when a view exists.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8486).isSupported) {
            return;
        }
        super.onResume();
        if (getView() == null) {
            return;
        }
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        visibleUtil.checkItemVisibility(recyclerView, false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8490).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing the cache here means a recreated view reports its rows afresh.
        visibleUtil.clearVisibleCache();
    }

    /**
     * Asks the parent to show the previous page. A GameTagFragment is checked first, then a
     * ClassifyMainFragment; any other parent makes this a no-op.
     */
    public void dispatchPosition() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8473).isSupported) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof GameTagFragment) {
            ((GameTagFragment) parent).goPreviousPage();
        } else if (parent instanceof ClassifyMainFragment) {
            ((ClassifyMainFragment) parent).goPreviousPage();
        }
    }

    /**
     * Asks the parent to show the next page, checking GameTagFragment before ClassifyMainFragment;
     * any other parent makes this a no-op.
     */
    public void loadMoreParentTag() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8471).isSupported) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof GameTagFragment) {
            ((GameTagFragment) parent).goNextPage();
        } else if (parent instanceof ClassifyMainFragment) {
            ((ClassifyMainFragment) parent).goNextPage();
        }
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8481);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the page source's value as the page name, falling back to the base class name when
        // no source was given.
        return pageSource == null ? super.getPageName() : pageSource.getValue();
    }

    /**
     * After the base handling, jumps to position 0 without animation; nothing happens when the
     * view is gone.
     */
    @Override
    public void onScrollToTop(boolean fromDoubleClick) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromDoubleClick ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8478).isSupported) {
            return;
        }
        super.onScrollToTop(fromDoubleClick);
        View view = getView();
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Shows exactly one of four views, in priority order: loading, then error, then empty, then
     * data. Nothing changes until all three flags are non-null and a view exists. For example,
     * loading false, error false and no-data true leave only layout_empty visible.
     */
    private void updateViewState(Boolean isLoading,
                                 Boolean isNetError,
                                 Boolean isNoData) {
        if (PatchProxy.proxy(new Object[]{isLoading, isNetError, isNoData}, this, patchRedirect, false, 8458).isSupported) {
            return;
        }
        if (isLoading == null) {
            return;
        }

        if (isNetError == null) {
            return;
        }

        if (isNoData == null) {
            return;
        }

        View view = getView();

        if (view == null) {
            return;
        }

        View loadingView = view.findViewById(R.id.pb_loading);
        View netErrorView = view.findViewById(R.id.layout_error);
        View dataView = view.findViewById(R.id.smart_refresh_layout);
        View noDataView = view.findViewById(R.id.layout_empty);

        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            netErrorView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);

            if (isNetError) {
                netErrorView.setVisibility(View.VISIBLE);
                dataView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
            } else {
                netErrorView.setVisibility(View.GONE);

                if (isNoData) {
                    dataView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    dataView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends one scroll event chosen by the page source. Only CATEGORY adds parameters; a null
     * source and any other source send nothing.
     */
    private void trackScrollEvent(Map<Integer, View> visibleViews) {
        if (PatchProxy.proxy(new Object[]{visibleViews}, this, patchRedirect, false, 8474).isSupported) {
            return;
        }
        if (pageSource == null) {
            return;
        }

        switch (pageSource) {
            case CATEGORY:
                trackCategoryScroll(visibleViews);
                break;
            case CATEGORY_TAG:
                EventTracker.getInstance()
                        .event("labelpage_scroll")
                        .build()
                        .report();
                break;
            case TAG_DETAIL:
                EventTracker.getInstance()
                        .event("labeldetail_scroll")
                        .build()
                        .report();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the category name as "tag" when a category exists, and adds "depth" as the largest
     * visible position. For example, visible keys 3, 4 and 5 give depth 5. A null or empty map
     * leaves depth out.
     */
    private void trackCategoryScroll(Map<Integer, View> visibleViews) {
        if (PatchProxy.proxy(new Object[]{visibleViews}, this, patchRedirect, false, 8479).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = EventTracker.getInstance()
                .event("category_scroll");

        if (category != null) {
            builder.put("tag", category.getName());
        }

        if (visibleViews != null && !visibleViews.isEmpty()) {
            int depth = -1;
            for (int position : visibleViews.keySet()) {
                depth = Math.max(depth, position);
            }
            builder.put("depth", Integer.valueOf(depth));
        }

        builder.build().report();
    }

    /**
     * Builds the exposure tag once, then reports every visible position that has an adapter item.
     * The tag is the category name if there is one, otherwise the non-null tag names formatted by
     * List.toString; for example, tags A and B give "[A, B]". With neither a category nor tags,
     * the tag stays null.
     */
    private void reportExposure(Map<Integer, View> visibleViews) {
        if (PatchProxy.proxy(new Object[]{visibleViews}, this, patchRedirect, false, 8482).isSupported) {
            return;
        }
        if (visibleViews == null) {
            return;
        }

        String tag = null;
        if (category != null) {
            tag = category.getName();
        } else if (gameTags != null) {
            List<String> tags = new ArrayList<>(gameTags.length);
            for (GameTagBean gamtTag : gameTags) {
                if (gamtTag != null) {
                    tags.add(gamtTag.getName());
                }
            }
            tag = tags.toString();
        }

        for (int position : visibleViews.keySet()) {
            ClassifyGameBean bean = adapter.getItem(position);
            // Positions without an adapter item are skipped, so only real game rows are reported.
            if (bean == null) {
                continue;
            }
            GameLogInfo gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(bean);
            gameLogInfo.setGamePosition(position);
            gameLogInfo.setSource(pageSource);
            gameLogInfo.setTag(tag);
            GameLogReporter.reportGameShow(gameLogInfo);
        }
    }
}
