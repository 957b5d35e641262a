/*
 * Gives typed reflective access to the callback field stored inside an android.os.Handler.
 */
package com.dalmelor.reflect.os

import android.os.Handler
import com.dalmelor.reflect.ClassWrapper

object HandlerAccessor : ClassWrapper("android.os.Handler") {
    val callback = getField<Handler.Callback>("mCallback")
}
