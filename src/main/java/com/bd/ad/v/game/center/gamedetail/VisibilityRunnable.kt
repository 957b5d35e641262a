/*
 * Runnable that, when run, asks the given ViewVisibleUtil to dispatch the visible items of the
 * gift list activity's recycler view, which it gets through the activity's static getBinding. A
 * null util makes it do nothing.
 */
package com.bd.ad.v.game.center.gamedetail

import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class VisibilityRunnable internal constructor(activity: GameGiftListActivity, visibleUtil: ViewVisibleUtil?) : Runnable {
    private val activity: GameGiftListActivity
    private val visibleUtil: ViewVisibleUtil?
    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0),  /* this */this, patchRedirect,  /* isStatic */false, 21429).isSupported) {
            return
        }
        if (visibleUtil != null) {
            // The binding is fetched at run time, not at construction.
            visibleUtil.dispatchVisibleItems(GameGiftListActivity.getBinding(activity).recyclerView)
        }
    }

    init {
        this.activity = activity
        this.visibleUtil = visibleUtil
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
