/*
 * Wraps Icon and creates references to its mObj1, mString1 and mType instance fields.
 */
package com.dalmelor.reflect.framework

import com.dalmelor.reflect.ClassWrapper

object IconRef : ClassWrapper("android.graphics.drawable.Icon") {
    val object1 = getField<Any>("mObj1")
    val string1 = getField<Any>("mString1")
    val type2 = getField<Int>("mType")
}
