package com.bd.ad.v.game.center.video.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.video.component.CommentContentLayout
import com.bd.ad.v.game.center.video.model.CommentEntryBean
import com.bd.ad.v.game.center.video.model.PostItemModel

/**
 * The replies inside one floor. Replies sent from this page go at the end and are kept in
 * replyMap.
 */
class CommentReplyAdapter(
    activity: FragmentActivity,
    private val posts: MutableList<PostItemModel>
) : CommentBaseAdapter<CommentReplyAdapter.ReplyHolder>(activity) {

    /** Replies sent from this page, by post id. */
    val replyMap = LinkedHashMap<Long, PostItemModel>()

    class ReplyHolder(root: View, val content: CommentContentLayout) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = posts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyHolder {
        val row = newRow(parent.context)
        val content = CommentContentLayout(parent.context)
        row.addView(content)
        return ReplyHolder(row, content)
    }

    override fun onBindViewHolder(holder: ReplyHolder, position: Int) {
        val post = posts[position]
        holder.content.bind(post)
        bindMenu(holder.itemView, post, TYPE_REPLY) { replyTo(post.id, post.author?.nickname) }
    }

    fun bindEntry(bean: CommentEntryBean) {
        entryBean = bean
    }

    /** The floor post above the list; a click opens its menu unless onClick is given. */
    fun bindHeader(header: ViewDataBinding, post: PostItemModel, onClick: View.OnClickListener?) {
        bindMenu(header.root, post, TYPE_FLOOR) { replyTo(post.id, post.author?.nickname) }
        if (onClick != null) {
            header.root.setOnClickListener(onClick)
        }
    }

    /** Opens the input for a reply inside this floor to the given post. */
    fun replyTo(toPostId: Long, nickname: String?) {
        openInput(entryBean.threadId, entryBean.floorPostId, toPostId, nickname)
    }

    /** Appends a reply sent from this page; one already listed is skipped. */
    fun addComment(post: PostItemModel?) {
        if (post == null || replyMap.containsKey(post.id)) {
            return
        }
        replyMap[post.id] = post
        posts.add(post)
        notifyItemInserted(posts.size - 1)
    }

    /** Drops the reply whose delete was confirmed and rebinds every row. */
    fun reloadAll() {
        val deleted = pendingDelete
        pendingDelete = null
        if (deleted != null) {
            posts.removeAll { it.id == deleted.id }
            val local = replyMap.remove(deleted.id) != null
            actionListener?.onCommentChanged(local)
        }
        notifyDataSetChanged()
    }
}
