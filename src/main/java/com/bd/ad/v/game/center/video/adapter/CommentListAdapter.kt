package com.bd.ad.v.game.center.video.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.event.comment.CommentEvent
import com.bd.ad.v.game.center.video.component.CommentContentLayout
import com.bd.ad.v.game.center.video.fragment.CommentContainFragment
import com.bd.ad.v.game.center.video.model.CommentEntryBean
import com.bd.ad.v.game.center.video.model.FloorBean
import com.bd.ad.v.game.center.video.model.PostItemModel

/**
 * The floors of a thread: each row shows the floor post, its first replies and a link to all of
 * them. Floors published on this page are pinned at the top and kept in positionMap.
 */
class CommentListAdapter(
    activity: FragmentActivity,
    private val container: Fragment,
    private val items: MutableList<FloorBean>
) : CommentBaseAdapter<CommentListAdapter.FloorHolder>(activity) {

    /** Floors published on this page, by post id. */
    val positionMap = LinkedHashMap<Long, FloorBean>()

    /** The floor the open input replies inside, until its result arrives. */
    private var replyFloor: FloorBean? = null

    class FloorHolder(
        root: View,
        val floor: CommentContentLayout,
        val replies: LinearLayout,
        val more: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorHolder {
        val row = newRow(parent.context)
        val floor = CommentContentLayout(parent.context)
        val replies = LinearLayout(parent.context)
        replies.orientation = LinearLayout.VERTICAL
        val more = TextView(parent.context)
        row.addView(floor)
        row.addView(replies)
        row.addView(more)
        return FloorHolder(row, floor, replies, more)
    }

    override fun onBindViewHolder(holder: FloorHolder, position: Int) {
        val floorBean = items[position]
        val post = floorBean.postForThread ?: PostItemModel()
        holder.floor.bind(post)
        bindMenu(holder.floor, post, TYPE_FLOOR) { replyInside(floorBean, post) }
        holder.replies.removeAllViews()
        val shown = floorBean.postsForPost?.take(SHOWN_REPLIES) ?: emptyList()
        for (reply in shown) {
            val replyView = CommentContentLayout(holder.replies.context)
            replyView.bind(reply)
            bindMenu(replyView, reply, TYPE_REPLY) { replyInside(floorBean, reply) }
            holder.replies.addView(replyView)
        }
        if (post.childPostCount > shown.size) {
            holder.more.visibility = View.VISIBLE
            holder.more.text = "查看全部${post.childPostCount}条回复"
            holder.more.setOnClickListener {
                CommentContainFragment.showReplyFragment(container, replyEntry(post.id))
            }
        } else {
            holder.more.visibility = View.GONE
        }
    }

    private fun replyInside(floorBean: FloorBean, to: PostItemModel) {
        val floorId = floorBean.postForThread?.id ?: return
        replyFloor = floorBean
        openInput(entryBean.threadId, floorId, to.id, to.author?.nickname)
    }

    /** The entry of the reply page of one floor: this page's entry with that floor. */
    private fun replyEntry(floorPostId: Long): CommentEntryBean {
        val bean = CommentEntryBean()
        bean.threadId = entryBean.threadId
        bean.floorPostId = floorPostId
        bean.authorId = entryBean.authorId
        bean.gameId = entryBean.gameId
        bean.gameName = entryBean.gameName
        bean.tabName = entryBean.tabName
        bean.channelId = entryBean.channelId
        bean.fakeGameReportInfo = entryBean.fakeGameReportInfo
        bean.reports = entryBean.reports
        return bean
    }

    /** Opens the input for a new floor of the thread. */
    fun addReplyPlaceholder(threadId: Long) {
        replyFloor = null
        openInput(threadId, NO_POST, NO_POST, null)
    }

    /** A failed send forgets the floor it was replying inside. */
    fun onCommentEvent(event: CommentEvent) {
        if (!event.result.success) {
            replyFloor = null
        }
    }

    /** Pins a floor published on this page at the top; a floor already shown is skipped. */
    fun addFloor(floorBean: FloorBean) {
        val id = floorBean.postForThread?.id ?: return
        if (positionMap.containsKey(id)) {
            return
        }
        positionMap[id] = floorBean
        items.add(0, floorBean)
        notifyItemInserted(0)
        notifyItemRangeChanged(0, items.size)
    }

    /** Adds a reply sent from this page to the floor it was sent inside. */
    fun updatePost(post: PostItemModel?) {
        val floorBean = replyFloor ?: return
        replyFloor = null
        if (post == null) {
            return
        }
        val replies = floorBean.postsForPost ?: mutableListOf<PostItemModel>().also {
            floorBean.postsForPost = it
        }
        replies.add(0, post)
        floorBean.postForThread?.let { it.childPostCount++ }
        val index = items.indexOf(floorBean)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /** Removes a deleted floor, or a deleted reply from its floor. */
    fun removePost(postId: Long) {
        pendingDelete = null
        val floorIndex = items.indexOfFirst { it.postForThread?.id == postId }
        if (floorIndex >= 0) {
            items.removeAt(floorIndex)
            val local = positionMap.remove(postId) != null
            notifyItemRemoved(floorIndex)
            notifyItemRangeChanged(floorIndex, items.size)
            actionListener?.onCommentChanged(local)
            return
        }
        for ((index, floorBean) in items.withIndex()) {
            val removed = floorBean.postsForPost?.removeAll { it.id == postId } ?: false
            if (removed) {
                floorBean.postForThread?.let { it.childPostCount-- }
                notifyItemChanged(index)
                actionListener?.onCommentChanged(true)
                return
            }
        }
    }

    fun clear() {
        items.clear()
        positionMap.clear()
        notifyDataSetChanged()
    }

    companion object {
        private const val SHOWN_REPLIES = 2
    }
}
