/*
 * Wraps Activity and creates references to its instance fields mBase, mToken and mIsOverseas,
 * typed Any, IBinder and Boolean.
 */
package com.dalmelor.reflect.framework

import android.os.IBinder
import com.dalmelor.reflect.ClassWrapper

object ActivityRef : ClassWrapper("android.app.Activity") {
    private val base = getField<Any>("mBase")
    val token = getField<IBinder>("mToken")
    val overseas = getField<Boolean>("mIsOverseas")
}
