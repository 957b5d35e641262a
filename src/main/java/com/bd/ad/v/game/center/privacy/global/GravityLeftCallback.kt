/*
 * Singleton hook, run after a CommonDialog is created, that aligns the dialog's content text to
 * the start edge, following layout direction through GravityCompat.
 */
package com.bd.ad.v.game.center.privacy.global

import androidx.core.view.GravityCompat
import com.bd.ad.v.game.center.common.databinding.DialogCustomBinding
import com.bd.ad.v.game.center.common.view.CommonDialog.AfterCreateCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object GravityLeftCallback : AfterCreateCallback {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun afterCreate(binding: DialogCustomBinding) {
        if (PatchProxy.proxy(arrayOf<Any?>(binding), this, changeQuickRedirect, false, 27924).isSupported) return
        // Only tvContent changes, so the rest of the dialog keeps its own gravity.
        binding.tvContent.gravity = GravityCompat.START
    }

}
