/*
 * Reacts to a tap on a privacy list row: it looks up the PrivacyItem at the tapped position in the
 * collect activity's dataList, reports the permission action through MineEventTracker, then opens
 * the app's system settings screen.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.view.View
import com.bd.ad.v.game.center.base.utils.AppSettingsUtils
import com.bd.ad.v.game.center.mine.event.MineEventTracker
import com.bd.ad.v.game.center.mine.privacy.model.PrivacyItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickListener(private val activity: PersonalInfoCollectActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(adapter, view, position), this, changeQuickRedirect, false, 26529).isSupported) {
            return
        }

        // Positions at or past the end of dataList are ignored, so such a tap neither tracks nor
        // opens settings.
        if (position < activity.dataList.size) {
            val item = activity.dataList[position] as PrivacyItem
            // An allowed item is tracked as "cancel" with authorization "1"; a denied item gives
            // "set" and "0".
            val operation = if (item.isAllowed) "cancel" else "set"
            val isAuthorized = if (item.isAllowed) "1" else "0"
            MineEventTracker.trackPermission(operation, isAuthorized, item.key)
            AppSettingsUtils.openAppSettings(view.context)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
