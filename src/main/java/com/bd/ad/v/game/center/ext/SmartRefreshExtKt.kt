/*
 * Turns one integer status into the matching SmartRefreshLayout finish call, so that a single
 * value ends a refresh or a load-more with success, failure or no more data.
 */
package com.bd.ad.v.game.center.ext

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** Hotfix patch redirect. */
private var quickRedirect: ChangeQuickRedirect? = null

fun SmartRefreshLayout.manageSelfWithStatus(refresh: Int) {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, refresh), null, quickRedirect, true, 19234)
    if (patchRedirect.isSupported) {
        return
    }
    // 3/4: refresh finished (success/failure), 6/7: load more finished (success/failure), 8: no more data
    when (refresh) {
        3 -> {
            this.finishRefresh(true)
        }
        4 -> {
            this.finishRefresh(false)
        }
        6 -> {
            this.finishLoadMore(true)
        }
        7 -> {
            this.finishLoadMore(false)
        }
        8 -> {
            // Unlike case 6, this also marks the footer as having no further data.
            this.finishLoadMoreWithNoMoreData()
        }
        else -> {
            // No-op
        }
    }
}
