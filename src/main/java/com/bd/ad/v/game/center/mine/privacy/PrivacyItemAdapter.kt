/*
 * Builds each row in code as a padded, full-width TextView, so the layout id 0 given to the base
 * adapter is never inflated.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.view.ViewGroup
import android.widget.TextView
import com.bd.ad.v.game.center.mine.privacy.model.PrivacyItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One row a permission: its name and whether the app holds it. */
class PrivacyItemAdapter : BaseQuickAdapter<PrivacyItem, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val row = TextView(parent.context)
        // Converts 16 dp to pixels: at density 3.0 the padding is 48 px on each side.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return createBaseViewHolder(row)
    }

    /**
     * The text is the key followed by one of two fixed suffixes, chosen by isAllowed.
     */
    override fun convert(holder: BaseViewHolder, item: PrivacyItem) {
        (holder.itemView as TextView).text = item.key + if (item.isAllowed) "：已开启" else "：去设置"
    }
}
