/*
 * Swaps the service object inside this process's ConnectivityManager for a dynamic proxy, so that
 * each call on it passes through ConnectivityHookHandler.invoke before reaching the real object.
 * install() must run first. It reads the private mService field by reflection, wraps the current
 * value and writes the proxy back into the field. For getActiveNetworkInfo the handler answers
 * from NetworkStateCache when that holds a value, and otherwise caches a non-null fresh result.
 * Every other method is forwarded unchanged, and failures become a null return unless they are
 * PackageManager.NameNotFoundException.
 */
package com.bd.ad.v.game.center.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.bd.ad.v.game.cache.NetworkStateCache
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.getContext
import com.bd.ad.v.game.center.func.pluginslim.PluginReflectUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * originManager is the real service object that was in mService before the swap, and every
 * forwarded call is invoked on it.
 */
class ConnectivityHookHandler(private val originManager: Any) :
    InvocationHandler {

    companion object {
        /** Replaces the ConnectivityManager's mService with a proxy that goes through this handler. */
        @JvmStatic
        fun install() {
            val mgr = getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            runCatching {
                // When the field is not found, run is skipped and nothing is replaced, yet the
                // success line below is still logged.
                PluginReflectUtils.findField(mgr::class.java, "mService")
                    ?.run {
                        val origin = get(mgr)
                        // A null field value leaves the field untouched, because there is nothing
                        // to forward calls to.
                        if (origin != null) {
                            set(
                                mgr, Proxy.newProxyInstance(
                                    origin.javaClass.classLoader,
                                    arrayOf(Class.forName("android.net.IConnectivityManager")),
                                    ConnectivityHookHandler(origin)
                                )
                            )
                        }
                    }
                VLog.d("ConManagerProxy", "hook ConnectivityManager success!")
            }.onFailure {
                VLog.e("ConManagerProxy", "hook ConnectivityManager fail!", it)
            }
        }
    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        val res = runCatching {
            when (method?.name) {
                // Served from the cache when possible; a fresh result is cached.
                "getActiveNetworkInfo" -> {
                    val cached = NetworkStateCache.instance.networkInfo
                    // runCatching is inline, so this return leaves invoke directly and bypasses
                    // the failure handling below.
                    if (cached != null) return cached
                    // Java proxies pass null args for methods with no parameters, hence the
                    // empty-array fallback.
                    val raw = method.invoke(originManager, *(args ?: emptyArray()))
                    if (raw != null) {
                        // A non-NetworkInfo result would make the cast throw, which is caught,
                        // logged and turned into null.
                        NetworkStateCache.instance.setNetworkInfo(raw as NetworkInfo)
                    }
                    return raw
                }

                else -> {
                    // A null method yields null.
                    method?.invoke(originManager, *(args ?: emptyArray()))
                }
            }
        }
        res.onFailure {
            VLog.e("ConManagerProxy", "${method?.name} proxy fail", it)
            // Only this exception type reaches the caller; every other failure is logged and
            // swallowed.
            if (it is PackageManager.NameNotFoundException) {
                throw it
            }
        }
        return res.getOrNull()
    }
}
