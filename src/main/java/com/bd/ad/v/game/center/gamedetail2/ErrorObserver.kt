/*
 * Shows the network error view only when an error is reported and the card list is empty, and
 * hides it otherwise.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.view.View
import androidx.lifecycle.Observer

/**
 * @description: 错误状态订阅者
 */
class ErrorObserver(private val activity: GameDetailActivity2) : Observer<Boolean>{


    override fun onChanged(isError: Boolean?) {
        handleErrorState(isError)
    }

    /**
     * 处理错误状态。由于且仅当存量数据为 0 并且处于加载失败状态才显示错误页面，必须同存量数据数量一同处理。
     *
     * @param isError 当前错误状态
     */
    fun handleErrorState(isError: Boolean?) {
        // A null value throws here. True with an empty list shows the error view; true with
        // existing cards, or false, falls through to hiding it.
        if (isError!!) {
            if (activity.adapter.getData().isNullOrEmpty()) {
                activity.binding.networkError.root.visibility = View.VISIBLE
                return
            }
        }
        activity.binding.networkError.root.visibility = View.GONE
    }
}
