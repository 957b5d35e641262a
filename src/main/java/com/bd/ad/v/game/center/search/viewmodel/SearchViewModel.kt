/*
 * Backs the search screen with three LiveData-driven areas: hot searches fetched from the API and
 * kept in hotInfo, debounced keyword suggestions, and a local Room history of keywords. History
 * reads and writes run inside Observable.create blocks composed with
 * SchedulerTransforms.observableTransformer(). Each save, remove or clear that reports success
 * calls loadHistory, so historyList is refreshed. Suggestion requests set searchId and keyword
 * before each call. The database is built when the view model is created and closed in onCleared.
 */
package com.bd.ad.v.game.center.search.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.common.simple.SimpleObserver
import com.bd.ad.v.game.center.download.widget.impl.GameSummaryCache
import com.bd.ad.v.game.center.search.model.SearchHistory
import com.bd.ad.v.game.center.search.model.SearchHistoryDatabase
import com.bd.ad.v.game.center.search.model.SearchHotInfo
import com.bd.ad.v.game.center.search.model.SearchHotInfoResp
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfoResp
import com.bd.ad.v.game.center.utils.SearchUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SearchViewModel(api: API) : BaseAPIViewModel(api) {

    /**
     * Ignores every item; bindSearchInput passes it to doOnNext, so it leaves the stream
     * unchanged.
     */
    private object NoOpConsumer : Consumer<String> {
        override fun accept(
            t: String
        ) {
        }
    }

    /**
     * Used when the debounced input is empty. Its subscribe builds a response but calls no emitter
     * method, so nothing reaches the observer for that input. Because switchMap still swaps to
     * this source, any earlier in-flight suggestion request is disposed.
     */
    private object EmptySuggestionSource : ObservableOnSubscribe<SearchSuggestionInfoResp> {
        @Throws(Exception::class)
        override fun subscribe(emitter: ObservableEmitter<SearchSuggestionInfoResp>) {
            // 仅创建空响应，不发射
            SearchSuggestionInfoResp()
        }
    }

    // 热搜
    val hotLoading = MutableLiveData(false)
    /**
     * Set true only when a hot search request fails; cleared on success and on a cache hit.
     */
    val hotFailed = MutableLiveData(false)
    /**
     * Also acts as the cache checked by loadHotSearch: while this is non-null, no new request is
     * made.
     */
    val hotInfo = MutableLiveData<SearchHotInfo?>(null)

    // 搜索建议
    val suggestionLoading = MutableLiveData(false)
    /**
     * Holds the response data with bestMatches filtered to entries that have an id; set to null by
     * onFail.
     */
    val suggestionInfo = MutableLiveData<SearchSuggestionInfo?>(null)

    // 搜索历史
    val historyLoading = MutableLiveData(false)
    /**
     * Null until the first load completes and again after a load error; otherwise holds the rows
     * from getTopHistory(10).
     */
    val historyList = MutableLiveData<List<SearchHistory>?>(null)
    /**
     * Result of the last clearAllHistory: true only when clearAll reported at least one deleted
     * row.
     */
    val clearAllSucceeded = MutableLiveData(false)

    // 当前所有建议数
    var suggestionCount = -1

    // 当前的searchId和keyword
    var searchId = ""
        /**
         * A new value from SearchUtils.getSearchId() is taken for every debounced input, including
         * empty input, and is passed to the before callback.
         */
        private set
    var keyword = ""
        /**
         * Holds the last debounced input even when that input is empty.
         */
        private set

    // 数据库init
    private val database: SearchHistoryDatabase = Room.databaseBuilder(
        VApplication.getInstance(),
        SearchHistoryDatabase::class.java,
        "search.db"
    ).build()

    /**
     * The builder does not allow main-thread queries, so these DAO wrappers are called only from
     * inside the Observable.create blocks below.
     */
    private fun insertHistory(item: SearchHistory) = database.searchHistoryDao().insertItem(item)

    private fun deleteHistory(item: SearchHistory) = database.searchHistoryDao().deleteItem(item)

    private fun updateHistory(item: SearchHistory) = database.searchHistoryDao().updateItem(item)

    private fun getHistoryItem(keyword: String) = database.searchHistoryDao().getItem(keyword)

    private fun getTopHistory(topCount: Int) = database.searchHistoryDao().getTopHistoryList(topCount)

    private fun getAllHistory() = database.searchHistoryDao().getAll()

    /**
     * saveKeyword passes a lastSearchTime here and treats the returned number as the count of
     * deleted rows.
     */
    private fun deleteOldHistory(time: Long) = database.searchHistoryDao().deleteOldItem(time)

    private fun clearAllRecords() = database.searchHistoryDao().clearAll()

    override fun onCleared() {
        super.onCleared()
        // The database is created by this view model, so it is closed here together with it.
        database.close()
    }

    /**
     * 加载搜索历史
     */
    fun loadHistory() {
        // Set before the query starts; both onNext and onError reset it.
        historyLoading.value = true
        // The top and full lists are read only for logging; the emitted list comes from a second
        // getTopHistory(10) query.
        Observable.create<List<SearchHistory>> { emitter ->
            val topList = getTopHistory(10)
            val allList = getAllHistory()
            VLog.d("SearchViewModel", "top list -> " + topList.size + " -> " + topList)
            VLog.d("SearchViewModel", "all list -> " + allList.size + " -> " + allList)
            emitter.onNext(getTopHistory(10))
            emitter.onComplete()
        }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : SimpleObserver<List<SearchHistory?>>() {
                override fun onNext(list: List<SearchHistory?>) {
                    // The cast removes the nullable element type declared on the observer.
                    handleHistory(list as List<SearchHistory>)
                }

                private fun handleHistory(list: List<SearchHistory>) {
                    historyLoading.setValue(false)
                    historyList.setValue(list)
                }

                override fun onError(e: Throwable) {
                    historyLoading.setValue(false)
                    historyList.setValue(null)
                }
            })
    }

    /**
     * 清除所有搜索历史
     */
    fun clearAllHistory() {
        // Clearing an empty table returns 0, which emits false and skips the reload.
        Observable.create<Boolean> { emitter ->
            val res = clearAllRecords()
            VLog.d("SearchViewModel", "clear all -> $res")
            emitter.onNext(res > 0)
            emitter.onComplete()
        }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : SimpleObserver<Boolean>() {
                override fun onNext(ok: Boolean) {
                    handleClearResult(ok)
                }

                private fun handleClearResult(result: Boolean) {
                    // Set for every result, false included, so observers also learn of a clear
                    // that deleted nothing.
                    clearAllSucceeded.value = result
                    if (result) {
                        loadHistory()
                    }
                }
            })
    }

    /**
     * 将历史记录的关键词移除
     * @param keyword 关键词
     */
    fun removeKeyword(keyword: String) {
        Observable.create<Boolean> { emitter ->
            val target = getHistoryItem(keyword)
            VLog.d("SearchViewModel", "clear -> get item = $target")
            // A keyword that is not in the history emits false, so no reload happens.
            if (target == null) {
                emitter.onNext(false)
            } else {
                val res = deleteHistory(target)
                VLog.d("SearchViewModel", "clear -> delete = $res")
                // A delete count of zero also skips the reload.
                emitter.onNext(res > 0)
            }
            emitter.onComplete()
        }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : SimpleObserver<Boolean>() {
                override fun onNext(ok: Boolean) {
                    handleClearResult(ok)
                }

                private fun handleClearResult(ok: Boolean) {
                    if (ok) {
                        loadHistory()
                    }
                }
            })
    }

    /**
     * 将关键词保存到历史记录
     * @param keyword 关键词
     */
    fun saveKeyword(keyword: String) {
        Observable.create<Boolean> { emitter ->
            // 如果存在旧历史，更新它；否则插入新的
            val target = getHistoryItem(keyword)
            if (target == null) {

                // 如果当前已有10条历史，找出第九条记录对应的时间，然后删除比该时间还早的历史
                var res: Long = 1
                val allList = getAllHistory()
                // res starts at 1, so with fewer than 10 rows the insert goes ahead. Example: with
                // 10 rows, allList[8] is the ninth row in getAll's order, and its lastSearchTime
                // is handed to deleteOldItem to make room before the insert.
                if (allList.size >= 10) {
                    val eightTime = allList[8].lastSearchTime
                    val delete = deleteOldHistory(eightTime)
                    // Multiplying by the delete count makes res 0 when nothing was deleted, which
                    // blocks the insert below.
                    res *= delete.toLong()
                    VLog.d("SearchViewModel", "saveKeyword2History -> delete before insert =  $delete")
                }

                // 执行删除成功才执行插入
                if (res > 0) {
                    // res now holds insertItem's returned Long; any value above zero counts as
                    // success.
                    res = insertHistory(SearchHistory(keyword, System.currentTimeMillis()))
                    VLog.d("SearchViewModel", "saveKeyword2History -> insert = $res")
                }
                emitter.onNext(res > 0)
            } else {
                // For a known keyword, only lastSearchTime moves to now, in place of a new row.
                target.lastSearchTime = System.currentTimeMillis()
                val res = updateHistory(target)
                VLog.d("SearchViewModel", "saveKeyword2History -> update = $res")
                emitter.onNext(res > 0)
            }
            emitter.onComplete()
        }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : SimpleObserver<Boolean>() {
                override fun onNext(ok: Boolean) {
                    handleSaveResult(ok)
                }

                private fun handleSaveResult(ok: Boolean) {
                    if (ok) {
                        loadHistory()
                    }
                }
            })
    }

    /**
     * 加载热搜
     */
    fun loadHotSearch() {
        // 如果已有缓存，直接返回
        if (hotInfo.value != null) {
            // On a cache hit the flags are cleared and hotInfo is set to its own value, so
            // LiveData still dispatches to its observers.
            hotLoading.value = false
            hotFailed.value = false
            hotInfo.value = hotInfo.value
            return
        }

        // 正在加载不响应新加载请求
        if (hotLoading.value == true) {
            // A request already in flight drops this call; that request's own result will update
            // hotInfo.
            return
        }
        hotLoading.value = true
        // api is the API instance passed to the constructor.
        api.requestSearchHotInfo()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<SearchHotInfoResp>() {
                override fun onSuccess(resp: SearchHotInfoResp) {
                    handleHotInfo(resp)
                }

                override fun onFail(code: Int, msg: String) {
                    hotLoading.value = false
                    hotFailed.value = true
                    // Left null so that a later loadHotSearch call sends a new request.
                    hotInfo.value = null
                }

                private fun handleHotInfo(resp: SearchHotInfoResp) {
                    hotLoading.setValue(false)
                    hotFailed.setValue(false)
                    hotInfo.setValue(resp.data)
                }
            })
    }

    /**
     * 绑定搜索关键词输入
     * @param observable 关键词输入流
     * @param before 发起请求
     */
    fun bindSearchInput(observable: Observable<String>, before: (String, String) -> Unit) {
        // Each string must stay unchanged for 500 ms on the main thread before it passes.
        // switchMap then runs on io and disposes the previous request. Example: typing "ab" then
        // "abc" within 500 ms sends only "abc"; a slower "abc" disposes the pending "ab" request.
        observable
            .doOnNext(NoOpConsumer)
            .subscribeOn(AndroidSchedulers.mainThread())
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .switchMap(object : Function<String, ObservableSource<out SearchSuggestionInfoResp?>> {
                @Throws(Throwable::class)
                override fun apply(suggestion: String): ObservableSource<out SearchSuggestionInfoResp?> {
                    return suggest(suggestion)
                }

                private fun suggest(suggestion: String): ObservableSource<out SearchSuggestionInfoResp?> {
                    // Both fields are updated before the empty check, so an empty input also
                    // replaces them.
                    searchId = SearchUtils.getSearchId()
                    keyword = suggestion
                    val res: Observable<out SearchSuggestionInfoResp?>
                    if (!TextUtils.isEmpty(suggestion)) {
                        // before runs on the io scheduler, ahead of the request and only for
                        // non-empty input.
                        before.invoke(searchId, suggestion)
                        // A failed request becomes an empty response and completes. An error from
                        // the inner source would otherwise end the outer stream, and that would
                        // stop all later suggestions.
                        res = api.requestSearchSuggestionInfo(suggestion)
                            .onErrorReturnItem(SearchSuggestionInfoResp())
                    } else {
                        res = Observable.create(EmptySuggestionSource)
                    }
                    return res
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SearchSuggestionInfoResp>() {
                override fun onSuccess(resp: SearchSuggestionInfoResp) {
                    handleSuggestions(resp)
                }

                // Clears the shown suggestions.
                override fun onFail(code: Int, msg: String) {
                    suggestionInfo.value = null
                }

                private fun handleSuggestions(resp: SearchSuggestionInfoResp) {

                    // Keeps only matches that DeviceUtils.isEmpty reports as having an id.
                    // Example: three matches of which one is rejected give suggestionCount 2.
                    val array: MutableList<SearchSuggestionBestMatch?> = ArrayList()
                    // 将bestMatches转存到临时数组中，其中id不为空的才会放入临数组
                    val bestMatches = resp.data?.bestMatches
                    if (bestMatches != null) {
                        for (bestMatch in bestMatches) {
                            if (!DeviceUtils.isEmpty(bestMatch?.id?.toString())) {
                                array.add(bestMatch)
                            }
                        }
                    }

                    // 将有效的建议记录个数保存，以及最的建议数据
                    suggestionCount = array.size
                    // The filtered list is written back so that suggestionInfo agrees with
                    // suggestionCount. When data is null, bestMatches is skipped and
                    // suggestionCount is 0. The non-null kept matches are then passed to
                    // GameSummaryCache.
                    resp.data?.bestMatches = array
                    suggestionInfo.value = resp.data

                    // 缓存所有简要游戏信息
                    GameSummaryCache.cacheAll(array.filterNotNull())
                }
            })
    }

    companion object
}
