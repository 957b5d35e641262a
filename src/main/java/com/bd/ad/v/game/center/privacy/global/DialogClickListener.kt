/*
 * Button handler for the basic-mode dialog. Both buttons dismiss the dialog first. Confirm then
 * leaves basic mode and lets the intercepted action continue, while cancel reports the
 * cancellation to the callback.
 */
package com.bd.ad.v.game.center.privacy.global

import android.view.View
import com.bd.ad.v.game.center.common.view.CommonDialog
import com.bd.ad.v.game.center.common.view.CommonDialog.ButtonClickListener
import com.bd.ad.v.game.center.privacy.PrivacyManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DialogClickListener(
    private val dialog: CommonDialog,
    private val callback: InterceptCallback
) : ButtonClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onConfirm(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 27925).isSupported) return
        dialog.dismiss()
        // Basic mode is cleared before onContinue, so the continued action already runs outside
        // it.
        PrivacyManager.setBasicMode(false)
        callback.onContinue()
    }

    override fun onCancel(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 27926).isSupported) return
        dialog.dismiss()
        callback.onCancel()
    }

}
