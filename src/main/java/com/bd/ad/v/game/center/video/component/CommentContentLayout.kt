/*
 * Shows one post as two stacked text lines: the author's nickname in gray above the content in
 * black. bind fills both lines from a PostItemModel and can be called again when the view is
 * reused.
 */
package com.bd.ad.v.game.center.video.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bd.ad.v.game.center.video.model.PostItemModel

/**
 * One comment: the author's nickname over the text of the post.
 */
class CommentContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val authorView = TextView(context)
    private val contentView = TextView(context)

    init {
        orientation = VERTICAL
        authorView.setTextColor(Color.GRAY)
        contentView.setTextColor(Color.BLACK)
        addView(authorView)
        addView(contentView)
    }

    /**
     * A post with no author or no content leaves that line empty, because a null text shows as
     * blank.
     */
    fun bind(post: PostItemModel) {
        authorView.text = post.author?.nickname
        contentView.text = post.content
    }
}
