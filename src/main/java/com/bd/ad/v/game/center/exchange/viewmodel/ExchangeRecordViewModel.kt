/*
 * Pages through the user's exchange orders. loadData, refresh and loadMore each raise their own
 * progress flag and pass request a callback that lowers it. request lets only one call run at a
 * time: page 1 replaces the list, a later page is appended, and the page counter moves only on
 * success. Besides the list, each success sets the empty and no-more flags, and a failure with
 * nothing shown sets the network error flag.
 */
package com.bd.ad.v.game.center.exchange.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bd.ad.v.game.center.api.ExchangeAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.PageWrapper

/** Loads the user's exchange orders page by page, starting at page 1. */
class ExchangeRecordViewModel : ViewModel() {

    val orderList = MutableLiveData<List<ExchangeOrder>>()
    val isLoading = MutableLiveData<Boolean>()
    val isNetError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isLoadingMore = MutableLiveData<Boolean>()
    val noMoreData = MutableLiveData<Boolean>()

    /**
     * The last page that loaded; 0 before any load, so the first loadMore asks for page 1 and
     * replaces the list.
     */
    private var page = 0
    private var requesting = false

    /** Loads the first page; [silent] keeps the full-screen loading state off. */
    fun loadData(silent: Boolean) {
        if (!silent) isLoading.value = true
        // With silent set, the full-screen flag is never touched.
        request(1) { if (!silent) isLoading.value = false }
    }

    fun refresh() {
        isRefreshing.value = true
        request(1) { isRefreshing.value = false }
    }

    fun loadMore() {
        isLoadingMore.value = true
        // For example, after page 2 has loaded this asks for page 3; a failed attempt leaves page
        // unchanged, so the next call retries the same page.
        request(page + 1) { isLoadingMore.value = false }
    }

    private fun request(nextPage: Int, done: () -> Unit) {
        // A call made while another runs is dropped, not queued, but still runs its done callback
        // so its progress flag goes back down.
        if (requesting) {
            done()
            return
        }
        requesting = true
        VHttpUtils.create(ExchangeAPI::class.java).getOrderList(nextPage)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<PageWrapper>>() {
                override fun onSuccess(model: WrapperResponseModel<PageWrapper>?) {
                    requesting = false
                    val pageData = model?.data
                    val items = pageData?.list ?: emptyList()
                    // For example, 20 orders shown and a page 2 of 10 give 30, while a page 1
                    // result replaces the list outright.
                    val all = if (nextPage == 1) items else (orderList.value ?: emptyList()) + items
                    page = nextPage
                    orderList.value = all
                    isNetError.value = false
                    isEmpty.value = all.isEmpty()
                    // Missing data or a missing has_more counts as no more pages.
                    noMoreData.value = pageData?.hasMore != true
                    done()
                }

                override fun onFail(code: Int, msg: String?) {
                    requesting = false
                    // A failed first load with nothing shown is a network error screen.
                    if (orderList.value.isNullOrEmpty()) isNetError.value = true
                    // After a failed load with orders already shown, the list stays and no error
                    // screen is raised.
                    done()
                }
            })
    }
}
