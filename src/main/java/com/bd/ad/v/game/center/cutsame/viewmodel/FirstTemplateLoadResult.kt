/*
 * Carries a TemplateLoadState with an optional failure code and message, defaulting to 0 and "".
 * Two instances compare equal exactly when all three properties match, and the hash mixes the same
 * three properties. Before running its own logic, every override asks PatchProxy, using the
 * companion's quickRedirect. If the proxy says the call is supported, the override returns the
 * proxy's result instead.
 */
package com.bd.ad.v.game.center.cutsame.viewmodel

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FirstTemplateLoadResult(
    val state: TemplateLoadState,
    val fail_code: Int = 0,
    val fail_msg: String = ""
){
    companion object {
        /** Hotfix patch redirect. */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf(other), this, com.bd.ad.v.game.center.cutsame.viewmodel.FirstTemplateLoadResult.quickRedirect, false, 13044)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.Boolean
        }
        return when {
            this === other -> true
            // The class is final, so this check admits only this exact type. A null other falls
            // through to the else branch and yields false.
            other is FirstTemplateLoadResult -> when {
                state != other.state -> false
                fail_code != other.fail_code -> false
                fail_msg != other.fail_msg -> false
                else -> true
            }
            else -> false
        }
    }

    override fun hashCode(): kotlin.Int {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, com.bd.ad.v.game.center.cutsame.viewmodel.FirstTemplateLoadResult.quickRedirect, false, 13043)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.Int
        }
        var result = state.hashCode()
        // fail_code is added raw with multiplier 31, so codes 1 and 2 with the same state and
        // message differ by exactly 31 before the message step.
        result = result * 31 + fail_code
        result = result * 31 + fail_msg.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, com.bd.ad.v.game.center.cutsame.viewmodel.FirstTemplateLoadResult.quickRedirect, false, 13045)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.String
        }
        // Example: a state with an empty message prints "fail_msg=)" with nothing between the
        // equals sign and the parenthesis.
        return "FirstTemplateLoadResult(state=$state, fail_code=$fail_code, fail_msg=$fail_msg)"
    }
}
