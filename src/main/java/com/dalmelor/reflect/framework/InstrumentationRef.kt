/*
 * Wraps Instrumentation and holds references to two execStartActivity overloads. They differ only
 * in the fourth parameter, which is Activity in one and String in the other.
 */
package com.dalmelor.reflect.framework

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.dalmelor.reflect.ClassWrapper

object InstrumentationRef : ClassWrapper("android.app.Instrumentation") {
    /**
     * Int::class.javaPrimitiveType gives the primitive int class, so it matches an int parameter
     * rather than Integer. It is never null for Int, so the !! cannot throw.
     */
    val execStartActivityActivity = getMethod<Instrumentation.ActivityResult>("execStartActivity", Context::class.java, IBinder::class.java, IBinder::class.java, Activity::class.java, Intent::class.java, Int::class.javaPrimitiveType!!, Bundle::class.java)
    val execStartActivityString = getMethod<Instrumentation.ActivityResult>("execStartActivity", Context::class.java, IBinder::class.java, IBinder::class.java, String::class.java, Intent::class.java, Int::class.javaPrimitiveType!!, Bundle::class.java)
}
