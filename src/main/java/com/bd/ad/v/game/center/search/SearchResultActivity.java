/*
 * Shows the results of one search query in a paged list and logs what the user sees and does.
 * readIntentExtras fills the query and session fields from the Intent that createIntent builds.
 * initViews wires the list, the load-more footer and the title-bar buttons, and observeViewModel
 * subscribes to the view model before the first page is requested. Each page request goes through
 * loadSearchResults, and the view model answers through four LiveData streams that append items,
 * show the shared empty/error view or end paging. Visibility callbacks feed scroll-depth and
 * exposure events, and the close buttons pass a flag back to the caller through the activity
 * result.
 */
package com.bd.ad.v.game.center.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.ad.search.SearchAdItem;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.ShowEventHelper;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.VActivitySearchResultBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.search.adapter.SearchResultAdapter;
import com.bd.ad.v.game.center.search.dialog_fragment.SearchResultFeedbackDialogFragment;
import com.bd.ad.v.game.center.search.model.ISearchItem;
import com.bd.ad.v.game.center.search.model.SearchRecommendItem;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.search.viewmodel.SearchResultViewModel;
import com.bd.ad.v.game.center.view.EmptyAndErrorView;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Most methods first pass their arguments to PatchProxy.proxy. When the returned result has
 * isSupported set, they return that result, or simply return, and skip their own body.
 */
