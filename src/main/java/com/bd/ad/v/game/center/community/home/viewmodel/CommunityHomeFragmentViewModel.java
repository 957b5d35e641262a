/*
 * Pages through the thread list of one circle tab, each new page starting where the last one
 * ended. A pull on the bound SmartRefreshLayout reloads from the start, and a load-more continues
 * from the cursor kept in offset and the two timestamps. Each load marks loading, updates that
 * cursor on success, closes the layout's animations and posts a ResponseWrapper to listData. The
 * requesting flag lets only one load run at a time, and circleId must be set before any load does
 * anything.
 */
package com.bd.ad.v.game.center.community.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.CommunityAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeBeanResult;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean;
import com.bd.ad.v.game.center.community.bean.home.ResponseWrapper;
import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the thread list of one community tab page by page, driven by a SmartRefreshLayout.
 */
public class CommunityHomeFragmentViewModel extends NetworkStateBindUiViewModel {
    /**
     * Item count asked for per request, on both endpoints.
     */
    private static final int PAGE_SIZE = 20;

    private final MutableLiveData<ResponseWrapper<CommunityHomeBeanResult>> listData = new MutableLiveData<>();
    private String circleId;
    private TabBean tabInfo;
    private TabBean tagInfo;
    private int sortType;
    private List<TabBean> tagList;
    private GameSummaryBean gameInfo;
    private String banInfo;
    private String pageSource;
    private SmartRefreshLayout refreshLayout;
    /**
     * Cursor for the next page: offset counts the items loaded so far, and the two times come from
     * the last item received; all three are sent as the paging key of a load-more.
     */
    private int offset;
    private long lastCreateTime;
    private long lastPostTime;
    /**
     * True from the start of a load until finish; while it is set, every other load call returns
     * at once.
     */
    private boolean requesting;

    public CommunityHomeFragmentViewModel(API api) {
        super(api);
    }

    public MutableLiveData<ResponseWrapper<CommunityHomeBeanResult>> getListData() {
        return listData;
    }

    public void bindRefreshLayout(SmartRefreshLayout layout) {
        refreshLayout = layout;
        // Both listeners go through load, so a pull while a page is still loading is dropped by
        // the requesting check.
        layout.setOnRefreshListener(refresh -> loadFirstPage());
        layout.setOnLoadMoreListener(refresh -> load(false));
    }

    public void loadFirstPage() {
        load(true);
    }

    /** Reloads the first page, through the refresh animation when asked and a layout is bound. */
    public void refresh(boolean animate) {
        if (animate && refreshLayout != null) {
            refreshLayout.autoRefresh();
        } else {
            loadFirstPage();
        }
    }

    /** A page whose last load failed tries again when it is shown. */
    public void onPageResume() {
        // Only a page left in the failed state, with no load running, retries; a page that loaded
        // fine is not reloaded on every resume.
        if (Boolean.TRUE.equals(getNetError().getValue()) && !requesting) {
            loadFirstPage();
        }
    }

    private void load(final boolean isRefresh) {
        // Without a circle no request is made and no state changes, so the caller sets circleId
        // first.
        if (circleId == null || requesting) {
            return;
        }
        requesting = true;
        setLoading(true);
        // A chosen tag wins over the tab; with neither, tab id 0 is sent.
        TabBean filter = tagInfo != null ? tagInfo : tabInfo;
        long tabId = filter == null ? 0 : filter.getId();
        // A first page always starts from zero cursor values, so a refresh drops the old paging.
        int from = isRefresh ? 0 : offset;
        long createTime = isRefresh ? 0 : lastCreateTime;
        long postTime = isRefresh ? 0 : lastPostTime;
        CommunityAPI api = VHttpUtils.create(CommunityAPI.class);
        // The "my posts" page lists the user's own threads of the circle.
        ("personal_content_list".equals(pageSource) ? api.getMineThreads(circleId, from, PAGE_SIZE)
                : api.getHomeListData(circleId, tabId, sortType, from, PAGE_SIZE, createTime, postTime))
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityHomeBeanResult>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityHomeBeanResult> model) {
                        CommunityHomeBeanResult result = model.getData();
                        List<CommunityHomeListBean> items = result == null ? null : result.getData();
                        int size = items == null ? 0 : items.size();
                        // Example: a load-more from offset 20 that returns 15 items sets offset to
                        // 35; an empty or missing list leaves it at from.
                        offset = from + size;
                        // An empty page keeps the previous timestamps, so a later load-more still
                        // sends the last known item.
                        if (size > 0) {
                            CommunityHomeListBean last = items.get(size - 1);
                            lastCreateTime = last.getCreateTime();
                            lastPostTime = last.getLastReplyTime();
                        }
                        // State and layout are reset before the data is posted, so observers of
                        // listData already see loading and requesting cleared.
                        finish(true, result != null && result.isHasMore());
                        listData.setValue(new ResponseWrapper<>(true, isRefresh, result));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure reports more data, so the layout keeps load-more on and the
                        // user can try again.
                        finish(false, true);
                        listData.setValue(new ResponseWrapper<>(false, isRefresh, null));
                    }
                });
    }

    private void finish(boolean success, boolean hasMore) {
        requesting = false;
        setLoading(false);
        setNetError(!success);
        // With no layout bound, only the state LiveData are updated.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // When the server says there is no more, the layout shows its end state instead of a
        // normal load-more finish.
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public TabBean getTabInfo() {
        return tabInfo;
    }

    public void setTabInfo(TabBean tabInfo) {
        this.tabInfo = tabInfo;
    }

    public TabBean getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(TabBean tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTagList(List<TabBean> tagList) {
        // Stores a copy, so later changes to the caller's list do not reach this model; null stays
        // null.
        this.tagList = tagList == null ? null : new ArrayList<>(tagList);
    }

    public GameSummaryBean getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameSummaryBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getBanInfo() {
        return banInfo;
    }

    public void setBanInfo(String banInfo) {
        this.banInfo = banInfo;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
}
