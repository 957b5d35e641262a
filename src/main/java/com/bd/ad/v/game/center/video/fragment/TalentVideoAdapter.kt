/*
 * Binds each VideoInfoBean to an item_talent_video row through data binding, and supports paged
 * loading through LoadMoreModule. The like widget gets a LikeBean built from the item. Its
 * listener writes the new liked state and like count back into that same item, then refreshes the
 * row, so the next bind shows the change.
 */
package com.bd.ad.v.game.center.video.fragment

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ItemTalentVideoBinding
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.model.LikeBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TalentVideoAdapter : BaseQuickAdapter<VideoInfoBean, BaseDataBindingHolder<ItemTalentVideoBinding>>(R.layout.item_talent_video), LoadMoreModule {
    public override fun convert(holder: BaseDataBindingHolder<ItemTalentVideoBinding>, item: VideoInfoBean) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 15640)
                .isSupported
        ) return
        holder.dataBinding?.setVideoInfo(item)
        // Both the bean and the listener are replaced on every bind, so a recycled holder reports
        // changes only for the item it currently shows.
        holder.dataBinding?.likeLayout?.mLikeBean = item.toLikeBean()
        holder.dataBinding?.likeLayout?.mOuterLikeChangedListener =
            object : OnLikeChangedListener {
                override fun onLikeChanged(likeBean: LikeBean) {
                    if (PatchProxy.proxy(arrayOf(likeBean), this, changeQuickRedirect, false, 15639).isSupported) return
                    // When accountStat is null the liked flag is not stored, but the like count
                    // below is still updated.
                    item.accountStat?.liked = likeBean.isLiked
                    item.likeCount = likeBean.likeCount.toLong()
                    // adapterPosition is read when the callback fires, not when the row was bound,
                    // so the refresh targets the row's current position.
                    notifyItemChanged(holder.adapterPosition)
                }
            }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
