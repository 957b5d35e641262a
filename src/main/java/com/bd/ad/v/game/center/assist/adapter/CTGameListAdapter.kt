/*
 * Shows the bound account's test games, one row each with the name plus open and unbind actions.
 * Constructing the adapter fires the game list request and posts the reply to downloadModelList.
 * The adapter never submits that list itself, so its host observes the LiveData and calls
 * submitList with what it wants shown. Clicks are only forwarded to the listener, which decides
 * what open and unbind do.
 */
package com.bd.ad.v.game.center.assist.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.assist.act.ApplicationApi
import com.bd.ad.v.game.center.assist.model.CTDownloadModel
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.ItemCpToolHomeInstallGameLayoutBinding

/**
 * The bound account's test games: loads them once when built and shows each with its name, an
 * open action and an unbind action.
 */
class CTGameListAdapter(activity: Activity) :
    ListAdapter<CTDownloadModel, CTGameListAdapter.GameHolder>(DIFF) {

    interface GameItemListener {
        fun onDownloadClicked(ctDownloadModel: CTDownloadModel)

        fun onUnbindClicked(ctDownloadModel: CTDownloadModel)
    }

    private val listData = MutableLiveData<List<CTDownloadModel>?>()
    private var listener: GameItemListener? = null

    /** The loaded games; null when loading failed. */
    val downloadModelList: LiveData<List<CTDownloadModel>?> get() = listData

    init {
        // This runs once per adapter, with no retry, and each new adapter makes its own request.
        ApplicationApi.gameList().enqueue(object : BaseObserver<WrapperResponseModel<List<CTDownloadModel>>>() {
            override fun onSuccess(t: WrapperResponseModel<List<CTDownloadModel>>) {
                listData.value = t.data
            }

            override fun onFail(code: Int, msg: String?) {
                ToastUtils2.show("游戏列表加载失败")
                listData.value = null
            }
        })
    }

    fun setGameItemListener(listener: GameItemListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
        val binding = ItemCpToolHomeInstallGameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameHolder(binding)
    }

    override fun onBindViewHolder(holder: GameHolder, position: Int) {
        val model = getItem(position)
        holder.nameView.text = model.gameSummary.name
        // The listeners are set again on every bind, so a recycled holder acts on the model now at
        // its position. With no listener set, taps do nothing.
        holder.openView.setOnClickListener { listener?.onDownloadClicked(model) }
        holder.unbindView.setOnClickListener { listener?.onUnbindClicked(model) }
    }

    class GameHolder(binding: ItemCpToolHomeInstallGameLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The row is added into the inflated item root when the holder is built, so that root must
         * be a ViewGroup; each holder adds it only once.
         */
        private val row = LinearLayout(binding.root.context).also { (binding.root as ViewGroup).addView(it) }
        val nameView = TextView(binding.root.context).also { row.addView(it) }
        val openView = TextView(binding.root.context).also {
            it.text = "打开"
            row.addView(it)
        }
        val unbindView = TextView(binding.root.context).also {
            it.text = "解绑"
            row.addView(it)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CTDownloadModel>() {
            // Two items are the same game when their ids match. The row is then redrawn only if
            // the name or versionCode2 changed: version 3 to 4 with the same name rebinds, but
            // changes to other fields do not.
            override fun areItemsTheSame(oldItem: CTDownloadModel, newItem: CTDownloadModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CTDownloadModel, newItem: CTDownloadModel) =
                oldItem.gameSummary.name == newItem.gameSummary.name && oldItem.versionCode2 == newItem.versionCode2
        }
    }
}
