/*
 * Holds an ordered list of recent downloads, each identified by gameInfo.gameId, and shows it in a
 * RecyclerView with one FloatLatestDownloadViewHolder per entry. Callers replace the list with
 * setData, reorder it with moveToTop, and edit it with removeByGameId and insertItem. Each of
 * these changes downloadList first and then sends the matching notify call, so positions stay
 * consistent. The click listener is handed to each holder at bind time, so a new listener reaches
 * only holders bound afterwards. Every method first asks PatchProxy.proxy and returns early when
 * it reports isSupported.
 */
package com.bd.ad.v.game.center.floating.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.databinding.ItemFloatLatestDownloadBinding
import com.bd.ad.v.game.center.floating.holder.FloatLatestDownloadViewHolder
import com.bd.ad.v.game.center.floating.model.FloatLatestDownloadInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FloatLatestDownloadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, where an index in this list is the adapter position.
     */
    private val downloadList = mutableListOf<FloatLatestDownloadInfo>()
    /**
     * Stays null until it is set, and is passed to holders as is, including null.
     */
    private var itemClickListener: ((gameId: Long) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on createItemHolder producing FloatLatestDownloadViewHolder.
        bindItemHolder(holder as FloatLatestDownloadViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun setItemClickListener(listener: (gameId: Long) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(listener), this,
                patchRedirect, false, 19431
            ).isSupported
        ) {
            return
        }

        itemClickListener = listener
    }

    /**
     * 移动到头部
     */
    fun moveToTop(gameId: Long) {
        if (PatchProxy.proxy(
                arrayOf(gameId), this,
                patchRedirect, false, 19429
            ).isSupported
        ) {
            return
        }

        // Matches the first entry with that gameId, so duplicates after it stay where they are.
        val index = downloadList.indexOfFirst { gameId == it.gameInfo.gameId }
        // An unknown gameId is a silent no-op.
        if (index < 0) {
            return
        }

        // Removing before inserting at 0 shifts the earlier entries down, so moving C in [A, B, C]
        // gives [C, A, B].
        val floatLatestDownloadInfo = downloadList.removeAt(index)
        downloadList.add(0, floatLatestDownloadInfo)
        // Rebinds everything instead of sending a move notification.
        notifyDataSetChanged()
    }

    fun setData(list: List<FloatLatestDownloadInfo>) {
        if (PatchProxy.proxy(
                arrayOf(list), this,
                patchRedirect, false, 19430
            ).isSupported
        ) {
            return
        }

        // Copies the entries into the adapter's own list, so later additions to or removals from
        // the caller's list are not seen.
        downloadList.clear()
        downloadList.addAll(list)
        notifyDataSetChanged()
    }

    fun removeByGameId(gameId: Long) {
        if (PatchProxy.proxy(
                arrayOf(gameId), this,
                patchRedirect, false, 19435
            ).isSupported
        ) {
            return
        }

        val index = downloadList.indexOfFirst { gameId == it.gameInfo.gameId }
        if (index < 0) {
            return
        }

        // Removal must happen before notifyItemRemoved so the count the RecyclerView reads already
        // excludes the item.
        downloadList.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * 插入一项
     */
    fun insertItem(latestDownloadInfo: FloatLatestDownloadInfo, index: Int) {
        if (PatchProxy.proxy(
                arrayOf(latestDownloadInfo, index), this,
                patchRedirect, false, 19433
            ).isSupported
        ) {
            return
        }

        // An index equal to size appends, so for size 3 the values 0 to 3 are accepted and
        // anything else is ignored without notice.
        if (index < 0 || index > downloadList.size) {
            return
        }

        downloadList.add(index, latestDownloadInfo)
        notifyItemInserted(index)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): FloatLatestDownloadViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(parent, viewType), this,
            patchRedirect, false, 19434
        )
        if (result.isSupported) {
            return result.result as FloatLatestDownloadViewHolder
        }
        return FloatLatestDownloadViewHolder(
            ItemFloatLatestDownloadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun bindItemHolder(holder: FloatLatestDownloadViewHolder, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(holder, position), this,
                patchRedirect, false, 19432
            ).isSupported
        ) {
            return
        }

        holder.setItemClickListener(itemClickListener)
        // The position must be inside downloadList, which the notify calls above keep in sync.
        holder.bind(downloadList[position].gameInfo)
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this,
            patchRedirect, false, 19436
        )
        if (result.isSupported) {
            return result.result as Int
        }

        // An empty list gives 0 rows.
        return downloadList.size
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
