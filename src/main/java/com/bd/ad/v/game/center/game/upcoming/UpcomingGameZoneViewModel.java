/*
 * Pages through an upcoming-games zone for a screen that observes its LiveData fields. loadData
 * starts from offset zero, and loadMore continues from the number of games held. request runs one
 * call at a time. onPageLoaded takes the title, column count and banners from the first page only,
 * appends each page's games and republishes a copy of the whole list. The loading flag and
 * requestId are shared between request and its callbacks, so a reload drops any answer to an
 * earlier call. loadedCount is kept for the screen, which sets it after inserting rows.
 */
package com.bd.ad.v.game.center.game.upcoming;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.game.upcoming.bean.BannerBean;
import com.bd.ad.v.game.center.game.upcoming.bean.UpcomingGameZoneApiModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an upcoming-games zone page by page: title, column count and banners come with the first
 * page, games accumulate over all pages.
 */
public class UpcomingGameZoneViewModel extends BaseAPIViewModel {
    /**
     * Games asked for per page; the next offset grows by the games actually received, not by this
     * size.
     */
    private static final int PAGE_SIZE = 20;

    private final MutableLiveData<Boolean> footerVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> listVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> placeholder = new MutableLiveData<>();
    private final MutableLiveData<Integer> columnCount = new MutableLiveData<>();
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadMoreEnabled = new MutableLiveData<>();
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<List<BannerBean>> bannerList = new MutableLiveData<>();
    private final MutableLiveData<List<GameSummaryBean>> gameList = new MutableLiveData<>();

    /**
     * Every game loaded since the last loadData, in page order; loadMore uses its size as the next
     * offset.
     */
    private final List<GameSummaryBean> games = new ArrayList<>();
    private String zoneId;
    private int loadedCount;
    /**
     * True while a call is out, so request returns early and a second, overlapping page cannot
     * start.
     */
    private boolean loading;
    /**
     * Bumped by loadData; each callback compares it with the id it captured and ignores the result
     * when they differ.
     */
    private int requestId;

    public UpcomingGameZoneViewModel(API api) {
        super(api);
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public LiveData<Boolean> getFooterVisible() {
        return footerVisible;
    }

    public LiveData<Boolean> getListVisible() {
        return listVisible;
    }

    public LiveData<Boolean> getPlaceholder() {
        return placeholder;
    }

    public LiveData<Integer> getColumnCount() {
        return columnCount;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<Boolean> getLoadFinished() {
        return loadFinished;
    }

    public LiveData<Boolean> getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<List<BannerBean>> getBannerList() {
        return bannerList;
    }

    public LiveData<List<GameSummaryBean>> getGameList() {
        return gameList;
    }

    /** Number of games the list already shows; the screen inserts only those past it. */
    public int getLoadedCount() {
        return loadedCount;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    /** A network error hides the list and shows the placeholder in its place. */
    public void setNetworkError(boolean error) {
        placeholder.setValue(error);
        listVisible.setValue(!error);
    }

    /** Reloads the zone from its first page. */
    public void loadData() {
        // Clearing games and loadedCount first keeps an old page out of the new list. Setting
        // loading to false lets this call go out even while an older one is pending, and the
        // requestId bump makes that older answer be discarded.
        games.clear();
        loadedCount = 0;
        requestId++;
        loading = false;
        request(0);
    }

    /** Loads the page after the games already loaded. */
    public void loadMore() {
        // With 40 games loaded the next call asks for offset 40; it is skipped while another call
        // is in flight.
        request(games.size());
    }

    private void request(int offset) {
        if (loading) {
            return;
        }
        loading = true;
        final int id = requestId;
        api.getUpcomingGameZoneData(zoneId, offset, PAGE_SIZE)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<UpcomingGameZoneApiModel>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<UpcomingGameZoneApiModel> model) {
                        if (id != requestId) {
                            return;
                        }
                        loading = false;
                        onPageLoaded(offset, model.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (id != requestId) {
                            return;
                        }
                        loading = false;
                        loadFinished.setValue(false);
                        toastMessage.setValue(msg);
                        // A failure on the first page swaps the list for the placeholder; a failed
                        // later page only shows the message and keeps the loaded games.
                        if (offset == 0) {
                            setNetworkError(true);
                        }
                    }
                });
    }

    private void onPageLoaded(int offset, UpcomingGameZoneApiModel data) {
        loadFinished.setValue(true);
        // A missing body is treated as the end of the zone: loading more stops and the footer
        // shows, while the games already held stay as they are.
        if (data == null) {
            loadMoreEnabled.setValue(false);
            footerVisible.setValue(true);
            return;
        }
        if (offset == 0) {
            title.setValue(data.getTitle());
            // A column count of 0 or less from the server becomes 1, so the grid always has at
            // least one span.
            columnCount.setValue(Math.max(1, data.getColumnCount()));
            bannerList.setValue(data.getBannerList());
            listVisible.setValue(true);
        }
        if (data.getGameList() != null) {
            games.addAll(data.getGameList());
        }
        // Posting a copy means later pages appended to games do not change a list an observer
        // already holds.
        gameList.setValue(new ArrayList<>(games));
        loadMoreEnabled.setValue(data.isHasMore());
        // The footer marks the end of the list once nothing more can load.
        footerVisible.setValue(!data.isHasMore());
    }
}
