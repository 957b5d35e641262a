/*
 * Binds IActivityManager with no members of its own; only the inherited type property is
 * available.
 */
package com.dalmelor.reflect.framework

import com.dalmelor.reflect.ClassWrapper

object IActivityManagerRef : ClassWrapper("android.app.IActivityManager") {

}
