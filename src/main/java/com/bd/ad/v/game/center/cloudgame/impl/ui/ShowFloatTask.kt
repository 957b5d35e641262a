/*
 * Wraps a call to initShowFloat on the given PlayGameActivity in a no-argument Function0, so it
 * can be passed wherever such a function is expected; the hotfix proxy may handle the call
 * instead.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ui

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class ShowFloatTask(private val activity: PlayGameActivity) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(
                emptyArray<Any?>(),
                this,
                changeQuickRedirect,
                false,
                9582
            ).isSupported
        ) {
            return
        }
        activity.initShowFloat()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
