/*
 * Finishes the MiniGameLoadingActivity whenever the dialog this listener is attached to is
 * dismissed, whether by the user or by code.
 */
package com.bd.ad.v.game.center.ui

import android.content.DialogInterface
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class MiniGameDismissListener(private val activity: MiniGameLoadingActivity) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        if (PatchProxy.proxy(arrayOf(di), this, changeQuickRedirect, false, 30703).isSupported) {
            return
        }

        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
