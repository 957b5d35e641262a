/*
 * Feeds a vertical list of full-height game detail cards, built on a multi-type delegate adapter
 * with load-more support. Each GameDetailBean is wrapped together with a view type: offline, UGC
 * or ordinary card. ItemTypeResolver reads that type back, and onCreateDefViewHolder picks the
 * matching holder, sizing its root from the parent's height. After setItems, insertAdIfNeeded
 * splices ad wrappers into the same list, using the maxBoundPosition that convert updates so ads
 * land below rows already bound. Card and UGC binding share one DownloadCallback tracker and the
 * firstVideoPending and pendingFirstLoad flags, and the detach and recycle callbacks forward
 * visibility events to the holders.
 */
package com.bd.ad.v.game.center.gamedetail2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.core.log.AdLogger
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.common.util.dp
import com.bd.ad.v.game.center.databinding.ItemGamedetail2AdViewBinding
import com.bd.ad.v.game.center.databinding.ItemGamedetail2CardViewBinding
import com.bd.ad.v.game.center.databinding.ItemGamedetail2UgcViewBinding
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.views.GameOfflineView
import com.bd.ad.v.game.center.gamedetail2.DownloadCallback
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivityHelper
import com.bd.ad.v.game.center.gamedetail2.GameDetailViewModel2
import com.bd.ad.v.game.center.gamedetail2.PageLifecycleCallback
import com.bd.ad.v.game.center.gamedetail2.ad.AdReportFacade
import com.bd.ad.v.game.center.gamedetail2.ad.AdSettings
import com.bd.ad.v.game.center.gamedetail2.ad.NativeAdManager
import com.bd.ad.v.game.center.gamedetail2.holder.GameDetail2AdViewHolder
import com.bd.ad.v.game.center.gamedetail2.holder.GameDetail2CardViewHolder
import com.bd.ad.v.game.center.gamedetail2.holder.GameDetail2OfflineHolder
import com.bd.ad.v.game.center.gamedetail2.holder.GameDetail2UgcGameViewHolder
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The constructor is private; instances come from create(), which installs the type resolver.
 */
