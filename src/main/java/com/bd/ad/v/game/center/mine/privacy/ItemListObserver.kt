/*
 * Mirrors an observed list into the collect activity: each change is cast to a list of
 * PrivacyItem, copied into the activity's dataList, handed to the adapter, and the adapter is told
 * to redraw.
 */
package com.bd.ad.v.game.center.mine.privacy

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.mine.privacy.model.PrivacyItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ItemListObserver<T>(private val activity: PersonalInfoCollectActivity) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        refreshList(value as List<PrivacyItem>)
    }

    fun refreshList(list: List<PrivacyItem>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 26527).isSupported) {
            return
        }

        // Clearing first keeps dataList equal to the latest list, which ItemClickListener indexes
        // by tapped position.
        activity.dataList.clear()
        activity.dataList.addAll(list)
        activity.adapter.setList(list)
        activity.adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
