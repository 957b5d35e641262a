/*
 * Wraps PropertyInvalidatedCache and references its no-argument clear method, typed as returning
 * Unit.
 */
package com.dalmelor.reflect.framework

import com.dalmelor.reflect.ClassWrapper

object PropertyInvalidatedCacheRef : ClassWrapper("android.app.PropertyInvalidatedCache") {
    val clearMethod = getMethod<Unit>("clear")
}