class GameCardAdapter private constructor(data: MutableList<GameDetailBeanWrapper>? = null) :
    BaseDelegateMultiAdapter<GameDetailBeanWrapper, BaseViewHolder>(data), LoadMoreModule {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        fun create(): GameCardAdapter {
            // Most methods here open with this check: when the proxy reports isSupported, its
            // result is returned, or the method returns early, and the body below is skipped.
            val proxy =
                PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 22455)
            if (proxy.isSupported) {
                return proxy.result as GameCardAdapter
            }

            return GameCardAdapter().apply {
                // Installs the delegate that reads viewType back from each wrapper, so every row
                // created through create() resolves its type.
                setMultiTypeDelegate(ItemTypeResolver())
            }
        }

        /**
         * Keeps input order and tags each bean through getItemType; a null collection gives an
         * empty list rather than null.
         */
        fun convertToItems(items: Collection<GameDetailBean>?): MutableList<GameDetailBeanWrapper> {
            val proxy =
                PatchProxy.proxy(arrayOf<Any?>(items), this, quickRedirect, false, 22456)
            if (proxy.isSupported) {
                return proxy.result as MutableList<GameDetailBeanWrapper>
            }

            val result = mutableListOf<GameDetailBeanWrapper>()
            items?.forEach {
                result.add(GameDetailBeanWrapper(getItemType(it), it))
            }
            return result
        }

        /**
         * Single-item form of convertToItems, used by addItem and insertItem so both tag rows the
         * same way.
         */
        fun toItem(item: GameDetailBean) =
            PatchProxy.proxy(arrayOf<Any?>(item), this, quickRedirect, false, 22457).run {
                if (isSupported) {
                    result as GameDetailBeanWrapper
                } else {
                    GameDetailBeanWrapper(getItemType(item), item)
                }
            }


        private fun getItemType(item: GameDetailBean) = PatchProxy.proxy(
            arrayOf<Any>(item),
            this,
            quickRedirect,
            false,
            22454
        ).run {
            // Offline is checked before UGC, so a bean flagged both ways gets 1. Types used: 1
            // offline, 4 UGC, 2 ordinary card; 3 is only given to ad wrappers built in
            // insertAdIfNeeded.
            if (isSupported) result as Int
            else if (item.isGameOffline) 1 else if (item.isUgcGame) 4 else 2
        }
    }


    class ItemTypeResolver : BaseMultiTypeDelegate<GameDetailBeanWrapper>() {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns the type stored when the row was wrapped, so rows must come from convertToItems,
         * toItem or an explicit type-3 ad wrapper to render correctly.
         */
        override fun getItemType(data: List<GameDetailBeanWrapper>, position: Int): Int =
            PatchProxy.proxy(
                arrayOf<Any>(data, position),
                this,
                quickRedirect,
                false,
                22453
            ).run {
                if (isSupported) result as Int
                else data[position].viewType
            }
    }

    /**
     * Set by markFirstLoadPending and cleared by the first card or UGC bind at position 0; offline
     * or ad rows at position 0 leave it set.
     */
    private var pendingFirstLoad = false

    /**
     * One tracker shared by every card and UGC holder; onVideoPlaying and restoreVideo write into
     * it.
     */
    private var videoTracker = DownloadCallback()


    /**
     * Must be assigned before the first card or UGC bind, since both call getGameLogInfo; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GameDetailViewModel2
    /**
     * Becomes true once the first-slot step runs, even when that step adds no row; later calls use
     * the gap loop instead.
     */
    private var adInserted = false
    /**
     * Highest position passed to convert; the gap loop never places an ad at or above it.
     */
    private var maxBoundPosition = -1
    /**
     * Rows counted since the last inserted or duplicate-skipped ad; the isReady branch leaves it
     * untouched, so it keeps growing across calls.
     */
    private var adGap = 0

    /**
     * 上一次检查是否插入广告的位置
     */
    private var lastAdPosition = -1

    /**
     * 是否还未绑定过第一个卡片
     */
    private var firstVideoPending = true

    /**
     * Replaces the whole list, then tries an ad insertion against the new size.
     */
    fun setItems(items: Collection<GameDetailBean>) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(items),
            this,
            quickRedirect,
            false,
            22461
        )
        if (proxy.isSupported) {
            return
        } else {
            setList(convertToItems(items))
            insertAdIfNeeded()
        }
    }

    /**
     * Inserts at position and shifts later rows down.
     */
    fun addItem(position: Int, item: GameDetailBean) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(position, item),
            this,
            quickRedirect,
            false,
            22470
        )
        if (proxy.isSupported) {
            return
        } else {
            addData(position, toItem(item))
        }
    }

    /**
     * Despite the name, setData replaces the row at position and does not shift other rows.
     */
    fun insertItem(position: Int, item: GameDetailBean) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(position, item),
            this,
            quickRedirect,
            false,
            22466
        )
        if (proxy.isSupported) {
            return
        }else{
            setData(position, toItem(item))
        }
    }

    /**
     * Places at most one ad per call: the first ad at AdSettings.getFirstIndex(), then later ones
     * after at least getGap() rows, walking forward from lastAdPosition.
     */
    fun insertAdIfNeeded() {

        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            22464
        )
        if (proxy.isSupported) {
            return
        } else {
            // The new-device and settings checks come before any list work, so a blocked device
            // never advances lastAdPosition or adGap.
            val isNewDevice = HomeAdManager.getInstance().isNewDevice()
            if (isNewDevice) {
                //新用户不出广告
                AdReportFacade.reportNew24h()
                AdLogger.warn("feed_detailpage", "新用户不出广告！")
                return
            }

            if (!AdSettings.isShowAd()) {
                AdLogger.warn("feed_detailpage", "接口配置返回不出广告！")
                return
            }

            val size = getData().size
            // A list with zero or one row never receives an ad.
            if (size <= 1) {
                return
            }
            if (!adInserted) {
                //待插入的index已超过列表的元素个数
                if (AdSettings.getFirstIndex() > size) {
                    return
                }
                // Set before the readiness branch, so the first slot is tried only once whichever
                // branch runs.
                adInserted = true
                lastAdPosition = AdSettings.getFirstIndex()
                // When NativeAdManager reports ready, the cache is cleared and a failure is
                // reported at the first index instead of adding a row.
                if (NativeAdManager.isReady()) {
                    NativeAdManager.clearCache()
                    AdReportFacade.reportAdFail(AdSettings.getFirstIndex(), "over")
                } else {
                    val ad = NativeAdManager.nextAd(true)
                    // Ad rows carry type 3 and an ad but no game; convert routes them to
                    // GameDetail2AdViewHolder.
                    val item = GameDetailBeanWrapper(3, ad = ad)
                    addData(AdSettings.getFirstIndex(), item)
                }
            } else {
                // Example with getGap() 3, lastAdPosition 5, maxBoundPosition 6 and adGap 0: index
                // 6 is skipped as already bound, index 7 is skipped with adGap 2, and index 8
                // (adGap 3) is the first eligible slot.
                for (index in lastAdPosition + 1 until size) {
                    ++adGap
                    lastAdPosition = index

                    // Each skipped index still raises adGap and moves lastAdPosition, so the next
                    // call resumes after it.
                    if (lastAdPosition <= maxBoundPosition || adGap < AdSettings.getGap()) {
                        continue
                    }

                    if (NativeAdManager.isReady()) {
                        NativeAdManager.clearCache()
                        //间隔至少为两倍gap且恰为gap的整数倍时上报
                        if (adGap / AdSettings.getGap() >= 2 && adGap % AdSettings.getGap() == 0) {
                            AdReportFacade.reportAdFail(index, "over")
                        }

                    } else if (NativeAdManager.consumeCurrentAd(false)) {
                        // A duplicate of the previously shown ad resets the gap without adding a
                        // row, so the next slot is at least another gap away.
                        AdLogger.warn("feed_detailpage", "和上一次展示的广告重复, index=$index, 重置 mCurrentGap ，不加入adapterList")
                        adGap = 0
                        AdReportFacade.reportRepeatAd()
                    } else {
                        adGap = 0
                        val ad = NativeAdManager.nextAd(false)
                        val item = GameDetailBeanWrapper(3, ad = ad)

                        AdLogger.warn("feed_detailpage", "插入广告，index = $index")

                        addData(index, item)
                    }
                    // Every branch that reaches here ends the call, so at most one slot is handled
                    // per call.
                    return
                }
            }
        }


    }

    /**
     * Maps view types to holders; type 2 and any unknown type fall through to the ordinary card
     * holder.
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(parent, viewType),
            this,
            quickRedirect,
            false,
            22472
        )
        if (proxy.isSupported) {
            return proxy.result as BaseViewHolder
        } else {
            return when (viewType) {
                1 -> {
                    GameDetail2OfflineHolder(GameOfflineView(parent.context).apply {
                        layoutParams = createCardViewParams(parent)
                    })
                }
                3 -> {
                    GameDetail2AdViewHolder(
                        ItemGamedetail2AdViewBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            )
                        ).apply {
                            root.layoutParams = createCardViewParams(parent)
                        })
                }
                4 -> {
                    GameDetail2UgcGameViewHolder(
                        ItemGamedetail2UgcViewBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            )
                        ).apply {
                            root.layoutParams = createCardViewParams(parent)
                        }
                    )
                }
                else -> {
                    GameDetail2CardViewHolder(
                        ItemGamedetail2CardViewBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            )
                        ).apply {
                            root.layoutParams = createCardViewParams(parent)
                        }
                    )
                }
            }

        }
    }


    /**
     * The height is taken from the parent's size when the holder is created, so every holder gets
     * the same card height for that parent height.
     */
    private fun createCardViewParams(parent: ViewGroup): ViewGroup.LayoutParams {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(parent), this, quickRedirect, false, 22468)
        if (proxy.isSupported) {
            return proxy.result as ViewGroup.LayoutParams
        }
        //卡片高度取列表可用高度的673/736，再减去10dp
        return (parent.height - parent.paddingTop - parent.paddingBottom)
            .times(673)
            .div(736)
            .minus(10.dp)
            .let {
                // Example: 1600 px usable height gives 1600 * 673 / 736 = 1463
                // px, minus 10dp. Multiplying before dividing keeps integer precision.
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it).apply {
                    // The 8dp top and 2dp bottom margins add to the 10dp removed from the height
                    // above.
                    topMargin = 8.dp
                    bottomMargin = 2.dp
                }
            }
    }


    /**
     * Binds by holder class, not by view type, so the holder returned by onCreateDefViewHolder
     * decides which branch runs.
     */
    override fun convert(holder: BaseViewHolder, item: GameDetailBeanWrapper) {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(holder, item), this, quickRedirect, false, 22462)
        if (proxy.isSupported) {
            return
        } else {

            // The position comes from looking the wrapper up in the data list, not from the
            // holder.
            val position = getItemPosition(item)
            // Only ever grows, which keeps the ad loop from inserting ahead of rows the user has
            // already reached.
            maxBoundPosition = maxBoundPosition.coerceAtLeast(position)
            when (holder) {
                is GameDetail2CardViewHolder -> {
                    // The non-null assertion relies on card and UGC rows being built from a bean
                    // by convertToItems or toItem.
                    item.game!!.let {
                        bindCardDetail(holder, it, item, videoTracker, position)
                    }

                }
                is GameDetail2OfflineHolder -> {
                    holder.bind()
                }
                is GameDetail2AdViewHolder -> {
                    holder.bind(item.ad, position)
                }
                is GameDetail2UgcGameViewHolder -> {
                    item.game!!.let {
                        bindUgcDetail(holder, it, item, videoTracker, position)
                    }
                }
            }
        }
    }

    private fun bindCardDetail(
        holder: GameDetail2CardViewHolder,
        detail: GameDetailBean,
        item: GameDetailBeanWrapper,
        videoTracker: DownloadCallback,
        position: Int
    ) {
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any>(holder, detail, item, videoTracker, position),
                this,
                quickRedirect,
                false,
                22458
            )
        if (proxy.isSupported) {
            return
        } else {
            if (AppConstant.IS_DEV) {
                VLog.d(
                    "GameCardAdapter",
                    "bindNormalGameDetail: holder=$holder,position=$position,gameName=${detail.name}"
                )
            }

            // Only the first card or UGC row bound receives the real page id; every later bind
            // passes 0L.
            val pageId = if (firstVideoPending) {
                GameDetailActivityHelper.getPageId(holder.context as Activity)
            } else {
                0L
            }

            holder.bindGameData(
                detail,
                item,
                pageId,
                videoTracker,
                position,
                viewModel.getGameLogInfo(detail.id, position)
            )

            // Shared with bindUgcDetail, so whichever of the two binds first fires "firstVideo",
            // exactly once per adapter.
            if (firstVideoPending) {
                //第一次首屏渲染
                firstVideoPending = false
                holder.onPageEvent("firstVideo")
            }

            // Requires position 0 as well, so a first bind at another position leaves the load
            // pending.
            if (pendingFirstLoad && position == 0) {
                //第一次进入，需要加载数据
                pendingFirstLoad = false
                holder.loadFirstData()
            }
        }
    }

    private fun bindUgcDetail(
        holder: GameDetail2UgcGameViewHolder,
        detail: GameDetailBean,
        item: GameDetailBeanWrapper,
        videoTracker: DownloadCallback,
        position: Int
    ) {
        // Mirrors bindCardDetail for UGC holders; note the bind call passes position before
        // videoTracker here.
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any>(holder, detail, item, videoTracker, position),
                this,
                quickRedirect,
                false,
                22463
            )
        if (proxy.isSupported) {
            return
        } else {
            if (AppConstant.IS_DEV) {
                VLog.d(
                    "GameCardAdapter",
                    "bindUgcGameDetail: holder=$holder,position=$position,gameName=${detail.name}"
                )
            }

            val pageId = if (firstVideoPending) {
                GameDetailActivityHelper.getPageId(holder.context as Activity)
            } else {
                0L
            }

            holder.bind(
                detail,
                item,
                pageId,
                position,
                videoTracker,
                viewModel.getGameLogInfo(detail.id, position)
            )

            if (firstVideoPending) {
                //第一次首屏渲染
                firstVideoPending = false
                holder.onPageEvent("firstVideo")
            }

            // The UGC variant signals the first load through a page event instead of calling
            // loadFirstData.
            if (pendingFirstLoad && position == 0) {
                //第一次进入，需要加载数据
                pendingFirstLoad = false
                holder.onPageEvent("first_data_load_local_to_net")
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any>(holder),
                this,
                quickRedirect,
                false,
                22469
            )
        if (proxy.isSupported) {
            return
        } else {
            super.onViewDetachedFromWindow(holder)
            if (AppConstant.IS_DEV) {
                VLog.d(
                    "GameCardAdapter",
                    "onViewDetachedFromWindow: holder=$holder"
                )
            }

            // Detach only marks the page invisible; leaving the page is signalled from
            // onViewRecycled.
            if (holder is PageLifecycleCallback) {
                holder.onPageVisibilityChanged("onViewDetachedFromWindow", false)
            }

            if (holder is GameDetail2AdViewHolder) {
                holder.onDetach()
            }
        }
    }


    override fun onViewRecycled(holder: BaseViewHolder) {
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any>(holder),
                this,
                quickRedirect,
                false,
                22459
            )
        if (proxy.isSupported) {
            return
        } else {
            super.onViewRecycled(holder)
            if (AppConstant.IS_DEV) {
                VLog.d(
                    "GameCardAdapter",
                    "onViewRecycled: holder=$holder"
                )
            }
            // Recycle is when the holder is told it has left the page, after any earlier detach
            // has hidden it.
            if (holder is PageLifecycleCallback) {
                holder.onPageLeave("onViewRecycled")
            }

            if (holder is GameDetail2AdViewHolder) {
                holder.onRecycle()
            }
        }
    }


    /**
     * Stores the current play time and video id on the shared tracker, where every card and UGC
     * holder can read them.
     */
    fun onVideoPlaying(duration: Long, videoId: String) {
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any>(duration, videoId),
                this,
                quickRedirect,
                false,
                22471
            )
        if (proxy.isSupported) {
            return
        } else {
            videoTracker.playingTime = duration
            videoTracker.videoId = videoId
        }
    }

    /** The video the page was opened from is resumed at position on its first play. */
    fun restoreVideo(videoId: String?, position: Long) = videoTracker.setRestore(videoId, position)

    /**
     * Picked up by the next card or UGC bind at position 0.
     */
    fun markFirstLoadPending() {
        pendingFirstLoad = true
    }

    /**
     * Reports a missed ad at lastAdPosition when at least one full gap has passed since the last
     * inserted or skipped ad.
     */
    fun reportQuit() {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            22467
        )
        if (proxy.isSupported) {
            return
        } else {
            if (adGap >= AdSettings.getGap()) {
                AdReportFacade.reportAdFail(lastAdPosition, "quit")
            }
        }
    }


}
