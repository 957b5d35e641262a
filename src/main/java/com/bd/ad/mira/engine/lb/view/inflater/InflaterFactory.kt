/*
 * Acts as a LayoutInflater.Factory2 that never builds views: both variants return null, so
 * inflation falls through to the inflater's normal path. Its only effect is to prune the
 * inflater's shared constructor cache. When the cached constructor for the requested name comes
 * from a class loader that the inflating context cannot reach, the entry is dropped, so the
 * inflater resolves that class again for the current context. LayoutInflaterHook installs this
 * object as an inflater's private factory.
 */
package com.bd.ad.mira.engine.lb.view.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.dalmelor.reflect.view.LayoutInflaterAccessor
import java.lang.reflect.Constructor

object InflaterFactory : LayoutInflater.Factory2 {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Loader of the framework LayoutInflater class; constructors declared by classes from it count
     * as visible to every context.
     */
    private val inflaterClassLoader = LayoutInflater::class.java.classLoader
    /**
     * Read once when the object is initialised and keyed by the name passed to onCreateView; if
     * the accessor or its value is absent this stays null and onCreateView does nothing.
     */
    private val constructorCache: MutableMap<String, Constructor<out View>>? =
        LayoutInflaterAccessor.constructorMap?.get()
    // Evicts cached view constructors whose class loader the inflating context cannot reach; never creates a view itself
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(parent, name, context, attrs), this, changeQuickRedirect, false, 985)
        if (proxy.isSupported) {
            return proxy.result as View?
        }
        if (constructorCache != null && name != null && context != null) {
            val constructor = constructorCache[name]
            if (constructor != null && !isClassLoaderVisible(context, constructor)) {
                constructorCache.remove(name)
            }
        }
        return null
    }
    /**
     * The three-argument form is left inert, so only the Factory2 variant prunes the cache.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return null
    }
    /**
     * Walks from the context's class loader up its parent chain; e.g. a constructor from a plugin
     * loader whose parent is the app loader is visible to a context using the plugin loader but
     * not to one using the app loader, whose chain never reaches the plugin loader.
     */
    private fun isClassLoaderVisible(targetContext: Context, constructor: Constructor<out View>): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(targetContext, constructor), this, changeQuickRedirect, false, 986)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val targetClassLoader = constructor.declaringClass.classLoader!!
        if (targetClassLoader === inflaterClassLoader) {
            return true
        }
        var contextClassLoader = targetContext.classLoader
        do {
            if (targetClassLoader === contextClassLoader) {
                return true
            }
            contextClassLoader = contextClassLoader!!.parent
        } while (contextClassLoader != null)
        return false
    }
}
