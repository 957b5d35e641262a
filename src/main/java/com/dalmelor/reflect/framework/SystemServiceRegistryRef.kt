/*
 * Wraps SystemServiceRegistry and references its static SYSTEM_SERVICE_FETCHERS map, keyed by
 * String with values typed only as Any.
 */
package com.dalmelor.reflect.framework

import com.dalmelor.reflect.ClassWrapper
import com.dalmelor.reflect.ReflectCore

object SystemServiceRegistryRef : ClassWrapper("android.app.SystemServiceRegistry") {
    val systemServiceFetchers: ReflectCore.StaticFieldRef<HashMap<String, Any>> = getStaticField<HashMap<String, Any>>("SYSTEM_SERVICE_FETCHERS")
}
