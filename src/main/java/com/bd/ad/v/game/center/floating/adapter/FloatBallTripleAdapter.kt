/*
 * Adapter that builds view holders for floating-ball cards and picks the holder and layout binding
 * from the view type. Each holder creation that PatchProxy does not take over first notifies
 * FloatBallCallbackHolder.callback2 with status "2" and only then inflates a layout. View type 2
 * gives an ad card holder fed by the provider. Type 3 gives an excitation header holder that
 * receives the optional view model. Any other type gives a video card holder.
 */
package com.bd.ad.v.game.center.floating.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.game.center.ad.floating.FloatingAdManager
import com.bd.ad.v.game.center.databinding.ItemFloatBallTopViewBinding
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleAdCardBinding
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleVideoCardBinding
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.holder.FloatBallExcitationHolder
import com.bd.ad.v.game.center.floating.holder.tripple.FloatBallTripleAdHolder
import com.bd.ad.v.game.center.floating.holder.tripple.FloatBallTripleVideoHolder
import com.bd.ad.v.game.center.floating.logic.FloatBallCallbackHolder
import com.bd.ad.v.game.center.floating.viewmodel.FloatBallViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FloatBallTripleAdapter(
    provider: FloatingAdManager,
    private val viewModel: FloatBallViewModel?
) : BaseFloatBallAdapter(provider) {
    /**
     * Passed to every PatchProxy.proxy call in this class and stays null unless assigned
     * elsewhere.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseFloatBallViewHolder {
        // Delegates so that holder creation goes through the single PatchProxy-guarded path below.
        return this.createItemHolder(parent, viewType)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): BaseFloatBallViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(parent, viewType),
            this,
            quickRedirect, false, 19428
        )
        // When the proxy reports isSupported, its result is returned in place of the body below,
        // and the status notification is skipped.
        if (result.isSupported) {
            return result.result as BaseFloatBallViewHolder
        }
        // The callback is read on every call, and a null callback means no notification is sent.
        val callback = FloatBallCallbackHolder.callback2
        callback?.onStatusChanged("2")
        // A 2 falls through to the ad card branch, a 3 takes the header branch, and every other
        // value, unknown types included, gets a video card.
        if (viewType != 2) {
            return if (viewType == 3) {
                // The view model may be null and is passed on unchanged.
                FloatBallExcitationHolder(
                    ItemFloatBallTopViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            } else FloatBallTripleVideoHolder(
                ItemFloatBallTripleVideoCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        // Passing attachToRoot false leaves attaching the view to RecyclerView.
        val binding = ItemFloatBallTripleAdCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Only the ad card holder receives the provider from the base adapter.
        return FloatBallTripleAdHolder(binding, getProvider())
    }
}
