/*
 * Shows GameDetailBulletScreen rows as the author's nickname and a colon, then the content, and
 * makes the list appear endless. With two or more items, getItemCount reports Int.MAX_VALUE and
 * getItemAt folds any position back into the data with a modulo. The base adapter's getItem,
 * bindItem and createBinding hooks delegate to getItemAt, bindScreen and inflateBinding. Clicks
 * are forwarded to an optional OnScreenClickListener.
 */
package com.bd.ad.v.game.center.gamedetail2.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.base.SimpleBindingAdapter
import com.bd.ad.v.game.center.common.util.asColor
import com.bd.ad.v.game.center.databinding.ItemGameDetail2BulletScreenBinding
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBulletScreen
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameCardBulletScreenAdapter : SimpleBindingAdapter<Any?, ViewDataBinding>() {

    /** Receives a click on a bullet-screen row with the row's item. */
    fun interface OnScreenClickListener {
        fun onScreenClick(view: View, item: GameDetailBulletScreen?, position: Int)
    }

    /**
     * Null by default; clicks are then ignored.
     */
    private var onScreenClickListener: OnScreenClickListener? = null

    fun setOnScreenClickListener(listener: OnScreenClickListener?) {
        onScreenClickListener = listener
    }

    /**
     * The item arrives already folded by getItem, so the listener gets the real entry for an
     * unbounded position.
     */
    override fun onItemClick(view: View, item: Any?, position: Int) {
        onScreenClickListener?.onScreenClick(view, item as GameDetailBulletScreen?, position)
    }

    /**
     * Routing through getItemAt keeps positions past the data size valid for binding and clicks.
     */
    override fun getItem(position: Int): Any? {
        return getItemAt(position)
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int) {
        bindScreen(binding as ItemGameDetail2BulletScreenBinding, item as GameDetailBulletScreen?, position)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = inflateBinding(inflater, parent, viewType)


    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            22474
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        } else {
            val size = data?.size ?: 0
            // Two or more items loop without end; a single item shows once, since a one-row loop
            // would only repeat the same text.
            return if (size >= 2) Int.MAX_VALUE else size
        }
    }

    fun getItemAt(position: Int): GameDetailBulletScreen? {
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any>(position),
                this,
                quickRedirect,
                false,
                22475
            )
        if (proxy.isSupported) {
            return proxy.result as GameDetailBulletScreen?
        } else {

            val size = data?.size ?: 0
            // Negative positions and empty data give null, which bindScreen renders as empty text.
            if (position < 0 || size == 0) {
                return null
            }

            // Example: with 3 items, position 7 maps to 7 % 3 = 1, the second item.
            return data?.getOrNull(position % size) as GameDetailBulletScreen?
        }
    }


    fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) =
        PatchProxy.proxy(
            arrayOf<Any>(inflater, parent, viewType),
            this,
            quickRedirect,
            false,
            22476
        ).run {
            if (isSupported) {
                result as ItemGameDetail2BulletScreenBinding
            } else {
                ItemGameDetail2BulletScreenBinding.inflate(inflater)
            }
        }


    fun bindScreen(
        binding: ItemGameDetail2BulletScreenBinding,
        item: GameDetailBulletScreen?,
        position: Int
    ) {

        val proxy = PatchProxy.proxy(
            arrayOf(binding, item, position),
            this,
            quickRedirect,
            false,
            22477
        )
        if (proxy.isSupported) {
            return
        } else {
            if (item == null) {
                binding.tvContent.text = null
            } else {
                // The colour span covers only the nickname and colon, because the span ends at the
                // current length.
                val span = SpannableStringBuilder().append(item.authorNickname).append("：")
                span.setSpan(
                    ForegroundColorSpan(R.color.v_hex_99FFFFFF.asColor()),
                    0,
                    span.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The content is appended after the span is set, and with SPAN_INCLUSIVE_EXCLUSIVE
                // the span's exclusive end does not stretch over it, so the content keeps the
                // view's default colour.
                span.append(item.content)
                binding.tvContent.text = span
            }
        }
    }


    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
