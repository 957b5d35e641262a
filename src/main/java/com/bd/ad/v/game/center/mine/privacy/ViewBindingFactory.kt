/*
 * Zero-argument factory for the privacy settings layout binding. If a PatchProxy result is marked
 * isSupported, it supplies the binding directly; otherwise the binding is inflated with the
 * activity's LayoutInflater.
 */
package com.bd.ad.v.game.center.mine.privacy

import com.bd.ad.v.game.center.databinding.ActivityPrivacySettingBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class ViewBindingFactory(private val activity: PrivacySettingActivity) :
    Function0<ActivityPrivacySettingBinding> {
    override fun invoke(): ActivityPrivacySettingBinding {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26555)
        // A patched result of another type makes this cast throw, and so does a null result, since
        // the target type is non-null.
        return if (proxy.isSupported) proxy.result as ActivityPrivacySettingBinding else ActivityPrivacySettingBinding.inflate(
            activity.getLayoutInflater()
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
