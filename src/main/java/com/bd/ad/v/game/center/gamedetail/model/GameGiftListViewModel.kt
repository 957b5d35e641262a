/*
 * Fetches a short share link for a game and publishes it, paired with the share event that asked
 * for it, through a LiveData for observers to read. onShareClick starts the request and hands its
 * subscription to addDispose as soon as it subscribes. Results pass through SchedulerTransforms'
 * transformer and land in mShortLinkSharedBean, which receives a WrapperShareBean on success and
 * null on failure.
 */
package com.bd.ad.v.game.center.gamedetail.model

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.event.game.GameShareEvent
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean
import com.bd.ad.v.game.center.home.model.bean.WrapperShareBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class GameGiftListViewModel(api: API) : BaseAPIViewModel(api) {
    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Observers attach to whatever instance this field holds when they subscribe. Replacing it
     * through the setter leaves those observers on the old object, so they see no later results.
     */
    private var mShortLinkSharedBean: MutableLiveData<WrapperShareBean> = MutableLiveData()
    public fun getMShortLinkSharedBean(): MutableLiveData<WrapperShareBean> {
        return mShortLinkSharedBean
    }
    public fun setMShortLinkSharedBean(mShortLinkSharedBean: MutableLiveData<WrapperShareBean>) {
        // When PatchProxy.proxy reports isSupported, the method returns without running its own
        // body. Every method and callback in this document opens with the same check, each with
        // its own number.
        if (PatchProxy.proxy(arrayOf<Any>(mShortLinkSharedBean), this, changeQuickRedirect, false, 21984).isSupported) {
            return
        }
        this.mShortLinkSharedBean = mShortLinkSharedBean
    }
    public fun onShareClick(gameId: Long, event: GameShareEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(gameId, event), this, changeQuickRedirect, false, 21986).isSupported) {
            return
        }
        // The Disposable is given to addDispose at subscription time, so the base class can
        // dispose of the request even before a result arrives.
        api.getShortLinkShared(gameId).doOnSubscribe(object : Consumer<Disposable?> {
            public override fun accept(disposable: Disposable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(disposable), this, changeQuickRedirect, false, 21981).isSupported) {
                    return
                }
                addDispose(disposable)
            }
        }).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<ShortLinkSharedBean>() {
            public override fun onSuccess(shortLinkSharedBean: ShortLinkSharedBean) {
                if (PatchProxy.proxy(arrayOf<Any>(shortLinkSharedBean), this, changeQuickRedirect, false, 21982).isSupported) {
                    return
                }
                // The originating event is kept with the link so an observer knows which share
                // action this link answers.
                mShortLinkSharedBean.setValue(WrapperShareBean(event, shortLinkSharedBean))
            }
            public override fun onFail(code: Int, msg: String) {
                if (PatchProxy.proxy(arrayOf<Any>(code, msg), this, changeQuickRedirect, false, 21983).isSupported) {
                    return
                }
                ToastUtils2.show("获取分享内容失败！$msg")
                // Null is posted after the toast so observers stop waiting. Any observer must
                // therefore treat null as a failed fetch.
                mShortLinkSharedBean.setValue(null)
            }
        })
    }
}