public class SearchResultActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; the int after it differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect32;
    private SearchResultViewModel viewModel;
    private SearchResultAdapter adapter;
    private VActivitySearchResultBinding binding;

    /**
     * One-based page of results requested next. It starts at 1 for onCreate, and onLoadMore
     * increments it before each request, so the second request asks for page 2.
     */
    private int page = 1;

    private String sessionId;
    private String fromSearchId;
    private String query;
    private String fromQuery;
    private boolean isDefaultSearch;
    private String clickType;

    private EmptyAndErrorView emptyView;
    private ViewVisibleUtil visibleUtil;
    private ShowEventHelper showEventHelper;

    /**
     * Largest adapter position seen during the last scroll callback. It starts at -1 so that
     * position 0 already counts as deeper.
     */
    private int maxDepth = -1;

    /**
     * The extra keys written here are the same ones readIntentExtras reads back. The boolean is
     * boxed as a Byte of 1 or 0 only for the proxy argument array; the Intent itself stores a real
     * boolean.
     */
    public static Intent createIntent(Context context, String query, String sessionId, String fromSearchId, String fromQuery, boolean isDefaultSearch, String clickType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, query, sessionId, fromSearchId, fromQuery, new Byte(isDefaultSearch ? (byte) 1 : (byte) 0), clickType}, null, changeQuickRedirect32, true, 13080);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("extra_session_id", sessionId);
        intent.putExtra("extra_from_search_id", fromSearchId);
        intent.putExtra("extra_query", query);
        intent.putExtra("extra_from_query", fromQuery);
        intent.putExtra("extra_is_default_search", isDefaultSearch);
        intent.putExtra("extra_click_type", clickType);

        return intent;
    }

    /**
     * Reads the flag that onCloseWithResultClicked puts into the result Intent. A null Intent, or
     * one without the extra, yields false.
     */
    public static boolean isResultClickClose(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect32, true, 13085);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra("extra_result_click_close", false);
    }

    /**
     * Reads the flag that onCloseButtonClicked sets. A null Intent or a missing extra gives false,
     * so a plain back press reports neither close kind.
     */
    public static boolean isClickCloseButton(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect32, true, 13077);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra("extra_click_close_button", false);
    }

    /**
     * The order matters: the binding and view model must exist before the extras are read,
     * initViews builds the adapter from the query, and the observers are attached before the first
     * request so the first response is not missed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect32, false, 13056).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_search_result);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(SearchResultViewModel.class);
        readIntentExtras();
        initViews();
        observeViewModel();
        loadSearchResults(page);

        // The download listener is registered only once the adapter exists, and onDestroy removes
        // the same listener object again.
        if (adapter != null) {
            GameTaskManager.getInstance().addEventListener(adapter.getDownloadListener());
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onCreate", false);
    }

    /**
     * Does nothing for a null or empty query, so a missing extra leaves the screen with neither a
     * request nor a log event.
     */
    private void loadSearchResults(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect32, false, 13072).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(query)) {
            return;
        }

        viewModel.requestSearch(query, page, sessionId, fromSearchId, fromQuery, isDefaultSearch, clickType);
        // The search click event is sent on every request, including load-more pages and retries.
        // It takes the search id from the view model right after the request has been issued.
        SearchReporter.reportSearchClick("click_search_button", query, viewModel.getSearchId(), clickType);
        // Hides a previously shown empty or error view, for example when retrying after an error.
        if (emptyView != null) {
            emptyView.hide(binding.emptyContainer);
        }
    }

    /**
     * The string extras may be null when the Intent did not carry them. Only the query is checked
     * later, in loadSearchResults.
     */
    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13061).isSupported) {
            return;
        }

        Intent intent = getIntent();
        sessionId = intent.getStringExtra("extra_session_id");
        fromSearchId = intent.getStringExtra("extra_from_search_id");
        query = intent.getStringExtra("extra_query");
        fromQuery = intent.getStringExtra("extra_from_query");
        isDefaultSearch = intent.getBooleanExtra("extra_is_default_search", false);
        clickType = intent.getStringExtra("extra_click_type");
    }

    /**
     * Must run after binding is set, because every view reference comes from it.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13055).isSupported) {
            return;
        }

        // onItemsVisible depends on this helper's slide state, so the helper is created before the
        // list gets its adapter.
        visibleUtil = new ViewVisibleUtil();
        visibleUtil.observe(binding.rvSearchResult, this::onItemsVisible);



        // The adapter keeps the query and click type it is built with, so both must already be
        // read from the Intent.
        adapter = new SearchResultAdapter(this, query, clickType);

        binding.titleBar.searchInput.setVisibility(View.GONE);
        binding.titleBar.queryText.setVisibility(View.VISIBLE);
        // The title bar shows the query as fixed text in place of an editable input.
        binding.titleBar.queryText.setText(query);

        // Pull-to-refresh is off, and loading more needs the user to pull the footer, because auto
        // load-more is disabled.
        binding.refreshLayout.setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setEnableAutoLoadMore(false)
                .setEnableFooterFollowWhenNoMoreData(false);

        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchResult.setAdapter(adapter);

        // An offset of 0 keeps the reported positions equal to adapter positions, which
        // reportVisibleGameItems looks up directly.
        showEventHelper = new ShowEventHelper();
        showEventHelper.setPositionOffset(0);
        showEventHelper.attach(binding.rvSearchResult);
        showEventHelper.setOnShowListener(this::onViewsShown);

        // Three exits exist: back finishes without a result, and the two close buttons each set
        // RESULT_OK with a different boolean extra before finishing.
        binding.titleBar.backButton.setOnClickListener(this::onBackClicked);
        binding.titleBar.closeResultButton.setVisibility(View.VISIBLE);
        binding.titleBar.closeResultButton.setOnClickListener(this::onCloseWithResultClicked);
        binding.titleBar.closeButton.setOnClickListener(this::onCloseButtonClicked);
        binding.feedbackButton.setOnClickListener(this::onFeedbackClicked);
    }

    /**
     * The map keys are adapter positions of currently visible items; only the keys are used.
     */
    private void onItemsVisible(Map<Integer, ?> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect32, false, 13079).isSupported) {
            return;
        }

        VLog.d("SearchResultActivity", "onItemViewVisible:position" + (map != null ? map.size() : "null"));

        // Events are handled only while the helper reports a slide state other than NONE, so item
        // visibility when nothing is scrolling does not count as scroll depth.
        if (visibleUtil.getSlideState() != ViewVisibleUtil.SlideState.NONE) {
            if (map != null && !map.isEmpty()) {
                // Finds the largest visible position. For keys {3, 4, 5} curMax is 5.
                int curMax = -1;
                for (int key : map.keySet()) {
                    if (key > curMax) {
                        curMax = key;
                    }
                }
                VLog.d("SearchResultActivity", "onSearchCardScrolled:curMax:" + curMax + ",:" + maxDepth);
                // Scroll depth is only reported when it goes past the previous visible maximum
                if (curMax > maxDepth) {
                    Bundle bundle = new Bundle();
                    bundle.putString("depth", "" + curMax);
                    AppLogReporter.report("search_results_scroll", bundle);

                }
                // maxDepth follows the latest maximum even when it is lower. After reaching 5,
                // scrolling back to 2 sets it to 2, and scrolling down to 5 again reports depth 5
                // a second time.
                maxDepth = curMax;
            }

        }
    }

    /**
     * Triggered by pulling the footer. The pre-increment means the first call requests page 2.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect32, false, 13062).isSupported) {
            return;
        }

        // If this request fails, page stays advanced, so retrySearch asks again for the same page
        // and not the one before it.
        loadSearchResults(++page);
    }

    /**
     * Returns Unit because the listener is a Kotlin function type.
     */
    private Unit onViewsShown(SparseArray<View> views) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect32, false, 13060);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        reportVisibleGameItems(views);
        return Unit.INSTANCE;
    }

    private void onBackClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect32, false, 13069).isSupported) {
            return;
        }


        onBackPressed();
    }

    /**
     * The boolean result is written before onBackPressed finishes the activity, so the caller
     * receives it through isResultClickClose.
     */
    private void onCloseWithResultClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect32, false, 13074).isSupported) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_result_click_close", true);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Same as onCloseWithResultClicked but with the other extra, which isClickCloseButton reads.
     */
    private void onCloseButtonClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect32, false, 13059).isSupported) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_click_close_button", true);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }



    /**
     * The feedback dialog always opens. The log event is skipped when the view model has no search
     * id yet, for example before any response has arrived.
     */
    private void onFeedbackClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect32, false, 13084).isSupported) {
            return;
        }

        SearchResultFeedbackDialogFragment.show(getSupportFragmentManager(), query);

        String searchId = viewModel.getSearchId();
        if (TextUtils.isEmpty(searchId)) {
            return;
        }

        AppLogger.builder().event("search_feedback_click")
                .put("from", clickType)
                .put("source", "search_result")
                .put("session_id", sessionId)
                .put("search_id", searchId)
                .put("query", query)
                .addCommonParams()
                .send();
    }

    /**
     * Each stream is bound to this activity as lifecycle owner, so callbacks arrive only while it
     * is at least started.
     */
    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13064).isSupported) {
            return;
        }

        viewModel.getSearchItemsLiveData().observe(this, this::onResultsLoaded);
        viewModel.getLoadErrorLiveData().observe(this, this::onErrorChanged);
        viewModel.getBlankLiveData().observe(this, this::onEmptyChanged);
        viewModel.getHasMoreLiveData().observe(this, this::onLoadingStateChanged);
    }

    /**
     * Each delivery is appended and never replaces earlier items, so pages accumulate in request
     * order.
     */
    private void onResultsLoaded(List<ISearchItem> results) {
        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect32, false, 13070).isSupported) {
            return;
        }


        binding.loadingView.setVisibility(View.GONE);
        adapter.addItems(results);

        // Lets the show helper re-check visible rows after new items arrive, which leads to
        // onViewsShown.
        showEventHelper.notifyDataChanged();
    }

    /**
     * Only a true value acts; a false value leaves any shown error view in place until
     * loadSearchResults hides it.
     */
    private void onErrorChanged(Boolean isError) {
        if (PatchProxy.proxy(new Object[]{isError}, this, changeQuickRedirect32, false, 13083).isSupported) {
            return;
        }

        if (isError) {
            showErrorView();
        }
    }

    /**
     * Like onErrorChanged, only true acts, and it shows the same shared view with the empty text.
     */
    private void onEmptyChanged(Boolean isEmpty) {
        if (PatchProxy.proxy(new Object[]{isEmpty}, this, changeQuickRedirect32, false, 13073).isSupported) {
            return;
        }

        if (isEmpty) {
            showEmptyView();
        }
    }

    /**
     * Fed by the view model's has-more stream. True closes the footer's loading state and allows
     * further pages; false marks the end and turns load-more off, and nothing shown here turns it
     * back on.
     */
    private void onLoadingStateChanged(Boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{isLoading}, this, changeQuickRedirect32, false, 13082).isSupported) {
            return;
        }


        if (isLoading) {
            binding.refreshLayout.finishLoadMore();
        }
        else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Created lazily and shared with showErrorView. Reset first so that the retry listener set by
     * showErrorView does not remain on the empty state.
     */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13068).isSupported) {
            return;
        }

        if (emptyView == null) {
            emptyView = new EmptyAndErrorView(this);
        }
        emptyView.reset();
        emptyView.setEmptyText("暂无任何内容");
        emptyView.show(binding.emptyContainer);
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Unlike showEmptyView this does not reset, and it sets retrySearch as the listener so tapping
     * the view requests the current page again.
     */
    private void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13057).isSupported) {
            return;
        }

        if (emptyView == null) {
            emptyView = new EmptyAndErrorView(this);
        }
        emptyView.setListener(this::retrySearch);
        emptyView.setEmptyText("服务器开小差啦");
        emptyView.show(binding.emptyContainer);
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Reuses the current page value; see onLoadMore for why it is not decremented.
     */
    private void retrySearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13076).isSupported) {
            return;
        }

        loadSearchResults(page);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onResume", false);
    }


    /**
     * Passing 0 for both animations turns off the transition animation when leaving this screen.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13086).isSupported) {
            return;
        }

        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.search.SearchResultActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Removing the listener stops the download manager from calling into an adapter whose activity
     * is gone.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13066).isSupported) {
            return;
        }

        super.onDestroy();
        if (adapter != null) {
            GameTaskManager.getInstance().removeEventListener(adapter.getDownloadListener());
        }
    }

    /**
     * Every close path ends here, so any result set just before is delivered with the finish.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13063).isSupported) {
            return;
        }

        finishAfterTransition();
    }

    /**
     * The scene value from GameShowScene.SEARCH_RESULT names this page, the same scene
     * buildGameLogInfo uses.
     */
    @Override
    public String getPageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 13075);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return GameShowScene.SEARCH_RESULT.getValue();
    }

    /**
     * views holds the rows the show helper reports as newly visible; each one is mapped back to
     * its adapter position.
     */
    private void reportVisibleGameItems(SparseArray<View> views) {
        if (PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect32, false, 13058).isSupported) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = binding.rvSearchResult.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The cast holds because initViews always installs a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        for (int i = 0; i < views.size(); i++) {
            View view = views.valueAt(i);
            if (view == null) {
                continue;
            }
            // NO_POSITION covers rows that are being removed or are not bound yet; they are
            // skipped.
            int pos = binding.rvSearchResult.getChildAdapterPosition(view);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            ISearchItem item = adapter.getItem(pos);
            if (item == null) {
                continue;
            }

            if (item instanceof SearchResultModel.GameListItemBean) {
                SearchResultModel.GameListItemBean gameListItem = (SearchResultModel.GameListItemBean) item;
                // The feature value depends only on whether the adapter has a title header: 3 if
                // it does, otherwise 1.
                int feature = adapter.hasTitleHeader() ? 3 : 1;
                reportGameShow(pos, -1, gameListItem, feature);
            }
            else if (item instanceof SearchRecommendItem) {
                // Recommendation cards report their nested game list themselves
                View recyclerView = linearLayoutManager.findViewByPosition(pos);
                // Looks up the row's nested list by id and lets the adapter report which
                // recommendations inside it are visible.
                if (recyclerView != null) {
                    recyclerView = recyclerView.findViewById(R.id.rv_recommendation_game);
                    adapter.reportShownRecommendations(pos, (RecyclerView) recyclerView);
                }
            }
        }
    }

    /**
     * rank is the adapter position. rankRecommend of -1 means the game is not inside a
     * recommendation list, and then the rank_recommend key is left out.
     */
    public void reportGameShow(int rank, int rankRecommend, SearchResultModel.GameListItemBean bean, int feature) {
        if (PatchProxy.proxy(new Object[]{rank, rankRecommend, bean, feature}, this, changeQuickRedirect32, false, 13071).isSupported) {
            return;
        }

        AppLogger.EventBuilder event = AppLogger.builder().event("search_results_show")
                .put("from", clickType)
                .put("source", "search_result")
                .put("session_id", sessionId)
                .put("search_id", viewModel.getSearchId())
                .put("query", query)
                .put("from_search_id", fromSearchId)
                .put("from_query", fromQuery)
                .put("rank", Integer.valueOf(rank))
                .put("game_id", Long.valueOf(bean.getId()))
                .put("game_name", bean.getName())
                .put("pkg_name", bean.getPackageName())
                .put("feature", Integer.valueOf(feature))
                .put("search_attached_info", bean.getSearch_attached_info())
                .put("word_highlight", bean.getName_highlight());

        // For example, reportVisibleGameItems passes -1, so plain result rows never carry
        // rank_recommend.
        if (rankRecommend != -1) {
            event.put("rank_recommend", Integer.valueOf(rankRecommend));
        }

        event.addCommonParams().send();
    }

    /**
     * Convenience for plain result rows: it forwards with rankRecommend -1, so no rank_recommend
     * is sent.
     */
    public void reportGameClick(int rank, SearchResultModel.GameListItemBean bean, int feature, String action) {
        if (PatchProxy.proxy(new Object[]{rank, bean, feature, action}, this, changeQuickRedirect32, false, 13078).isSupported) {
            return;
        }

        reportGameAction(rank, -1, bean, feature, action);
    }

    /**
     * Carries the same fields as reportGameShow plus action_type, under a different event name.
     */
    public void reportGameAction(int rank, int rankRecommend, SearchResultModel.GameListItemBean bean, int feature, String action) {
        if (PatchProxy.proxy(new Object[]{rank, rankRecommend, bean, feature, action}, this, changeQuickRedirect32, false, 13067).isSupported) {
            return;
        }

        AppLogger.EventBuilder event = AppLogger.builder().event("search_result_action")
                .put("from", clickType)
                .put("source", "search_result")
                .put("session_id", sessionId)
                .put("search_id", viewModel.getSearchId())
                .put("query", query)
                .put("from_search_id", fromSearchId)
                .put("from_query", fromQuery)
                .put("rank", Integer.valueOf(rank))
                .put("game_id", Long.valueOf(bean.getId()))
                .put("game_name", bean.getName())
                .put("pkg_name", bean.getPackageName())
                .put("feature", Integer.valueOf(feature))
                .put("search_attached_info", bean.getSearch_attached_info())
                .put("word_highlight", bean.getName_highlight())
                .put("action_type", action);

        if (rankRecommend != -1) {
            event.put("rank_recommend", Integer.valueOf(rankRecommend));
        }

        event.addCommonParams().send();
    }

    /**
     * Mutates and returns the map passed in, or a new HashMap when it is null. session_id and
     * search_id are always put, even when null, while the two from_ keys are added only when
     * non-empty.
     */
    public Map<String, String> appendLogParams(Map<String, String> params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect32, false, 13065);
        if (proxy.isSupported) {
            return (Map<String, String>) proxy.result;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("session_id", sessionId);
        params.put("search_id", viewModel.getSearchId());
        if (!TextUtils.isEmpty(fromSearchId))
            params.put("from_search_id", fromSearchId);
        if (!TextUtils.isEmpty(fromQuery))
            params.put("from_query", fromQuery);
        return params;
    }

    /**
     * Besides building the log info, this sends a game_show event each time it is called, so
     * calling it twice for one item logs twice.
     */
    public GameLogInfo buildGameLogInfo(SearchResultModel.GameListItemBean item, int rank, int feature) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, rank, feature}, this, changeQuickRedirect32, false, 13081);
        if (proxy.isSupported) {
            return (GameLogInfo) proxy.result;
        }
        // The search result source is derived from clickType through SearchReporter.toSourceCode,
        // while from keeps the raw clickType.
        GameLogInfo log = GameLogInfo.from(GameShowScene.SEARCH_RESULT, null, rank, feature, item, "")
                .setQuery(query)
                .setSearchResultFrom(SearchReporter.toSourceCode(clickType))
                .setReports(item.getReports())
                .setQueryAttachedInfo(item.getSearch_attached_info())
                .setFrom(clickType);

        AppLogger.builder().event("game_show").putAll(log.toBundle()).send();


        return log;
    }

    /** Whether the result list holds an ad row (item type 10). */
    public boolean isAdShow() {
        // The adapter is null only before initViews has run.
        if (adapter == null) {
            return false;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 10) {
                return true;
            }
        }
        return false;
    }

    /** The search parameters a search-result ad reports with. */
    public Bundle buildAdExtraInfo(SearchAdItem item) {
        Bundle bundle = new Bundle();
        // Here from is the fixed string search_result, whereas the other events in this class use
        // clickType.
        bundle.putString("from", "search_result");
        bundle.putString("source", "search_result");
        bundle.putString("session_id", sessionId);
        bundle.putString("search_id", viewModel.getSearchId());
        bundle.putString("query", query);
        return bundle;
    }
}
