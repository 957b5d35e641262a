/*
 * Lists ToastMessageBuilder items, one row each, using data binding. Tapping a row builds that
 * item's image-toast JSON, copies it to the clipboard as plain text and shows a confirmation
 * toast. Assigning items does not refresh the list by itself, so the list has to be set before the
 * adapter is attached, or followed by a notify call. Each method first asks PatchProxy, and when
 * the proxy reports the call as supported its result replaces the method body.
 */
package com.bd.ad.v.game.center.debug.setting.frontier.push

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.VItemDebugFrontierPushMsgLayoutBinding
import com.bd.ad.v.game.center.debug.setting.frontier.push.toast.ToastMessageBuilder
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FrontierPushMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole list. getItemCount and every bind read whatever list is current.
     */
    var items: List<ToastMessageBuilder> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, quickRedirect, false, 16302).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the holder factory used by onCreateViewHolder.
        bindHolder(holder as MyViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val patchProxy = PatchProxy.proxy(arrayOf(parent, viewType), this, quickRedirect, false, 16300)
        if (patchProxy.isSupported) {
            return patchProxy.result as MyViewHolder
        }
        // attachToRoot is false because RecyclerView attaches row views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.v_item_debug_frontier_push_msg_layout, parent, false)
        return MyViewHolder(VItemDebugFrontierPushMsgLayoutBinding.bind(view))
    }

    fun bindHolder(holder: MyViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, quickRedirect, false, 16299).isSupported) {
            return
        }
        // The builder is passed as the layout's data variable, and the row text comes from that
        // binding.
        holder.binding.data = items[position]
        holder.binding.root.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 16298).isSupported) {
                return@setOnClickListener
            }
            // Uses the position captured when the row was bound. The JSON is rebuilt on every tap
            // rather than cached.
            val data = items[position].buildImageToast()
            val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is stored with the fixed label "Label", which is only a description, and
            // the pasted content is the JSON text.
            val clip = ClipData.newPlainText("Label", data)
            clipboard.setPrimaryClip(clip)
            ToastUtils2.show("复制到剪贴板成功")
        }
    }

    override fun getItemCount(): Int {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 16301)
        if (patchProxy.isSupported) {
            return patchProxy.result as Int
        }
        return items.size
    }
}
