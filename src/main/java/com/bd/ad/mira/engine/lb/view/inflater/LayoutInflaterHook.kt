/*
 * Routes layout inflation through InflaterFactory. install() swaps a framework hook point suited
 * to the running API level, and only on its first call. injectFactory() sets InflaterFactory as an
 * inflater's private factory unless it is already present, either directly or nested inside merged
 * factories. The two steps are independent, so injectFactory works on any inflater it is given
 * whether or not install has run.
 */
package com.bd.ad.mira.engine.lb.view.inflater

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.dalmelor.reflect.framework.SystemServiceRegistryRef
import com.dalmelor.reflect.policy.PolicyManagerAccessor
import com.dalmelor.reflect.view.LayoutInflaterAccessor
import com.vellenor.proxy.app.ServiceFetcherProxy
import com.vellenor.proxy.policy.PolicyProxy

object LayoutInflaterHook {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Set before the hooks run, so a call that finds nothing to replace is still not retried.
     */
    private var installed = false
    fun install() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 987).isSupported) {
            return
        }
        if (installed) {
            return
        }
        installed = true
        // Exactly API 23 swaps the system service fetcher, below 23 the policy is swapped, and
        // above 23 install changes nothing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            hookApi23()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hookPreApi23()
        }
    }
    // Replaces the policy instance with a proxy
    private fun hookPreApi23() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 988).isSupported) {
            return
        }
        // A missing accessor or a null current policy leaves the framework untouched; otherwise
        // the proxy wraps the current policy instance.
        PolicyManagerAccessor.policy?.run {
            get()?.let { PolicyManagerAccessor.policy?.run { set(PolicyProxy(it).createProxy()) } }
        }
    }
    // Replaces the layout inflater service fetcher with a proxy
    private fun hookApi23() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 990).isSupported) {
            return
        }
        // Inside the inner run, this is the fetcher map, so the lookup and the replacement use the
        // same map under the LAYOUT_INFLATER_SERVICE key; if no fetcher is found, the map is left
        // as is.
        SystemServiceRegistryRef.systemServiceFetchers?.run {
            get()?.run {
                get(Context.LAYOUT_INFLATER_SERVICE)?.let {
                    this[Context.LAYOUT_INFLATER_SERVICE] = ServiceFetcherProxy(it).createProxy()
                }
            }
        }
    }
    fun injectFactory(inflater: LayoutInflater) {
        if (PatchProxy.proxy(arrayOf<Any?>(inflater), this, changeQuickRedirect, false, 991).isSupported) {
            return
        }
        // Skipping injection when InflaterFactory is already present keeps repeated calls on one
        // inflater from adding it again.
        if (!hasCustomFactory(inflater)) {
            LayoutInflaterAccessor.setPrivateFactory?.call(inflater, InflaterFactory)
        }
    }
    private fun hasCustomFactory(inflater: LayoutInflater): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(inflater), this, changeQuickRedirect, false, 989)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // If the accessor is missing, the factory reads as null, so hasCustomFactory returns false
        // and injection is attempted.
        val get = LayoutInflaterAccessor.privateFactory
        val f = get?.get(inflater)
        return isDelegatedFactory(f)
    }
    // Looks through merged factories for InflaterFactory
    private fun isDelegatedFactory(f: LayoutInflater.Factory2?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(f), this, changeQuickRedirect, false, 992)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Searches both children of a merger, f12 first and then f22, so nested mergers are
        // searched to any depth; e.g. for Merger(A, Merger(InflaterFactory, B)), A gives false,
        // then the inner merger's f12 gives true. A null factory gives false.
        return if (f?.javaClass == LayoutInflaterAccessor.FactoryMergerAccessor.type) {
            if (isDelegatedFactory(LayoutInflaterAccessor.FactoryMergerAccessor.f12?.get(f)))
                true
            else
                isDelegatedFactory(LayoutInflaterAccessor.FactoryMergerAccessor.f22?.get(f))
        } else {
            // Matches by exact class against the singleton's class, so subclasses or other
            // wrappers do not count.
            f?.javaClass == InflaterFactory.javaClass
        }
    }
}
