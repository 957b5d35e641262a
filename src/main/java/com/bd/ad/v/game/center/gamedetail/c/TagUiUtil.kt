/*
 * Styles a review-tag chip inside a list item: each apply method finds the TextView with id tag_tv
 * in the given item view and sets its background, text colour and text from a
 * GameDetailReviewTagBean. The selected and highlight styles also fake-bold the text with a 1.2f
 * span. The attitude and highlight styles show the comment count through buildTagText. A volatile
 * flag can be set and read from any thread, but none of the style methods check it.
 */
package com.bd.ad.v.game.center.gamedetail.c

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean
import com.bd.ad.v.game.center.home.utils.ViewUtils2
import com.bd.ad.v.game.center.utils.BindingAdapter

object TagUiUtil {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    fun applySelectedStyle(context: Context?, itemView: View?, item: GameDetailReviewTagBean?) {
        // With no context the colour cannot be resolved, so the view is left untouched.
        if (context == null) return
        val tagTv = itemView?.findViewById<TextView>(R.id.tag_tv)
        tagTv?.apply {
            setBackgroundResource(R.drawable.bg_game_detail_flow_d_tag_selected)
            setTextColor(ContextCompat.getColor(context, R.color.v_hex_ff8a00))
            text = item?.name
        }
        ViewUtils2.setTextFakeBold(tagTv, BindingAdapter.FakeBoldSpan(1.2f))
    }

    fun applyNormalStyle(context: Context?, itemView: View?, item: GameDetailReviewTagBean?) {
        if (context == null) return
        val tagTv = itemView?.findViewById<TextView>(R.id.tag_tv)
        tagTv?.apply {
            setBackgroundResource(R.drawable.bg_game_detail_flow_d_tag_normal)
            setTextColor(ContextCompat.getColor(context, R.color.v_hex_cc2b2318))
            text = item?.name
        }
    }

    fun applyAttitudeStyle(context: Context?, itemView: View?, item: GameDetailReviewTagBean?) {
        if (context == null) return
        val tagTv = itemView?.findViewById<TextView>(R.id.tag_tv)
        tagTv?.apply {
            setBackgroundResource(R.drawable.bg_game_detail_flow_tag_normal)
            // A null item only changes the background, so the text and colour keep whatever the
            // recycled view last showed.
            item?.let {
                text = buildTagText(it)
                // Attitude 1 gets the accent colour, and every other value, including 0, gets the
                // muted one.
                if (it.attitude == 1) {
                    setTextColor(ContextCompat.getColor(context, R.color.v_hex_ff8a00))
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.v_hex_802b2318))
                }
            }
        }
    }

    fun applyHighlightStyle(context: Context?, itemView: View?, item: GameDetailReviewTagBean?) {
        if (context == null) return
        val tagTv = itemView?.findViewById<TextView>(R.id.tag_tv)
        tagTv?.apply {
            setBackgroundResource(R.drawable.bg_game_detail_flow_tag_selected)
            text = buildTagText(item)
            setTextColor(ContextCompat.getColor(context, R.color.v_hex_ff8a00))
        }
        ViewUtils2.setTextFakeBold(tagTv, BindingAdapter.FakeBoldSpan(1.2f))
    }

    // 评论数为 0 时只显示标签名，否则显示“标签名(评论数)”
    private fun buildTagText(item: GameDetailReviewTagBean?): String {
        // A null count is treated as "0", so it shows the bare name. A non-numeric count such as
        // "abc" fails toLongOrNull and falls through to "name(abc)".
        val count = item?.commentCount ?: "0"
        try {
            if (count.toLongOrNull() == 0L) {
                return item?.name ?: ""
            }
        } catch (e: Exception) {
            VLog.e("TagUiUtil", item?.commentCount.toString(), e)
        }
        return "${item?.name ?: ""}(${item?.commentCount ?: ""})"
    }
}
