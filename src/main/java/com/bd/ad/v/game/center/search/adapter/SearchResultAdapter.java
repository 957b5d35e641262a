/*
 * Feeds the search result list from one list of ISearchItem rows, where each row's
 * getSearchItemType picks both the layout inflated in createBindingViewHolder and the bind method
 * chosen in bindItemView. Game, UGC, recommendation, extra-game, low-title and ad rows each fill
 * their own data binding, and they pass clicks, shows and download actions back to
 * SearchResultActivity for reporting. When the first row is a NoSearchResultTitle or LowTitle,
 * hasTitleHeader shifts reported game positions down by one. A download button click stores the
 * clicked bean in the shared DownloadListener, whose callbacks consume it once to report the
 * matching action. Most methods first call PatchProxy and return its result instead of running the
 * body when it reports the call as supported.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.ad.model.AdViewAction;
import com.bd.ad.v.game.center.ad.search.SearchAdItem;
import com.bd.ad.v.game.center.ad.search.render.SearchAdRender;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.ShowEventHelper;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.simple.SimpleBindingViewHolder;
import com.bd.ad.v.game.center.databinding.ItemSearchFeedAdSmallBinding;
import com.bd.ad.v.game.center.databinding.ItemSearchResultTypeLowBinding;
import com.bd.ad.v.game.center.databinding.ItemSearchResultUgcGameBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchExtraGameBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchNoGameBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchRecommendationBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchResultBinding;
import com.bd.ad.v.game.center.download.listener.DownloadStateListener;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.search.SearchReporter;
import com.bd.ad.v.game.center.search.SearchResultActivity;
import com.bd.ad.v.game.center.search.model.ISearchItem;
import com.bd.ad.v.game.center.search.model.LowTitle;
import com.bd.ad.v.game.center.search.model.NoSearchResultTitle;
import com.bd.ad.v.game.center.search.model.SearchExtraGame;
import com.bd.ad.v.game.center.search.model.SearchRecommendItem;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Passed to every PatchProxy.proxy call made by the outer class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Host screen that builds game log info and ad extras, appends report params and receives
     * every show and action report made here.
     */
    private final SearchResultActivity activity;
    /**
     * Search text copied into each bound game bean and passed to every recommendation row adapter.
     */
    private final String query;
    /**
     * Raw search origin; beans get it through SearchReporter.toSourceCode, while recommendation
     * adapters receive it unchanged.
     */
    private final String searchFrom;
    /**
     * Rows owned by the adapter; only clearItems, insertItem and addItems change it, and each of
     * them notifies the RecyclerView so that adapter positions stay in step with the list.
     */
    private final List<ISearchItem> items;
    /**
     * Show helper of the recommendation row bound most recently; each bindRecommendation replaces
     * it, and reportShownRecommendations does nothing while it is still null.
     */
    private ShowEventHelper eventHelper;
    /**
     * One listener shared by all game rows; it holds only the last clicked bean, so a newer click
     * replaces one that has not been reported yet.
     */
    private final DownloadListener downloadListener;

    /**
     * Used by game and UGC rows to report clicks and open game details.
     */
    private final GameCardSpec sceneAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from createBindingViewHolder, so this cast holds; the concrete
        // binding is cast again per row type in bindItemView.
        bindItemView((SimpleBindingViewHolder<ViewDataBinding>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    /**
     * Starts with an empty list; rows arrive later through addItems or insertItem.
     */
    public SearchResultAdapter(SearchResultActivity activity, String query, String searchFrom) {
        this.activity = activity;
        this.query = query;
        this.searchFrom = searchFrom;
        this.items = new ArrayList<>();

        downloadListener = new DownloadListener();

        sceneAdapter = new GameCardSpec(-1, GameShowScene.SEARCH_RESULT, null);
    }

    public SimpleBindingViewHolder<ViewDataBinding> createBindingViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 28527);
        if (proxyResult.isSupported) {
            return (SimpleBindingViewHolder<ViewDataBinding>) proxyResult.result;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding dataBinding;

        // Maps the row type to a layout: 3 no-game, 2 LowTitle, 4 recommendation, 5 extra game, 6
        // UGC, 10 small ad; type 1 and any other value get the regular game card.
        if (viewType == 3) {
            dataBinding = VItemSearchNoGameBinding.inflate(inflater, parent, false);
        } else if (viewType == 2) {
            dataBinding = ItemSearchResultTypeLowBinding.inflate(inflater, parent, false);
        } else if (viewType == 4) {
            dataBinding = VItemSearchRecommendationBinding.inflate(inflater, parent, false);
        } else if (viewType == 5) {
            dataBinding = VItemSearchExtraGameBinding.inflate(inflater, parent, false);
        } else if (viewType == 6) {
            dataBinding = ItemSearchResultUgcGameBinding.inflate(inflater, parent, false);
        } else if (viewType == 10) {
            dataBinding = ItemSearchFeedAdSmallBinding.inflate(inflater, parent, false);
        } else {
            dataBinding = VItemSearchResultBinding.inflate(inflater, parent, false);
        }

        return new SimpleBindingViewHolder<>(dataBinding);
    }

    public void bindItemView(SimpleBindingViewHolder<ViewDataBinding> holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 28543).isSupported)
            return;
        // Type 3 and any unlisted type have no branch here, so their inflated layout is shown
        // without data bound to it.
        int type = getItemViewType(position);
        if (type == 1) {
            bindGameItem((VItemSearchResultBinding) holder.getBinding(), position);
        } else if (type == 2) {
            bindLowTitle((ItemSearchResultTypeLowBinding) holder.getBinding(), position);
        } else if (type == 4) {
            bindRecommendation((VItemSearchRecommendationBinding) holder.getBinding(), position);
        } else if (type == 5) {
            bindExtraGame((VItemSearchExtraGameBinding) holder.getBinding(), position);
        } else if (type == 6) {
            bindUgcGame((ItemSearchResultUgcGameBinding) holder.getBinding(), position);
        } else if (type == 10) {
            bindAdItem((ItemSearchFeedAdSmallBinding) holder.getBinding(), position);
        }

    }

    private void bindAdItem(ItemSearchFeedAdSmallBinding binding, int position) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(position)}, this, patchRedirect, false, 28540).isSupported) {
            return;
        }
        // The cast relies on the row having reported type 10 from getSearchItemType.
        SearchAdItem searchAdItem = (SearchAdItem) items.get(position);
        // adRoot fills the first, second and sixth slots, and no view is given for the fourth.
        AdViewAction adViewAction = new AdViewAction(
                binding.adRoot,
                binding.adRoot,
                binding.adVideoContainer,
                null,
                binding.adImage,
                binding.adRoot,
                binding.adTitle,
                binding.adIcon,
                binding.adLogo,
                binding.adSource,
                binding.adDescription,
                binding.adCreativeButton,
                binding.adDislike);
        // Video and cover are turned off and the light logo style is disabled before rendering.
        adViewAction.setNeedVideoAndCover(false);
        adViewAction.setLogoLight(false);
        AdInfoModel adInfoModel = searchAdItem.getAdInfo();
        // The activity's extra info and the fixed source tag are written onto the ad model before
        // SearchAdRender binds it, so the render sees both values.
        adInfoModel.setExtraInfo(this.activity.buildAdExtraInfo(searchAdItem));
        adInfoModel.setSource("search_result");
        new SearchAdRender(adViewAction).bind(adInfoModel);
    }

    /**
     * 绑定不相关信息标题ui
     */
    private void bindLowTitle(ItemSearchResultTypeLowBinding binding, int position) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(position)}, this, patchRedirect, false, 28525).isSupported)
            return;
        // The cast relies on the row having returned 2 from getSearchItemType.
        LowTitle searchItem = (LowTitle) items.get(position);
        binding.setTitle(searchItem.getName());
    }

    /**
     * 绑定结尾添加的游戏item
     */
    private void bindExtraGame(VItemSearchExtraGameBinding binding, int position) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(position)}, this, patchRedirect, false, 28532).isSupported)
            return;
        ISearchItem searchItem = items.get(position);
        // Unlike the other binders, this one checks the type, so a row that is not a
        // SearchExtraGame leaves the view as it was.
        if (searchItem instanceof SearchExtraGame) {
            SearchExtraGame extraGame = ((SearchExtraGame) searchItem);
            binding.setExtraGame(extraGame);

            binding.extraGameLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    ClickAgent.onClick(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28518).isSupported)
                        return;
                    // Shows a toast first, then routes to the extra game's destination URL through
                    // Router.
                    ToastUtils2.show("正在访问第三方网站");
                    Router.open(activity, extraGame.getDestinationUrl());
                    // Extra games have no GameListItemBean, so one holding only the title is built
                    // for the report, and type 5 is passed explicitly instead of being derived
                    // from the header.
                    SearchResultModel.GameListItemBean bean = new SearchResultModel.GameListItemBean();
                    bean.setName(extraGame.getTitle());
                    trackGameAction(position, bean, "web", 5);
                }
            });
        }
    }

    /**
     * 绑定推荐游戏item
     */
    private void bindRecommendation(VItemSearchRecommendationBinding binding, int position) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(position)}, this, patchRedirect, false, 28533).isSupported)
            return;

        // The divider is removed entirely on the last row; addItems rebinds the old last row after
        // appending, so its divider comes back.
        if (position == items.size() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        SearchRecommendItem recommendationItem = (SearchRecommendItem) items.get(position);
        binding.setTitle(recommendationItem.getName());

        // A fresh horizontal layout manager and adapter are set on every bind, and the adapter
        // gets this row's vertical position for its own reports.
        binding.rvRecommendGames.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.rvRecommendGames.setAdapter(new SearchRecommendationGameAdapter(activity, query, searchFrom, recommendationItem.getRecommendList(), position));

        // Replacing the field means reportShownRecommendations can reach only this newest helper;
        // its show listener reports the visible cards it receives, tagged with this row's
        // position.
        eventHelper = new ShowEventHelper();
        eventHelper.setOrientation(0);
        eventHelper.attachToRecyclerView(binding.rvRecommendGames);
        eventHelper.setOnShowListener(array -> {
            reportRecommendationItems(position, array, binding.rvRecommendGames);
            return Unit.INSTANCE;
        });
    }

    /**
     * 绑定游戏卡片
     */
    private void bindGameItem(VItemSearchResultBinding binding, int position) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(position)}, this, patchRedirect, false, 28534).isSupported)
            return;

        // INVISIBLE keeps the divider's space on the last game row, unlike the GONE used for
        // recommendation rows.
        if (position == items.size() - 1) {
            binding.divider.setVisibility(View.INVISIBLE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        // Cast relies on type 1 rows holding a GameListItemBean; a null entry leaves the view with
        // only the divider updated.
        final SearchResultModel.GameListItemBean bean = (SearchResultModel.GameListItemBean) items.get(position);
        if (bean == null) {
            return;
        }
        // With a title row at index 0, positions from here on count games from zero, so adapter
        // position 1 becomes 0; the divider check above runs before this shift and uses the raw
        // index.
        if (hasTitleHeader()) {
            position -= 1;
        }

        binding.setGame(bean);
        binding.tvTagHighlight.setVisibility(View.VISIBLE);
        // Tag text is parsed as legacy-mode HTML; a null tag clears the text while the view stays
        // visible.
        binding.tvTagHighlight.setText(bean.getTag_highlight() == null ? null : HtmlCompat.fromHtml(bean.getTag_highlight(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The bean is updated in place with query, scene, shifted position, rank, source code and
        // activity params, so the screenshot adapter, click handlers and log info built below all
        // read these values.
        bean.setQuery(query);
        bean.setFrom(GameShowScene.SEARCH_RESULT.getValue());
        bean.setPosition(position);
        bean.setSearch_rank(position);
        bean.setSearchResultFrom(SearchReporter.toSourceCode(this.searchFrom));
        bean.setReports(activity.appendLogParams(bean.getReports()));
        // The first image's orientation alone decides the count: two images when it is horizontal,
        // otherwise three, and its image type is passed on to SearchResultScreenShotAdapter.
        if (bean.showScreenShot()) {
            List<SearchResultModel.ScreenShotsBean> precise_match_images = bean.getPrecise_match_images();

            List<SearchResultModel.ScreenShotsBean> screenShotsBeans = new ArrayList<>();
            SearchResultModel.ScreenShotsBean shotsBean = precise_match_images.get(0);
            if (shotsBean.isHorizontalImage()) {
                screenShotsBeans.addAll(precise_match_images.subList(0, 2));
            } else {
                screenShotsBeans.addAll(precise_match_images.subList(0, 3));
            }

            binding.rvScreenShots.setVisibility(View.VISIBLE);
            binding.rvScreenShots.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            binding.rvScreenShots.setAdapter(new SearchResultScreenShotAdapter(activity, bean, screenShotsBeans, shotsBean.getImageType(), position, hasTitleHeader()));
        } else {
            binding.rvScreenShots.setVisibility(View.GONE);
        }

        // The lambdas need an effectively final copy, because position was reassigned above.
        final int finalPosition = position;
        binding.clGameInfo.setOnClickListener(v -> onGameDetailsClick(bean, finalPosition, v));

        // Type 3 with a title header and 1 without, the same rule that trackGameAction applies.
        GameLogInfo gameLogInfo = activity.buildGameLogInfo(bean, position, hasTitleHeader() ? 3 : 1);
        binding.downloadButton.setGameLogInfo(gameLogInfo);
        BindingAdapter.bindDownloadModel(binding.downloadButton, bean.toDownloadModel());
        // A download button click hands this row's log info, shifted position and bean to
        // handleDownloadButtonClick.
        binding.downloadButton.setButtonClickListener((v, model) -> handleDownloadButtonClick(gameLogInfo, finalPosition, bean, v, model));

        // Test-label games show their first label image; all other games hide the label view.
        if (bean.isTestLabelGame()) {
            ImageBean imageBean = bean.getLabelImage(0);
            if (imageBean != null) {
                BindingAdapter.loadImageWithOptions(binding.ivTestLabel, imageBean.getUrl(), null, null, null, null);
                binding.ivTestLabel.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivTestLabel.setVisibility(View.GONE);
        }

        binding.gameTagView.setData(bean);
    }

    private void onGameDetailsClick(SearchResultModel.GameListItemBean bean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position), v}, this, patchRedirect, false, 28530).isSupported)
            return;
        // Reports the click and opens details through sceneAdapter, then logs a details action
        // whose type is derived from the header.
        sceneAdapter.reportClick(activity, position, bean);
        sceneAdapter.openGameDetail(activity, position, bean);
        String action = "details";
        trackGameAction(position, bean, action, -1);
    }

    private boolean handleDownloadButtonClick(GameLogInfo gameLogInfo, int position, SearchResultModel.GameListItemBean bean, View v, GameDownloadModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gameLogInfo, new Integer(position), bean, v, model}, this, patchRedirect, false, 28526);
        if (proxyResult.isSupported)
            return (Boolean) proxyResult.result;
        // The from value and ad-show flag are read at click time, not bind time, so they reflect
        // the screen's state when the button is pressed.
        gameLogInfo.setFrom(EventContext.getCurrentFrom());
        gameLogInfo.setAdShow(activity.isAdShow());
        // Position and bean are parked in the shared listener, so the next download callback for
        // this game can report which action followed; the method then always returns false.
        downloadListener.setPosition(position);
        downloadListener.setPendingBean(bean);
        return false;
    }

    /**
     * 绑定UGC视频item
     */
    private void bindUgcGame(ItemSearchResultUgcGameBinding binding, int position) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(position)}, this, patchRedirect, false, 28531).isSupported)
            return;

        // The last UGC row keeps its divider space but hides it, as game rows do.
        if (position == items.size() - 1) {
            binding.divider.setVisibility(View.INVISIBLE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        // A null entry returns after only the divider has been updated.
        SearchResultModel.GameListItemBean bean = (SearchResultModel.GameListItemBean) items.get(position);
        if (bean == null) {
            return;
        }
        binding.setGame(bean);
        UgcPostingInfo postingInfo = bean.getUgcPostingInfo();
        // Rows without posting info get a null click listener, which also clears a listener left
        // over from a recycled view.
        if (postingInfo != null) {
            binding.setUgcPostingInfo(postingInfo);
            VideoBean video = postingInfo.getVideo();
            // A missing video formats a duration of 0.
            binding.tvVideoDuration.setText(DateUtils.formatDuration(video != null ? video.getDuration() : 0));
            // Same header shift as game cards: adapter position 2 under a title is reported as 1.
            int finalPosition = hasTitleHeader() ? position - 1 : position;
            // The click handler receives both the raw adapter position and the shifted one.
            binding.getRoot().setOnClickListener(v -> onUgcItemClick(position, bean, finalPosition, v));
            bean.setQuery(query);
            bean.setFrom(GameShowScene.SEARCH_RESULT.getValue());
            bean.setPosition(finalPosition);
            bean.setSearchResultFrom(SearchReporter.toSourceCode(this.searchFrom));
            bean.setReports(activity.appendLogParams(bean.getReports()));
            // The show is reported on each bind of a row that has posting info, so a row scrolled
            // back into view is reported again.
            activity.reportGameShow(finalPosition, -1, bean, hasTitleHeader() ? 3 : 1);
        } else {
            binding.getRoot().setOnClickListener(null);
        }
    }

    private void onUgcItemClick(int position, SearchResultModel.GameListItemBean bean, int finalPosition, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), bean, new Integer(finalPosition), v}, this, patchRedirect, false, 28542).isSupported)
            return;
        // The raw adapter position goes into this new GameLogInfo, while the click report, detail
        // opening and action log all use the shifted finalPosition.
        GameLogInfo gameLogInfo = GameLogInfo.newInstance();
        gameLogInfo.setGamePosition(position);
        gameLogInfo.setSource(GameShowScene.SEARCH_RESULT);
        gameLogInfo.setReports(activity.appendLogParams(gameLogInfo.getReports()));
        sceneAdapter.reportClick(activity, finalPosition, bean);
        sceneAdapter.openGameDetail(activity, finalPosition, bean);
        String action = "details";
        trackGameAction(finalPosition, bean, action, -1);
    }

    /**
     * 曝光在用户视野的游戏item
     *
     * @param verticalPosition 在垂直recyclerview中的recommendation位置
     * @param recyclerView     水平方向的子recyclerview
     */
    public void reportShownRecommendations(int verticalPosition, RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{new Integer(verticalPosition), recyclerView}, this, patchRedirect, false, 28535).isSupported)
            return;
        // No recommendation row bound yet means there is nothing to report.
        if (eventHelper == null)
            return;
        // Takes the views currently visible in the most recently bound recommendation list and
        // maps them to positions through the caller's recyclerView.
        reportRecommendationItems(verticalPosition, eventHelper.getVisibleViews(), recyclerView);
    }

    private void reportRecommendationItems(int verticalPosition, SparseArray<View> sparseArrays, RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{new Integer(verticalPosition), sparseArrays, recyclerView}, this, patchRedirect, false, 28529).isSupported)
            return;
        // The adapter is read from the view itself, so a list without an adapter reports nothing.
        SearchRecommendationGameAdapter recommendationGameAdapter = (SearchRecommendationGameAdapter) recyclerView.getAdapter();
        if (recommendationGameAdapter == null)
            return;
        // SparseArray keys are ignored; each view's position is read back from the RecyclerView,
        // views with NO_POSITION are skipped, and each remaining card is reported with the row's
        // vertical position, its horizontal index and type 4.
        for (int i = 0; i < sparseArrays.size(); i++) {
            final View view = sparseArrays.valueAt(i);
            if (view != null) {
                final int childLayoutPosition = recyclerView.getChildAdapterPosition(view);
                if (childLayoutPosition == RecyclerView.NO_POSITION) {
                    continue;
                }

                final SearchResultModel.GameListItemBean bean = recommendationGameAdapter.getItem(childLayoutPosition);
                activity.reportGameShow(verticalPosition, childLayoutPosition, bean, 4);
            }
        }
    }

    private void trackGameAction(int position, SearchResultModel.GameListItemBean bean, String action, int typeNumber) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), bean, action, new Integer(typeNumber)}, this, patchRedirect, false, 28544).isSupported)
            return;
        // A negative type means derive it: 3 with a title header, 1 without; the extra game row
        // passes 5 and skips this step. The second argument to reportGameAction is always -1 here.
        if (typeNumber < 0) {
            typeNumber = hasTitleHeader() ? 3 : 1;
        }
        this.activity.reportGameAction(position, -1, bean, typeNumber, action);
    }

    /**
     * 判断是否有标题Header
     *
     * @return true 有
     */
    public boolean hasTitleHeader() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28528);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // An empty list has no header, and this check keeps get(0) from running on it.
        if (items.size() <= 0) {
            return false;
        }
        final ISearchItem item = items.get(0);
        // Only the first row counts; a title at any later index does not shift positions.
        return item instanceof NoSearchResultTitle || item instanceof LowTitle;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 28538);
        if (proxyResult.isSupported)
            return (Integer) proxyResult.result;
        // The row decides its own type; there is no bounds check here like the one in getItem, so
        // position must be valid.
        ISearchItem searchItem = items.get(position);
        return searchItem.getSearchItemType();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28541);
        if (proxyResult.isSupported)
            return (Integer) proxyResult.result;
        return items.size();
    }

    public void clearItems() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28547).isSupported)
            return;
        this.items.clear();
        // A full refresh, since every row is gone.
        notifyDataSetChanged();
    }

    public void insertItem(int position, ISearchItem item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 28536).isSupported)
            return;
        // Negative positions are ignored and larger ones clamp to the end: with 4 rows, position
        // 10 inserts at index 4.
        if (position < 0) {
            return;
        }
        final int insertPosition = Math.min(position, this.items.size());
        this.items.add(insertPosition, item);
        notifyItemRangeInserted(insertPosition, 1);
    }

    public void addItems(List<ISearchItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 28537).isSupported)
            return;
        VLog.d("HHH", "SearchResultAdapter.addGameList: " + items.size());
        final int insertPosition = this.items.size();
        this.items.addAll(items);
        // An empty adapter gets a full refresh; otherwise the new range is inserted and the old
        // last row is rebound, because the bind methods hide its divider only while it is last.
        // With 5 rows and 3 added, rows 5 to 7 are inserted and row 4 is rebound.
        if (insertPosition == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(insertPosition, items.size());
            notifyItemChanged(insertPosition - 1);
        }
    }

    public ISearchItem getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 28546);
        if (proxyResult.isSupported)
            return (ISearchItem) proxyResult.result;
        // Out-of-range positions, including any position on an empty list, return null instead of
        // throwing.
        if (position < 0 || position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Turns download state callbacks into search action reports for the row whose button was
     * clicked last; each click yields at most one report.
     */
    public class DownloadListener extends DownloadStateListener {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Position from the last click; it is overwritten by the next click and not cleared when
         * the bean is consumed.
         */
        private int position;
        /**
         * Bean from the last download button click, waiting for a matching callback.
         */
        private SearchResultModel.GameListItemBean pendingBean;

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPendingBean(SearchResultModel.GameListItemBean pendingBean) {
            this.pendingBean = pendingBean;
        }

        private SearchResultModel.GameListItemBean takePendingBean(GameDownloadModel model) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 28520);
            if (proxyResult.isSupported)
                return (SearchResultModel.GameListItemBean) proxyResult.result;
            // Hands back the pending bean only when the callback's game id matches, then clears
            // it. For example, after a click on game 7, a callback for game 9 returns null and
            // leaves the bean pending, and the next callback for game 7 returns it and empties the
            // slot.
            if (model == null || pendingBean == null) {
                return null;
            }
            if (model.getGameId() != pendingBean.getId()) {
                return null;
            }
            final SearchResultModel.GameListItemBean bean = pendingBean;
            pendingBean = null;
            return bean;
        }

        @Override
        public void onAgreement(GameDownloadModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 28523).isSupported)
                return;
            // Agreement, open, download and update each consume the pending bean and report their
            // own action name with a type derived from the header.
            SearchResultModel.GameListItemBean bean = takePendingBean(model);
            if (bean == null) {
                return;
            }
            String action = "agreement";
            trackGameAction(position, bean, action, -1);
        }

        @Override
        public void onOpen(GameDownloadModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 28521).isSupported)
                return;
            SearchResultModel.GameListItemBean bean = takePendingBean(model);
            if (bean == null) {
                return;
            }
            String action = "open";
            trackGameAction(position, bean, action, -1);
        }

        @Override
        public void onDownload(GameDownloadModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 28519).isSupported)
                return;
            SearchResultModel.GameListItemBean bean = takePendingBean(model);
            if (bean == null) {
                return;
            }
            String action = "download";
            trackGameAction(position, bean, action, -1);
        }

        @Override
        public void onUpdate(GameDownloadModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 28524).isSupported)
                return;
            SearchResultModel.GameListItemBean bean = takePendingBean(model);
            if (bean == null) {
                return;
            }
            String action = "update";
            trackGameAction(position, bean, action, -1);
        }

        @Override
        public void onStatusChanged(int confirmType, GameDownloadModel model) {
            if (PatchProxy.proxy(new Object[]{new Integer(confirmType), model}, this, patchRedirect, false, 28522).isSupported)
                return;
            SearchResultModel.GameListItemBean bean = takePendingBean(model);
            if (bean == null) {
                return;
            }
            // Only confirm types 21 and 22 are reported, as reserve and un-reserve; any other type
            // still consumes the pending bean without sending a report.
            switch (confirmType) {
                case 21:
                    trackGameAction(position, bean, "reserve", -1);
                    break;
                case 22:
                    trackGameAction(position, bean, "un-reserve", -1);
                    break;
            }
        }
    }
}
