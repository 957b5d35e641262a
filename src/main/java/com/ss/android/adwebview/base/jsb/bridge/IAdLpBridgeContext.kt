package com.ss.android.adwebview.base.jsb.bridge

/**
 * A landing-page bridge context that carries shared objects, such as the message dispatcher,
 * looked up by class.
 */
interface IAdLpBridgeContext {
    fun <Type> getSharedData(clazz: Class<Type>): Type?

    fun saveSharedData(data: Any?)
}
