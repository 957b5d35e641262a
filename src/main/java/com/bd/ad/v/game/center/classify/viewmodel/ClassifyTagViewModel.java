/*
 * Backs the game tag screen with three LiveData streams: tag groups and a recommended list derived
 * from them, both fetched from the API, and recent tag history kept in a local Room database. The
 * constructor starts both loads at once, and history is read again by loadHistory whenever
 * addHistory or saveHistoryList reports a write. Network results reach the LiveData through
 * BaseObserver callbacks, while every database call runs inside Observable.create, so it executes
 * on the chain set up by SchedulerTransforms rather than in the caller. The database lives as long
 * as the view model and is closed in onCleared. Each method first asks PatchProxy whether the call
 * is handled there and, if so, returns early with that result.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagGroupBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagHistoryDatabase;
import com.bd.ad.v.game.center.classify.model.bean.GetTagGroupListResult;
import com.bd.ad.v.game.center.common.simple.SimpleObserver;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTagViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 推荐标签
    private final MutableLiveData<List<GameTagBean>> recommendedTags = new MutableLiveData<>();
    // 分类标签
    private final MutableLiveData<List<GameTagGroupBean>> tagGroups = new MutableLiveData<>();
    /**
     * One database instance per view model, built on the application context rather than a
     * screen's context; every history read and write goes through its DAO, so it must stay open
     * until onCleared.
     */
    private final GameTagHistoryDatabase tagHistoryDatabase = Room
            .databaseBuilder(VApplication.getInstance(), GameTagHistoryDatabase.class, "game_tag_history.db")
            .build();
    private final MutableLiveData<List<GameTagBean>> historyTags = new MutableLiveData<>();

    /**
     * super(api) must run before the loads because loadTagGroups uses the inherited api field and
     * loading state; starting both loads here means observers attached later still receive
     * whatever has arrived.
     */
    public ClassifyTagViewModel(API api) {
        super(api);
        loadHistory();
        loadTagGroups();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Nothing in this class reopens the database, so no history method should be called after
        // onCleared.
        tagHistoryDatabase.close();
    }

    public LiveData<List<GameTagBean>> getRecommendedTags() {
        return recommendedTags;
    }

    public LiveData<List<GameTagGroupBean>> getTagGroups() {
        return tagGroups;
    }

    public LiveData<List<GameTagBean>> getHistoryTags() {
        return historyTags;
    }

    public void loadTagGroups() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8741).isSupported) {
            return;
        }
        // The loading flag from the base class doubles as a re-entry guard: while a request is in
        // flight, further calls are dropped, not queued. A null value, before any request, counts
        // as not loading.
        Boolean loading = isLoading().getValue();
        if (loading != null && loading) {
            return;  // 已经在请求中
        }
        setLoading(true);
        api.getClassifyTagGroupList().compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<WrapperResponseModel<GetTagGroupListResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(WrapperResponseModel<GetTagGroupListResult> model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 8731).isSupported) {
                    return;
                }
                // A null data payload becomes a null group list, which clears tagGroups and yields
                // an empty recommended list instead of failing.
                GetTagGroupListResult result = model.getData();
                List<GameTagGroupBean> groups = result == null ? null : result.getList();
                tagGroups.setValue(groups);
                // Recommended tags are derived from the same groups just published, so both
                // streams always describe the same response.
                recommendedTags.setValue(buildRecommendedTags(groups));
                // Loading is released on both success and failure so the guard at the top lets the
                // next call through.
                setLoading(false);
                setNetError(false);
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 8730).isSupported) {
                    return;
                }
                // On failure the previous tagGroups and recommendedTags values are kept; only the
                // error flag changes, and loading is released so a retry can run.
                setLoading(false);
                setNetError(true);
            }
        });
    }

    /**
     * 读取历史搜索记录
     */
    private void loadHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8740).isSupported) {
            return;
        }
        // queryHistory runs only when the chain is subscribed, so the DAO read happens on the
        // thread SchedulerTransforms subscribes on; onNext then uses LiveData.setValue, which
        // requires the main thread, so delivery depends on that transformer.
        Observable.create(this::queryHistory)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new SimpleObserver<List<GameTagBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(List<GameTagBean> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8733).isSupported) {
                            return;
                        }
                        super.onNext(result);
                        historyTags.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 8732).isSupported) {
                            return;
                        }
                        // Errors go only to SimpleObserver; historyTags keeps its previous value.
                        super.onError(e);
                    }
                });
    }

    private void queryHistory(ObservableEmitter<List<GameTagBean>> emitter) {
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 8739).isSupported) {
            return;
        }
        // Emits the DAO's list as one item and completes, so each loadHistory call produces
        // exactly one onNext.
        emitter.onNext(tagHistoryDatabase.gameTagHistoryDao().getTopHistoryList(8));
        emitter.onComplete();
    }

    /**
     * 记录历史搜索
     */
    public void addHistory(GameTagBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8743).isSupported) {
            return;
        }
        // Writes the tag inside the chain, turns the DAO's numeric result into a Boolean with
        // isPositive, and reloads history only when that is true.
        Observable.<Long>create(emitter -> upsertHistory(item, emitter))
                .map(ClassifyTagViewModel::isPositive)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new SimpleObserver<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(Boolean result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8735).isSupported) {
                            return;
                        }
                        super.onNext(result);
                        if (result) {
                            loadHistory();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 8734).isSupported) {
                            return;
                        }
                        super.onError(e);
                    }
                });
    }

    private void upsertHistory(GameTagBean item, ObservableEmitter<Long> emitter) {
        if (PatchProxy.proxy(new Object[]{item, emitter}, this, changeQuickRedirect, false, 8738).isSupported) {
            return;
        }
        // History entries are matched by name only: a tag whose name is already stored refreshes
        // that row's time instead of adding a second row. When the tag is new, the passed item
        // itself is stamped, so the caller's object ends up carrying the new time.
        GameTagBean tag = tagHistoryDatabase.gameTagHistoryDao().getItem(item.getName());
        if (tag == null) {
            item.setLastSearchTime(System.currentTimeMillis());
            // Insert emits the new row id, while the update branch emits the count of changed rows
            // widened to long, so both branches share one emitter type.
            emitter.onNext(tagHistoryDatabase.gameTagHistoryDao().insertItem(item));
        } else {
            tag.setLastSearchTime(System.currentTimeMillis());
            emitter.onNext((long) tagHistoryDatabase.gameTagHistoryDao().updateItem(tag));
        }
        emitter.onComplete();
    }

    /**
     * Treats either a row id or an updated-row count above zero as success: an insert giving row
     * id 12, or an update touching 1 row, returns true, while an update touching 0 rows returns
     * false and skips the history reload. A null argument would fail on unboxing.
     */
    private static Boolean isPositive(Long rowIdOrCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rowIdOrCount}, null, changeQuickRedirect, true, 8744);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return rowIdOrCount > 0;
    }

    /**
     * 记录标签历史
     */
    public void saveHistoryList(List<GameTagBean> tagList) {
        if (PatchProxy.proxy(new Object[]{tagList}, this, changeQuickRedirect, false, 8745).isSupported) {
            return;
        }
        // An empty list returns without touching the database or reloading history.
        if (tagList.isEmpty()) {
            return;
        }
        Observable.<long[]>create(emitter -> insertHistoryList(tagList, emitter))
                .map(ClassifyTagViewModel::hasInserted)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new SimpleObserver<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(Boolean result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8737).isSupported) {
                            return;
                        }
                        super.onNext(result);
                        if (result) {
                            loadHistory();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 8736).isSupported) {
                            return;
                        }
                        super.onError(e);
                    }
                });
    }

    private void insertHistoryList(List<GameTagBean> tagList, ObservableEmitter<long[]> emitter) {
        if (PatchProxy.proxy(new Object[]{tagList, emitter}, this, changeQuickRedirect, false, 8746).isSupported) {
            return;
        }
        // Each tag gets a distinct time one millisecond after the previous one, in list order:
        // with the clock at 1000 and three tags they get 1001, 1002 and 1003, so the last tag in
        // the list has the latest time. The passed beans are modified in place.
        long time = System.currentTimeMillis();
        for (GameTagBean tag : tagList) {
            tag.setLastSearchTime(++time);
        }
        // All tags go to the DAO in a single insert call, and its long[] result is emitted as one
        // item.
        emitter.onNext(tagHistoryDatabase.gameTagHistoryDao().insertItem(tagList.toArray(new GameTagBean[0])));
        emitter.onComplete();
    }

    private static Boolean hasInserted(long[] rowIds) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rowIds}, null, changeQuickRedirect, true, 8742);
        return proxy.isSupported ? (Boolean) proxy.result : true;
    }

    /**
     * 依次从各分组中取不重复的标签，最多6个，组成推荐标签
     */
    private List<GameTagBean> buildRecommendedTags(List<GameTagGroupBean> groups) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 8748);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Groups and their tags are visited in order, and duplicates are detected with equals
        // through contains. Example: groups [A, B, C] and [B, D, E, F, G] give A, B, C, D, E, F; B
        // is not repeated and G is never reached. A null group list, null groups or null tag lists
        // give an empty list, never null.
        List<GameTagBean> tags = new ArrayList<>();
        if (groups != null) {
            for (GameTagGroupBean group : groups) {
                if (group == null) {
                    continue;
                }
                List<GameTagBean> list = group.getList();
                if (list == null) {
                    continue;
                }
                for (GameTagBean tag : list) {
                    if (tag == null || tags.contains(tag)) {
                        continue;
                    }
                    tags.add(tag);
                    if (tags.size() >= 6) {
                        return tags;
                    }
                }
            }
        }
        return tags;
    }
}
