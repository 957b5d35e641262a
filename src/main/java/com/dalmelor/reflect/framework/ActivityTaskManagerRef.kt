/*
 * Wraps ActivityTaskManager and exposes a reference to its static IActivityTaskManagerSingleton
 * field, typed only as Any.
 */
package com.dalmelor.reflect.framework

import com.dalmelor.reflect.ClassWrapper

object ActivityTaskManagerRef : ClassWrapper("android.app.ActivityTaskManager") {
    val activityTaskManagerSingleton = getStaticField<Any>("IActivityTaskManagerSingleton")
}
