/*
 * Builds the view binding for the collect activity as a no-argument function, inflating it with
 * the activity's layout inflater.
 */
package com.bd.ad.v.game.center.mine.privacy

import com.bd.ad.v.game.center.databinding.ActivityPersonalInfoCollectBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.functions.Function0

/**
 * 一句话功能简述：activity 的viewbinding 默认实现
 */
class PersonalInfoCollectBindingFactory(private val activity: PersonalInfoCollectActivity) : Function0<ActivityPersonalInfoCollectBinding> {
    override fun invoke(): ActivityPersonalInfoCollectBinding {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26526)
        // A supported PatchProxy result replaces the inflation entirely: its result is cast to the
        // binding type and returned, so it must be of that type.
        if (patchRes.isSupported) {
            return patchRes.result as ActivityPersonalInfoCollectBinding
        }

        return ActivityPersonalInfoCollectBinding.inflate(activity.layoutInflater)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
