/*
 * Exposes the List-taking constructor of ParceledListSlice, which wraps a plain list into a
 * Parcelable slice, and its getList method.
 */
package com.dalmelor.reflect.packagemanager

import android.os.Parcelable
import com.dalmelor.reflect.ClassWrapper

object ParceledListSliceAccessor :
    ClassWrapper("android.content.pm.ParceledListSlice") {
    val listClass =
        getConstructor<Parcelable>(List::class.java)
    private val listGetter = getMethod<List<Any>>("getList")
}
