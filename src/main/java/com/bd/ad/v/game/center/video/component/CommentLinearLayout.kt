/*
 * A clickable LinearLayout showing a comment icon and a comment count, with two visual styles
 * chosen by an XML attribute. Construction runs in a fixed order: read attributes, fill
 * style-specific defaults for layout, drawable and color, then inflate and bind the views, because
 * inflation needs layoutRes and the drawable settled first. The commentCount setter pushes new
 * text into the count view once that view exists.
 */
package com.bd.ad.v.game.center.video.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bd.ad.v.game.center.R

/**
 * 评论线性布局
 */
class CommentLinearLayout @JvmOverloads constructor(
  context: Context,
  private val attributeSet: AttributeSet? = null,
  private val defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle), View.OnClickListener {

  //评论icon
  private var commentIcon: ImageView? = null
  //评论数 Text
  private var commentCountView: TextView? = null
  //按钮类型
  private var commentStyleType = 0
  //按钮icon
  private var commentDrawable: Drawable? = null
  //布局
  private var layoutRes = R.layout.v_layout_main_video_comment
  // 文字颜色
  private var commentTextColor: Int = Color.WHITE

  // 评论数
  var commentCount: String = "0"
    set(value) {
      field = value
      // During applyAttributes the view is still null, so this is skipped and initViews sets the
      // text instead.
      commentCountView?.text = value
    }

  init {
    applyAttributes()
    applyStyleDefaults()
    initViews()
  }

  private fun applyAttributes() {
    val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CommentLinearLayout, defaultStyle, 0)
    commentStyleType = ta.getInt(R.styleable.CommentLinearLayout_commentStyleType, 0)
    commentDrawable = ta.getDrawable(R.styleable.CommentLinearLayout_commentSrc)
    // 0 means unset; style 0 turns it into white, while style 1 leaves 0 so initViews keeps the
    // inflated layout's own text color.
    commentTextColor = ta.getColor(R.styleable.CommentLinearLayout_commentTextColor, 0)
    commentCount = ta.getString(R.styleable.CommentLinearLayout_commentCount)?:"0"
    ta.recycle()
  }

  private fun applyStyleDefaults() {
    // Any other style value keeps the default layout and whatever drawable the XML gave, which may
    // be null.
    when (commentStyleType) {
      0 -> {
        layoutRes = R.layout.v_layout_main_video_comment
        if (commentDrawable == null) {
          commentDrawable = ContextCompat.getDrawable(context, R.drawable.ic_video_comment)
        }
        if(commentTextColor == 0) {
          commentTextColor = Color.WHITE
        }
      }
      1 -> {
        layoutRes = R.layout.v_layout_video_commented_comment
        if (commentDrawable == null) {
          commentDrawable = ContextCompat.getDrawable(context, R.drawable.ic_commented_comment)
        }

      }
    }
  }

  private fun initViews() {
    LayoutInflater.from(context).inflate(layoutRes, this, true)
    commentIcon = findViewById<ImageView>(R.id.iv_comment_icon)
    commentCountView = findViewById<TextView>(R.id.tv_comment_count)
    commentIcon?.setImageDrawable(commentDrawable)
    commentCountView?.text = commentCount
    if (commentTextColor != 0) {
      commentCountView?.setTextColor(commentTextColor)
    }
    // Setting a listener also makes the whole layout clickable.
    setOnClickListener(this)
  }

  override fun onClick(v: View?) {
  }
}
