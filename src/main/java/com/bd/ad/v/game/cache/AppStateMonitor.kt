/*
 * Tracks whether the process is in the background by observing ProcessLifecycleOwner, and exposes
 * that flag to the network and Wi-Fi state caches. registerObserver must be called before the flag
 * can change; until then it stays false. ON_RESUME clears the flag and ON_PAUSE sets it.
 */
package com.bd.ad.v.game.cache

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 应用进程的状态监控
 */
class AppStateMonitor {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Volatile, so a write from the lifecycle callback is visible to getters on other threads
         * without locking.
         */
        @Volatile
        private var background = false

        fun setBackground(background: Boolean) {
            // boolean arguments are handed to the patch proxy as a byte
            if (PatchProxy.proxy(arrayOf<Any>((if (background) 1 else 0).toByte()), this, changeQuickRedirect, false, 2811).isSupported) {
                return
            }
            // Qualified with Companion because the parameter shadows the property name.
            Companion.background = background
        }

        val isBackground: Boolean
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2812)
                return if (result.isSupported) {
                    result.result as Boolean
                } else background
            }

        /**
         * Each call adds a new observer, so after two calls every event sets the flag twice, with
         * the same end value.
         */
        @JvmStatic
        fun registerObserver() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2813).isSupported) {
                return
            }
            val lifecycle = ProcessLifecycleOwner.get()
            lifecycle.lifecycle.addObserver(AppLifecycleObserver())
        }
    }

    private class AppLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onForeground() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2809).isSupported) {
                return
            }
            VLog.d("AppStateMonitor", "onForeground")
            setBackground(false)
        }

        /**
         * ProcessLifecycleOwner sends ON_PAUSE once no activity stays resumed; from then on, the
         * network and Wi-Fi caches return null.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onBackground() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2810).isSupported) {
                return
            }
            VLog.d("AppStateMonitor", "onBackground, 干掉网络缓存")
            setBackground(true)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
