/*
 * Keeps shared data keyed by each object's runtime class, and a lookup returns a stored value
 * whose class is assignable to the requested type.
 */
package com.ss.android.adwebview.base.jsb.bridge

class AdLpBridgeContextHelper : IAdLpBridgeContext {
    private val mShareData by lazy { HashMap<Class<*>, Any>() }

    @Suppress("UNCHECKED_CAST")
    override fun <Type> getSharedData(clazz: Class<Type>): Type? {
        // HashMap order is unspecified, so when several stored classes match a requested
        // supertype, which value is returned is not defined.
        val key = mShareData.keys.find { clazz.isAssignableFrom(it) }
        if (key != null) {
            return mShareData[key] as Type?
        }
        return null
    }

    override fun saveSharedData(data: Any?) {
        if (data != null) {
            mShareData[data.javaClass] = data
        }
    }
}
