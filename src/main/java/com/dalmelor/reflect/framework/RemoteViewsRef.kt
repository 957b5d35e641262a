/*
 * Wraps RemoteViews with references to its application, actions, package and layout fields. It
 * also nests one wrapper for the Action class and one each for three of its nested classes. Each
 * nested object resolves its own class on its own first access, so a viewId reference from one
 * wrapper belongs to that class alone.
 */
package com.dalmelor.reflect.framework

import android.app.PendingIntent
import android.content.pm.ApplicationInfo
import com.dalmelor.reflect.ClassWrapper

object RemoteViewsRef: ClassWrapper("android.widget.RemoteViews") {

    object ActionRef : ClassWrapper("android.widget.RemoteViews\$Action") {

        val viewId = getField<Int>("viewId")
    }

    object ReflectionActionRef : ClassWrapper("android.widget.RemoteViews\$ReflectionAction") {

        val methodName = getField<String>("methodName")

        private val value = getField<Any>("value")

        val viewId = getField<Int>("viewId")
    }

    object SetOnClickPendingIntentRef: ClassWrapper("android.widget.RemoteViews\$SetOnClickPendingIntent") {

        private val pendingIntent = getField<PendingIntent>("pendingIntent")

        private val viewId = getField<Int>("viewId")
    }

    object SetOnClickResponseRef: ClassWrapper("android.widget.RemoteViews\$SetOnClickResponse") {

        private val response = getField<Any>("mResponse")

        private val viewId = getField<Int>("viewId")
    }

    val application = getField<ApplicationInfo>("mApplication")
    /**
     * The list's element type is erased at run time, so items are known only as Any.
     */
    val actions = getField<ArrayList<Any>>("mActions")
    private val packageName = getField<String>("mPackage")

    val layoutId = getField<Int>("mLayoutId")
}
