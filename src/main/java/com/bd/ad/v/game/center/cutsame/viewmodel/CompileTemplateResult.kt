/*
 * Read-only holder for a TemplateLoadState plus a failure code and message, which default to 0 and
 * an empty string. equals, hashCode and toString are written by hand over exactly these three
 * properties, so equal values give equal hashes. Each method first passes its call to PatchProxy
 * along with the shared static quickRedirect. When the proxy reports support, its result is
 * returned in place of the local logic.
 */
package com.bd.ad.v.game.center.cutsame.viewmodel

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CompileTemplateResult(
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
        // A supported redirect's result is cast to Boolean and returned, and the comparison below
        // is skipped.
        val patchRedirect = PatchProxy.proxy(arrayOf(other), this, com.bd.ad.v.game.center.cutsame.viewmodel.CompileTemplateResult.quickRedirect, false, 13039)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.Boolean
        }
        return when {
            this === other -> true
            other is CompileTemplateResult -> when {
                state != other.state -> false
                fail_code != other.fail_code -> false
                fail_msg != other.fail_msg -> false
                else -> true
            }
            else -> false
        }
    }

    override fun hashCode(): kotlin.Int {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, com.bd.ad.v.game.center.cutsame.viewmodel.CompileTemplateResult.quickRedirect, false, 13038)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.Int
        }
        var result = state.hashCode()
        // Example: for state hash h, fail_code 5 and an empty fail_msg (hash 0), the result is
        // 961·h + 155, and overflow wraps silently.
        result = result * 31 + fail_code
        result = result * 31 + fail_msg.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, com.bd.ad.v.game.center.cutsame.viewmodel.CompileTemplateResult.quickRedirect, false, 13042)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as kotlin.String
        }
        return "CompileTemplateResult(state=$state, fail_code=$fail_code, fail_msg=$fail_msg)"
    }
}
