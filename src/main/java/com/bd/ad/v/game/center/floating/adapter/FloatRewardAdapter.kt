/*
 * Lists the float ball's task missions, with one FloatRewardHolder per entry of taskList, and
 * every holder shares the same view model. Each method first calls PatchProxy.proxy with its
 * arguments, the adapter, patchRedirect and its own id. When the result reports isSupported, that
 * result is used, or for bindItemHolder nothing is done, instead of the method's own body.
 */
package com.bd.ad.v.game.center.floating.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel
import com.bd.ad.v.game.center.databinding.ItemFloatBallRewardBinding
import com.bd.ad.v.game.center.floating.holder.FloatRewardHolder
import com.bd.ad.v.game.center.floating.viewmodel.FloatBallViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * The adapter has no method that changes taskList, so the rows are the list's entries as passed
 * in.
 */
class FloatRewardAdapter(
    private val viewModel: FloatBallViewModel?,
    private val taskList: List<VirtualFloatTaskMissionModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * It starts null and is passed to every proxy call in this adapter.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes FloatRewardHolder instances.
        bindItemHolder(holder as FloatRewardHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = this.createItemHolder(parent, viewType)

    /**
     * viewType is not used here, so every row uses the same layout.
     */
    fun createItemHolder(parent: ViewGroup, viewType: Int): FloatRewardHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                parent, viewType
            ), this, patchRedirect, false, 19439
        )
        return if (result.isSupported) {
            result.result as FloatRewardHolder
        } else {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            FloatRewardHolder(
                ItemFloatBallRewardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewModel
            )
        }
    }

    fun bindItemHolder(holder: FloatRewardHolder, position: Int) {
        if (!PatchProxy.proxy(
                arrayOf(
                    holder, position
                ), this, patchRedirect, false, 19438
            ).isSupported
        ) {
            // The holder receives its position and the total count along with the item.
            holder.bind(taskList[position], position, itemCount)
        }
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, patchRedirect, false, 19437
        )
        // When the proxy handles the call, its result is taken as the row count in place of
        // taskList.size.
        return if (result.isSupported) result.result as Int else taskList.size
    }

}
