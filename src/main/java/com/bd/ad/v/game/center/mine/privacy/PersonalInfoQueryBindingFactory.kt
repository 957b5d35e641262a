/*
 * Produces the query activity's view binding as a no-argument function, inflating it from that
 * activity's layout inflater.
 */
package com.bd.ad.v.game.center.mine.privacy

import com.bd.ad.v.game.center.databinding.ActivityPersonalQueryBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.functions.Function0

class PersonalInfoQueryBindingFactory(private val activity: PersonalInfoQueryActivity) :
        Function0<ActivityPersonalQueryBinding> {
    override fun invoke(): ActivityPersonalQueryBinding {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26539)
        // If PatchProxy reports support, its result is returned as the binding instead of
        // inflating a new one.
        if (patchRes.isSupported) {
            return patchRes.result as ActivityPersonalQueryBinding
        }

        return ActivityPersonalQueryBinding.inflate(activity.layoutInflater)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
