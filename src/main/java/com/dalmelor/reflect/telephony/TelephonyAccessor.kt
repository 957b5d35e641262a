/*
 * Wraps the internal ITelephony interface and its nested Stub class, exposing the static
 * asInterface call that turns a raw IBinder into an IInterface proxy.
 */
package com.dalmelor.reflect.telephony

import android.os.IBinder
import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper

object TelephonyAccessor : ClassWrapper("com.android.internal.telephony.ITelephony") {
    object TelephonyStubAccessor : ClassWrapper("com.android.internal.telephony.ITelephony\$Stub"){
        val asInterface = getStaticMethod<IInterface>("asInterface", IBinder::class.java)
    }
}
