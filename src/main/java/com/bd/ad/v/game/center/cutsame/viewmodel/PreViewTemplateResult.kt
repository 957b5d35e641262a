/*
 * Value object pairing a TemplateLoadState with a failure code and message, whose defaults are 0
 * and the empty string. Its equality and hash both use state, fail_code and fail_msg, so instances
 * behave consistently in sets and maps. Every override first consults PatchProxy with the static
 * quickRedirect. When the proxy reports support, the override returns that result and its own code
 * does not run.
 */
package com.bd.ad.v.game.center.cutsame.viewmodel

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PreViewTemplateResult(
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
        val patchRedirect = PatchProxy.proxy(arrayOf(other), this, com.bd.ad.v.game.center.cutsame.viewmodel.PreViewTemplateResult.quickRedirect, false, 13110)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.Boolean
        }
        return when {
            this === other -> true
            // The fields are checked in order state, code, message, and the first mismatch returns
            // false without checking the rest.
            other is PreViewTemplateResult -> when {
                state != other.state -> false
                fail_code != other.fail_code -> false
                fail_msg != other.fail_msg -> false
                else -> true
            }
            else -> false
        }
    }

    override fun hashCode(): kotlin.Int {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, com.bd.ad.v.game.center.cutsame.viewmodel.PreViewTemplateResult.quickRedirect, false, 13109)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.Int
        }
        var result = state.hashCode()
        // Example: state hash h and fail_code -1 give h·31 − 1 before the message hash is folded
        // in with a second multiply by 31.
        result = result * 31 + fail_code
        result = result * 31 + fail_msg.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, com.bd.ad.v.game.center.cutsame.viewmodel.PreViewTemplateResult.quickRedirect, false, 13111)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.String
        }
        // The message is printed as is, so an empty default leaves nothing after "fail_msg=".
        return "PreViewTemplateResult(state=$state, fail_code=$fail_code, fail_msg=$fail_msg)"
    }
}
