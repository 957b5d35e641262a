/*
 * Offers two routes to an android.util.Singleton's instance: reading the mInstance field directly
 * or calling its get method.
 */
package com.dalmelor.reflect.singleton

import com.dalmelor.reflect.ClassWrapper

object SingletonAccessor : ClassWrapper("android.util.Singleton") {
    val value = getField<Any>("mInstance")
    val getter = getMethod<Any>("get")
}
