/*
 * Shows a loading view only while loading with an empty card list, inflating it from a stub on
 * first use.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.view.View
import androidx.lifecycle.Observer

/**
 * @description: 加载中状态订阅者
 */
class LoadingObserver(private val activity: GameDetailActivity2) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean?) {
        handleLoadingState(isLoading)
    }

    /**
     * 处理加载状态。由于且仅当加载中状态并且存量数据为 0 的情况才显示 loading 页面，必须同存量数据数量一同处理。
     *
     * @param isLoading 当前加载状态
     */
    fun handleLoadingState(isLoading: Boolean?) {
        // A null value throws. False, or loading with cards present, falls through to hiding.
        if (isLoading!!) {
            if (activity.adapter.getData().isNullOrEmpty()) {
                activity.binding.apply {
                    // ViewStubProxy drops its stub after inflating, so this inflates at most once;
                    // later calls reuse activity.loadingView.
                    loadingStub.viewStub?.inflate()
                        ?.apply {
                            // Top and bottom padding copy the RecyclerView's inset padding, so the
                            // loading view lines up with the cards.
                            setPadding(paddingLeft, gameCardRv.paddingTop, paddingRight, gameCardRv.paddingBottom)
                            activity.loadingView = this
                        }
                }
                activity.loadingView?.visibility = View.VISIBLE
                return
            }
        }
        // Before any inflate, loadingView is null and this does nothing.
        activity.loadingView?.visibility = View.GONE
    }
}
