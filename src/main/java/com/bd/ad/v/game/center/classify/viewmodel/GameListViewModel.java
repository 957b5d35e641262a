/*
 * Holds the paged game list for one sort order, category and tag selection and exposes it as
 * LiveData for the list screen. The setters only store the filter; a load starts through loadData
 * for a full reset, refresh for page 1 in place, or loadMore for the next page, and all three go
 * through requestGames. The response handler drops replies whose tag ids no longer match the
 * current selection, replaces the lists on page 1, appends on later pages, and updates the page
 * counter, the no-more and empty flags and the total. Before anything is published, each game's
 * tags are reordered so tags matching the chosen category or selected tags come first.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyGameBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GetGameListResult;
import com.bd.ad.v.game.center.download.widget.impl.GameSummaryCache;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameListViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 排序方式 1-最热，其他-最新
    private int sortType;
    // 当前选中的品类
    private CategoryBean category;
    // 已选游戏标签
    private GameTagBean[] selectedTags;
    // 已选游戏标签的 id，用“,”拼接
    private String tagIds;
    private final MutableLiveData<List<ClassifyChoiceGameBean>> choiceGames = new MutableLiveData<>();
    private final MutableLiveData<List<ClassifyGameBean>> games = new MutableLiveData<>();

    // 正在刷新
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    // 正在加载更多
    private final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>();
    // 是否已没有更多（为 true 时表示已全部加载）
    private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    // 是否为空
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    // 游戏总数
    private final MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    // Tags offered with the first page, and the position of the current tag among them.
    private final MutableLiveData<List<GameTagBean>> tagList = new MutableLiveData<>();
    private final MutableLiveData<Integer> tagPosition = new MutableLiveData<>();
    /**
     * Last page loaded with results: 0 before any results or after an empty first page, otherwise
     * the highest page appended; loadMore asks for page + 1.
     */
    private int page = 0;

    public GameListViewModel(API api) {
        super(api);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    /**
     * Stores the tags and precomputes the comma-joined id string that is sent with each request
     * and later used to spot stale replies. Example: tags with ids 3 and 7 build "3,7," and the
     * trailing comma is deleted to give "3,7"; a null or empty array sets tagIds to null. No load
     * is triggered.
     */
    public void setSelectedTags(GameTagBean[] selectedTags) {
        if (PatchProxy.proxy(new Object[]{selectedTags}, this, changeQuickRedirect, false, 8755).isSupported) {
            return;
        }
        this.selectedTags = selectedTags;
        if (selectedTags == null || selectedTags.length == 0) {
            this.tagIds = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (GameTagBean tag : selectedTags) {
                builder.append(tag.getId());
                builder.append(",");
            }
            builder.delete(builder.length() - 1, builder.length());
            this.tagIds = builder.toString();
        }
    }

    public LiveData<List<ClassifyChoiceGameBean>> getChoiceGames() {
        return choiceGames;
    }

    public LiveData<List<ClassifyGameBean>> getGameList() {
        return games;
    }

    public LiveData<List<GameTagBean>> getTagList() {
        return tagList;
    }

    public LiveData<Integer> getTagPosition() {
        return tagPosition;
    }

    public LiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public LiveData<Boolean> isRefreshing() {
        return refreshing;
    }

    public LiveData<Boolean> isLoadingMore() {
        return loadingMore;
    }

    /**
     * Returns the hasMore field, which requestGames fills with the inverse of the server's hasMore
     * flag, so true here means nothing more to load.
     */
    public LiveData<Boolean> isNoMoreData() {
        return hasMore;
    }

    public LiveData<Boolean> isNoData() {
        return empty;
    }

    /**
     * 重新加载数据，非强制时若正在加载则不做操作
     */
    public void loadData(boolean force) {
        if (PatchProxy.proxy(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8758).isSupported) {
            return;
        }
        // With force the in-flight check is skipped, so a new request can start while an earlier
        // one is pending; without it, a pending load makes this call a no-op.
        if (!force) {
            Boolean loading = isLoading().getValue();
            if (loading != null && loading) {
                return;  // 已经在请求中
            }
        }
        setLoading(true);
        // Clearing the lists and total first leaves the screen blank until page 1 arrives.
        games.setValue(null);
        choiceGames.setValue(null);
        totalCount.setValue(null);
        requestGames(tagIds, 1);
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8753).isSupported) {
            return;
        }
        // The tracker is notified before the busy check, so it is told even for calls that return
        // early.
        TabTracker.refresh();
        Boolean value = refreshing.getValue();
        if (value != null && value) {
            return;  // 已经在请求中
        }
        // Refresh keeps the current lists visible and replaces them only when page 1 returns; it
        // uses its own flag, separate from the loading flag used by loadData.
        refreshing.setValue(true);
        requestGames(tagIds, 1);
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8752).isSupported) {
            return;
        }
        TabTracker.startLoadMore();
        Boolean value = loadingMore.getValue();
        if (value != null && value) {
            return;  // 已经在请求中
        }
        loadingMore.setValue(true);
        // After an empty first page, page is 0, so this asks for page 1 again, and that reply
        // takes the page-1 branch and replaces the list.
        requestGames(tagIds, page + 1);
    }

    /**
     * 加载游戏
     */
    public void requestGames(String pagerTagIds, int pager) {
        if (PatchProxy.proxy(new Object[]{pagerTagIds, pager}, this, changeQuickRedirect, false, 8756).isSupported) {
            return;
        }
        // Any sortType other than 1 is sent as "new". The category id is narrowed to int by a
        // cast, and a missing category is sent as null.
        String sort = sortType == 1 ? "hot" : "new";
        Integer categoryId = category == null ? null : (int) category.getId();
        empty.setValue(false);
        api.getGameList(sort, categoryId, pagerTagIds, pager, null).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<WrapperResponseModel<GetGameListResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(WrapperResponseModel<GetGameListResult> rsp) {
                if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 8751).isSupported) {
                    return;
                }
                // Replies for a tag selection that has changed since the request was sent are
                // dropped without touching any LiveData.
                if (!Objects.equals(pagerTagIds, tagIds)) {
                    return;
                }
                GetGameListResult result = rsp.getData();
                // A reply with no data only releases the three busy flags; lists, page, error and
                // empty state stay as they were.
                if (result == null) {
                    setLoading(false);
                    refreshing.setValue(false);
                    loadingMore.setValue(false);
                    return;
                }
                // Tags are reordered inside each game bean before any list is published, so
                // observers never see the server's order.
                List<ClassifyGameBean> list = result.getList();
                if (list != null) {
                    for (ClassifyGameBean it : list) {
                        if (it == null) {
                            continue;
                        }
                        sortTags(it);
                    }
                }
                if (pager == 1) {
                    TabTracker.onRefreshFinished("success");
                    games.setValue(list);
                    choiceGames.setValue(result.getChoiceList());
                    tagList.setValue(result.getTagList());
                    tagPosition.setValue(result.getTagPosition());
                    // An empty first page ignores the server's hasMore and sets the no-more flag
                    // to false while marking the list empty.
                    if (list == null || list.isEmpty()) {
                        page = 0;
                        hasMore.setValue(false);
                        empty.setValue(true);
                    } else {
                        page = 1;
                        // Inverted on purpose: a server hasMore of false stores true, meaning all
                        // pages are loaded.
                        hasMore.setValue(!result.getHasMore());
                        empty.setValue(false);
                    }
                } else {
                    // Later pages are appended to the list already held in games, and that same
                    // list object is set again. An empty later page sets the no-more flag and
                    // leaves page unchanged, so a further loadMore asks for the same page.
                    List<ClassifyGameBean> records = games.getValue();
                    if (records == null) {
                        records = new ArrayList<>();
                    }
                    if (list == null || list.isEmpty()) {
                        hasMore.setValue(true);
                    } else {
                        records.addAll(list);
                        page = pager;
                        hasMore.setValue(!result.getHasMore());
                    }
                    games.setValue(records);
                    empty.setValue(false);
                    TabTracker.onLoadMoreFinished("success");
                }
                // These run for both branches, so a successful reply releases whichever busy flag
                // refresh, loadMore or loadData set.
                totalCount.setValue(result.getTotalCount());
                setLoading(false);
                setNetError(false);
                refreshing.setValue(false);
                loadingMore.setValue(false);
                GameSummaryCache.INSTANCE.cacheAll(list);
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 8750).isSupported) {
                    return;
                }
                // A failure releases every busy flag and reports both tracker outcomes as fail,
                // without checking which kind of load started it; list contents stay as they were.
                setLoading(false);
                setNetError(true);
                refreshing.setValue(false);
                loadingMore.setValue(false);
                TabTracker.onRefreshFinished("fail");
                TabTracker.onLoadMoreFinished("fail");
            }
        });
    }

    /**
     * Moves the game's tags that match the current filter to the front, editing the bean's tag
     * list in place. A set category takes priority, and then the selected tags are ignored.
     */
    private void sortTags(ClassifyGameBean game) {
        if (PatchProxy.proxy(new Object[]{game}, this, changeQuickRedirect, false, 8754).isSupported) {
            return;
        }
        List<TagsBean> tags = game.getTags();
        if (tags == null) {
            return;
        }
        if (category != null) {
            // Each match is removed at i and reinserted at 0, which keeps the size fixed and
            // shifts earlier items right by one, so the loop continues from i + 1 without
            // revisiting any tag.
            for (int i = 0, size = tags.size(); i < size; ++i) {
                TagsBean it = tags.get(i);
                if (it == null) {
                    continue;
                }
                String name = it.getName();
                if (name == null || !name.equals(category.getName())) {
                    continue;
                }
                tags.remove(i);
                tags.add(0, it);
            }
        } else if (selectedTags != null) {
            // 从最末一个开始往前遍历
            for (int i = selectedTags.length - 1; i >= 0; --i) {
                GameTagBean item = selectedTags[i];
                if (item == null) {
                    continue;
                }
                // Selected tags are visited last to first, so the match for selectedTags[0] is
                // moved last and ends up first, and the front tags follow the selection order.
                // Example: selection [A, B] on tags [x, B, A] gives [B, x, A], then [A, B, x].
                for (int j = 0, size = tags.size(); j < size; ++j) {
                    TagsBean tag = tags.get(j);
                    if (tag == null || !tag.equals(item)) {
                        continue;
                    }
                    tags.remove(j);
                    tags.add(0, tag);
                }
            }
        }
    }
}
