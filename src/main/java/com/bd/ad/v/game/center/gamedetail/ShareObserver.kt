/*
 * Observes share data for the gift list activity. It closes the loading dialog, then shares the
 * game summary with the received share info, passing "redeem_list" and the bean's event. The
 * dialog is dismissed on every call that is not proxied, even when the bean is null. A missing
 * share payload shows a toast, and a missing game summary ends the call silently.
 */
package com.bd.ad.v.game.center.gamedetail

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean
import com.bd.ad.v.game.center.home.model.bean.WrapperShareBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ShareObserver internal constructor(
        private val activity: GameGiftListActivity) : Observer<WrapperShareBean?> {
    override fun onChanged(bean: WrapperShareBean?) {
        handleShare(bean)
    }

    fun handleShare(bean: WrapperShareBean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bean),  /* this */this, patchRedirect,  /* isStatic */false, 21427).isSupported) {
            return
        }
        LoadingDialogFragment.dismiss(activity.getSupportFragmentManager())
        if (bean == null) {
            return
        }
        val shareInfo: ShortLinkSharedBean.ShareInfo? = bean.getBean().getData()
        if (shareInfo == null) {
            ToastUtils2.show("获取分享数据失败")
            return
        }
        if (activity.getGameSummaryBean() == null) {
            return
        }
        // The summary is read twice, once for the null check and once here, so it must not become
        // null between the two reads.
        GameShareHelper.shareGame(activity, shareInfo, activity.getGameSummaryBean()!!, "redeem_list", bean.getEvent(), true)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
