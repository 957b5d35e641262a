/*
 * Supplies the view binding for BasicModeGlobalActivity by inflating it with the activity's
 * layoutInflater, as a function object that can stand wherever a () -> binding initializer is
 * expected.
 */
package com.bd.ad.v.game.center.privacy.global

import com.bd.ad.v.game.center.databinding.ActivityBasicModeGlobalBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BindingInitializer(
    private val activity: BasicModeGlobalActivity
) : () -> ActivityBasicModeGlobalBinding {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ActivityBasicModeGlobalBinding {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27907)
        // A supported proxy supplies the binding itself.
        if (proxy.isSupported) return proxy.result as ActivityBasicModeGlobalBinding

        return ActivityBasicModeGlobalBinding.inflate(activity.layoutInflater)
    }

}
