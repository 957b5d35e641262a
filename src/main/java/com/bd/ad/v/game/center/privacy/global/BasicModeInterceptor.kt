/*
 * Puts a confirmation dialog in front of an action while the app is in basic mode. Outside basic
 * mode, the callback continues at once, and so does a type the shared FACTORY has no dialog for.
 * Otherwise a CommonDialog is built from the factory's builder and shown with left-aligned
 * content, and DialogClickListener decides whether the callback continues or is cancelled.
 */
package com.bd.ad.v.game.center.privacy.global

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.view.CommonDialog
import com.bd.ad.v.game.center.privacy.PrivacyManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BasicModeInterceptor {

    companion object {
        @JvmField
        val FACTORY = DialogBeanFactory()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 拦截
     */
    fun intercept(type: String, context: Context, callback: InterceptCallback) {
        if (PatchProxy.proxy(arrayOf<Any?>(type, context, callback), this, changeQuickRedirect, false, 27927).isSupported) return
        if (!PrivacyManager.isBasicMode()) {
            callback.onContinue()
            return
        }
        val dialogBean = FACTORY.createDialogBean(type)
        // An unknown type lets the action through rather than blocking it.
        if (dialogBean == null) {
            VLog.d("BasicModeGlobalChain", "interceptor error: dialogBean == null")
            callback.onContinue()
            return
        }
        CommonDialog(context, dialogBean).also {
            it.setAfterCreateCallback(GravityLeftCallback) // 靠左展示
            it.setButtonClickListener(DialogClickListener(it, callback))
        }.show()
    }

}
