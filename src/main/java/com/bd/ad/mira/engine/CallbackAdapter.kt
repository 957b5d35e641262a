/*
 * Wraps a Kotlin function so it can be passed wherever a StatusCallback is expected, forwarding
 * both arguments unchanged.
 */
package com.bd.ad.mira.engine

import com.bd.ad.pvp.callback.StatusCallback

class CallbackAdapter(private val function: (Boolean, String) -> Unit) : StatusCallback {
    override fun callback(isSuccess: Boolean, packageName: String) {
        function(isSuccess, packageName)
    }

}
