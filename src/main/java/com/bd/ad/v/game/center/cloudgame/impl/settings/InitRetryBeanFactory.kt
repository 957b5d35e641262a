/*
 * Produces the default InitRetryBean used when storage has no value or a cached entry vanished;
 * unless the hotfix proxy supplies a result, create returns a newly constructed bean on every
 * call.
 */
package com.bd.ad.v.game.center.cloudgame.impl.settings

import com.bd.ad.v.game.center.cloudgame.impl.model.InitRetryBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InitRetryBeanFactory {
    fun create(): InitRetryBean? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9581)
        if (result.isSupported) {
            return result.result as InitRetryBean?
        }
        return InitRetryBean()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
