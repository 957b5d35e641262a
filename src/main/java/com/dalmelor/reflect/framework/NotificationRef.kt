/*
 * Wraps Notification with references to its mChannelId string field and its extras Bundle field.
 */
package com.dalmelor.reflect.framework

import android.os.Bundle
import com.dalmelor.reflect.ClassWrapper
import com.dalmelor.reflect.ReflectCore

object NotificationRef : ClassWrapper("android.app.Notification") {
    val channelId: ReflectCore.FieldRef<String> = getField<String>("mChannelId")

    private val extras = getField<Bundle>("extras")
}
