/*
 * Wraps the WifiManager's internal mService object in a dynamic proxy so that Wi-Fi binder calls
 * go through invoke(). getConnectionInfo is answered from WifiStateCache when a value is cached;
 * otherwise the result of the real call is stored there. Every other method is forwarded
 * unchanged. installHook() performs the swap by reflection and logs any failure instead of
 * throwing.
 */
package com.bd.ad.v.game.center.utils

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.bd.ad.v.game.cache.WifiStateCache
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.getContext
import com.bd.ad.v.game.center.func.pluginslim.PluginReflectUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class WifiManagerProxy(
    private val originManager: Any
) :
    InvocationHandler {
    @Throws(Throwable::class)
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        val ret =  PatchProxy.proxy(arrayOf(proxy, method, args), this, changeQuickRedirect, false, 31281)
        if (ret.isSupported) {
            return ret.result
        }


        return try {
            // The cached WifiInfo wins; only when the cache holds none is the real service called,
            // and a non-null WifiInfo result is stored for later calls.
            if (method?.name == "getConnectionInfo") {
                WifiStateCache.instance.wifiInfo ?: (method?.invoke(originManager, *(args
                    ?: arrayOf())) as? WifiInfo)?.also {
                    WifiStateCache.instance.setWifiInfo(it)
                }
            } else {
                method?.invoke(originManager, *(args ?: arrayOf()))
            }
        } catch (t: Throwable) {
            VLog.e(TAG, "${method?.name} proxy fail", t)
            // An exception thrown by the real service reaches the caller as its own exception
            // rather than wrapped in InvocationTargetException.
            throw (t as? InvocationTargetException)?.targetException ?: t
        }
    }

    companion object {
        private const val TAG = "WifiManagerProxy"
        private var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun installHook() {
            val ret =  PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 31282)
            if (ret.isSupported) {
                return
            }


            hookWifiManager()
        }

        @JvmStatic
        private fun hookWifiManager() {
            val ret =  PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31280)
            if (ret.isSupported) {
                return
            }

            // 获取WifiManager

            val mWifiManager = getContext()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {
                // The field is read and written on this WifiManager instance, so only calls that
                // go through the manager returned by getSystemService see the proxy.
                PluginReflectUtils.findField(mWifiManager.javaClass, "mService")?.let {
                    val origin: Any? = it[mWifiManager]
                    if (origin != null) {
                        // 动态代理
                        val proxyService = Proxy.newProxyInstance(
                            origin.javaClass.classLoader,
                            arrayOf(Class.forName("android.net.wifi.IWifiManager")),
                            WifiManagerProxy(origin)
                        )
                        it[mWifiManager] = proxyService
                    }
                }
                // This line is reached whenever nothing throws, including when the field is not
                // found or holds null.
                VLog.d(TAG, "hook WifiManager success!")
            } catch (e: Throwable) {
                VLog.e(TAG, "hook WifiManager fail!", e)
            }
        }
    }
}
