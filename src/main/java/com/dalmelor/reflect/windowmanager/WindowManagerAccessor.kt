/*
 * Wraps the hidden IWindowManager interface and its nested Stub class, exposing the static
 * asInterface call that turns a raw IBinder into an IInterface proxy.
 */
package com.dalmelor.reflect.windowmanager

import android.os.IBinder
import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper

object WindowManagerAccessor: ClassWrapper("android.view.IWindowManager") {
    object WindowManagerStubAccessor : ClassWrapper("android.view.IWindowManager\$Stub"){
        val asInterface = getStaticMethod<IInterface>("asInterface", IBinder::class.java)
    }
}
