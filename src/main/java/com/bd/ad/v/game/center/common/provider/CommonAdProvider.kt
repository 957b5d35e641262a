/*
 * Serves locally stored preference values through a call(method, extras) handler and gives clients
 * matching helpers. On the handler side, call reads the PLUGIN_KEY string from extras. Depending
 * on the method, it either returns an int or string from SpUtils in an IPC_RESULT Bundle, or
 * stores PLUGIN_VALUE. On the client side, the static helpers forward to one shared
 * CommonSpCompanion. That object either uses SpUtils directly or sends the same method names and
 * keys across processes through ProviderCaller2.
 */
package com.bd.ad.v.game.center.common.provider

import android.os.Bundle
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.SpUtils

class CommonAdProvider : IVirtualProviderV2 {

    override fun call(method: String?, extras: Bundle?): Bundle? {
        // If extras is null or PLUGIN_KEY is missing, every branch is skipped and the call returns
        // null.
        extras?.let { bundle ->
            bundle.getString("PLUGIN_KEY")?.let { key ->
                VLog.d(TAG, "CommonAdProvider call: $method, extras: $extras")
                when (method) {
                    "GET_INT_VALUE" -> {
                        // When the key has no stored int the result is -1, the same value clients
                        // fall back to when IPC fails.
                        val versionCode: Int = SpUtils.getInt(key, -1)
                        VLog.d(TAG, "CommonAdProvider call: $method, versionCode=$versionCode")
                        return Bundle().apply {
                            putInt("IPC_RESULT", versionCode)
                        }
                    }
                    "GET_STRING_VALUE" -> {
                        val pluginPath = SpUtils.getString(key, "")
                        VLog.d(TAG, "CommonAdProvider call: $method, pluginPath=$pluginPath")
                        return Bundle().apply {
                            putString("IPC_RESULT", pluginPath)
                        }
                    }
                    "PUT_INT_VALUE" -> {
                        // If the caller sent no PLUGIN_VALUE, Bundle.getInt yields 0, so 0 is
                        // stored.
                        val value: Int =
                            bundle.getInt("PLUGIN_VALUE")
                        VLog.d(TAG, "CommonAdProvider call: $method, value=$value")
                        SpUtils.putInt(key, value)
                    }
                }
            }
        }
        // Reached after PUT_INT_VALUE, for unrecognised methods, and when extras or the key is
        // missing, so writes send no reply.
        return null
    }

    companion object {
        private const val TAG = "MmySdkAd-CommonAdProvider"
        private val companion = CommonSpCompanion()

        @JvmStatic
        fun getSpInt(supportIPC: Boolean, key: String): Int {
            return companion.getInt(supportIPC, key)
        }

        @JvmStatic
        fun putSpInt(supportIPC: Boolean, key: String, value: Int) {
            companion.putInt(supportIPC, key, value)
        }

        @JvmStatic
        fun getSpString(supportIPC: Boolean, key: String): String {
            return companion.getString(supportIPC, key)
        }
    }

    /**
     * Chooses on each call between local SpUtils access (supportIPC false) and a cross-process
     * request (supportIPC true); IPC errors are logged and replaced by defaults instead of being
     * thrown.
     */
    class CommonSpCompanion {

        fun getInt(supportIPC: Boolean, key: String): Int {
            return if (supportIPC) {
                try {
                    // The provider name CommonSpProvider is passed with the method name as arg; a
                    // null reply, a reply without IPC_RESULT, or any exception all give -1.
                    ProviderCaller2.call(GlobalApplicationHolder.get(),
                        "CommonSpProvider",
                        "GET_INT_VALUE",
                        Bundle().apply {
                            putString("PLUGIN_KEY", key)
                        })?.getInt("IPC_RESULT", -1) ?: -1
                } catch (e: Exception) {
                    VLog.e(TAG, "doWithTryCatch: $e")
                    -1
                }
            } else {
                SpUtils.getInt(key, -1)
            }
        }

        fun putInt(supportIPC: Boolean, key: String, value: Int) {
            if (supportIPC) {
                // Cross-process write failures are only logged, so the caller cannot tell whether
                // the value was stored.
                runSafely {
                    ProviderCaller2.call(GlobalApplicationHolder.get(),
                        "CommonSpProvider",
                        "PUT_INT_VALUE",
                        Bundle().apply {
                            putString("PLUGIN_KEY", key)
                            putInt("PLUGIN_VALUE", value)
                        })
                }
            } else {
                SpUtils.putInt(key, value)
            }
        }

        fun getString(supportIPC: Boolean, key: String): String {
            return if (supportIPC) {
                try {
                    ProviderCaller2.call(GlobalApplicationHolder.get(),
                        "CommonSpProvider",
                        "GET_STRING_VALUE",
                        Bundle().apply {
                            putString("PLUGIN_KEY", key)
                        })?.getString("IPC_RESULT", "") ?: ""
                } catch (e: Exception) {
                    VLog.e(TAG, "doWithTryCatch getString: $e")
                    ""
                }
            } else {
                // Replaces a null from SpUtils with an empty string, so the non-null String return
                // type holds.
                SpUtils.getString(key, "") ?: ""
            }
        }

        private fun runSafely(function: () -> Unit) {
            try {
                function()
            } catch (e: Exception) {
                VLog.e(TAG, "doWithTryCatch: $e")
            }
        }

    }

}
