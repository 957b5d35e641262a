/*
 * Supplies the activity's view binding by inflating the UGC game detail layout with the activity's
 * layout inflater, unless the hotfix proxy reports the call as supported and returns its own
 * result.
 */
package com.bd.ad.v.game.center.ugc.detail

import com.bd.ad.v.game.center.databinding.ActivityUgcGameDetailBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ActivityBindingInitializer(private val activity: UgcGameDetailActivity) : Function0<ActivityUgcGameDetailBinding> {
    override fun invoke(): ActivityUgcGameDetailBinding {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 30093)
        return if (proxy.isSupported) {
            proxy.result as ActivityUgcGameDetailBinding
        } else {
            // Each invoke inflates a fresh binding, so a caller that needs one shared binding must
            // keep the first result.
            ActivityUgcGameDetailBinding.inflate(activity.layoutInflater)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
