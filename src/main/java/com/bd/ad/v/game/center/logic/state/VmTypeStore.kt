/*
 * Keeps a VM type string under key vm_type in the private preferences file TYPE_STORE_SP. The
 * stored value is read once, when the object is first used. After that, setVmType changes nothing
 * that getVmType returns in the same process, except through the debug vmEngine override.
 */
package com.bd.ad.v.game.center.logic.state

import android.content.Context
import android.content.SharedPreferences
import com.bd.ad.mira.utils.DebugPrefs
import com.bd.ad.mira.utils.HookSettings
import com.bd.ad.game.center.common.debug.OuterDebugHelper
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.vellenor.runtime.VMRuntimeFactory

object VmTypeStore {
    // With the custom hook enabled, 0 keeps the stored type, 2 forces "LB" and anything else forces "PT"
    private val vmType: String = if (HookSettings.isCustomHookEnabled()) {
        when (DebugPrefs.getVmType()) {
            0 -> loadVmType()
            2 -> "LB"
            else -> "PT"
        }
    } else {
        loadVmType()
    }

    /**
     * A missing key, or any stored value other than ALL, LB or PT, yields ALL.
     */
    private fun loadVmType(): String {
        val vmTypeTmp = getPrefs().getString("vm_type", "ALL")!!
        if (vmTypeTmp == "ALL"
            || vmTypeTmp == "LB"
            || vmTypeTmp == "PT"
        ) {
            return vmTypeTmp
        }
        return "ALL"
    }

    fun getVmType(): String {
        // A non-empty debug value overrides the stored type
        val outerVmType = OuterDebugHelper.getSettings().vmEngine
        if (outerVmType.isNotEmpty()) {
            return outerVmType
        }
        return vmType
    }

    /**
     * Writes the string unchecked and asynchronously via apply(). Unknown values become ALL at the
     * next load.
     */
    fun setVmType(type: String) {
        getPrefs().edit().putString("vm_type", type).apply()
    }

    private fun getPrefs(): SharedPreferences {
        return KevaSpAopHook.getSharedPreferences(
            VMRuntimeFactory.get().getContext(),
            "TYPE_STORE_SP",
            Context.MODE_PRIVATE
        )
    }
}
