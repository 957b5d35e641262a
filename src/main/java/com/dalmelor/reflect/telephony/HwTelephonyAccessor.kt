/*
 * Wraps the IHwTelephony interface and its nested Stub class, exposing the static asInterface call
 * that turns a raw IBinder into an IInterface proxy.
 */
package com.dalmelor.reflect.telephony

import android.os.IBinder
import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper

object HwTelephonyAccessor : ClassWrapper("com.android.internal.telephony.IHwTelephony") {
    object HwTelephonyStubAccessor : ClassWrapper("com.android.internal.telephony.IHwTelephony\$Stub"){
        val asInterface = getStaticMethod<IInterface>("asInterface", IBinder::class.java)
    }
}
