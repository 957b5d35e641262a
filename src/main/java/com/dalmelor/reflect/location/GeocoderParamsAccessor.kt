/*
 * Exposes the package-name field of android.location.GeocoderParams as a typed reflective field
 * handle.
 */
package com.dalmelor.reflect.location

import com.dalmelor.reflect.ClassWrapper

object GeocoderParamsAccessor : ClassWrapper("android.location.GeocoderParams") {
    val packageName = getField<String>("mPackageName")
}
