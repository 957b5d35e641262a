package com.bd.ad.mira.virtual.delegate

import com.vellenor.runtime.PhantomRuntime

/**
 * Tells whether this process runs a game inside the engine rather than the host itself.
 */
class VirtualStateChecker private constructor() {

    /** True when the engine knows its host and the running package is not the host's. */
    fun checkVirtualState(): Boolean {
        val runtime = PhantomRuntime.getInstance()
        if (runtime.hostContext == null) {
            return false
        }
        val packageName = runtime.packageName ?: return false
        return packageName != runtime.hostPackageName
    }

    companion object {
        @JvmField
        val instance = VirtualStateChecker()
    }
}
