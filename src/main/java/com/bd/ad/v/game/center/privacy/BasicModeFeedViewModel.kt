/*
 * Sends a paged home feed request, turns the cards in the response into feed items and exposes
 * them to the UI. requestFeed clears feedItems, advances the counters and sends the request. On an
 * io thread, setFeedModelWithCacheFlag parses the cards into HomeFeedData.feedItems. Then, on the
 * main thread, setFeedModel copies those items into feedItems and posts the load state. The
 * loading and net-error flags come from BaseViewModel, and load results are published through the
 * two LiveData fields.
 */
package com.bd.ad.v.game.center.privacy

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.BasicModeApi
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.home.BaseHomeViewModel
import com.bd.ad.v.game.center.home.v2.feed.FeedProcessorRegistry
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 基础模式下的feed数据stream
 */
class BasicModeFeedViewModel : BaseViewModel() {

    /**
     * Incremented before every request and never reset, so the first request sends page 1, the
     * second sends page 2, and so on.
     */
    private var page = 0
    /**
     * Counts only the requests made with isLoadMore true, and is sent with each request.
     */
    private var loadMoreCount = 0
    private val pullDownAction = "pull_down"
    private val pullUpAction = "pull_up"
    /**
     * True only for the first request sent; requestFeed clears it right after subscribing, so a
     * second call made before the first response arrives already sends false.
     */
    private var firstLoad = true

    val feedItems: MutableList<IHomeFeedItem> = mutableListOf()

    val finishLoadMoreLiveData = MutableLiveData<Boolean>()
    val loadMoreStateLiveData = MutableLiveData<BaseHomeViewModel.LoadMoreFinishState>()

    fun refreshFeed(
        context: Context,
    ) {
        // Passes true, so a refresh is the path that increments loadMoreCount and posts
        // finishLoadMoreLiveData.
        requestFeed(pullDownAction, true)
    }

    fun loadMoreFeed() {
        requestFeed(pullUpAction, false)
    }

    /**
     * @param action 加载类型
     * @param isLoadMore true表示是从最新的一页开始请求数据, false表示上拉加载
     */
    fun requestFeed(action: String, isLoadMore: Boolean) {
        setLoading(true)
        // The list is emptied before the response arrives; if the request fails, or the response
        // yields no items, it stays empty.
        feedItems.clear()
        page++
        if (isLoadMore) {
            loadMoreCount++
        }
        val observable = VHttpUtils.create(BasicModeApi::class.java)
            .getHomePageDataV2(
                action,
                "double_row_v2",
                page,
                firstLoad,
                "",
                loadMoreCount,
                true
            )

        observable
            .subscribeOn(Schedulers.io())
            .doOnNext(object : Consumer<WrapperResponseModel<HomeFeedData>> {
                override fun accept(t: WrapperResponseModel<HomeFeedData>) {
                    // 解析数据，在子线程中
                    setFeedModelWithCacheFlag(this@BasicModeFeedViewModel, t.data, false)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WrapperResponseModel<HomeFeedData>>() {
                override fun onSuccess(feedModel: WrapperResponseModel<HomeFeedData>) {
                    setLoading(false)
                    setFeedModel(this@BasicModeFeedViewModel, feedModel.data)
                    if (isLoadMore) {
                        finishLoadMoreLiveData.value = true
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    setLoading(false)
                    if (isLoadMore) {
                        finishLoadMoreLiveData.value = false
                    }

                    // FAIL is posted on every failure, while finishLoadMoreLiveData is set only
                    // when isLoadMore is true.
                    loadMoreStateLiveData.value = BaseHomeViewModel.LoadMoreFinishState.FAIL
                }
            })

        firstLoad = false
    }

    private fun parseFeedItems(feedModel: HomeFeedData?, fromCache: Boolean) {
        if (feedModel == null) return
        val cardList = feedModel.cardList
        if (!cardList.isNullOrEmpty()) {
            val items: MutableList<IHomeFeedItem> = mutableListOf()
            // Each non-null card is tagged with is_from_local_cache and kept only if its type is
            // non-empty, a factory is registered for that type and the factory returns an item;
            // with three cards, one of an unregistered type, two items result.
            for (card in cardList.filterNotNull()) {
                card.addProperty("is_from_local_cache", fromCache)
                val type: String = card.get("type").asString
                if (!TextUtils.isEmpty(type)) {
                    val itemFactory: HomeFeedItemFactory? =
                        FeedProcessorRegistry.getInstance().getItemFactory(type)
                    if (itemFactory != null) {
                        val item = itemFactory.createItem(card)
                        if (item != null) {
                            items.add(item)
                        }
                    }
                }
            }

            feedModel.feedItems = items
        }
    }

    private fun applyFeedItems(feedModel: HomeFeedData?) {
        if (feedModel == null) return

        val items = feedModel.feedItems
        // Non-empty items replace the list; with none, the list keeps what requestFeed left, which
        // is empty, yet SUC is still posted.
        if (items.isNotEmpty()) {
            feedItems.clear()
            feedItems.addAll(items)
        }

        setNetError(false)
        loadMoreStateLiveData.value = BaseHomeViewModel.LoadMoreFinishState.SUC
    }

    companion object {
        @JvmStatic
        fun setFeedModel(
            viewModel: BasicModeFeedViewModel,
            feedModel: HomeFeedData?
        ) = viewModel.applyFeedItems(feedModel)

        @JvmStatic
        fun setFeedModelWithCacheFlag(
            viewModel: BasicModeFeedViewModel,
            feedModel: HomeFeedData?,
            isFromCache: Boolean
        ) = viewModel.parseFeedItems(feedModel, isFromCache)
    }
}
