/*
 * Wraps ActivityThread$ResultData and references its results list field, with elements typed Any.
 */
package com.dalmelor.reflect.framework

import com.dalmelor.reflect.ClassWrapper

object ResultDataRef : ClassWrapper("android.app.ActivityThread\$ResultData") {
    val results = getField<List<Any>>("results")
}
