package com.bd.ad.v.game.center.video.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.event.comment.CommentDeleteBean
import com.bd.ad.v.game.center.event.comment.CommentEvent
import com.bd.ad.v.game.center.event.comment.RequestResult
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.video.model.CommentBean
import com.bd.ad.v.game.center.video.model.CommentEntryBean
import com.bd.ad.v.game.center.video.model.PostItemModel
import com.bd.ad.v.game.center.view.dialog.ListBottomDialog
import org.greenrobot.eventbus.EventBus

/**
 * Shared part of the comment list and reply adapters: the row menu (reply, and delete for the
 * user's own post), the delete confirmation, and the input that sends a comment and posts the
 * result as a CommentEvent.
 */
abstract class CommentBaseAdapter<VH : RecyclerView.ViewHolder>(
    protected val activity: FragmentActivity
) : RecyclerView.Adapter<VH>() {

    interface CommentActionListener {
        /** After a delete; isReply is true when the page's own count is not what went down. */
        fun onCommentChanged(isReply: Boolean)

        fun onDeleteRequested(dialog: ListBottomDialog, deleteBean: CommentDeleteBean)

        /** A row was clicked; the page opens the row's menu. */
        fun onItemClick(view: View)
    }

    var entryBean = CommentEntryBean()

    protected var actionListener: CommentActionListener? = null

    /** The post a delete was confirmed for, until the page hears the result. */
    protected var pendingDelete: PostItemModel? = null

    /** Text of the last send that failed, offered again in the next input. */
    private var draft: String? = null

    fun setCommentActionListener(listener: CommentActionListener) {
        actionListener = listener
    }

    /** A click on the row opens its menu: reply, and delete when the post is the user's own. */
    protected fun bindMenu(view: View, post: PostItemModel, deleteType: Int, onReply: () -> Unit) {
        view.setOnCreateContextMenuListener { menu, _, _ ->
            menu.add("回复").setOnMenuItemClickListener {
                onReply()
                true
            }
            if (isOwnPost(post)) {
                menu.add("删除").setOnMenuItemClickListener {
                    confirmDelete(post, deleteType)
                    true
                }
            }
        }
        view.setOnClickListener { actionListener?.onItemClick(it) }
    }

    private fun isOwnPost(post: PostItemModel): Boolean {
        val openId = UserInfoUtil.getCurUser()?.openId
        return !openId.isNullOrEmpty() && openId == post.author?.sdk_open_id
    }

    private fun confirmDelete(post: PostItemModel, deleteType: Int) {
        DeleteDialog(activity) { dialog ->
            pendingDelete = post
            actionListener?.onDeleteRequested(dialog, CommentDeleteBean(deleteType, post.id))
        }.show()
    }

    /**
     * Opens the input. With no floor the text becomes a new floor of the thread (type 0),
     * otherwise a reply inside the floor to toPostId (type 1).
     */
    protected fun openInput(threadId: Long, floorId: Long, toPostId: Long, nickname: String?) {
        val hint = if (nickname.isNullOrEmpty()) "说点什么..." else "回复 $nickname"
        CommentInputDialog(activity, hint, draft) { text ->
            draft = text
            val type = if (floorId == NO_POST) 0 else 1
            val api = VHttpUtils.create(VideoAPI::class.java)
            val call = if (type == 0) {
                api.postThreadReview(threadId, text, SCENE)
            } else {
                api.replyPostReview(floorId, toPostId, text, SCENE)
            }
            call.compose(SchedulerTransforms.observableTransformer())
                .subscribe(object : BaseObserver<WrapperResponseModel<PostItemModel>>() {
                    override fun onSuccess(model: WrapperResponseModel<PostItemModel>) {
                        draft = null
                        EventBus.getDefault().post(
                            CommentEvent(RequestResult(true), CommentBean(type), model.data)
                        )
                    }

                    override fun onFail(code: Int, msg: String?) {
                        ToastUtils2.show(if (msg.isNullOrEmpty()) "发送失败" else msg)
                        EventBus.getDefault().post(
                            CommentEvent(RequestResult(false, code, msg), CommentBean(type))
                        )
                    }
                })
        }.show()
    }

    /** One text row per line of the list, as wide as the list. */
    protected fun newRow(context: Context): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        return row
    }

    private class DeleteDialog(
        activity: FragmentActivity,
        onConfirm: (ListBottomDialog) -> Unit
    ) : ListBottomDialog(activity) {
        init {
            setHeader(null, "确定删除这条评论吗？")
            addItem("删除") { onConfirm(this) }
        }
    }

    /** A text field with a send button; an empty text is not sent. */
    private class CommentInputDialog(
        context: Context,
        hint: String,
        text: String?,
        onSend: (String) -> Unit
    ) : Dialog(context) {
        init {
            val root = LinearLayout(context)
            root.orientation = LinearLayout.HORIZONTAL
            root.setBackgroundColor(Color.WHITE)
            val input = EditText(context)
            input.hint = hint
            input.setText(text)
            root.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val send = TextView(context)
            send.text = "发送"
            send.gravity = Gravity.CENTER
            send.setOnClickListener {
                val content = input.text.toString().trim()
                if (content.isNotEmpty()) {
                    dismiss()
                    onSend(content)
                }
            }
            root.addView(send)
            setContentView(root)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        const val NO_POST = -1L
        const val TYPE_REPLY = 1
        const val TYPE_FLOOR = 2
        private const val SCENE = "video"
    }
}
