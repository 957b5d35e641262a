/*
 * Decides whether a page URL may call a named JS bridge function. The function's level comes from
 * which list contains it. An auth check on the URL and a BridgeMethodInfo then decides whenever
 * that check returns TRUE or FALSE. Any other result falls back to safe-host, public-list and
 * host-config checks.
 */
package com.ss.android.adlpwebview.jsb.bridge

import com.bytedance.sdk.bridge.BridgeMethodInfo
import com.bytedance.sdk.bridge.auth.privilege.NewPrivilegeAuthResult
import com.bytedance.sdk.bridge.js.auth.g
import com.ss.android.adlpwebview.utils.HostJsbConfigHelper
import com.ss.android.adwebview.SafeUrlHelper

class JsPrivilegeAuthHelper {

    fun hasPermission(
        func: String,
        url: String?,
        publicFuncs: List<String>,
        protectedFuncs: List<String>,
        privateFuncs: List<String>
    ): Boolean {
        var funcAuth = false
        val privilegeResult: String =
            judgeBridgeMethodPrivilege(func, publicFuncs, protectedFuncs, privateFuncs)
        // A function in none of the three lists is refused before any URL check runs.
        if (isPrivilegeUnknown(privilegeResult)) {
            return false
        }
        val info = BridgeMethodInfo(null, func, privilegeResult, null, null)
        var matchSuccess = false
        var canJsPrivilege = false
        // Only TRUE or FALSE count as a match; any other result leaves matchSuccess false and
        // sends the call to the fallback below.
        when (g.a().a(url, info)) {
            NewPrivilegeAuthResult.TRUE -> {
                matchSuccess = true
                canJsPrivilege = true
            }
            NewPrivilegeAuthResult.FALSE -> {
                matchSuccess = true
                canJsPrivilege = false
            }
            else -> {
            }
        }
        // No explicit auth rule matched: fall back to safe hosts and the host JSB config
        if (!matchSuccess) {
            funcAuth = SafeUrlHelper.isUrlHostSafe(url) || publicFuncs.contains(func)
            if (!funcAuth) {
                HostJsbConfigHelper.getHostConfig(url)?.apply {
                    // Host config grants access only when it lists the function and the function
                    // is also in the protected list; a null config leaves funcAuth false.
                    if (this.mFuncList.contains(func) && protectedFuncs.contains(func)) {
                        funcAuth = true
                    }
                }
            }
        } else {
            funcAuth = canJsPrivilege
        }
        return funcAuth
    }

    private fun judgeBridgeMethodPrivilege(
        funcName: String,
        publicJsList: List<String>,
        protectedJsList: List<String>,
        privateJsList: List<String>
    ): String {
        // The lists are checked from private to public, so a name in several lists takes the first
        // level found, e.g. a name in both the private and public lists yields "private".
        if (privateJsList.contains(funcName)) {
            return "private"
        }
        if (protectedJsList.contains(funcName)) {
            return "protected"
        }
        if (publicJsList.contains(funcName)) {
            return "public"
        }
        return PRIVILEGE_UNKNOWN
    }

    private fun isPrivilegeUnknown(privilege: String) = privilege == PRIVILEGE_UNKNOWN

    companion object {
        private const val PRIVILEGE_UNKNOWN = "PRIVILEGE_CAN_NOT_JUDGE"
    }
}
